/*
 * Builds the navigation action from the review-share screen to the OTP destination. The private
 * constructor leaves the companion factory as the only entry point. The factory returns a private
 * data class whose actionId is the action resource and whose arguments carry allowPhoneEditing and
 * type. By default, phone editing is off and the type is ProtectedAction.
 */
package com.belrelia.sdk.ui.content.tickets.share.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R
import java.io.Serializable

class ReviewShareFragmentDirections private constructor() {
    private data class ActionAxsReviewShareToOtp(val allowPhoneEditing: Boolean = false, val type: AXSOtpType = AXSOtpType.ProtectedAction) : NavDirections {
         override val actionId: Int get() = R.id.action_axs_review_share_to_otp

         /**
          * A new Bundle is built on every access, so changes to one returned bundle do not carry
          * over.
          */
         override val arguments: Bundle get() = Bundle().apply {
                putBoolean("allowPhoneEditing", this@ActionAxsReviewShareToOtp.allowPhoneEditing)
                // The branch is chosen by checking the AXSOtpType class, so it is fixed for the
                // type and does not depend on the value. Parcelable takes precedence over
                // Serializable. If the type implements neither, the bundle has no "type" entry.
                if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
                     @Suppress("UNCHECKED_CAST") val result = this@ActionAxsReviewShareToOtp.type as? Parcelable
                    if (result != null) {
                          putParcelable("type", result)
                    } else {
                           throw NullPointerException("null cannot be cast to non-null type android.os.Parcelable")
                    }
                } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
                     @Suppress("UNCHECKED_CAST") val result = this@ActionAxsReviewShareToOtp.type as? Serializable
                    if (result != null) {
                          putSerializable("type", result)
                    } else {
                           throw NullPointerException("null cannot be cast to non-null type java.io.Serializable")
                    }
                }
            }
    }

    companion object {
        fun actionAxsReviewShareToOtp(allowPhoneEditing: Boolean = false, type: AXSOtpType = AXSOtpType.ProtectedAction): NavDirections = ActionAxsReviewShareToOtp(allowPhoneEditing, type)
    }
}
