/*
 * Form 1099 state: when it was last updated, whether it is required, and how many tooltips were
 * shown.
 */
package com.belrelia.sdk.models

data class AXSForm1099Data(
    val lastUpdated: Long,
    val isRequired: Boolean,
    val tooltipsShown: Int = 0
)
