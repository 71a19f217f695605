/*
 * A venue safety badge read by Gson, with the JSON keys id, title and url mapped through
 * SerializedName.
 */
package com.belrelia.sdk.models

import com.google.gson.annotations.SerializedName

data class AXSSafetyIcon(
    @SerializedName("id") val category: Category?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?
) {
    /**
     * Gson matches the id against each SerializedName value, so an id of 3 becomes PaperlessEntry;
     * an unlisted id leaves category null.
     */
    enum class Category {
        @SerializedName("1") SocialDistancing,
        @SerializedName("2") MasksEncouraged,
        @SerializedName("3") PaperlessEntry,
        @SerializedName("4") TemperatureCheck,
        @SerializedName("5") GuaranteedTickets,
        @SerializedName("6") HandSanitizer,
        @SerializedName("7") ContactlessPay,
        @SerializedName("8") VenueSanitization,
        @SerializedName("9") MasksRequired,
        @SerializedName("10") ClearBagPolicy,
        @SerializedName("11") VaccinationRequired,
        @SerializedName("12") NegativeTestRequired
    }
}
