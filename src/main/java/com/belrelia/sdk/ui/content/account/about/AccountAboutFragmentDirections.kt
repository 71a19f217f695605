/*
 * Navigation directions for the about screen. The web page action packs its URL and title into a
 * Bundle under the keys "url" and "title". The back action is delegated to AxsMyAccountDirections.
 */
package com.belrelia.sdk.ui.content.account.about

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSAccountNotification

/**
 * The constructor is private, so callers use only the companion's factory functions.
 */
public class AccountAboutFragmentDirections private constructor() {
  private data class ActionAxsAccountAboutToWebPage(
    public val url: String,
    public val title: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_axs_account_about_to_web_page

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    /**
     * When the title is omitted it defaults to an empty string, which is still written into the
     * Bundle.
     */
    public fun actionAxsAccountAboutToWebPage(url: String, title: String = ""): NavDirections =
        ActionAxsAccountAboutToWebPage(url, title)

    public fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification =
        AXSAccountNotification.None): NavDirections =
        AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
  }
}
