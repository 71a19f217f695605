package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

object GenericContent {

    enum class Type {

        @SerializedName("label_value") LABEL_VALUE,
        @SerializedName("label_value_multiline") LABEL_VALUE_MULTILINE,
        @SerializedName("label") LABEL,
        @SerializedName("headline") HEADLINE,
        @SerializedName("paragraph") PARAGRAPH,
        @SerializedName("line_items") LINE_ITEMS,
        @SerializedName("button") BUTTON,
        @SerializedName("location") LOCATION,
        @SerializedName("keyline") KEYLINE,
        @SerializedName("image") IMAGE,
        @SerializedName("carousel") CAROUSEL,
        @SerializedName("bulleted_item") BULLETED_ITEM
        ;
    }

    sealed class Item : Parcelable {

        enum class DataType(val serializedName: String) {
            @SerializedName("string") STRING("string"),
            @SerializedName("date") DATE("date"),
            @SerializedName("action") ACTION("action"),
            @SerializedName("location") LOCATION("location"),
            @SerializedName("line_items") LINE_ITEMS("line_items"),
            @SerializedName("ticket_meta") TICKET_META("ticket_meta"),
            @SerializedName("image") IMAGE("image"),
            @SerializedName("carousel") CAROUSEL("carousel");
        }

        sealed class ItemGeneric : Item() {

            data class ItemCarousel(
                override val type: GenericContent.Type?,
                @SerializedName("data_type") override val dataType: GenericContent.Item.DataType?,
                @SerializedName("raw_value") override val rawValue: String?,
                override val important: Boolean?,
                val action: ItemAction.Action,
                val value: List<CarouselItem>
            ) : Parcelable, ItemGeneric() {

                sealed class CarouselItem : Parcelable {

                    enum class Type {
                        @SerializedName("featured_card") FEATURED_CARD,
                        UNKNOWN,
                    }

                    data class FeaturedCard(
                        val action: ItemAction.Action?,
                        val banner: ItemImage?,
                        @SerializedName("price_background_color") val priceBackgroundColor: String?,
                        @SerializedName("price_description") val priceDescription: String?,
                        @SerializedName("price_label") val priceLabel: String?,
                        @SerializedName("price_label_color") val priceLabelColor: String?,
                        @SerializedName("primary_title") val primaryTitle: String?,
                        @SerializedName("promotional_title") val promotionalTitle: String?,
                        @SerializedName("promotional_title_color") val promotionalTitleColor: String?,
                        @SerializedName("secondary_title") val secondaryTitle: String?,
                    ) : CarouselItem() {

                        companion object CREATOR : Parcelable.Creator<FeaturedCard> {

                            override fun createFromParcel(parcel: Parcel): FeaturedCard {
                                return with(parcel) {
                                    FeaturedCard(
                                        action = readParcelable(FeaturedCard::class.java.classLoader),
                                        banner = when (readInt()) {
                                            0 -> null
                                            else -> ItemImage.CREATOR.createFromParcel(this)
                                        },
                                        priceBackgroundColor = readString(),
                                        priceDescription = readString(),
                                        priceLabel = readString(),
                                        priceLabelColor = readString(),
                                        primaryTitle = readString(),
                                        promotionalTitle = readString(),
                                        promotionalTitleColor = readString(),
                                        secondaryTitle = readString(),
                                    )
                                }
                            }

                            override fun newArray(size: Int): Array<FeaturedCard?> {
                                return arrayOfNulls(size)
                            }
                        }

                        /**
                         * 0 means no file descriptors are written.
                         */
                        override fun describeContents(): Int {
                            return 0
                        }

                        /**
                         * Write order must match the read order in createFromParcel field for
                         * field.
                         */
                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            with(dest) {
                                writeParcelable(action, flags)
                                banner?.let {
                                    writeInt(1)
                                    it.writeToParcel(dest, flags)
                                } ?: run {
                                    writeInt(0)
                                }
                                writeString(priceBackgroundColor)
                                writeString(priceDescription)
                                writeString(priceLabel)
                                writeString(priceLabelColor)
                                writeString(primaryTitle)
                                writeString(promotionalTitle)
                                writeString(promotionalTitleColor)
                                writeString(secondaryTitle)
                            }
                        }
                    }

                    /**
                     * Holds no data, but it still writes one int that CREATOR consumes, so every
                     * CarouselItem adds at least one value after its class name.
                     */
                    object Unknown : Parcelable, CarouselItem() {

                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Unknown> {
                            override fun createFromParcel(parcel: Parcel): Unknown {
                                // The value is discarded. Reading it keeps the parcel position in
                                // step with writeToParcel.
                                parcel.readInt()
                                return Unknown
                            }

                            override fun newArray(size: Int): Array<Unknown?> {
                                return arrayOfNulls(size)
                            }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            dest.writeInt(1)
                        }
                    }
                }

                companion object CREATOR : Parcelable.Creator<ItemCarousel> {
                    override fun createFromParcel(parcel: Parcel): ItemCarousel {
                        return with(parcel) {
                            // Fields are written in a fixed order and must be read back in exactly
                            // that order; adding, removing or reordering a write here without the
                            // same change in writeToParcel shifts every later read.
                            val type = when (readInt()) {
                                0 -> null
                                else -> Type.valueOf(readString()!!)
                            }

                            val dataType = when (readInt()) {
                                0 -> null
                                else -> DataType.valueOf(readString()!!)
                            }

                            val rawValue = readString()

                            // Nullable Boolean takes two ints: 0 alone means null, otherwise 1
                            // followed by 1 for true or 0 for false. For example, false is written
                            // as 1, 0 and null as just 0.
                            val important = when (readInt()) {
                                0 -> null
                                else -> readInt() != 0
                            }

                            val action = readParcelable<ItemAction.Action>(
                                ItemCarousel::class.java.classLoader
                            )

                            // action is non-null in the constructor, so writeToParcel never writes
                            // a null and the !! below only fails on a parcel written some other
                            // way.
                            ItemCarousel(
                                type = type,
                                dataType = dataType,
                                rawValue = rawValue,
                                important = important,
                                action = action!!,
                                value = let {
                                    // The list is stored as its size followed by that many
                                    // parcelables. For example, two cards give the int 2 and then
                                    // two entries, and an empty list gives only 0.
                                    val size = readInt()
                                    (mutableListOf<CarouselItem?>().apply {
                                        repeat(size) {
                                            this.add(
                                                readParcelable<CarouselItem>(
                                                    ItemCarousel::class.java.classLoader
                                                )
                                            )
                                        }
                                    } as List<CarouselItem>)
                                }
                            )
                        }
                    }

                    override fun newArray(size: Int): Array<ItemCarousel?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        // The 1/0 presence flags here must match the when (readInt()) checks in
                        // CREATOR.
                        type?.let {
                            writeInt(1)
                            writeString(type.name)
                        } ?: run {
                            writeInt(0)
                        }

                        dataType?.let {
                            writeInt(1)
                            writeString(dataType.name)
                        } ?: run {
                            writeInt(0)
                        }

                        writeString(rawValue)

                        important?.let {
                            writeInt(1)
                            writeInt(if (it) 1 else 0)
                        } ?: run {
                            writeInt(0)
                        }

                        // Written after the nullable fields and before the list, which is where
                        // CREATOR expects it.
                        writeParcelable(action, flags)

                        writeInt(value.size)
                        value.forEach {
                            writeParcelable(it, flags)
                        }
                    }
                }
            }
        }
    }
}
