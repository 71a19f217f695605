/*
 * A country with its states; states defaults to an empty list when not given.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSCountry(
    val id: String,
    val name: String,
    val code: String?,
    val hasSubDivisions: Boolean,
    val states: List<AXSState> = emptyList()
) : Serializable
