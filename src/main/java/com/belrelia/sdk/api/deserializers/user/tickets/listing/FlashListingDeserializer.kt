package com.belrelia.sdk.api.deserializers.user.tickets.listing

import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.ListingDeserializer
import com.belrelia.sdk.models.AXSOfferListing
import com.google.gson.JsonDeserializer

/** Reads the listing that a new offer answers with; it has the shape of an order-history listing. */
class FlashListingDeserializer : JsonDeserializer<AXSOfferListing> by ListingDeserializer()
