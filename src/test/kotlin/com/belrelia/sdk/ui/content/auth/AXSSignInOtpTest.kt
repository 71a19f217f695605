package com.belrelia.sdk.ui.content.auth

import android.app.Application
import android.view.View
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.ui.R
import com.google.android.material.textfield.TextInputLayout
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

/**
 * Waits here until the resource package carries the libraries' assets: the country code picker
 * reads libphonenumber's metadata from them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSSignInOtpTest {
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
    fun anAccountWithAPhoneNumberSignsInWithTheNewestCodeSentToIt() {
        val activity = openSignIn()
        stub.addAccount("fan@example.com", "secret").otpPhone = "5551234"
        activity.signIn("fan@example.com", "secret")

        // The OTP step opens the phone number screen with the account's number: send the code by text.
        settle { activity.findViewById<View>(R.id.axsOtpPhoneNumberSendViaSmsBtn)?.isEnabled == true }
        activity.findViewById<View>(R.id.axsOtpPhoneNumberSendViaSmsBtn)!!.performClick()
        settle { activity.findViewById<View>(R.id.axsOtpVerificationCodeInput) != null }
        // "Send a new code" (offered half a minute after the last one): the screen still sends the first request's token.
        val first = stub.otpCodes.values.single()
        activity.findViewById<View>(R.id.axsOtpVerificationCodeSendNewCodeBtn)!!.performClick()
        settle { stub.otpCodes.values.singleOrNull() != first }
        val newest = stub.otpCodes.values.single()
        assertNotEquals(first, newest)
        val input = activity.findViewById<TextInputLayout>(R.id.axsOtpVerificationCodeInput)!!
        input.editText!!.setText(newest)
        activity.findViewById<View>(R.id.axsOtpVerificationCodeContinueBtn)!!.performClick()
        activity.assertSignedIn()
    }
}
