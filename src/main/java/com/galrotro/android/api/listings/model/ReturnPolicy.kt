package com.galrotro.android.api.listings.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Whether and how a return policy is shown: a policy the tickets are eligible under, a text
 * saying they aren't, or nothing.
 */
sealed class ReturnPolicy : Parcelable {
    @Parcelize
    data class Eligible(
        val id: Long,
        val eligibleForReturnUntilUtc: Date?,
        val returnPolicyFaqUrl: String,
        val summaryDisplayTitle: String,
        val summaryDisplayBody: String,
        val detailsDisplayTitle: String,
        val detailsDisplayBody: String,
    ) : ReturnPolicy()

    @Parcelize
    data class Ineligible(val text: String) : ReturnPolicy()

    @Parcelize
    data object DontShow : ReturnPolicy()
}
