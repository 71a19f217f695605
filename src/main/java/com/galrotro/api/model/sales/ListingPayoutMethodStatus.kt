package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The state of the payout method that a listing pays out to.
 */
@Parcelize
data class ListingPayoutMethodStatus(
    @SerializedName("payout_method_id") val payoutMethodId: String? = null,
    @SerializedName("status") val status: PayoutMethodStatus? = null,
) : Parcelable
