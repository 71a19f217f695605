/*
 * Builds the navigation actions that leave the upcoming-event screen, each pairing an action id
 * with the Bundle of arguments the destination reads. The companion's factory functions are the
 * only entry points, returning private data classes or an argument-free action, so callers see
 * just NavDirections.
 */
package com.belrelia.sdk.ui.content.tickets.upcoming

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.auth.AuthMode

import java.io.Serializable

internal class UpcomingEventFragmentDirections private constructor() {
  private data class ActionAxsUpcomingEventToAuth(
    val mode: AuthMode = AuthMode.SignIn
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_axs_upcoming_event_to_auth

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The argument type is checked at run time: mode is stored as Parcelable if AuthMode
        // implements it, else as Serializable, and if it is neither the Bundle carries no mode
        // key.
        if (Parcelable::class.java.isAssignableFrom(AuthMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        }
        return result
      }
  }

  private data class ActionAxsUpcomingEventToOrderDetails(
    val orderId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_axs_upcoming_event_to_order_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  companion object {
    fun actionAxsUpcomingEventToAuth(mode: AuthMode = AuthMode.SignIn): NavDirections =
        ActionAxsUpcomingEventToAuth(mode)

    /**
     * This destination takes no arguments, so a plain action id is enough.
     */
    fun actionAxsUpcomingEventToNoUpcomingEvents(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_upcoming_event_to_no_upcoming_events)

    fun actionAxsUpcomingEventToOrderDetails(orderId: String): NavDirections =
        ActionAxsUpcomingEventToOrderDetails(orderId)
  }
}
