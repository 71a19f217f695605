/*
 * Markets the API lists, an empty list when the key is absent.
 */
package com.galrotro.api.model.response

import com.galrotro.api.model.markets.LegacyMarket
import com.google.gson.annotations.SerializedName

data class MarketsResponse(@JvmField @SerializedName("markets") val markets: List<LegacyMarket> = emptyList())
