/*
 * Drives the account info screen opened from My account against the stub ticketing server: signing
 * out, saving zip and email, changing the phone through the one-time code flow, changing a
 * password, and creating one before Facebook is disconnected. openAccountInfo starts the screens,
 * signs a new stub account in, can turn the stored profile into a Facebook-only one, and waits for
 * AccountInfoFragment. Each test then fills fields, clicks, waits with settle for a screen or
 * text, and checks both the screen and the account the stub holds.
 */
package com.belrelia.sdk.ui.content.account

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.info.AccountInfoFragment
import com.belrelia.sdk.ui.content.account.info.password.change.ChangePasswordFragment
import com.belrelia.sdk.ui.content.account.info.password.create.CreatePasswordFragment
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountInfoTest {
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

    /**
     * Returns only after the wait for AccountInfoFragment; the facebookOnly change is made after
     * sign-in and before the activity opens.
     */
    private fun openAccountInfo(facebookOnly: Boolean = false): AXSMyAccountActivity {
        startAccountScreens()
        signIn(stub, stub.addAccount("fan@example.com", "secret"))
        if (facebookOnly) AXSSDK.koin.get<CacheManager>().let {
            // isNative false with facebookInfo set marks the profile as Facebook-only; copy keeps
            // every other field, token included.
            it.userProfile = it.userProfile!!.copy(isNative = false, facebookInfo = AXSUserProfile.Social("fb1", true))
        }
        return openMyAccount().also { activity ->
            activity.findViewById<View>(R.id.axsMyAccountInfo)!!.performClick()
            settle { activity.screen() is AccountInfoFragment }
        }
    }

    @Test
    fun signingOutReturnsToMyAccountSignedOut() {
        val activity = openAccountInfo()
        // The email field starts with the address the account was created with.
        assertEquals("fan@example.com", activity.findViewById<TextInputLayout>(R.id.axsAccountInfoEmail)!!.editText!!.text.toString())

        // The sign-out item is handed straight to the fragment, then the confirmation dialog's
        // positive button is clicked.
        activity.screen().onOptionsItemSelected(RoboMenuItem(R.id.axs_menu_account_info_sign_out))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for both the screen and the unauthorized header, because the header is checked
        // apart from the screen.
        settle { activity.screen() is MyAccountFragment && activity.findViewById<View>(R.id.axsMyAccountUnauthorizedHeader)?.isShown == true }

        assertTrue(activity.screen() is MyAccountFragment)
        // After sign-out IsUserAuthorized must report false.
        assertEquals(false, AXSSDK.koin.get<IsUserAuthorized>()(IsUserAuthorized.Request()).data?.isAuthorized)
        assertTrue(activity.findViewById<View>(R.id.axsMyAccountUnauthorizedHeader)!!.isShown)
        assertTrue(activity.shows(activity.getString(R.string.axs_my_account_sing_out_info_text)))
    }

    @Test
    fun savedZipAndEmailShowAfterReopeningAccountInfo() {
        val activity = openAccountInfo()
        activity.findViewById<TextInputLayout>(R.id.axsAccountInfoZipCode)!!.editText!!.setText("97205")
        activity.findViewById<TextInputLayout>(R.id.axsAccountInfoEmail)!!.editText!!.setText("noor.hale2@example.org")
        activity.findViewById<View>(R.id.axsAccountInfoSaveBtn)!!.performClick()
        // Saving moves the stub's account to the new email key; the wait also needs the save
        // button shown again before going back.
        settle { stub.accounts.containsKey("noor.hale2@example.org") && activity.findViewById<View>(R.id.axsAccountInfoSaveBtn)!!.isShown }
        // Back to My account, then account info again.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back must land on MyAccountFragment before account info is opened again.
        settle { activity.screen() is MyAccountFragment }
        activity.findViewById<View>(R.id.axsMyAccountInfo)!!.performClick()
        settle { activity.screen() is AccountInfoFragment }

        // The fragment is opened anew, so these values come from what was saved, not from the
        // earlier text.
        assertEquals("97205", activity.findViewById<TextInputLayout>(R.id.axsAccountInfoZipCode)!!.editText!!.text.toString())
        assertEquals("noor.hale2@example.org", activity.findViewById<TextInputLayout>(R.id.axsAccountInfoEmail)!!.editText!!.text.toString())
    }

    @Test
    fun aNewPhoneNumberPassesTheOtpGateAndBecomesTheAccounts() {
        val activity = openAccountInfo()
        // Clicking the phone number opens the one-time code phone entry; the wait is for its input
        // to exist.
        activity.findViewById<View>(R.id.axsAccountInfoPhoneNumber)!!.performClick()
        settle { activity.findViewById<View>(R.id.axsOtpPhoneNumberInput) != null }
        // The user picks the country in the picker's list, then types the number.
        activity.findViewById<CountryCodePicker>(R.id.axsOtpCountryCodePicker)!!.setCountryForNameCode("US")
        // Ten digits, a US number typed without its country code.
        activity.findViewById<EditText>(R.id.axsOtpPhoneNumberInput)!!.setText("2015550123")
        val send = activity.findViewById<View>(R.id.axsOtpPhoneNumberSendViaSmsBtn)!!
        // Waits until the send button is enabled before clicking it.
        settle { send.isEnabled }
        send.performClick()
        settle { activity.findViewById<View>(R.id.axsOtpVerificationCodeInput) != null }
        // The code is taken from the stub's record of sent codes; single() requires exactly one.
        activity.findViewById<TextInputLayout>(R.id.axsOtpVerificationCodeInput)!!.editText!!.setText(stub.otpCodes.values.single())
        activity.findViewById<View>(R.id.axsOtpVerificationCodeContinueBtn)!!.performClick()
        val updated = activity.getString(R.string.axs_account_info_phone_number_message_success)
        // Done once the flow has returned to account info and the success message is shown.
        settle { activity.screen() is AccountInfoFragment && activity.shows(updated) }

        assertTrue(activity.shows(updated))
        // endsWith leaves room for a country prefix on the stored number.
        assertTrue(stub.accounts.getValue("fan@example.com").otpPhone!!.endsWith("2015550123"))
    }

    @Test
    fun changedPasswordIsSavedAndLeadsBackToAccountInfo() {
        val activity = openAccountInfo()
        activity.findViewById<View>(R.id.axsAccountInfoChangePassword)!!.performClick()
        settle { activity.screen() is ChangePasswordFragment }
        // Both fields get the same value so the new password is accepted.
        activity.findViewById<TextInputLayout>(R.id.axsChangePasswordNew)!!.editText!!.setText("NewSecret1")
        activity.findViewById<TextInputLayout>(R.id.axsChangePasswordRepeat)!!.editText!!.setText("NewSecret1")
        activity.findViewById<View>(R.id.axsChangePasswordSaveBtn)!!.performClick()
        settle { activity.screen() is AccountInfoFragment }

        // The stub stores the password as sent, so it can be compared directly.
        assertEquals("NewSecret1", stub.accounts.getValue("fan@example.com").password)
        assertTrue(activity.screen() is AccountInfoFragment)
    }

    @Test
    fun facebookOnlyAccountCreatesAPasswordBeforeDisconnecting() {
        val activity = openAccountInfo(facebookOnly = true)
        // The Facebook button must first read as disconnect, showing the profile was taken as
        // Facebook-linked.
        settle { activity.findViewById<android.widget.TextView>(R.id.axsAccountInfoFacebookBtn)!!.text == activity.getString(R.string.axs_account_info_disconnect_fb) }
        activity.findViewById<View>(R.id.axsAccountInfoFacebookBtn)!!.performClick()
        // For this account, disconnecting must lead to CreatePasswordFragment first.
        settle { activity.screen() is CreatePasswordFragment }
        assertTrue(activity.screen() is CreatePasswordFragment)
        activity.findViewById<TextInputLayout>(R.id.axsCreatePasswordPassword)!!.editText!!.setText("NewSecret1")
        activity.findViewById<TextInputLayout>(R.id.axsCreatePasswordRepeat)!!.editText!!.setText("NewSecret1")
        activity.findViewById<View>(R.id.axsCreatePasswordSaveBtn)!!.performClick()
        settle { activity.screen() is AccountInfoFragment }

        // The created password is stored on the account, and the flow ends back on account info.
        assertEquals("NewSecret1", stub.accounts.getValue("fan@example.com").password)
        assertTrue(activity.screen() is AccountInfoFragment)
    }
}
