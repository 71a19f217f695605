/*
 * Defines three map-metadata variants that each carry a key string, an optional center point, an
 * optional multi-ring shape, a list of listings and a deal-quality bucket, and that can be passed
 * between Android components as Parcelables. Each variant writes its fields in a fixed order in
 * writeToParcel, and its CREATOR reads them back in that same order, so the two halves must change
 * together. A leading int flag marks whether a nullable field is present, and a leading count
 * tells the reader how many values follow.
 */
package com.galrotro.maps.model.map

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.model.listing.MapDealQualityBucket

/**
 * The nested variants share one field set and wire layout and differ only in their key field's
 * name and their Kotlin type, so data-class equality never treats a Row as equal to a Zone holding
 * the same values.
 */
public sealed class HybridListingBucketMeta : Parcelable, Meta {

    public data class Row(
        val mapKey: String,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Listing>,
        override val bucket: MapDealQualityBucket,
    ) : HybridListingBucketMeta() {
        /**
         * The wire order is the key, the center flag and point, the shape flag, the ring count,
         * each ring's size and points, the listings count and listings, then the bucket's enum
         * name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mapKey)
            // A 0 flag alone marks a null center; otherwise a 1 is followed by the point's own
            // encoding.
            if (center == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                center.writeToParcel(parcel,flags)
            }

            // A null shape writes only 0, while an empty shape writes 1 then 0, so the reader
            // restores null and empty as different values.
            if (shape == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // For example, the shape [[a, b], [c]] writes 1, 2, 2, a, b, 1, c.
                parcel.writeInt(shape.size)
                for (list in shape) {
                    parcel.writeInt(list.size)
                    for (point in list) {
                        point.writeToParcel(parcel,flags)
                    }
                }
            }

            parcel.writeInt(listings.size)
            for (listing in listings) {
                // writeParcelable stores each listing's class name with its data, which is why the
                // reader needs a class loader.
                parcel.writeParcelable(listing,flags)
            }

            // The bucket is stored by constant name, not by ordinal, so reordering the enum
            // constants keeps parcels readable but renaming one does not.
            parcel.writeString(bucket.name)
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Row> = object : Parcelable.Creator<Row> {
                // The suppression covers the cast at the return, which retypes the List<Listing?>
                // built below as a List<Listing>.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Row {
                    // !! turns a null string into a NullPointerException rather than a null key.
                    val mapKey = parcel.readString()!!

                    // Any nonzero flag counts as present, which matches the 1 the writer emits.
                    val center = if (parcel.readInt() == 0) {
                        null
                    } else {
                        MapPoint.CREATOR.createFromParcel(parcel)
                    }

                    val shape = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // This reads the outer count, then each ring's own count and points,
                        // mirroring the nested loops in writeToParcel. A shape of 0 rings comes
                        // back as an empty list.
                        val shapeCount = parcel.readInt()
                        val shape = ArrayList<List<MapPoint>>(shapeCount)
                        for (i in 0 until shapeCount) {
                            val innerListCount = parcel.readInt()
                            val list = ArrayList<MapPoint>(innerListCount)
                            for (j in 0 until innerListCount) {
                                list.add(MapPoint.CREATOR.createFromParcel(parcel))
                            }
                            shape.add(list)
                        }
                        shape
                    }

                    val listingsCount = parcel.readInt()
                    // readParcelable returns a nullable Listing, so the list is typed to accept
                    // null ahead of the cast at the return.
                    val listings = ArrayList<Listing?>(listingsCount)
                    for (i in 0 until listingsCount) {
                        // Row's class loader resolves the listing class name stored in the parcel.
                        listings.add(parcel.readParcelable(Row::class.java.classLoader))
                    }

                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // MapDealQualityBucket constant.
                    val bucket = MapDealQualityBucket.valueOf(parcel.readString()!!)

                    return Row(mapKey, center, shape, listings as List<Listing>, bucket)
                }

                // This returns an array of the requested size filled with nulls, for the framework
                // to use when it reads arrays of Row.
                override fun newArray(size: Int): Array<Row?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Section has the same fields and parcel layout as Row, with its key held as sectionKey.
     */
    public data class Section(
        val sectionKey: String,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Listing>,
        override val bucket: MapDealQualityBucket,
    ) : HybridListingBucketMeta() {
        /**
         * This writes the same sequence as Row.writeToParcel, and Section.CREATOR below must read
         * it in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sectionKey)
            if (center == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                center.writeToParcel(parcel,flags)
            }

            if (shape == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(shape.size)
                for (list in shape) {
                    parcel.writeInt(list.size)
                    for (point in list) {
                        point.writeToParcel(parcel,flags)
                    }
                }
            }

            parcel.writeInt(listings.size)
            for (listing in listings) {
                parcel.writeParcelable(listing,flags)
            }
            parcel.writeString(bucket.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Section {
                    val sectionKey = parcel.readString()!!

                    val center = if (parcel.readInt() == 0) {
                        null
                    } else {
                        MapPoint.CREATOR.createFromParcel(parcel)
                    }

                    // The writer's 0 flag yields null here; otherwise the ring count and the
                    // nested points follow.
                    val shape = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val shapeCount = parcel.readInt()
                        val shape = ArrayList<List<MapPoint>>(shapeCount)
                        for (i in 0 until shapeCount) {
                            val innerListCount = parcel.readInt()
                            val list = ArrayList<MapPoint>(innerListCount)
                            for (j in 0 until innerListCount) {
                                list.add(MapPoint.CREATOR.createFromParcel(parcel))
                            }
                            shape.add(list)
                        }
                        shape
                    }

                    val listingsCount = parcel.readInt()
                    val listings = ArrayList<Listing?>(listingsCount)
                    for (i in 0 until listingsCount) {
                        // Section's class loader resolves each listing's stored class name.
                        listings.add(parcel.readParcelable(Section::class.java.classLoader))
                    }

                    // This throws if the stored bucket name is not one of the current constants.
                    val bucket = MapDealQualityBucket.valueOf(parcel.readString()!!)

                    return Section(sectionKey, center, shape, listings as List<Listing>, bucket)
                }

                override fun newArray(size: Int): Array<Section?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Zone has the same fields and parcel layout as Row and Section, with its key held as zoneKey.
     */
    public data class Zone(
        val zoneKey: String,
        override val center: MapPoint?,
        override val shape: List<List<MapPoint>>?,
        override val listings: List<Listing>,
        override val bucket: MapDealQualityBucket,
    ) : HybridListingBucketMeta() {
        /**
         * The field order here must match Zone.CREATOR.createFromParcel exactly, so any added
         * field goes into both at the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(zoneKey)
            if (center == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                center.writeToParcel(parcel,flags)
            }

            if (shape == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(shape.size)
                for (list in shape) {
                    parcel.writeInt(list.size)
                    for (point in list) {
                        point.writeToParcel(parcel,flags)
                    }
                }
            }

            parcel.writeInt(listings.size)
            for (listing in listings) {
                parcel.writeParcelable(listing,flags)
            }

            parcel.writeString(bucket.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Zone> = object : Parcelable.Creator<Zone> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Zone {
                    val zoneKey = parcel.readString()!!

                    val center = if (parcel.readInt() == 0) {
                        null
                    } else {
                        MapPoint.CREATOR.createFromParcel(parcel)
                    }

                    // Ring counts and points are read back in the same nested order the writer
                    // used.
                    val shape = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val shapeCount = parcel.readInt()
                        val shape = ArrayList<List<MapPoint>>(shapeCount)
                        for (i in 0 until shapeCount) {
                            val innerListCount = parcel.readInt()
                            val list = ArrayList<MapPoint>(innerListCount)
                            for (j in 0 until innerListCount) {
                                list.add(MapPoint.CREATOR.createFromParcel(parcel))
                            }
                            shape.add(list)
                        }
                        shape
                    }

                    val listingsCount = parcel.readInt()
                    val listings = ArrayList<Listing?>(listingsCount)
                    for (i in 0 until listingsCount) {
                        // Zone's class loader resolves the stored listing class names.
                        listings.add(parcel.readParcelable(Zone::class.java.classLoader))
                    }

                    val bucket = MapDealQualityBucket.valueOf(parcel.readString()!!)

                    // The cast retypes the nullable list built above with no runtime check of its
                    // elements.
                    return Zone(zoneKey, center, shape, listings as List<Listing>, bucket)
                }

                override fun newArray(size: Int): Array<Zone?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
