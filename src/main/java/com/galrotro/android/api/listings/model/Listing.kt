/*
 * The domain form of a listing. It is parcelable by writing its 27 constructor values in order and
 * reading them back by position. The spatial collections set travels as a list and is rebuilt with
 * toSet, which keeps the list's order.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * A listing of an event's tickets, as ListingResponseModelMapper makes it from the API's.
 */
data class Listing(
    val id: String,
    val brokerNotes: String?,
    val fees: BigDecimal,
    val dealQuality: DealQualityBucket?,
    val eligibleForPromo: Boolean,
    val isEticket: Boolean,
    val mapKey: MapKey?,
    val market: Market,
    val markNotes: String?,
    val quantity: Int,
    val groupingKey: String?,
    val groupRanking: Int?,
    val seatLocation: SeatLocation,
    val splits: List<Int>,
    val isVerifiedPrimary: Boolean,
    val listingWarnings: List<ListingWarning>,
    val pricing: Pricing,
    val verifiedPrimaryMark: ListingMark?,
    val packageModel: ListingsPackage?,
    val isWheelchairAccessible: Boolean,
    val adaInfo: AdaInfo?,
    val limitedViewInfo: ObstructedViewInfo?,
    val seatInfo: SeatInfo?,
    val returnPolicy: ReturnPolicy,
    val staticImages: SeatViews?,
    val seatDetails: List<SeatDetail>?,
    val spatialCollections: Set<PillData.Collection>,
) : Parcelable {
    /** A listing's price type is the package it is sold as. */
    val priceType: ListingsPackage? get() = packageModel

    /**
     * No file descriptors are written, so this is 0.
     */
    override fun describeContents() = 0

    /**
     * Each field in constructor order through writeValue, which tags its type; the set goes as a
     * list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = listOf(
        id, brokerNotes, fees, dealQuality, eligibleForPromo, isEticket, mapKey, market, markNotes,
        quantity, groupingKey, groupRanking, seatLocation, splits, isVerifiedPrimary, listingWarnings,
        pricing, verifiedPrimaryMark, packageModel, isWheelchairAccessible, adaInfo, limitedViewInfo,
        seatInfo, returnPolicy, staticImages, seatDetails, spatialCollections.toList(),
    ).forEach(dest::writeValue)

    /**
     * Reads back exactly what writeToParcel writes.
     */
    companion object CREATOR : Parcelable.Creator<Listing> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): Listing {
            // The count 27 and the indexes below must match writeToParcel's list in order and
            // length. A field added to one side alone shifts every value after it, and the casts
            // then fail. The class loader lets readValue rebuild the module's own types.
            val v = List(27) { source.readValue(Listing::class.java.classLoader) }
            return Listing(
                v[0] as String, v[1] as String?, v[2] as BigDecimal, v[3] as DealQualityBucket?,
                v[4] as Boolean, v[5] as Boolean, v[6] as MapKey?, v[7] as Market, v[8] as String?,
                v[9] as Int, v[10] as String?, v[11] as Int?, v[12] as SeatLocation, v[13] as List<Int>,
                v[14] as Boolean, v[15] as List<ListingWarning>, v[16] as Pricing, v[17] as ListingMark?,
                v[18] as ListingsPackage?, v[19] as Boolean, v[20] as AdaInfo?, v[21] as ObstructedViewInfo?,
                v[22] as SeatInfo?, v[23] as ReturnPolicy, v[24] as SeatViews?, v[25] as List<SeatDetail>?,
                (v[26] as List<PillData.Collection>).toSet(),
            )
        }

        // The array is filled with nulls.
        override fun newArray(size: Int) = arrayOfNulls<Listing>(size)
    }
}
