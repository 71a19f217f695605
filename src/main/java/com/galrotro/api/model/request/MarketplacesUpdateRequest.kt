/*
 * Body listing marketplaces, empty unless a list is given.
 */
package com.galrotro.api.model.request

import com.google.gson.annotations.SerializedName

data class MarketplacesUpdateRequest(@SerializedName("marketplaces") val marketplaces: List<String> = emptyList())
