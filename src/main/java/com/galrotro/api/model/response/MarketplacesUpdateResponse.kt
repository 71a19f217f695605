/*
 * Marketplaces the server reports, empty when the key is absent.
 */
package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName

data class MarketplacesUpdateResponse(@SerializedName("marketplaces") val marketplaces: List<String> = emptyList())
