package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

object GenericContent {

    /**
     * Gson maps the JSON strings to constants. An unrecognised string deserializes to null, which
     * is why the type fields are nullable.
     */
    enum class Type {
        @SerializedName("label_value")
        LABEL_VALUE,
        @SerializedName("label_value_multiline")
        LABEL_VALUE_MULTILINE,
        @SerializedName("label")
        LABEL,
        @SerializedName("headline")
        HEADLINE,
        @SerializedName("paragraph")
        PARAGRAPH,
        @SerializedName("line_items")
        LINE_ITEMS,
        @SerializedName("button")
        BUTTON,
        @SerializedName("location")
        LOCATION,
        @SerializedName("keyline")
        KEYLINE,
        @SerializedName("image")
        IMAGE,
        @SerializedName("carousel")
        CAROUSEL,
        @SerializedName("bulleted_item")
        BULLETED_ITEM;
    }

    /**
     * Possible content types
     */
    sealed class Item : Parcelable {

        enum class DataType(val serializedName: String) {
            @SerializedName("string")
            STRING("string"),
            @SerializedName("date")
            DATE("date"),
            @SerializedName("action")
            ACTION("action"),
            @SerializedName("location")
            LOCATION("location"),
            @SerializedName("line_items")
            LINE_ITEMS("line_items"),
            @SerializedName("ticket_meta")
            TICKET_META("ticket_meta"),
            @SerializedName("image")
            IMAGE("image"),
            @SerializedName("carousel")
            CAROUSEL("carousel");
        }

        interface ActionItem {
            val action: ItemAction.Action?
        }

        data class ItemImage(
            override val type: Type?,
            @SerializedName("data_type")
            override val dataType: DataType?,
            @SerializedName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            val value: Image?
        ): Item(), ActionItem, Parcelable {

            /**
             * Null when there is no image, or when the image has no action.
             */
            override val action: ItemAction.Action?
                get() = value?.action

            /**
             * The field order written here is the read order in Creator.createFromParcel. Each
             * nullable enum or Boolean gets a 0/1 presence int first, so adding, removing or
             * reordering a field must change both sides together.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (type == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Enums go in by name and come back through valueOf, which throws
                    // IllegalArgumentException on an unknown name. Renaming a constant breaks
                    // reading parcels written with the old name.
                    parcel.writeString(type.name)
                }
                if (dataType == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(dataType.name)
                }
                parcel.writeString(rawValue)
                if (important == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // A non-null Boolean takes two ints: a presence flag of 1, then 1 for true or
                    // 0 for false.
                    parcel.writeInt(if (important) 1 else 0)
                }
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Image is written inline with no class header, so the reader must call
                    // Image.CREATOR directly rather than readParcelable.
                    value.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<ItemImage> {
                override fun createFromParcel(parcel: Parcel): ItemImage {
                    // Named arguments are evaluated in the order written, which keeps the reads in
                    // step with writeToParcel.
                    return ItemImage(
                        type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                        dataType = if (parcel.readInt() == 0) null else DataType.valueOf(parcel.readString()!!),
                        rawValue = parcel.readString(),
                        important = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        value = if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<ItemImage?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemImage> = Creator()
            }

            data class Image(
                @SerializedName("accessibility_text")
                val accessibilityText: String?,
                val url: String?,
                val action: ItemAction.Action?,
                val mask: Mask?
            ): Parcelable {
                enum class Mask {
                    @SerializedName("circle")
                    CIRCLE,
                    @SerializedName("rounded_rectangle")
                    ROUNDED_RECTANGLE // Rounded rectangle mask
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(accessibilityText)
                    parcel.writeString(url)
                    // writeParcelable records the concrete class name, so the reader needs a class
                    // loader that can see ItemAction.Action's subtypes.
                    parcel.writeParcelable(action, flags)
                    if (mask == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(mask.name)
                    }
                }

                class Creator : Parcelable.Creator<Image> {
                    override fun createFromParcel(parcel: Parcel): Image {
                        // Reads mirror writeToParcel: two strings, the action, then the mask flag
                        // and name.
                        return Image(
                            accessibilityText = parcel.readString(),
                            url = parcel.readString(),
                            action = parcel.readParcelable<ItemAction.Action>(Image::class.java.classLoader),
                            mask = if (parcel.readInt() == 0) null else Mask.valueOf(parcel.readString()!!)
                        )
                    }

                    override fun newArray(size: Int): Array<Image?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Image> = Creator()
                }
            }
        }

        sealed class ItemGeneric : Item() {

            data class ItemDate(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: Date?,
            ) : ItemGeneric(), Parcelable {
                /**
                 * Same layout as ItemImage up to important, then label and the date.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (type == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(type.name)
                    }
                    if (dataType == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(dataType.name)
                    }
                    parcel.writeString(rawValue)
                    if (important == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (important) 1 else 0)
                    }
                    parcel.writeString(label)
                    // A null Date is accepted here and readSerializable returns null for it, so no
                    // presence flag is needed.
                    parcel.writeSerializable(value)
                }

                override fun describeContents(): Int {
                    return 0
                }

                class Creator : Parcelable.Creator<ItemDate> {
                    override fun createFromParcel(parcel: Parcel): ItemDate {
                        return ItemDate(
                            type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                            dataType = if (parcel.readInt() == 0) null else DataType.valueOf(parcel.readString()!!),
                            rawValue = parcel.readString(),
                            important = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            label = parcel.readString(),
                            value = parcel.readSerializable() as Date?
                        )
                    }

                    override fun newArray(size: Int): Array<ItemDate?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ItemDate> = Creator()
                }
            }
        }
    }
}
