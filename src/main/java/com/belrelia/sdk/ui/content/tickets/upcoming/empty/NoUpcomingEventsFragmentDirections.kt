/*
 * Builds the navigation directions that lead away from the no-upcoming-events screen. One action
 * takes no arguments. The other wraps a url and a title in a Bundle under the keys "url" and
 * "title", which the destination must read under those same keys.
 */
package com.belrelia.sdk.ui.content.tickets.upcoming.empty

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.ui.R

class NoUpcomingEventsFragmentDirections private constructor() {
  companion object {
    fun actionAxsNoUpcomingEventToUpcomingEvent(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_no_upcoming_event_to_upcoming_event)

    fun actionAxsNoUpcomingEventToWebPage(url: String, title: String = ""): NavDirections =
        ActionAxsNoUpcomingEventToWebPage(url, title)
  }

  private data class ActionAxsNoUpcomingEventToWebPage(
    val url: String,
    val title: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_axs_no_upcoming_event_to_web_page

    /**
     * Each read builds a new Bundle from the current url and title rather than keeping one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }
}
