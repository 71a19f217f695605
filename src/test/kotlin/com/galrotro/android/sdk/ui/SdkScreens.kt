package com.galrotro.android.sdk.ui

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import com.lantador.galrotro.GalrotroFragment
import com.reactnativenavigation.NavigationActivity
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.galrotro.GalroTroStubServer

/**
 * The SDK's screens as the app reaches them: the SDK started as MainApplication starts it, the
 * user signed in against the stand-in server at the manifest's address, GalroTroFragment on screen
 * in the app's launcher activity as the "Galrotro" component shows it; its navigator opens the
 * screen a test is about.
 */
internal class SdkScreens(val stub: GalroTroStubServer, private val user: AuthUser) {
    private val server = MockWebServer()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val token = stub.issueToken(user.id)
    lateinit var host: ActivityController<NavigationActivity>
    lateinit var activity: NavigationActivity
    lateinit var sdk: GalroTroFragment

    val authController: AuthController get() = SdkComponentManager.getSdkComponent().bridgingContainer.authController

    /** The SDK started and the user signed in, with no screen yet. */
    fun signIn(): SdkScreens {
        server.dispatcher = stub
        server.start(8080)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        GalroTroBuilder(context).setClientId(CLIENT_ID).setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
        authController.setAuthCredentials(AccessToken(ProtectedString(token)), user)
        return this
    }

    fun start(): SdkScreens {
        signIn()
        host = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        activity = host.get()
        activity.rootLayout.addView(GalrotroFragment(activity).asView())
        idle()
        sdk = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as GalroTroFragment
        return this
    }

    /** Signs out again (the SDK's graph outlives a test) and stops the server. */
    fun stop() {
        authController.setAuthCredentials(null, null)
        server.shutdown()
    }

    fun navigate(screen: DayOfEventScreen) {
        sdk.navigator.navigate(screen)
        idle()
    }

    /** The screen the navigator put under [tag], once it is resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> shown(tag: DayOfEventNavigator.Tag): T =
        waitFor { sdk.childFragmentManager.findFragmentByTag(tag.value)?.takeIf { it.isResumed } } as T

    /** The sale form of a group's tickets, as the carousel's sell opens it, once it knows the payout methods. */
    fun sell(eventId: String, groupId: String, ticketIds: List<String>): TicketSaleFragment {
        val tickets = ticketIds.map { EventTicket(it) }
        navigate(DayOfEventScreen.Sell(EventTicketsResponse(eventId = eventId), EventTicketGroup(groupId, eventId, tickets = tickets), groupId, tickets, null, null))
        val sale = shown<TicketSaleFragment>(DayOfEventNavigator.Tag.Sale)
        waitFor { sale.prelistInfo }
        return sale
    }

    /** The payout screen's page under [tag], once it is resumed and shown, its fade-in over, as a phone shows it. */
    fun payoutPage(payouts: PayoutMethodFragment, tag: String): Fragment = waitFor {
        val root = payouts.requireView().findViewById<View>(com.galrotro.android.payoutmethods.R.id.child_fragment_root)
        payouts.childFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed && it.requireView().isShown && root.alpha == 1f }
    }

    /** Runs the main looper, its clock on, until [value] gives something; the SDK's requests run on other threads. */
    fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(5)
        }
        return value() ?: throw AssertionError("not reached")
    }

    /** The first answer, which the SDK hands back on the main thread, or its error. */
    fun <T> await(answer: rx.Observable<T>): T {
        val got = AtomicReference<Result<T>>()
        answer.first().subscribe({ got.set(Result.success(it)) }, { got.set(Result.failure(it)) })
        return waitFor { got.get() }.getOrThrow()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays a view out at a phone's size, so lists bind their rows. */
    fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
        idle()
    }

    /** What the user's client asks of the server beside the screens (as another device would): the body. */
    fun call(path: String, post: String? = null): String =
        OkHttpClient().newCall(
            Request.Builder().url(server.url("$path?client_id=$CLIENT_ID")).header("Authorization", "Bearer $token")
                .apply { if (post != null) post(post.toRequestBody("application/json".toMediaType())) }.build(),
        ).execute().use { it.body!!.string() }

    /** Adds a payout method for the user on the server; its id. */
    fun addPayoutMethod(json: String): String = Regex("\"id\":\"([^\"]+)\"").find(call("/payout_methods", json))!!.groupValues[1]

    companion object {
        const val CLIENT_ID = "YOUR_GALROTRO_CLIENT_ID"
    }
}
