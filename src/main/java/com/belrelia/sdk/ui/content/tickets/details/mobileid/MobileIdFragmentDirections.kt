package com.belrelia.sdk.ui.content.tickets.details.mobileid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R
import java.io.Serializable

/**
 * The constructor is private, so directions are only built through the companion factories below.
 */
class MobileIdFragmentDirections private constructor() {
	companion object {
		/**
		 * This action sends no arguments to its destination.
		 */
		fun actionAxsMobileIdToConfirmTestAccount(): NavDirections =
				ActionOnlyNavDirections(R.id.action_axs_mobile_id_to_confirm_test_account)

		/**
		 * Navigate to transfer flash tickets screen
		 *
		 * @param orderId the order id to transfer to flash tickets
		 */
		fun actionAxsMobileIdToTransferFlashTickets(orderId: String): NavDirections =
				ActionAxsMobileIdToTransferFlashTickets(orderId)

		/**
		 * Navigate to sell tickets screen
		 *
		 * @param orderId the order id to sell tickets for
		 */
		fun actionAxsMobileIdToSellTickets(orderId: String): NavDirections =
				ActionAxsMobileIdToSellTickets(orderId)

		/**
		 * Navigate to a web page screen
		 *
		 * @param url the url of the page
		 * @param title the title for the screen
		 */
		fun actionAxsMobileIdToWebPage(url: String, title: String = ""): NavDirections =
				ActionAxsMobileIdToWebPage(url, title)

		/**
		 * Navigate to the donations screen
		 *
		 * @param orderId the order id to donate for
		 */
		fun actionAxsMobileIdToDonations(orderId: String): NavDirections =
				ActionAxsMobileIdToDonations(orderId)

		/**
		 * Navigate to the wallet explanation screen
		 *
		 * @param orderId the order id
		 */
		fun actionAxsMobileIdToWalletExplanation(orderId: String): NavDirections =
				ActionAxsMobileIdToWalletExplanation(orderId)

		/**
		 * Navigate to the OTP verification screen
		 *
		 * @param allowPhoneEditing if the user is allowed to edit their phone number.
		 * @param type the type of OTP verification
		 */
		fun actionAxsMobileIdToOtp(
				allowPhoneEditing: Boolean = false,
				type: AXSOtpType = AXSOtpType.ProtectedAction): NavDirections =
				ActionAxsMobileIdToOtp(allowPhoneEditing, type)
	}

	/**
	 * Data classes make two directions with the same action and values compare equal.
	 */
	private data class ActionAxsMobileIdToTransferFlashTickets(
		val orderId: String
	) : NavDirections {
		override val actionId: Int get() = R.id.action_axs_mobile_id_to_transfer_flash_tickets

		override val arguments: Bundle get() {
			val result = Bundle()
			// Each bundle key must match the argument name the destination screen reads.
			result.putString("orderId", this.orderId)
			return result
		}
	}

	private data class ActionAxsMobileIdToSellTickets(
			val orderId: String
	) : NavDirections {
		override val actionId: Int get() = R.id.action_axs_mobile_id_to_sell_tickets

		override val arguments: Bundle get() {
			val result = Bundle()
			result.putString("orderId", this.orderId)
			return result
		}
	}

	private data class ActionAxsMobileIdToWebPage(
			val url: String,
			val title: String = ""
	) : NavDirections {
		override val actionId: Int get() = R.id.action_axs_mobile_id_to_web_page

		override val arguments: Bundle get() {
			val result = Bundle()
			result.putString("url", this.url)
			// The title is always written, as an empty string when none is given.
			result.putString("title", this.title)
			return result
		}
	}

	private data class ActionAxsMobileIdToDonations(
			val orderId: String
	) : NavDirections {
		override val actionId: Int get() = R.id.action_axs_mobile_id_to_donations

		override val arguments: Bundle get() {
			val result = Bundle()
			result.putString("orderId", this.orderId)
			return result
		}
	}

	private data class ActionAxsMobileIdToWalletExplanation(
			val orderId: String
	) : NavDirections {
		override val actionId: Int get() = R.id.action_axs_mobile_id_to_wallet_explanation

		override val arguments: Bundle get() {
			val result = Bundle()
			result.putString("orderId", this.orderId)
			return result
		}
	}

	private data class ActionAxsMobileIdToOtp(
			val allowPhoneEditing: Boolean = false,
			val type: AXSOtpType = AXSOtpType.ProtectedAction
	) : NavDirections {
		override val actionId: Int get() = R.id.action_axs_mobile_id_to_otp

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle get() {
			val result = Bundle()
			// allowPhoneEditing is always written and defaults to false.
			result.putBoolean("allowPhoneEditing", this.allowPhoneEditing)
			// The runtime check chooses how AXSOtpType is stored. Parcelable is used if the type
			// implements both interfaces. If it implements neither, "type" is left out of the
			// bundle entirely.
			if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
				result.putParcelable("type", this.type as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
				result.putSerializable("type", this.type as Serializable)
			}
			return result
		}
	}
}
