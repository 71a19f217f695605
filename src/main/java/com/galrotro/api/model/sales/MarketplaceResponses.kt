/*
 * Gson body types for marketplace calls: two request bodies the client sends, one for a new
 * listing and one for a new price per ticket, and response wrappers that each hold one result
 * under a single JSON key. Each wrapped value defaults to null or an empty list, so a body without
 * its key reads as null or empty.
 */
package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Prices are BigDecimal so an amount keeps its exact decimal digits, with no binary floating-point
 * rounding.
 */
data class MarketplaceListingRequest(
    @SerializedName("ticket_group_id") val ticketGroupId: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price_per_ticket") val pricePerTicket: BigDecimal,
    @SerializedName("payout_method_id") val payoutMethodId: String? = null,
)

data class PricingStrategyRequest(
    @SerializedName("price_per_ticket") val pricePerTicket: BigDecimal,
)

data class MarketplaceListingResponse(@JvmField @SerializedName("listing") val listing: MarketplaceListing? = null)

data class MarketplaceListingsResponse(@JvmField @SerializedName("listings") val listings: List<MarketplaceListing> = emptyList())

data class MarketplaceSaleResponse(@JvmField @SerializedName("sale") val sale: Sale? = null)

data class PrelistInfoResponse(@JvmField @SerializedName("prelist_info") val prelistInfo: PrelistInfo? = null)

data class PreTransferInfoResponse(@JvmField @SerializedName("pretransfer_info") val preTransferInfo: PreTransferInfo? = null)

data class PricingStrategyResponse(@JvmField @SerializedName("pricing_strategy") val pricingStrategy: PricingStrategy? = null)

data class PayoutMethodResponse(@SerializedName("payout_method") val payoutMethod: PayoutMethod? = null)

data class PayoutMethodsResponse(@SerializedName("payout_methods") val payoutMethods: List<PayoutMethod> = emptyList())
