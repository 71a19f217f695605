/*
 * Holds seven BigDecimal prices for a listing and passes them through Android Parcels by writing
 * each one as a Java-serialized object. The parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Adding or reordering a
 * property means changing both sides together.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Prices of a listing, parceled as serialized [BigDecimal] values.
 */
public data class Pricing(
    public val displayBasePrice: BigDecimal,

    public val displayAllInPrice: BigDecimal,

    public val displayFees: BigDecimal,

    public val basePrice: BigDecimal,
    public val fees: BigDecimal,

    public val wholesalePrice: BigDecimal?,
    public val pricePlusFeesAndShipping: BigDecimal,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(displayBasePrice)
        dest.writeSerializable(displayAllInPrice)
        dest.writeSerializable(displayFees)
        dest.writeSerializable(basePrice)
        dest.writeSerializable(fees)
        // wholesalePrice is the only nullable price; writeSerializable accepts null, and the
        // reader casts to BigDecimal? so the null comes back intact.
        dest.writeSerializable(wholesalePrice)
        dest.writeSerializable(pricePlusFeesAndShipping)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Pricing> = object : Parcelable.Creator<Pricing> {
            override fun createFromParcel(source: Parcel): Pricing {
                // Each non-null cast throws if the parcel holds null or a different type at that
                // position, for example when the write and read orders disagree.
                return Pricing(
                    displayBasePrice = source.readSerializable() as BigDecimal,
                    displayAllInPrice = source.readSerializable() as BigDecimal,
                    displayFees = source.readSerializable() as BigDecimal,
                    basePrice = source.readSerializable() as BigDecimal,
                    fees = source.readSerializable() as BigDecimal,
                    wholesalePrice = source.readSerializable() as BigDecimal?,
                    pricePlusFeesAndShipping = source.readSerializable() as BigDecimal,
                )
            }

            override fun newArray(size: Int): Array<Pricing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
