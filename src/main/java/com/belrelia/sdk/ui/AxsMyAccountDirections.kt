/*
 * Builds the directions that return to the account screen, carrying an AXSAccountNotification that
 * defaults to AXSAccountNotification.None.
 */
package com.belrelia.sdk.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.belrelia.sdk.ui.content.account.AXSAccountNotification

import java.io.Serializable

class AxsMyAccountDirections private constructor() {
  private data class ActionAxsGlobalBackToMyAccount(
    val notification: AXSAccountNotification = AXSAccountNotification.None
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_axs_global_back_to_my_account

    override val arguments: Bundle get() {
      val result = Bundle()
      // Unlike the phone number in the auth directions, notification is non-null, so the casts are
      // not nullable. When AXSAccountNotification implements neither interface, the returned
      // Bundle has no notification key.
      if (Parcelable::class.java.isAssignableFrom(AXSAccountNotification::class.java)) {
        result.putParcelable("notification", this.notification as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AXSAccountNotification::class.java)) {
        result.putSerializable("notification", this.notification as Serializable)
      }
      return result
    }
  }

  companion object {
    fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification =
        AXSAccountNotification.None): NavDirections = ActionAxsGlobalBackToMyAccount(notification)
  }
}
