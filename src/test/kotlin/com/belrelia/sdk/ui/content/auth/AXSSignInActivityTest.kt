/*
 * Robolectric tests of the sign-in activity against a stub ticketing server. They cover the
 * password flow and the steps it can branch into: stale password, unverified email, unlinked
 * account, GDPR consent, forgotten password, Plus ID details, and the partner step after Facebook,
 * Apple and Blizzard sign-in. Each test opens the activity with openSignIn, seeds the stub, and
 * drives views or view models. It then checks the stub's records and ends with assertSignedIn,
 * which waits for the activity to finish with a signed-in result. signInController is shared file
 * state that openSignIn sets and the resume-based tests reuse.
 */
package com.belrelia.sdk.ui.content.auth

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import java.time.Duration
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.social.OAuthDialog
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrelia.sdk.ui.content.auth.signin.SignInFragment
import com.belrelia.sdk.ui.content.auth.signin.SignInViewModel
import com.belrelia.sdk.ui.content.auth.signin.SignInWaysDialog
import com.facebook.AccessToken
import com.facebook.Profile
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSSignInActivityTest {
    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer

    @Before
    fun setUp() {
        // The mock server and its stub model come back as a pair and are kept per test.
        startTicketingServer().let { server = it.first; stub = it.second }
    }

    @After
    fun tearDown() {
        server.shutdown()
        // The SDK is reset after the server stops, so each test's openSignIn starts it anew.
        resetSdk()
    }

    @Test
    fun signingInWithTheAccountsPasswordReturnsOk() {
        val activity = openSignIn()
        // The account can be added after the activity opens; the stub is only asked once Sign In
        // is clicked.
        stub.addAccount("fan@example.com", "secret")
        activity.signIn("fan@example.com", "secret")
        activity.assertSignedIn()
    }

    @Test
    fun aStalePasswordIsReplacedBeforeTheSignInEnds() {
        val activity = openSignIn()
        stub.addAccount("fan@example.com", "secret")
        // Marking the email stale makes the stub demand a new password after the credentials are
        // accepted.
        stub.stalePasswords += "fan@example.com"
        activity.signIn("fan@example.com", "secret")
        settle { activity.findViewById<View>(R.id.axsNewPasswordPassword) != null }

        // The new password must hold every requirement and be typed twice alike.
        val confirm = activity.findViewById<View>(R.id.axsNewPasswordConfirmBtn)!!
        activity.findViewById<TextInputLayout>(R.id.axsNewPasswordPassword)!!.editText!!.setText("Renewed42")
        activity.findViewById<TextInputLayout>(R.id.axsNewPasswordConfirmPassword)!!.editText!!.setText("Renewed4")
        // "Renewed4" differs from "Renewed42", so confirm stays disabled.
        assertFalse(confirm.isEnabled)
        activity.findViewById<TextInputLayout>(R.id.axsNewPasswordConfirmPassword)!!.editText!!.setText("Renewed42")
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        // The success notice shows a while, then the sign-in ends.
        val notice = activity.findViewById<AXSBanner>(R.id.axsNewPasswordBanner)!!.findViewById<TextView>(R.id.axsBannerMessage)!!
        settle { notice.text.isNotEmpty() }
        // By the time the notice appears, the stub already holds the new password.
        assertEquals("Renewed42", stub.accounts.getValue("fan@example.com").password)
        // The activity stays open while the notice is on screen.
        assertFalse(activity.isFinishing)
        // Three seconds on the main looper clock let the notice's delay run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.assertSignedIn()
        // Once replaced, the password is no longer in the stub's stale set.
        assertFalse("fan@example.com" in stub.stalePasswords)
    }

    @Test
    fun anUnconfirmedEmailIsMailedAndTheSignInEndsOnceItIsConfirmed() {
        val activity = openSignIn()
        stub.addAccount("fan@example.com", "secret")
        // Listing the email as unverified sends the sign-in to the confirm-email step.
        stub.unverifiedEmails += "fan@example.com"
        activity.signIn("fan@example.com", "secret")
        // The send button exists before it is shown, so the test waits for it to become visible.
        settle { activity.findViewById<View>(R.id.axsUnverifiedEmailSendEmail)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.axsUnverifiedEmailSendEmail)!!.performClick()
        settle { stub.verificationMails.isNotEmpty() }
        assertEquals(listOf("fan@example.com"), stub.verificationMails)

        // Back from the mail app, the screen checks again: still unconfirmed it waits, confirmed it says so and the sign-in ends.
        val backFromMail = { signInController.pause().resume() }
        backFromMail()
        // The first return makes exactly one verification request, which still reports unverified.
        settle { stub.requests.count { it.path!!.contains("/account/verification") } == 1 }
        assertFalse(activity.isFinishing)
        stub.unverifiedEmails -= "fan@example.com"
        backFromMail()
        val notice = activity.findViewById<AXSBanner>(R.id.axsUnverifiedEmailBanner)!!.findViewById<TextView>(R.id.axsBannerMessage)!!
        settle { notice.text.isNotEmpty() }
        // Three seconds pass the notice's delay, after which the activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        activity.assertSignedIn()
    }

    @Test
    fun anUnlinkedAccountIsMailedAndTheSignInEndsOnceItIsLinked() {
        val activity = openSignIn()
        stub.addAccount("fan@example.com", "secret")
        // An unlinked account makes the stub send a migration mail rather than finish the sign-in.
        stub.unlinkedAccounts += "fan@example.com"
        activity.signIn("fan@example.com", "secret")
        // The screen mails the link and checks the account: still unlinked, it waits.
        settle { stub.migrationMails.isNotEmpty() && stub.requests.any { it.path!!.contains("/users/0/preferences") } }
        assertEquals(listOf("fan@example.com"), stub.migrationMails)
        assertFalse(activity.isFinishing)

        // Back from the mail's link, the screen finds the account linked and the sign-in ends.
        stub.unlinkedAccounts -= "fan@example.com"
        // A single return is enough here: the check finds the account linked and the sign-in
        // finishes.
        signInController.pause().resume()
        activity.assertSignedIn()
    }

    @Test
    @Config(qualifiers = "en-rGB")
    fun inAGdprRegionTheMarketingConsentIsAskedBeforeTheSignInEnds() {
        val activity = openSignIn()
        stub.addAccount("fan@example.com", "secret")
        activity.signIn("fan@example.com", "secret")
        // isShown also requires every parent to be visible, not only the button itself.
        settle { activity.findViewById<View>(R.id.axsGdprAgreementSignUpBtn)?.isShown == true }
        activity.findViewById<CheckBox>(R.id.axsGdprAcceptedCheckbox)!!.isChecked = true
        activity.findViewById<View>(R.id.axsGdprAgreementSignUpBtn)!!.performClick()
        activity.assertSignedIn()
        // The ticked checkbox reaches the stub as consent set to true.
        assertEquals(true, stub.accounts.getValue("fan@example.com").marketingConsent)
    }

    @Test
    fun aForgottenPasswordIsMailedOnlyToAKnownAddress() {
        val activity = openSignIn()
        stub.addAccount("fan@example.com", "secret")
        activity.findViewById<View>(R.id.axsSignInResetPassword)!!.performClick()
        // Idling runs the navigation to the forgot-password screen.
        shadowOf(Looper.getMainLooper()).idle()
        val email = activity.findViewById<TextInputLayout>(R.id.axsForgotPasswordEmail)!!
        // Reads the message text of the AXSBanner with the given id.
        val banner = { id: Int -> activity.findViewById<AXSBanner>(id)!!.findViewById<TextView>(R.id.axsBannerMessage)!!.text.toString() }

        // An unknown address keeps the screen with its error.
        email.editText!!.setText("nobody@example.com")
        activity.findViewById<View>(R.id.axsForgotPasswordResetBtn)!!.performClick()
        settle { banner(R.id.axsForgotPasswordBanner).isNotEmpty() }
        assertEquals(activity.getString(R.string.axs_forgot_password_error), banner(R.id.axsForgotPasswordBanner))

        // A known one goes back to sign-in, which tells that the mail is on its way.
        email.editText!!.setText("fan@example.com")
        activity.findViewById<View>(R.id.axsForgotPasswordResetBtn)!!.performClick()
        // The sign-in banner is missing until the sign-in screen is back, so a null lookup counts
        // as not yet.
        settle { activity.findViewById<AXSBanner>(R.id.axsSignInBanner)?.let { banner(R.id.axsSignInBanner).isNotEmpty() } == true }
        assertEquals(activity.getString(R.string.axs_sign_in_notification_reset_password_email_sent), banner(R.id.axsSignInBanner))
    }

    @Test
    fun plusIdDetailsAreCompletedAndSavedBeforeThePartnerStep() {
        val activity = openSignIn()
        // The stub's Plus ID user has lastNameAlt and country blank and every other detail filled.
        stub.plusIdUsers["plus-uid"] = TicketingServer.PlusIdUser("fan@example.com", JsonParser.parseString("""{"firstName":"Taro",
            "firstNameAlt":"\u30bf\u30ed\u30a6","lastName":"Yamada","lastNameAlt":"","birthDay":"19900131","country":"",
            "zipCode":"1000001","prefectureName":"Tokyo","city":"Chiyoda","address1":"1-1","phone1":"0312345678"}""").asJsonObject)
        // The Plus ID web dialog hands its user to the sign-in model.
        val store = activity.supportFragmentManager.all().first { it is SignInFragment }.viewModelStore
        // Calls the model as the web dialog would, with the user id, signature and timestamp
        // string.
        store.keys().mapNotNull { store[it] as? SignInViewModel }.first().signInWithPlusId("plus-uid", "sig", "1700000000")
        settle { activity.findViewById<View>(R.id.axsAuthPlusIdDetailsContinue) != null }

        // Continue waits for the missing katakana name and the gender, whose field names itself until one is picked, then
        // saves the details; the partner step comes next.
        val next = activity.findViewById<View>(R.id.axsAuthPlusIdDetailsContinue)!!
        // The blank alternate last name and the missing gender both keep Continue disabled.
        assertFalse(next.isEnabled)
        activity.findViewById<TextInputLayout>(R.id.axsAuthPlusIdDetailsLastNameAlt)!!.editText!!.setText("\u30e4\u30de\u30c0")
        val gender = activity.findViewById<ExtendSpinner>(R.id.axsAuthPlusIdDetailsGender)!!
        // The spinner's first child is a TextView whose hint serves as the field's label.
        assertEquals(activity.getString(R.string.axs_auth_plus_id_details_gender), (gender.getChildAt(0) as TextView).hint.toString())
        assertFalse(next.isEnabled)
        gender.selection = 0
        assertTrue(next.isEnabled)
        next.performClick()
        settle { activity.findViewById<View>(R.id.axsPartnerSignInBtn) != null }
        assertTrue(activity.findViewById<View>(R.id.axsPartnerSignInBtn) != null)
        val details = stub.plusIdUsers.getValue("plus-uid").details
        assertEquals("\u30e4\u30de\u30c0", details["lastNameAlt"].asString)
        assertEquals("M", details["gender"].asString)
        assertEquals("Tokyo", details["prefectureName"].asString)
        // The blank country is saved as "Japan", while the prefecture is kept as given.
        assertEquals("Japan", details["country"].asString)
    }

    @Test
    fun aFacebookSignInEndsThroughThePartnerStep() {
        val activity = openSignIn()
        stub.addAccount("fan@example.com", "secret")
        // The stub links Facebook id fb-1 to the existing account.
        stub.facebookUsers["fb-1"] = "fan@example.com"
        // The Facebook SDK holds the user's session from its own login screen.
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", "0", "fb-1", null, null, null, null, null, null, null))
        Profile.setCurrentProfile(Profile("fb-1", "Ann", null, "Lee", "Ann Lee", null))
        activity.findViewById<View>(R.id.axsSignInMoreWays)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The more-ways dialog is the single SignInWaysDialog among all fragments.
        activity.supportFragmentManager.all().filterIsInstance<SignInWaysDialog>().single()
            .requireView().findViewById<View>(R.id.axsSignInWayFB).performClick()
        settle { activity.findViewById<View>(R.id.axsPartnerSignInBtn) != null }
        // Facebook sign-in does not finish on its own; it stops at the partner step.
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.axsPartnerSignInBtn)!!.performClick()
        activity.assertSignedIn()
    }

    @Test
    fun anAppleSignInOfANewEmailOpensItsAccountThroughThePartnerStep() {
        val activity = openSignIn()
        // The code maps to an email with no stub account yet, so signing in creates one.
        stub.appleUsers["apple-code"] = "new@example.com"
        val dialog = activity.openWebSignIn(R.id.axsSignInWayApple)
        // Apple's page comes back to the app's redirect with its code.
        dialog.redirect("${dialog.redirectUrl}?code=apple-code")
        activity.endThroughThePartnerStep()
        // The stub now has an account for the new email.
        assertTrue("new@example.com" in stub.accounts)
    }

    @Test
    fun aBlizzardSignInOfALinkedAccountEndsThroughThePartnerStep() {
        val activity = openSignIn()
        stub.addAccount("fan@example.com", "secret")
        stub.blizzardUsers["bz-code"] = "fan@example.com"
        val dialog = activity.openWebSignIn(R.id.axsSignInWayBlizzard)
        // The login page passes the authorize request on; its redirect brings the request's state back with the code.
        val loaded = shadowOf(dialog.requireView() as WebView).lastLoadedUrl
        // The login URL carries the authorize request in its "ref" parameter, and that request
        // carries "state".
        val state = Uri.parse(Uri.parse(loaded).getQueryParameter("ref")).getQueryParameter("state")
        // The redirect must carry that same state back along with the code.
        dialog.redirect("${dialog.redirectUrl}?code=bz-code&state=$state")
        activity.endThroughThePartnerStep()
        // The linked account is reused, so no second account appears in the stub.
        assertEquals(setOf("fan@example.com"), stub.accounts.keys)
    }
}

/** Picks [way] among the more ways to sign in and returns the web sign-in dialog it opens. */
private fun AXSSignInActivity.openWebSignIn(way: Int): OAuthDialog<*> {
    // Each click is followed by idling so the dialog it opens is attached before it is looked up.
    findViewById<View>(R.id.axsSignInMoreWays)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    supportFragmentManager.all().filterIsInstance<SignInWaysDialog>().single().requireView().findViewById<View>(way).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // Fails unless exactly one web sign-in dialog is open.
    return supportFragmentManager.all().filterIsInstance<OAuthDialog<*>>().single()
}

/** The dialog's page navigates to [url], as the provider's redirect does. */
private fun OAuthDialog<*>.redirect(url: String) {
    // The dialog's root view is the WebView.
    val web = requireView() as WebView
    @Suppress("DEPRECATION")
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)
}

/**
 * The shared ending for web sign-ins: wait for the partner step, confirm the activity is still
 * open, then continue and expect sign-in.
 */
private fun AXSSignInActivity.endThroughThePartnerStep() {
    settle { findViewById<View>(R.id.axsPartnerSignInBtn) != null }
    assertFalse(isFinishing)
    findViewById<View>(R.id.axsPartnerSignInBtn)!!.performClick()
    assertSignedIn()
}

/**
 * Lists every fragment depth first, each parent before its children.
 */
private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/**
 * Set by openSignIn and read by tests that pause and resume the activity, so openSignIn must run
 * first.
 */
internal lateinit var signInController: ActivityController<AXSSignInActivity>

internal fun openSignIn(): AXSSignInActivity {
    val app = startSdk()
    AXSSDK.plugin(AXSUI)
    // The intent comes from the AXSSignIn contract with Unit input. setup carries the activity
    // through create, start and resume.
    signInController = Robolectric.buildActivity(AXSSignInActivity::class.java, AXSSignIn().createIntent(app, Unit)).setup()
    // Idling runs the work the activity posted while starting.
    return signInController.get().also { shadowOf(Looper.getMainLooper()).idle() }
}

internal fun AXSSignInActivity.signIn(email: String, password: String) {
    findViewById<TextInputLayout>(R.id.axsSignInEmail)!!.editText!!.setText(email)
    findViewById<TextInputLayout>(R.id.axsSignInPassword)!!.editText!!.setText(password)
    // Fills email and password, then taps Sign In; whatever follows is left to the caller to wait
    // for.
    findViewById<View>(R.id.axsSignInBtn)!!.performClick()
}

internal fun AXSSignInActivity.assertSignedIn() {
    settle { isFinishing }
    assertTrue(isFinishing)
    // The result code the activity set must parse to true through the same contract.
    assertEquals(true, AXSSignIn().parseResult(shadowOf(this).resultCode, null))
    // The SDK's authorization use case must also report the user as authorized.
    assertEquals(true, AXSSDK.koin.get<IsUserAuthorized>()(IsUserAuthorized.Request()).data?.isAuthorized)
}
