/*
 * Generic holder for one category's search items, top matches and total.
 */
package com.belrelia.sdk.api.models.search

import androidx.annotation.Keep

@Keep
data class AXSSearchByCategoryData<T>(
    val items: List<T>?,
    val topMatch: List<T>?,
    val total: Int
)
