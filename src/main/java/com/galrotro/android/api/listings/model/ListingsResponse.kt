/*
 * Turns a listings response into an Android Parcel and back, and answers one question about its
 * sale modes. writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. Lists, the set and the map are each written as a count
 * followed by their elements. Nullable fields get a 0/1 presence flag first, and enums are sent by
 * their constant name. Any change to one side's order has to be mirrored on the other side.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable

data class ListingsResponse(
    val listings: List<Listing>,

    val isDealQualityEnabled: Boolean,

    val primaryMarketLink: ApiPrimaryLink?,

    val mobileCheckouts: List<String>,

    val promoCodesEnabled: Boolean,

    val availability: ApiAvailability,

    val saleModes: List<EventSaleMode>?,

    val isBestSeatSortEnabled: Boolean,

    val bucketLabels: Map<DealQualityBucket, String>,

    val experiments: List<Experiment>,

    val returnPolicy: ReturnPolicy,

    val adaSubtypes: List<String>,

    val hasObstructedView: Boolean,

    val pills: List<Pill>,

    val packages: Set<ListingsPackage>,

    val primaryListingFilterConfig: PrimaryListingFilterConfig,

    val sectionMapUri: String,

    val rowMapUri: String
) : Parcelable  {

    /**
     * Returns true if at least one mode is BEST_AVAILABLE, HYBRID_BEST_AVAILABLE or UNKNOWN. A
     * null saleModes list or an empty one gives false.
     */
    fun isUnsupportedSaleMode(): Boolean = saleModes?.any { mode ->
        mode == EventSaleMode.BEST_AVAILABLE || mode == EventSaleMode.HYBRID_BEST_AVAILABLE || mode == EventSaleMode.UNKNOWN
    } ?: false

    companion object CREATOR : Parcelable.Creator<ListingsResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): ListingsResponse {
            return source.run {
                // Named arguments are evaluated in the order written, so this list is the read
                // sequence and must track writeToParcel step for step.
                ListingsResponse(
                    listings = List(readInt()) { Listing.CREATOR.createFromParcel(this) },
                    isDealQualityEnabled = readInt() != 0,
                    primaryMarketLink = if (readInt() == 0) null else {
                        // Reached only when the presence flag read just above was non-zero.
                        ApiPrimaryLink.CREATOR.createFromParcel(this)
                    },
                    mobileCheckouts = createStringArrayList()!!,
                    promoCodesEnabled = readInt() != 0,
                    availability = ApiAvailability.CREATOR.createFromParcel(this),
                    saleModes = if (readInt() == 0) null else List(readInt()) {
                        // valueOf throws IllegalArgumentException if the name in the parcel is not
                        // a constant of EventSaleMode.
                        EventSaleMode.valueOf(readString()!!)
                    },
                    isBestSeatSortEnabled = readInt() != 0,
                    // Values are taken as read, without a null check
                    bucketLabels = LinkedHashMap<DealQualityBucket, String?>().also { map ->
                        repeat(readInt()) {
                            // The key is read before its label, matching the write loop. The
                            // LinkedHashMap keeps the entries in the order they were written.
                            map[DealQualityBucket.valueOf(readString()!!)] = readString()
                        }
                    } as Map<DealQualityBucket, String>,
                    experiments = List(readInt()) {
                        Experiment.CREATOR.createFromParcel(this)
                    },
                    returnPolicy = readParcelable<ReturnPolicy>(ListingsResponse::class.java.classLoader)!!,
                    adaSubtypes = createStringArrayList()!!,
                    hasObstructedView = readInt() != 0,
                    pills = List(readInt()) {
                        Pill.CREATOR.createFromParcel(this)
                    },
                    packages = (0 until readInt()).mapTo(LinkedHashSet()) {
                        // mapTo into a LinkedHashSet keeps the packages in the order they were
                        // written.
                        ListingsPackage.CREATOR.createFromParcel(this)
                    },
                    primaryListingFilterConfig = PrimaryListingFilterConfig.CREATOR.createFromParcel(this),
                    sectionMapUri = readString()!!,
                    rowMapUri = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<out ListingsResponse?> {
            // Only allocates a null-filled array of the requested size.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count comes first so that List(readInt()) on the read side knows how many
            // listings to read.
            writeInt(listings.size)
            for (listing in listings) {
                listing.writeToParcel(this, flags)
            }
            writeInt(if (isDealQualityEnabled) 1 else 0)
            // A null link writes a single 0 and nothing else, and a present link writes 1 followed
            // by its own fields.
            if (primaryMarketLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                primaryMarketLink.writeToParcel(this, flags)
            }
            writeStringList(mobileCheckouts)
            writeInt(if (promoCodesEnabled) 1 else 0)
            availability.writeToParcel(this, flags)
            // For example, null writes just 0, while listOf(HYBRID_BEST_AVAILABLE) writes 1, then
            // 1, then "HYBRID_BEST_AVAILABLE".
            if (saleModes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(saleModes.size)
                for (mode in saleModes) {
                    // Modes are stored by name, so reordering the enum constants does not affect
                    // the format, but renaming one does.
                    writeString(mode.name)
                }
            }
            writeInt(if (isBestSeatSortEnabled) 1 else 0)
            writeInt(bucketLabels.size)
            for ((bucket, label) in bucketLabels) {
                writeString(bucket.name)
                writeString(label)
            }
            writeInt(experiments.size)
            for (experiment in experiments) {
                experiment.writeToParcel(this, flags)
            }
            // writeParcelable stores the class name along with the object, which is why the read
            // side uses readParcelable with a class loader rather than a CREATOR.
            writeParcelable(returnPolicy, flags)
            writeStringList(adaSubtypes)
            writeInt(if (hasObstructedView) 1 else 0)
            writeInt(pills.size)
            for (pill in pills) {
                pill.writeToParcel(this, flags)
            }
            writeInt(packages.size)
            for (listingsPackage in packages) {
                listingsPackage.writeToParcel(this, flags)
            }
            primaryListingFilterConfig.writeToParcel(this, flags)
            // Both URIs are read back with a non-null assertion.
            writeString(sectionMapUri)
            writeString(rowMapUri)
        }
    }
}
