/*
 * Builds the navigation action from the flash ticket transfer screen to the transfer details
 * screen. The companion factory is the only public way to get one. It returns a private
 * NavDirections that copies the order id, ticket ids and recipient into a new arguments Bundle
 * each time that property is read.
 */
package com.belrelia.sdk.ui.content.tickets.transfer

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.ui.R

import java.io.Serializable

/**
 * @Implementation Disregard this file
 */
class TransferFlashTicketsFragmentDirections private constructor() {
  private data class ActionAxsTransferFlashTicketsToTransferDetails(
    val orderId: String,
    val ticketIds: Array<String>,
    val recipient: AXSTransferRecipient
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_axs_transfer_flash_tickets_to_transfer_details

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("orderId", this.orderId)
      result.putStringArray("ticketIds", this.ticketIds)
      // The recipient is stored as Parcelable if its class implements Parcelable, else as
      // Serializable; a class that is neither makes reading arguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(AXSTransferRecipient::class.java)) {
        result.putParcelable("recipient", this.recipient as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AXSTransferRecipient::class.java)) {
        result.putSerializable("recipient", this.recipient as Serializable)
      } else {
        throw UnsupportedOperationException(AXSTransferRecipient::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Callers get the result typed only as NavDirections, so they pass it to navigation without
     * seeing the private class.
     */
    fun actionAxsTransferFlashTicketsToTransferDetails(
      orderId: String,
      ticketIds: Array<String>,
      recipient: AXSTransferRecipient
    ): NavDirections = ActionAxsTransferFlashTicketsToTransferDetails(orderId, ticketIds, recipient)
  }
}
