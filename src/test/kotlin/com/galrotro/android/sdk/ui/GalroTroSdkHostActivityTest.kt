/*
 * Drives payout verification under Robolectric without the app's own screen. The user is only
 * signed in, and a payout method is created on the stub server through a direct HTTP call. The
 * SDK's navigator is then asked for the verify destination from a plain activity. The intent that
 * navigation started builds the host activity, whose nav host must show the verify fragment as its
 * primary one. Acceptance is checked on screen, in the server's payout method list, and again
 * after the host is recreated.
 */
package com.galrotro.android.sdk.ui

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.payoutverify.R
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.component.dagger.SdkUiNavigablesModule
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.contract.navigation.destination.PayoutVerifyNavDestination
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * A screen of the SDK's UI graph asks its navigator for payout verification: from the activity on
 * screen the SDK's host activity opens with the destination, builds the payout verify screen through the Anvil graphs,
 * and accepting the terms there updates the payout method on the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalroTroSdkHostActivityTest {
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID)
    private val screens = SdkScreens(stub, AuthUser(id = 1, username = "fan"))

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
    }

    @After
    fun tearDown() = screens.stop()

    /**
     * SdkScreens.waitFor stops on a non-null value, so the condition maps to true or null. It
     * pumps the main looper until the condition holds and throws AssertionError after about ten
     * seconds.
     */
    private fun waitFor(condition: () -> Boolean) = screens.waitFor { true.takeIf { condition() } }

    @Test
    fun navigatorOpensPayoutVerifyInTheHostWhereTheTermsAreAccepted() {
        screens.signIn()
        // The server answers the POST with the new method under payout_method. Only its id is
        // read, so the verify screen acts on the method the server created.
        val added = Gson().fromJson(screens.call("/payout_methods", """{"funding_type":"email","email":"pat@example.com"}"""), Map::class.java)["payout_method"] as Map<*, *>
        // Starts with the terms flag false; the last check of the server's list expects it true
        // after acceptance.
        val payoutMethod = PayoutMethod(id = added["id"] as String, displayName = "pat@example.com", acceptedStripeTos = false)

        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SdkUiNavigablesModule.provideNavigator(SdkComponentManager.getSdkComponent().bridgingContainer, SdkUiNavigablesModule.provideNavigatorFactory())
            .navigate(PayoutVerifyNavDestination(payoutMethod))
        // Robolectric records started activities instead of launching them. The next recorded
        // intent is the one the navigation produced, and building the host from it hands the host
        // its destination.
        val hostController = Robolectric.buildActivity(GalroTroSdkHostActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        val host = hostController.get()

        val view = verifyScreen(host)
        waitFor { view.findViewById<TextView>(R.id.payout_verify_method).text.toString() == "pat@example.com" }

        view.findViewById<Button>(R.id.payout_verify_accept).performClick()
        waitFor { view.findViewById<TextView>(R.id.payout_verify_status).text.toString() == host.getString(R.string.galrotro_payout_verify_done) }
        // After success the accept button stays disabled, so a second acceptance cannot be sent
        // from this screen.
        assertEquals(false, view.findViewById<Button>(R.id.payout_verify_accept).isEnabled)
        assertTrue(screens.call("/payout_methods").contains("\"accepted_stripe_tos\":true"))

        // Recreated (rotation), the host builds the payout verify screen again for the same method.
        val recreated = verifyScreen(hostController.recreate().get())
        waitFor { recreated.findViewById<TextView>(R.id.payout_verify_method).text.toString() == "pat@example.com" }
    }

    private fun verifyScreen(host: GalroTroSdkHostActivity): View {
        // The nav host id comes from the SDK's R, not the payout verify module's. The !! fails
        // with a NullPointerException if the host has no such fragment, and the cast below fails
        // if another screen is primary.
        val navHost = host.supportFragmentManager.findFragmentById(com.galrotro.android.sdk.R.id.nav_host_fragment)!!
        return (navHost.childFragmentManager.primaryNavigationFragment as PayoutVerifyFragment).requireView()
    }
}
