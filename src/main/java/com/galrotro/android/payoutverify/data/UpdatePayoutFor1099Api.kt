package com.galrotro.android.payoutverify.data

import com.galrotro.api.model.sales.PayoutMethodResponse
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

/** Updates a payout method with what payouts reported for tax (1099) need: the accepted payout terms. */
interface UpdatePayoutFor1099Api {
    @PATCH("payout_methods/{id}")
    suspend fun updatePayoutMethod(@Path("id") payoutMethodId: String, @Body request: Request): PayoutMethodResponse

    data class Request(@SerializedName("accepted_stripe_tos") val acceptedStripeTos: Boolean)
}
