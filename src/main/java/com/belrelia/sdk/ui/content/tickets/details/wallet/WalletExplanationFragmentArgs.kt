/*
 * Carries the wallet screen's one required navigation argument, orderId, into and out of a Bundle
 * under the key "orderId".
 */
package com.belrelia.sdk.ui.content.tickets.details.wallet

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalletExplanationFragmentArgs(
	val orderId: String
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("orderId", this.orderId)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): WalletExplanationFragmentArgs {
			// The class loader is set on the bundle before any values are read from it.
			bundle.classLoader = WalletExplanationFragmentArgs::class.java.classLoader
			val __orderId : String?
			if (bundle.containsKey("orderId")) {
				__orderId = bundle.getString("orderId")
				if (__orderId == null) {
					throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
			}
			return WalletExplanationFragmentArgs(__orderId)
		}
	}
}
