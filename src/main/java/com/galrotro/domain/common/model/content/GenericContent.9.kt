package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Returns null when items is null or empty. Otherwise it returns a list that can still be empty if
 * no item has the ACTION data type.
 */
fun GenericContent.getFirstActionItems(): List<GenericContent.Item>? {
    if (items.isNullOrEmpty()) {
        return null
    }

    return items?.filter { it.dataType == GenericContent.Item.DataType.ACTION }
}

class GenericContent {

    var type: Type? = null

    /**
     * The JSON key "copy" fills items.
     */
    @SerializedName("copy")
    var items: List<Item>? = null
    var alignment: String? = null
    var image: GenericImage? = null
    var carousel: List<GenericImage>? = null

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
        BULLETED_ITEM,

    }

    abstract class Item : Parcelable {

        abstract val type: Type?
        abstract val dataType: DataType?
        abstract val rawValue: String?
        abstract val important: Boolean?

        enum class DataType(private val serializedName: String) {
            // The constructor string repeats the @SerializedName value so getSerializedName()
            // gives the same wire name. The two must be changed together.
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

            fun getSerializedName(): String {
                return serializedName
            }
        }

        abstract class ItemGeneric : Item() {
            data class ItemDefault(
                override val type: Type?,

                @SerializedName("data_type")
                override val dataType: DataType?,

                @SerializedName("raw_value")
                override val rawValue: String?,

                override val important: Boolean?,

                ) : ItemGeneric(), Parcelable {

                /**
                 * Compares the same four fields that hashCode combines, so equal items always hash
                 * alike.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true

                    if (other !is ItemDefault) return false

                    if (type != other.type) return false
                    if (dataType != other.dataType) return false
                    if (rawValue != other.rawValue) return false
                    if (important != other.important) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = type?.hashCode() ?: 0
                    result = 31 * result + (dataType?.hashCode() ?: 0)
                    result = 31 * result + (rawValue?.hashCode() ?: 0)
                    result = 31 * result + (important?.hashCode() ?: 0)
                    return result
                }

                /**
                 * The write order must match the read order in createFromParcel. Each nullable
                 * enum or Boolean is preceded by an int flag (0 means null) so the reader knows
                 * whether a value follows.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeInt(if (type == null) 0 else 1)
                    // Enums travel by name, so renaming a constant makes valueOf fail on the
                    // reading side.
                    type?.let { out.writeString(it.name) }

                    out.writeInt(if (dataType == null) 0 else 1)
                    dataType?.let { out.writeString(it.name) }

                    // writeString accepts null itself, so rawValue needs no flag.
                    out.writeString(rawValue)
                    out.writeInt(if (important == null) 0 else 1)
                    // A non-null important is sent as 1 for true and 0 for false, after the flag
                    // of 1.
                    important?.let { out.writeInt(if (it) 1 else 0) }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<ItemDefault> {
                    override fun createFromParcel(parcel: Parcel): ItemDefault {
                        return ItemDefault(
                            if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                            if (parcel.readInt() == 0) null else DataType.valueOf(parcel.readString()!!),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<ItemDefault?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

}
