/*
 * Converts an API listings payload into the domain ListingsResponse. It first builds lookup tables
 * from the payload: markets by name, return policies by id, seat view images by section, and pills
 * along with the collections they carry. Each listing is then mapped using those tables, so they
 * must exist before the listing loop runs. The top-level response is assembled last. Inconsistent
 * payloads throw instead of producing a partial result: empty markets, an unknown displayed policy
 * id, a listing whose market is missing, or absent map URI formats.
 */
package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.AdaInfo
import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.ApiPillFilter
import com.galrotro.android.api.listings.model.EventSaleMode
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingMark
import com.galrotro.android.api.listings.model.ListingWarning
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.Market
import com.galrotro.android.api.listings.model.ObstructedViewInfo
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.api.listings.model.SeatDetail
import com.galrotro.android.api.listings.model.SeatInfo
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.api.listings.model.SeatViews
import com.galrotro.android.gson.ApiDateMapper
import com.galrotro.android.gson.adapter.ModelMapper
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * A stateless singleton, so one instance can map any number of responses.
 */
object ListingResponseModelMapper : ModelMapper<ApiListingResponse, ListingsResponse> {
    override fun invoke(from: ApiListingResponse): ListingsResponse {
        // Markets are keyed by name because each listing refers to its market by name. If two
        // markets share a name, associate keeps the last one. A market with no entry in
        // prettySellerNames gets a null prettySellerName.
        val markets = from.markets?.associate {
            it.name to Market(
                logos = it.logos,
                marketStatus = it.marketStatus,
                displayName = it.displayName,
                name = it.name,
                id = it.id,
                marketCharacteristics = it.marketCharacteristics,
                customerServiceInfo = it.customerServiceInfo,
                prettySellerName = from.prettySellerNames[it.name],
            )
        } ?: emptyMap()

        // Throws IllegalStateException when there are listings but no markets. This only covers
        // the fully empty case; each listing's market name must still resolve later, or the `!!`
        // below throws.
        check(
            value = !(from.listings.isNotEmpty() && markets.isEmpty()),
            lazyMessage = { "Markets shouldn't be empty if listings isn't empty" },
        )

        // Every policy in this list becomes Eligible, keyed by id, so listings can later look up
        // their policy id. Ineligible only arises from the response-level text below.
        val returnPolicies = from.returnPolicies?.associate { returnPolicy ->
            returnPolicy.id to ReturnPolicy.Eligible(
                id = returnPolicy.id,
                eligibleForReturnUntilUtc = ApiDateMapper.toDate(returnPolicy.eligibleForReturnUntilUtc),
                returnPolicyFaqUrl = returnPolicy.faqPageUrl,
                summaryDisplayTitle = returnPolicy.summaryDisplayTitle,
                summaryDisplayBody = returnPolicy.summaryDisplayBody,
                detailsDisplayTitle = returnPolicy.detailDisplayTitle,
                detailsDisplayBody = returnPolicy.richDetailDisplayBody,
            )
        } ?: emptyMap()

        // Order of precedence: a display id wins, and it must resolve or requireNotNull throws
        // IllegalArgumentException. Otherwise non-empty ineligible text gives Ineligible, and
        // otherwise DontShow. For example, a null id with text "No returns" gives Ineligible("No
        // returns").
        val displayedReturnPolicy = when {
            from.displayReturnPolicyId != null -> {
                requireNotNull(returnPolicies[from.displayReturnPolicyId]) {
                    "Displayed return policy id must be in return policies list"
                }
            }
            from.returnIneligibleText.isNotNullOrEmpty() -> {
                ReturnPolicy.Ineligible(requireNotNull(from.returnIneligibleText))
            }
            else -> ReturnPolicy.DontShow
        }

        // Seat view image URLs are grouped by image size, then keyed by section
        val seatViews = from.seatviews.values.flatMap { it.keys }.distinct()
            .associateWith {
                // Each section collected from any size group gets one entry, with a null URL for a
                // size lacking it. Given {"2048": {"101": a}, "640": {"101": b, "102": c}},
                // section "101" maps to (a, b) and "102" maps to (null, c).
                SeatViews(
                    fullSizeImageUrl = from.seatviews["2048"]?.get(it),
                    thumbnailImageUrl = from.seatviews["640"]?.get(it),
                )
            }

        // Each API filter variant maps to its PillData. Other maps to null and is dropped by
        // mapNotNull. A null pills list yields an empty list through orEmpty.
        val pills = from.pills?.mapNotNull { filter ->
            val data = when (filter) {
                is ApiPillFilter.ExpectedValueRange -> PillData.ExpectedValueAdjustment(
                    min = filter.metadata.minValue,
                    max = filter.metadata.maxValue,
                )
                is ApiPillFilter.WithFees -> PillData.WithFeesOption(
                    defaultEnabled = filter.metadata.defaultEnabled,
                )
                is ApiPillFilter.PriceRange -> PillData.PriceAdjustment(
                    withFees = PillData.PriceAdjustment.Range(
                        min = filter.metadata.withFees.minValue,
                        max = filter.metadata.withFees.maxValue,
                    ),
                    withoutFees = PillData.PriceAdjustment.Range(
                        min = filter.metadata.withoutFees.minValue,
                        max = filter.metadata.withoutFees.maxValue,
                    ),
                )
                is ApiPillFilter.ShowOrHideResale -> PillData.ShowOrHideResale(
                    defaultPrimaryOnly = filter.metadata.defaultPrimaryOnly,
                )
                is ApiPillFilter.Prompt.Vip -> PillData.PackageType.Vip
                is ApiPillFilter.Prompt.Bundle -> PillData.PackageType.Bundle
                is ApiPillFilter.Prime -> PillData.PackageType.Prime
                is ApiPillFilter.Prompt.Quantity -> PillData.QuantityPrompt
                is ApiPillFilter.SpatialCollection -> PillData.Collection(
                    collectionId = filter.id,
                )
                is ApiPillFilter.Accessibility -> PillData.Accessibility
                is ApiPillFilter.AccessCode -> PillData.AccessCode
                is ApiPillFilter.Other -> null
            }

            // Only filters with recognised data become Pills, and they keep the filter's id,
            // display name and icon.
            data?.let {
                Pill(
                    id = filter.id,
                    displayName = filter.display,
                    iconUrl = filter.iconUrl,
                    data = data,
                )
            }
        }.orEmpty()

        // Collections are keyed by collectionId, which is the SpatialCollection filter's id, so
        // listings can resolve their spatialCollectionIds against the pills. Later duplicates of
        // an id replace earlier ones.
        val collections = pills.map { it.data }
            .filterIsInstance<PillData.Collection>()
            .associateBy { it.collectionId }

        // Gathers the union of every listing's ADA subtypes, dropping duplicates while keeping
        // first-seen order. Null lists count as empty.
        val adaSubtypes = from.listings
            .flatMap { listing -> listing.adaSubtypes ?: emptyList() }
            .distinct()

        // True if at least one listing has a limited view. It is false when there are no listings.
        val supportHasLimitedView = from.listings.any { it.isLimitedView }

        // The first mark named "is_verified" is shared by every verified-primary listing. It is
        // null if no such mark exists.
        val verifiedPrimaryMark = from.marks
            .find { it.mark == "is_verified" }
            ?.let { ListingMark(url = it.url) }

        val listings = from.listings.map { listing ->
            val seatLocation = when {
                // An empty unnormalized row means the listing is placed by section only. The
                // displayed section and row prefer the formatted value and fall back to the
                // normalized one.
                listing.unnormalizedRow.isEmpty() -> SeatLocation.Section(
                    section = listing.formattedSection ?: listing.normalizedSection,
                    normalizedSection = listing.normalizedSection,
                    unnormalizedSection = listing.unnormalizedSection,
                )
                else -> SeatLocation.SectionAndRow(
                    section = listing.formattedSection ?: listing.normalizedSection,
                    normalizedSection = listing.normalizedSection,
                    unnormalizedSection = listing.unnormalizedSection,
                    row = listing.formattedRow ?: listing.normalizedRow,
                    normalizedRow = listing.normalizedRow,
                    unnormalizedRow = listing.unnormalizedRow,
                )
            }
            // The map key may be null, in which case the staticImages lookup below yields null.
            val mapKey = MapKey.fromRawString(listing.mapKey)
            // Computed once because both dealQuality and packageModel depend on it.
            val packageModel = listing.toPackage()

            // A null id list gives null seatDetails, while an empty list gives an empty list. Ids
            // that match no seat detail are skipped. Each id scans all seat detail values.
            // sortedBy is stable, so equal priorities keep the order of the ids.
            val seatDetails: List<SeatDetail>? = listing.seatDetailIds?.let { apiSeatDetailIds ->
                val seatDetailsFromIds = apiSeatDetailIds
                    .mapNotNull { seatDetailId ->
                        from.seatDetails?.values?.firstOrNull { it.seatDetailId == seatDetailId }
                    }

                seatDetailsFromIds
                    .map { SeatDetail(it.displayNote, it.priority) }
                    .sortedBy { it.priority }
            }

            // Ids with no matching collection pill are dropped, and the Set removes repeats.
            val spatialCollections = listing.spatialCollectionIds
                .orEmpty()
                .mapNotNull { id -> collections[id] }
                .toSet()

            // The listing's return policy is the Eligible policy for its id. A null or unknown id
            // falls back to DontShow, never Ineligible. staticImages is null when the map key or
            // its section has no seat views.
            Listing(
                id = listing.id,
                brokerNotes = listing.brokerNotes,
                fees = listing.fees,
                dealQuality = toDealQuality(listing.dealQuality, packageModel),
                eligibleForPromo = listing.isEligibleForPromo,
                isEticket = listing.isEticket,
                mapKey = mapKey,
                market = markets[listing.market]!!,
                markNotes = listing.galroTroAddedNotes,
                quantity = listing.quantity,
                groupingKey = listing.groupingKey,
                groupRanking = listing.groupRanking,
                seatLocation = seatLocation,
                splits = listing.splits,
                isVerifiedPrimary = listing.isVerifiedPrimary,
                listingWarnings = listing.listingWarnings?.map { ListingWarning.fromApiCode(it.code, it.message) }.orEmpty(),
                pricing = Pricing(
                    displayBasePrice = listing.galroTroDisplayPrice,
                    displayAllInPrice = listing.displayPrice,
                    displayFees = listing.displayFees,
                    basePrice = listing.galroTroBasePrice,
                    fees = listing.fees,
                    wholesalePrice = listing.wholesalePrice,
                    pricePlusFeesAndShipping = listing.priceFees,
                ),
                verifiedPrimaryMark = if (listing.isVerifiedPrimary) {
                    // The shared verified mark is attached only to verified-primary listings.
                    verifiedPrimaryMark
                } else {
                    // Non-verified listings carry no mark even when the response provides one.
                    null
                },
                packageModel = packageModel,
                isWheelchairAccessible = listing.isWheelchairAccessible,
                adaInfo = listing.adaSubtypes?.takeIf { it.isNotEmpty() }?.let { adaSubtypes ->
                    AdaInfo(
                        subtypes = adaSubtypes,
                        details = listing.adaDetails,
                    )
                },
                limitedViewInfo = if (listing.isLimitedView) {
                    // Limited-view listings get obstruction info built from the caption as given.
                    ObstructedViewInfo(listing.limitedViewCaption)
                } else {
                    // Listings without a limited view carry no obstruction info.
                    null
                },
                seatInfo = listing.seatInfoCaption?.let { SeatInfo(it) },
                returnPolicy = listing.returnPolicyId?.let { returnPolicyId ->
                    returnPolicies[returnPolicyId] as? ReturnPolicy.Eligible
                } ?: ReturnPolicy.DontShow,
                staticImages = seatViews[mapKey?.section],
                seatDetails = seatDetails,
                spatialCollections = spatialCollections,
            )
        }

        // Bucket label keys are parsed with toLong, so a non-numeric key throws
        // NumberFormatException. Packages are the distinct non-null price types across the mapped
        // listings. The "row" and "section" map URI formats are mandatory and throw
        // IllegalArgumentException if missing, which happens after all listings have already been
        // mapped.
        return ListingsResponse(
            listings = listings,
            isDealQualityEnabled = from.isDealQuality,
            primaryMarketLink = from.primaryLink,
            mobileCheckouts = from.mobileCheckouts.orEmpty(),
            promoCodesEnabled = from.isPromoCodesEnabled,
            availability = from.availability,
            saleModes = from.saleModes?.map { EventSaleMode.getEnumForValue(it) },
            isBestSeatSortEnabled = from.isBestSeatSortEnabled,
            bucketLabels = from.bucketLabels.mapKeys { (key, _) ->
                dealQualityBucketLongToDealQualityBucket(key.toLong())
            },
            experiments = from.experiments.map { experiment ->
                experiment.toExperiment()
            },
            returnPolicy = displayedReturnPolicy,
            adaSubtypes = adaSubtypes,
            hasObstructedView = supportHasLimitedView,
            pills = pills,
            packages = listings.mapNotNull { it.priceType }.distinct().toSet(),
            primaryListingFilterConfig = from.primaryListingFilter,
            rowMapUri = from.staticMapUriFormats["row"]
                ?: throw IllegalArgumentException("Row map URI must not be null"),
            sectionMapUri = from.staticMapUriFormats["section"]
                ?: throw IllegalArgumentException("Section map URI must not be null"),
        )
    }
}
