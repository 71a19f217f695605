/*
 * Sets a view's activated state from the flag; the index argument is ignored.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.view.View

internal object ETicketsActivationSetter : (View, Int, Boolean) -> Unit {
  override fun invoke(v: View, index: Int, activated: Boolean) {
    v.isActivated = activated
  }
}
