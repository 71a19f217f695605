/*
 * Adapts a Gson builder for listing responses by registering deserializers for seller fees and
 * offer listings.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.api.deserializers.user.tickets.listing.FlashListingDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.listing.SellerFeesDeserializer
import com.belrelia.sdk.api.models.user.tickets.listing.AXSSellerFees
import com.belrelia.sdk.models.AXSOfferListing
import com.google.gson.GsonBuilder

internal object ListingGsonConfig : (GsonBuilder) -> GsonBuilder {
    /**
     * registerTypeAdapter returns the builder it was called on, so this returns the passed builder
     * changed in place rather than a copy.
     */
    override fun invoke(gsonBuilder: GsonBuilder) = gsonBuilder
        .registerTypeAdapter(
            AXSSellerFees::class.java,
            SellerFeesDeserializer(),
        )
        .registerTypeAdapter(
            AXSOfferListing::class.java,
            FlashListingDeserializer(),
        )
}
