package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 *
 *   {
 *       "data_type": "string",
 *       "label": "UPC",
 *       "raw_value": "9999999999999999",
 *       "type": "label_value",
 *       "value": "9999999999999999"
 *   },
 *   {
 *       "data_type": "string",
 *       "important": true,
 *       "type": "headline",
 *       "value": "Pick up at will call"
 *   },
 *   {
 *       "important": true,
 *       "type": "paragraph",
 *       "value": "Your tickets will be available for pick up at will call. Upon arrival at the venue, please present valid ID along with this confirmation number for pick up. \\n\\nYour confirmation number is:"
 *   },
 *   {
 *       "data_type": "string",
 *       "raw_value": "AC4AD87",
 *       "type": "line_items",
 *       "value": "AC4AD87"
 *   },
 *   {
 *       "data_type": "action",
 *       "type": "button",
 *       "value": {
 *           "key": "contact",
 *           "label": "Contact Organizer",
 *           "type": "text"
 *       }
 *   },
 *   {
 *       "data_type": "action",
 *       "type": "button",
 *       "value": {
 *           "key": "upsell",
 *           "label": "after party add-on",
 *           "type": "internal"
 *       }
 *   },
 *   {
 *       "data_type": "carousel",
 *       "type": "carousel",
 *       "value": [...]
 *   }
 *
 */
data class GenericContent(
    val items: List<Item>?
) {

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
        BULLETED_ITEM
    }

    /**
     * Every subclass writes its fields in one fixed order: type, dataType, rawValue, important,
     * then its own fields. Creator must read them in exactly that order, because a field added or
     * moved on one side only shifts every later read.
     */
    sealed class Item : Parcelable {

        abstract val type: Type?
        abstract val dataType: DataType?
        abstract val rawValue: String?
        abstract val important: Boolean?

        enum class DataType(val serializedName: String) {

            // serializedName repeats the @SerializedName string so code can get the wire value
            // without reflection. The two must stay identical.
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
            CAROUSEL("carousel")

        }

        /**
         * Each concrete variant declares its own CREATOR, because Android looks it up on the
         * concrete class being read.
         */
        sealed class ItemGeneric : Item() {

            data class ItemString(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: String?
            ) : ItemGeneric() {
                /**
                 * 0 because no file descriptors are written.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                // Nullable fields are written as a presence flag (0/1) followed by the value
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    val type = this.type
                    if (type == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // The constant's name is written, not its ordinal. Creator rebuilds it
                        // with valueOf, which throws if that name no longer exists, so renaming a
                        // constant breaks reading parcels written earlier.
                        parcel.writeString(type.name)
                    }
                    val dataType = this.dataType
                    if (dataType == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(dataType.name)
                    }
                    // writeString records null itself, so plain strings need no presence flag.
                    parcel.writeString(rawValue)
                    val important = this.important
                    if (important == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // Example: null writes [0], true writes [1, 1] and false writes [1, 0].
                        // Two ints keep null and false distinct.
                        parcel.writeInt(if (important) 1 else 0)
                    }
                    parcel.writeString(label)
                    parcel.writeString(value)
                }

                class Creator : Parcelable.Creator<ItemString> {
                    override fun createFromParcel(parcel: Parcel): ItemString {
                        // The arguments are read in the order writeToParcel wrote them, since
                        // Kotlin evaluates arguments left to right. The !! holds because a 1 flag
                        // is always followed by a non-null name.
                        return ItemString(
                            if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                            if (parcel.readInt() == 0) null else DataType.valueOf(parcel.readString()!!),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<ItemString?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ItemString> = Creator()
                }
            }

            data class ItemTicketMeta(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: List<TicketMeta>?
            ) : ItemGeneric() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    val type = this.type
                    if (type == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(type.name)
                    }
                    val dataType = this.dataType
                    if (dataType == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(dataType.name)
                    }
                    parcel.writeString(rawValue)
                    val important = this.important
                    if (important == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (important) 1 else 0)
                    }
                    parcel.writeString(label)
                    val value = this.value
                    if (value == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // The list is laid out as a presence flag, an element count, then each
                        // TicketMeta inline with no per-element flag. Example: null writes [0] and
                        // an empty list writes [1, 0].
                        parcel.writeInt(value.size)
                        for (meta in value) {
                            meta.writeToParcel(parcel, flags)
                        }
                    }
                }

                class Creator : Parcelable.Creator<ItemTicketMeta> {
                    override fun createFromParcel(parcel: Parcel): ItemTicketMeta {
                        val type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!)
                        val dataType = if (parcel.readInt() == 0) null else DataType.valueOf(parcel.readString()!!)
                        val rawValue = parcel.readString()
                        val important = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                        val label = parcel.readString()
                        var value: ArrayList<TicketMeta>? = null
                        // The count comes from the parcel. Exactly that many entries are read,
                        // relying on TicketMeta.CREATOR consuming precisely what
                        // meta.writeToParcel wrote, so the read position ends right after the
                        // list.
                        if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            value = ArrayList(size)
                            repeat(size) {
                                value.add(TicketMeta.CREATOR.createFromParcel(parcel))
                            }
                        }
                        // value stays null when the flag was 0, so a null list and an empty list
                        // round-trip distinctly.
                        return ItemTicketMeta(type, dataType, rawValue, important, label, value)
                    }

                    override fun newArray(size: Int): Array<ItemTicketMeta?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ItemTicketMeta> = Creator()
                }
            }

            data class ItemLocation(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val lines: List<String>?
            ) : ItemGeneric() {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    val type = this.type
                    if (type == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(type.name)
                    }
                    val dataType = this.dataType
                    if (dataType == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(dataType.name)
                    }
                    parcel.writeString(rawValue)
                    val important = this.important
                    if (important == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (important) 1 else 0)
                    }
                    // writeStringList records a null list itself and createStringArrayList returns
                    // null for it, so no presence flag is needed. An empty list comes back empty.
                    parcel.writeStringList(lines)
                }

                class Creator : Parcelable.Creator<ItemLocation> {
                    override fun createFromParcel(parcel: Parcel): ItemLocation {
                        return ItemLocation(
                            if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                            if (parcel.readInt() == 0) null else DataType.valueOf(parcel.readString()!!),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            parcel.createStringArrayList()
                        )
                    }

                    override fun newArray(size: Int): Array<ItemLocation?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ItemLocation> = Creator()
                }
            }
        }
    }
}
