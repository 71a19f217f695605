/*
 * Carries the one required order id as a navigation argument: toBundle writes it under the
 * "orderId" key, and fromBundle reads it back, throwing IllegalArgumentException when the key is
 * absent or holds null.
 */
package com.belrelia.sdk.ui.content.tickets.sell

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class SellTicketsFragmentArgs(
  val orderId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    @JvmName("fromBundle")
    fun fromBundle(bundle: Bundle): SellTicketsFragmentArgs {
      // Sets the class loader before reading, so values in the bundle are unmarshalled with this
      // class's loader.
      bundle.classLoader = SellTicketsFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return SellTicketsFragmentArgs(__orderId)
    }
  }
}
