/*
 * A state or subdivision of a country, with an optional code and countryId.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSState(val id: String, val name: String, val code: String?, val countryId: String?) : Serializable
