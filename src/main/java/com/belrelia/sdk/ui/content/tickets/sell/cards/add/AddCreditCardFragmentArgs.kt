/*
 * Passes the single required order id to the add-card screen. toBundle writes it under the key
 * "orderId", and fromBundle reads it back from that same key.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards.add

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddCreditCardFragmentArgs(
  val orderId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddCreditCardFragmentArgs {
      bundle.setClassLoader(AddCreditCardFragmentArgs::class.java.classLoader)
      // Both a missing key and a null value throw IllegalArgumentException, so any instance built
      // here holds a non-null order id.
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return AddCreditCardFragmentArgs(__orderId)
    }
  }
}
