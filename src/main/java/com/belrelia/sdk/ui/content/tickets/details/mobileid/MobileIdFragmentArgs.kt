/*
 * Carries the required order id to the mobile ID screen: toBundle writes it under the "orderId"
 * key, and fromBundle reads it back, throwing when the key is missing or holds null.
 */
package com.belrelia.sdk.ui.content.tickets.details.mobileid

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Return the order id for the event to display the mobile ID for
 */
data class MobileIdFragmentArgs(
	val orderId: String
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("orderId", this.orderId)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): MobileIdFragmentArgs {
			// The bundle's class loader is set to this class's loader before any value is read.
			bundle.classLoader = MobileIdFragmentArgs::class.java.classLoader
			val __orderId : String?
			if (bundle.containsKey("orderId")) {
				__orderId = bundle.getString("orderId")
				// If the key is present but holds null, this throws instead of building args with
				// no order id.
				if (__orderId == null) {
					throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
			}
			return MobileIdFragmentArgs(__orderId)
		}
	}
}
