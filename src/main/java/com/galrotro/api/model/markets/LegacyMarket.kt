/*
 * A market's id, name and display name, each null when its key is absent.
 */
package com.galrotro.api.model.markets

import com.google.gson.annotations.SerializedName

data class LegacyMarket(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
)
