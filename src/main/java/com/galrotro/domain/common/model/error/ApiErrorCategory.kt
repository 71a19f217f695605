package com.galrotro.domain.common.model.error

import com.google.gson.annotations.SerializedName

/** The part of a request that an API error is about, so the screen can show it beside that part. */
enum class ApiErrorCategory {
    @SerializedName("identity") IDENTITY,
    @SerializedName("payout_method") PAYOUT_METHOD,
    @SerializedName("bank") BANK,
    @SerializedName("venmo") VENMO,
    @SerializedName("funding") FUNDING,
    @SerializedName("billing_address") BILLING_ADDRESS,
    @SerializedName("shipping_address") SHIPPING_ADDRESS,
}

/** The field of a request that an API error is about. */
enum class ApiErrorParameter {
    @SerializedName("address1") ADDRESS1,
    @SerializedName("address2") ADDRESS2,
    @SerializedName("city") CITY,
    @SerializedName("state") STATE,
    @SerializedName("postal_code") POSTAL_CODE,
    @SerializedName("country") COUNTRY,
}
