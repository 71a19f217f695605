/*
 * Holds one ticket offer: a required title and link, an optional description, and an on-sale time.
 */
package com.belrelia.sdk.models.ticketing

import com.belrelia.sdk.models.AXSTime

/**
 * This is a plain class rather than a data class, so two offers are equal only if they are the
 * same instance.
 */
class AXSTicketingTicketOffer(val title: String,
                              val description: String?,
                              val link: String,
                              val onSale: AXSTime)
