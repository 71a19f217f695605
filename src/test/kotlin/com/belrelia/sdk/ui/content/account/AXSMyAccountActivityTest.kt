package com.belrelia.sdk.ui.content.account

import android.app.Application
import android.widget.TextView
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.ui.R
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSMyAccountActivityTest {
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
    fun signedInSellerSeesNameAndSalesBalance() {
        startAccountScreens()
        val account = stub.addAccount("fan@example.com", "secret").apply { balance = 25f }
        signIn(stub, account)

        val activity = openMyAccount()
        val balance = activity.findViewById<TextView>(R.id.axsMyAccountSalesBalanceValue)!!
        settle { balance.text?.contains("25.00") == true }
        assertTrue(balance.text.toString(), balance.text.contains("25.00"))
        assertTrue(activity.shows("Ann Lee"))
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.axsMyAccountAuthorizedHeader)!!.visibility)
    }
}
