/*
 * Builds the navigation directions for the customize screen: an action to a web page that puts url
 * and title strings into a Bundle, and a global action back to the account screen that is handed
 * off to AxsMyAccountDirections.
 */
package com.belrelia.sdk.ui.content.account.customize

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSAccountNotification

class CustomizeFragmentDirections private constructor() {
  private data class ActionAxsCustomizeToWebPage(
    val url: String,
    val title: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_axs_customize_to_web_page

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        // The title defaults to an empty string, so this key is always present.
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun actionAxsCustomizeToWebPage(url: String, title: String = ""): NavDirections =
        ActionAxsCustomizeToWebPage(url, title)

    public
        fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification = AXSAccountNotification.None):
        NavDirections = AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
  }
}
