/*
 * Registers the Gson deserializers for an order history response: the history itself, orders,
 * tickets, venues, events, transfer recipients and offer listings. OrderHistoryApiProvider passes
 * an instance to buildApi, and each invoke adds all seven adapters to the given builder and
 * returns it. Only the order deserializer depends on Android, reaching the context through the
 * captured Koin scope.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.EventDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.ListingDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.OrderDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.OrderHistoryDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.TicketDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.TransferRecipientDeserializer
import com.belrelia.sdk.api.deserializers.user.tickets.orderhistory.VenueDeserializer
import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.models.AXSVenue
import com.google.gson.GsonBuilder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Holds the Koin scope rather than a context, so androidContext() runs each time the order
 * deserializer calls its lambda, and fails if Koin was started without an Android context.
 */
internal class OrderHistoryGsonConfig(private val scope: Scope) : (GsonBuilder) -> GsonBuilder {
    /**
     * AXSOfferListing is also registered in ListingGsonConfig with FlashListingDeserializer; each
     * Gson keeps its own mapping, so order history listings use ListingDeserializer here instead.
     */
    override fun invoke(gsonBuilder: GsonBuilder) = gsonBuilder
        .registerTypeAdapter(
            AXSOrderHistory::class.java,
            OrderHistoryDeserializer(),
        )
        .registerTypeAdapter(
            AXSOrder::class.java,
            // Resolves string resource ids through the Android context
            OrderDeserializer { scope.androidContext().getString(it) },
        )
        .registerTypeAdapter(
            AXSTicket::class.java,
            TicketDeserializer(),
        )
        .registerTypeAdapter(
            AXSVenue::class.java,
            VenueDeserializer(),
        )
        .registerTypeAdapter(
            AXSEvent::class.java,
            EventDeserializer(),
        )
        .registerTypeAdapter(
            AXSTransferRecipient::class.java,
            TransferRecipientDeserializer(),
        )
        .registerTypeAdapter(
            AXSOfferListing::class.java,
            ListingDeserializer(),
        )
}
