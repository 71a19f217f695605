/*
 * Drives the donation screen against the local ticketing stub. A signed-in account gets one order
 * and two charities, and the order is loaded through ReloadOrderHistory and passed to the
 * AXSDonateOrder contract to start the activity. The test then plays the page's part through the
 * screen's JavaScript bridge, presses confirm, and checks the result handed to the caller and the
 * order state the stub recorded.
 */
package com.belrelia.sdk.ui.content.tickets

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.tickets.details.donations.AXSDonateOrder
import com.belrelia.sdk.ui.content.tickets.details.donations.AXSDonationsActivity
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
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
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSDonationsActivityTest {
    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer

    @Before
    fun setUp() {
        startTicketingServer().let { server = it.first; stub = it.second }
    }

    @After
    fun tearDown() {
        server.shutdown()
        resetSdk()
    }

    @Test
    fun pickedCharityIsDonatedAndReturnedToTheCaller() {
        val app = startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2, system = "VT-7")
        stub.charities += listOf(TicketingServer.Charity("C1", "Food Bank"), TicketingServer.Charity("C2", "Animal Shelter"))
        // Maps the token that the next line stores in the profile to this account's user id, so
        // the same token names the account on both sides.
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))
        // single() fails the test unless the history holds exactly the one order added above.
        val order = runBlocking { AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single() }

        val controller = Robolectric.buildActivity(AXSDonationsActivity::class.java, AXSDonateOrder().createIntent(app, order)).setup()
        val activity = controller.get()
        val webView = activity.findViewById<android.webkit.WebView>(R.id.axsDonationsWebView)!!
        // The page lists the charities; a pick runs its script, which hands the charity to the interface the screen adds.
        val page = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(shadowOf(webView).lastLoadedUrl).build()).execute().body!!.string()
        assertTrue(page.contains("Food Bank") && page.contains("Animal Shelter"))
        // The greedy group takes everything from the script's assignment to the last semicolon on
        // that line, and that text is parsed as a JSON array of charity objects.
        val listed = JsonParser.parseString(Regex("var charities = (.*);").find(page)!!.groupValues[1]).asJsonArray
        val bridge = shadowOf(webView).getJavascriptInterface("Android")
        // The bridge method is looked up by reflection and made accessible, then invoked with the
        // listed JSON object whose name matches, as the page script would pass it.
        bridge.javaClass.getMethod("setSelectedCharity", String::class.java).apply { isAccessible = true }
            .invoke(bridge, listed.single { it.asJsonObject["name"].asString == "Animal Shelter" }.toString())
        // Runs what is queued on the main looper, so anything the bridge call posted is done
        // before confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.axsDonationsConfirmBtn)!!.performClick()

        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // C2 is the id of the second charity added above, the one whose name was picked.
        assertEquals("C2", AXSDonateOrder().parseResult(result.resultCode, result.resultIntent)?.id)
        // The server holds the donation as pending approval.
        assertEquals(5, stub.orders.single().refundStatusId)
    }
}
