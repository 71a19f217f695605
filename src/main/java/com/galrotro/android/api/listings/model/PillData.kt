/*
 * Models the kinds of filter pill a listings screen can show as a closed set of variants, each of
 * which writes itself into an Android Parcel by hand and is rebuilt through its own CREATOR.
 * Variants with no state are singletons. Each writes one placeholder int and, when read, discards
 * it and returns the same instance, so identity checks still hold after a round trip. Variants
 * with state write their fields in a fixed order, and the matching CREATOR reads them back in
 * exactly that order. No payload carries a subtype marker, so a parcel can only be read by the
 * CREATOR of the class that wrote it.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Because the class is sealed, the pill kinds are limited to the subclasses declared here, so a
 * when over PillData can be exhaustive. Each subclass supplies its own describeContents and
 * writeToParcel.
 */
sealed class PillData : Parcelable {

    object Accessibility : PillData() {

        /**
         * JvmField makes CREATOR a static field on the object's class, which is where Android's
         * Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Accessibility> {
            override fun createFromParcel(`in`: Parcel): Accessibility {
                // The value is read only to move the parcel past the int that writeToParcel wrote.
                // Skipping this read would misalign any data read after this pill.
                `in`.readInt()
                return Accessibility
            }

            // Parcel calls this when reading typed arrays, and every slot starts out null.
            override fun newArray(size: Int) = arrayOfNulls<Accessibility>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This pill has no state, but one int is still written so the read side has something
            // to consume. The value is ignored when read.
            parcel.writeInt(1)
        }
    }

    object FiltersAndAccessibility : PillData() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FiltersAndAccessibility> {
            override fun createFromParcel(`in`: Parcel): FiltersAndAccessibility {
                `in`.readInt()
                return FiltersAndAccessibility
            }

            override fun newArray(size: Int) = arrayOfNulls<FiltersAndAccessibility>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object QuantityPrompt : PillData() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<QuantityPrompt> {
            override fun createFromParcel(`in`: Parcel): QuantityPrompt {
                `in`.readInt()
                return QuantityPrompt
            }

            override fun newArray(size: Int) = arrayOfNulls<QuantityPrompt>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object AccessCode : PillData() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessCode> {
            override fun createFromParcel(`in`: Parcel): AccessCode {
                `in`.readInt()
                return AccessCode
            }

            override fun newArray(size: Int) = arrayOfNulls<AccessCode>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Carries two price ranges, one with fees and one without, and parcels them back to back as
     * four longs.
     */
    data class PriceAdjustment(
        val withFees: Range,
        val withoutFees: Range,
    ) : PillData() {

        /**
         * Holds a min and max pair as Long values; nothing here checks that min is not greater
         * than max.
         */
        data class Range(
            val min: Long,
            val max: Long,
        ) : Parcelable {

            /**
             * Built on first access and then cached. Because these are declared in the class body
             * rather than the constructor, they are left out of the data class equals, hashCode,
             * copy and toString. BigDecimal(Long) is exact, so 1500 becomes 1500 with scale 0.
             */
            val minAsBigDecimal by lazy { BigDecimal(min) }
            val maxAsBigDecimal by lazy { BigDecimal(max) }

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(min)
                parcel.writeLong(max)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Range> {
                    // Reads min and then max, matching the order writeToParcel wrote them.
                    override fun createFromParcel(`in`: Parcel): Range {
                        return Range(
                            min = `in`.readLong(),
                            max = `in`.readLong()
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Range>(size)
                }
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order matters. For withFees (100, 500) and withoutFees (80, 450), the parcel
            // holds 100, 500, 80, 450, and the CREATOR below reads the first pair back as
            // withFees.
            withFees.writeToParcel(parcel, flags)
            withoutFees.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PriceAdjustment> {
                // Range.CREATOR is called directly rather than through readParcelable because the
                // ranges were written with writeToParcel, which puts no class name in the parcel.
                override fun createFromParcel(`in`: Parcel): PriceAdjustment {
                    return PriceAdjustment(
                        withFees = Range.CREATOR.createFromParcel(`in`),
                        withoutFees = Range.CREATOR.createFromParcel(`in`)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<PriceAdjustment>(size)
            }
        }
    }

    /**
     * Uses the same two-long layout as a Range, but holds the values directly on the pill instead
     * of in a nested type.
     */
    data class ExpectedValueAdjustment(
        val min: Long,
        val max: Long,
    ) : PillData() {

        /**
         * Lazy and outside the constructor, so, as in Range, these are cached per instance and
         * excluded from equality.
         */
        val minAsBigDecimal by lazy { BigDecimal(min) }
        val maxAsBigDecimal by lazy { BigDecimal(max) }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(min)
            parcel.writeLong(max)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ExpectedValueAdjustment> {
                override fun createFromParcel(`in`: Parcel): ExpectedValueAdjustment {
                    return ExpectedValueAdjustment(
                        min = `in`.readLong(),
                        max = `in`.readLong()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ExpectedValueAdjustment>(size)
            }
        }
    }

    /**
     * A nested sealed level, so code can match any package type as a group or match Vip, Prime or
     * Bundle one at a time. Each member parcels like the other stateless pills.
     */
    sealed class PackageType : PillData() {

        object Vip : PackageType() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Vip> {
                override fun createFromParcel(`in`: Parcel): Vip {
                    `in`.readInt()
                    return Vip
                }

                override fun newArray(size: Int) = arrayOfNulls<Vip>(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object Prime : PackageType() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Prime> {
                override fun createFromParcel(`in`: Parcel): Prime {
                    `in`.readInt()
                    return Prime
                }

                override fun newArray(size: Int) = arrayOfNulls<Prime>(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object Bundle : PackageType() {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Bundle> {
                override fun createFromParcel(`in`: Parcel): Bundle {
                    `in`.readInt()
                    return Bundle
                }

                override fun newArray(size: Int) = arrayOfNulls<Bundle>(size)
            }

            override fun describeContents() = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }
    }

    data class WithFeesOption(
        val defaultEnabled: Boolean,
    ) : PillData() {

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean is written as an int of 1 or 0, and the CREATOR treats any nonzero int
            // as true.
            parcel.writeInt(if (defaultEnabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WithFeesOption> {
                override fun createFromParcel(`in`: Parcel): WithFeesOption {
                    return WithFeesOption(
                        defaultEnabled = `in`.readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<WithFeesOption>(size)
            }
        }
    }

    data class Collection(
        val collectionId: Long,
    ) : PillData() {

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the one long is written, and it is read back unchanged.
            parcel.writeLong(collectionId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Collection> {
                override fun createFromParcel(`in`: Parcel): Collection {
                    return Collection(
                        collectionId = `in`.readLong()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Collection>(size)
            }
        }
    }

    data class ShowOrHideResale(
        val defaultPrimaryOnly: Boolean,
    ) : PillData() {

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Uses the same 1 or 0 encoding as WithFeesOption.
            parcel.writeInt(if (defaultPrimaryOnly) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowOrHideResale> {
                override fun createFromParcel(`in`: Parcel): ShowOrHideResale {
                    return ShowOrHideResale(
                        defaultPrimaryOnly = `in`.readInt() != 0
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ShowOrHideResale>(size)
            }
        }
    }

    /**
     * Wraps an ApiPillFilter as it stands. Unlike the other variants, it nests a complete
     * Parcelable instead of writing plain fields.
     */
    data class Unmapped(
        val apiPill: ApiPillFilter,
    ) : PillData() {

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the class name ahead of the object's own data, so the read
            // side can find the right CREATOR without knowing the type in advance.
            parcel.writeParcelable(apiPill, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Unmapped> {
                // The class loader of Unmapped is passed so the ApiPillFilter class can be
                // resolved. The !! throws a NullPointerException if the parcel held a null in this
                // slot.
                override fun createFromParcel(`in`: Parcel): Unmapped {
                    return Unmapped(
                        apiPill = `in`.readParcelable(Unmapped::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Unmapped>(size)
            }
        }
    }
}
