/*
 * Carries the order id argument for the flash ticket transfer screen into and out of a Bundle
 * under the key orderId, which toBundle and fromBundle must share.
 */
package com.belrelia.sdk.ui.content.tickets.transfer

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * @Implementation Disregard this file
 */
data class TransferFlashTicketsFragmentArgs(
  val orderId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransferFlashTicketsFragmentArgs {
      bundle.setClassLoader(TransferFlashTicketsFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        // A missing key and a key holding null both throw IllegalArgumentException, so any args
        // returned here always hold a non-null id.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return TransferFlashTicketsFragmentArgs(__orderId)
    }
  }
}
