package com.galrotro.domain.common.model.event

import java.util.Date

/**
 * An event as the transfer and map screens show it.
 */
data class Event(
    @JvmField val id: Long,
    val title: String,
    val datetimeLocal: Date?,
    val venue: Venue?,
    val taxonomyType: TaxonomyType = TaxonomyType.Default,
) {
    data class Venue(
        val name: String?,
        val city: String?,
        val state: String?,
    )
}
