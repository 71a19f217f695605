/*
 * Tests phone verification inside the payout flow against the stub server. The signed-in AuthUser
 * has no phone number, so using a stored bank payout for a transfer shows the verification page. A
 * number is submitted, and the code the stub recorded for user 1 is read back with sentPhoneCode.
 * A wrong code leaves the account without a number; the right code sets it on the stub user and
 * then in the auth controller. A second test checks that the code page shows the number through
 * PhoneNumbers' display formatting.
 */
package com.galrotro.android.phoneverification

import androidx.fragment.app.Fragment
import android.app.Application
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.api.model.AuthUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * A transfer's payout method needs a verified phone: using one without it asks for the number,
 * and only the code the server sent to it verifies the number on the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneVerificationFragmentTest {
    /**
     * The stub user is created without a phone number.
     */
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID).apply { addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan")) }
    /**
     * The AuthUser has no phoneNumber, which is what sends the payout flow to verification.
     */
    private val screens = SdkScreens(stub, AuthUser(id = 1, username = "fan", firstName = "Pat", lastName = "Fan")).start()

    @After
    fun tearDown() = screens.stop()

    /** Taps the code cells (the keyboard comes back), types the code and presses go. */
    private fun SgVerificationCodeInputView.submit(code: String) {
        // The click comes first, so the cells take focus before the digits and the enter key.
        performClick()
        setInputDigits(code)
        // A down event followed by an up event makes one full press of enter.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** Uses a stored payout for a transfer; the payout flow then shows its phone verification page. */
    private fun usePayoutForATransfer(): Fragment {
        screens.addPayoutMethod("""{"funding_type":"bank","token":"vaulted","first_name":"Pat","last_name":"Fan","accepted_stripe_tos":true}""")
        // The Transfer tag opens the payout flow for a transfer, not a sale.
        screens.navigate(DayOfEventScreen.Transfer.EditPayoutMethod(DayOfEventNavigator.Tag.Transfer))
        val payouts = screens.shown<PayoutMethodFragment>(DayOfEventNavigator.Tag.Payout)
        val select = screens.payoutPage(payouts, "PayoutMethodSelectFragment")
        // The picker's list is laid out before the use button is pressed.
        screens.layOut(select.requireView().findViewById<RecyclerView>(com.galrotro.android.payoutmethods.R.id.payouts_list))
        select.requireView().findViewById<View>(com.galrotro.android.payoutmethods.R.id.use_payout_button).performClick()

        // The verification page is looked up by its tag after the use button is pressed.
        return screens.payoutPage(payouts, "PhoneVerificationFragment")
    }

    @Test
    fun usingAPayoutForATransferVerifiesThePhoneWithTheCodeSentToIt() {
        val verification = usePayoutForATransfer()
        val entry = screens.waitFor { verification.requireView().findViewById<EditText>(R.id.phone_number_edit) }
        entry.setText("+15550100")
        verification.requireView().findViewById<View>(R.id.phone_number_submit).performClick()
        // waitFor polls until the stub has recorded a code sent for user 1.
        val code = screens.waitFor { stub.sentPhoneCode(1) }

        val input = screens.waitFor { verification.requireView().findViewById<SgVerificationCodeInputView>(R.id.input_display)?.takeIf { it.isShown } }
        // This picks a code guaranteed to differ from the sent one: "111111" if the sent code is
        // "000000", otherwise "000000".
        input.submit(if (code == "000000") "111111" else "000000")
        // The code input is still shown after the wrong code.
        screens.waitFor { input.takeIf { it.isShown } }
        // The wrong code left the stub user without a phone number.
        assertEquals(null, stub.users.getValue(1).phoneNumber)

        input.submit(code)
        val verified = screens.waitFor { stub.users.getValue(1).phoneNumber }
        // The signed-in user in the auth controller is updated to the number the stub verified.
        screens.waitFor { screens.authController.authUser().blockingGet().orNull()?.phoneNumber?.takeIf { it == verified } }
    }

    @Test
    fun theCodePageShowsTheNumberAsTheUserReadsIt() {
        val verification = usePayoutForATransfer()
        screens.waitFor { verification.requireView().findViewById<EditText>(R.id.phone_number_edit) }.setText("+12015550123")
        verification.requireView().findViewById<View>(R.id.phone_number_submit).performClick()
        screens.waitFor { stub.sentPhoneCode(1) }
        // Idling lets the code page render the number before it is read.
        screens.idle()

        // The expected text comes from the same formatter and context, not a literal, so the check
        // follows whatever display format that gives.
        assertEquals(PhoneNumbers.formatPhoneNumberForDisplay(verification.requireContext(), "+12015550123"), verification.requireView().findViewById<TextView>(R.id.text_phone).text.toString())
    }
}
