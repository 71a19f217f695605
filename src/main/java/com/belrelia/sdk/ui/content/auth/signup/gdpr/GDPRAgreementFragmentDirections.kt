/*
 * Gives the navigation directions used from the GDPR screen. A private data class builds the
 * web-page action and its arguments, and companion functions either create that class or pass
 * through to the shared AxsAuthDirections.
 */
package com.belrelia.sdk.ui.content.auth.signup.gdpr

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections
import com.belrelia.sdk.ui.R

internal class GDPRAgreementFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same url and title are equal.
     */
    private data class ActionGdprAgreementToWebPage(
        val url: String,
        val title: String = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_gdpr_agreement_to_web_page

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            this.putString("url", this@ActionGdprAgreementToWebPage.url)
            this.putString("title", this@ActionGdprAgreementToWebPage.title)
        }
    }

    companion object {
        /**
         * These pass-throughs let this screen reach the shared auth actions under its own
         * directions class.
         */
        fun actionAuthToOtp(
            phoneNumber: AXSAccountPhoneNumber? = null
        ) = AxsAuthDirections.actionAuthToOtp(phoneNumber)

        fun actionAuthToGdpr() = AxsAuthDirections.actionAuthToGdpr()

        fun actionAuthToUnverifiedAccount() = AxsAuthDirections.actionAuthToUnverifiedAccount()

        fun actionAuthToNewPassword() = AxsAuthDirections.actionAuthToNewPassword()

        fun actionAuthToVerifyAccount() = AxsAuthDirections.actionAuthToVerifyAccount()

        fun actionAuthToPartnerSignIn() = AxsAuthDirections.actionAuthToPartnerSignIn()

        fun actionAuthToPlusIdDetails() = AxsAuthDirections.actionAuthToPlusIdDetails()


        /**
         * The return type is NavDirections, which keeps the private class hidden from callers.
         */
        fun actionGdprAgreementToWebPage(url: String, title: String = ""): NavDirections =
            ActionGdprAgreementToWebPage(url, title)
    }
}
