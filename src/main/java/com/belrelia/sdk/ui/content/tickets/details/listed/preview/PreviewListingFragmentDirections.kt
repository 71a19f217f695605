/*
 * Supplies the navigation action from the listing preview screen to the web page destination. The
 * companion factory builds a private data class whose actionId names that action and whose
 * arguments bundle holds url and title, with title defaulting to an empty string.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed.preview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.R

class PreviewListingFragmentDirections private constructor() {
  private data class ActionAxsPreviewListingToWebPage(
    val url: String,
    val title: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_axs_preview_listing_to_web_page

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      result.putString("title", this.title)
      return result
    }
  }

  companion object {
    fun actionAxsPreviewListingToWebPage(url: String, title: String = ""): NavDirections =
        ActionAxsPreviewListingToWebPage(url, title)
  }
}
