/*
 * Builds the navigation actions available from the sign-up screen, each returned as a
 * NavDirections holding an action id and, where needed, an argument Bundle. The sign-up actions
 * use sign-up ids, while the shared auth actions are passed straight to AxsAuthDirections.
 */
package com.belrelia.sdk.ui.content.auth.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections
import com.belrelia.sdk.ui.R

/**
 * The private constructor leaves only the companion factories for callers.
 */
class SignUpFragmentDirections private constructor() {
  /**
   * The default empty title means the Bundle always carries both "url" and "title" keys.
   */
  private data class ActionAxsSignUpToWebPage(
    val url: String,
    val title: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_axs_sign_up_to_web_page

    /**
     * A new Bundle is built on each read from the current url and title.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries the action id only, with no arguments.
     */
    public fun actionAxsSignUpToSignIn(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_sign_up_to_sign_in)

    public fun actionAxsSignUpToWebPage(url: String, title: String = ""): NavDirections =
        ActionAxsSignUpToWebPage(url, title)

    /**
     * The phone number defaults to null and is passed on unchanged.
     */
    public fun actionAuthToOtp(phoneNumber: AXSAccountPhoneNumber? = null): NavDirections =
        AxsAuthDirections.actionAuthToOtp(phoneNumber)

    public fun actionAuthToGdpr(): NavDirections = AxsAuthDirections.actionAuthToGdpr()

    public fun actionAuthToUnverifiedAccount(): NavDirections =
        AxsAuthDirections.actionAuthToUnverifiedAccount()

    public fun actionAuthToNewPassword(): NavDirections =
        AxsAuthDirections.actionAuthToNewPassword()

    public fun actionAuthToVerifyAccount(): NavDirections =
        AxsAuthDirections.actionAuthToVerifyAccount()

    public fun actionAuthToPartnerSignIn(): NavDirections =
        AxsAuthDirections.actionAuthToPartnerSignIn()

    public fun actionAuthToPlusIdDetails(): NavDirections =
        AxsAuthDirections.actionAuthToPlusIdDetails()
  }
}
