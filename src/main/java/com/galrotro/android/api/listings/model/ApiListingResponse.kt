/*
 * Plain holders for the listings JSON. The enums and domain values are derived from these fields
 * by mapping code: dealQuality becomes a DealQualityBucket, so 2 maps to GOOD and 7 to UNKNOWN,
 * and packageType becomes a ListingsPackage through toPackage. Fields declared nullable are the
 * ones mapping code must expect to be absent.
 */
package com.galrotro.android.api.listings.model

import java.math.BigDecimal

/**
 * An event's listings as the API sends them; ListingResponseModelMapper makes a ListingsResponse
 * of it. Read with the SDK's Gson, whose naming policy gives the JSON keys (snake case).
 */
data class ApiListingResponse(
    val listings: List<ApiListing>,
    val markets: List<ApiMarket>?,
    val prettySellerNames: Map<String, String>,
    val returnPolicies: List<ApiReturnPolicy>?,
    val displayReturnPolicyId: Long?,
    val returnIneligibleText: String?,
    // Image size ("2048", "640") to section to image URL
    val seatviews: Map<String, Map<String, String>>,
    val pills: List<ApiPillFilter>?,
    val marks: List<ApiMark>,
    val seatDetails: Map<String, ApiSeatDetail>?,
    val isDealQuality: Boolean,
    val primaryLink: ApiPrimaryLink?,
    val mobileCheckouts: List<String>?,
    val isPromoCodesEnabled: Boolean,
    val availability: ApiAvailability,
    val saleModes: List<String>?,
    val isBestSeatSortEnabled: Boolean,
    // Deal quality bucket number to its label
    val bucketLabels: Map<String, String>,
    val experiments: List<ApiExperiment>,
    val primaryListingFilter: PrimaryListingFilterConfig,
    val staticMapUriFormats: Map<String, String>,
)

/**
 * One listing as the API sends it. The raw section and row strings sit beside their normalized and
 * formatted forms.
 */
data class ApiListing(
    val id: String,
    val market: String,
    val quantity: Int,
    val splits: List<Int>,
    val mapKey: String?,
    val formattedSection: String?,
    val normalizedSection: String,
    val unnormalizedSection: String,
    val formattedRow: String?,
    val normalizedRow: String,
    val unnormalizedRow: String,
    val brokerNotes: String?,
    val galroTroAddedNotes: String?,
    val dealQuality: Long?,
    val packageType: String?,
    val groupingKey: String?,
    val groupRanking: Int?,
    val isEligibleForPromo: Boolean,
    val isEticket: Boolean,
    val isVerifiedPrimary: Boolean,
    val isWheelchairAccessible: Boolean,
    val adaSubtypes: List<String>?,
    val adaDetails: String?,
    val isLimitedView: Boolean,
    val limitedViewCaption: String?,
    val seatInfoCaption: String?,
    val returnPolicyId: Long?,
    val seatDetailIds: List<Long>?,
    val spatialCollectionIds: List<Long>?,
    val listingWarnings: List<ApiListingWarning>?,
    val galroTroDisplayPrice: BigDecimal,
    val displayPrice: BigDecimal,
    val displayFees: BigDecimal,
    val galroTroBasePrice: BigDecimal,
    val fees: BigDecimal,
    val wholesalePrice: BigDecimal?,
    val priceFees: BigDecimal,
) {
    /** The package the listing is sold as, by its type's name; null for plain seats or an unknown type. */
    fun toPackage(): ListingsPackage? = ListingsPackage.entries.find { it.name.equals(packageType, ignoreCase = true) }
}

/**
 * A market that sells listings. Logos are keyed by string, and the API may send no logos at all.
 */
data class ApiMarket(
    val id: Long,
    val name: String,
    val displayName: String,
    val logos: Map<String, String>?,
    val marketStatus: String?,
    val marketCharacteristics: List<String>?,
    val customerServiceInfo: String?,
)

/**
 * The return deadline stays as the API's text and is not parsed here.
 */
data class ApiReturnPolicy(
    val id: Long,
    val eligibleForReturnUntilUtc: String?,
    val faqPageUrl: String,
    val summaryDisplayTitle: String,
    val summaryDisplayBody: String,
    val detailDisplayTitle: String,
    val richDetailDisplayBody: String,
)

/**
 * A mark label with its URL.
 */
data class ApiMark(val mark: String, val url: String)

/**
 * A seat detail with its display note and priority.
 */
data class ApiSeatDetail(val seatDetailId: Long, val displayNote: String, val priority: Int)

/**
 * A listing warning, as a code with its message.
 */
data class ApiListingWarning(val code: String, val message: String)

/**
 * Every ApiExperiment maps to the same empty Experiment.
 */
class ApiExperiment {
    fun toExperiment() = Experiment()
}
