package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.CurrencyValue
import kotlinx.parcelize.Parcelize

data class GenericContent(
    val carousel: List<List<Item>>?,
    val tertiaryCarousel: List<Item>?,
    val type: Type,
    val colorPalette: ColorPallette?,
) {

    /**
     * Gson maps these JSON strings to constants. A string with no matching constant does not map
     * to any of them.
     */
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
    }

    data class ReplaceIcon(val fpMarketCode: String, val icon: String)

    /**
     * Every subclass writes its nullable fields as a presence flag followed by the value. Its
     * CREATOR reads them back in the same order.
     */
    sealed class Item : Parcelable {
        abstract val type: Type?
        abstract val dataType: DataType?
        abstract val rawValue: String?
        abstract val important: Boolean?

        interface ActionItem {

            // Action is abstract, so each concrete subclass must be Parcelable with its own
            // CREATOR for ItemAction to be unparcelled.
            val action: ItemAction.Action
        }

        data class ItemAction @JvmOverloads constructor(
            override val type: Type? = null,
            @SerializedName("data_type")
            override val dataType: DataType? = null,
            @SerializedName("raw_value")
            override val rawValue: String? = null,
            override val important: Boolean? = null,
            val label: String? = null,
            override val action: Action,
        ) : Item(), ActionItem {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Enums are written by constant name, so renaming a Type or DataType constant
                // breaks reading parcels that hold the old name.
                dest.writeInt(if (type == null) 0 else 1)
                if (type != null) {
                    dest.writeString(type.name)
                }
                dest.writeInt(if (dataType == null) 0 else 1)
                if (dataType != null) {
                    dest.writeString(dataType.name)
                }
                // writeString carries null itself, so rawValue and label need no presence flag.
                dest.writeString(rawValue)
                // A null important takes one int (0). A non-null one takes two: 1, then 1 for true
                // or 0 for false.
                dest.writeInt(if (important == null) 0 else 1)
                if (important != null) {
                    dest.writeInt(if (important) 1 else 0)
                }
                dest.writeString(label)
                // writeParcelable records the concrete class name before the data, because Action
                // is abstract and only its subclasses know how to read themselves back.
                dest.writeParcelable(action, 0)
            }

            abstract class Action : Parcelable {
                abstract class Meta : Parcelable {
                    sealed class TrackingItem : Parcelable {
                        abstract val type: ItemType

                        @Parcelize
                        data class EventTrackingItem(
                            override val type: ItemType,
                            val id: Long,
                            val name: String
                        ) : TrackingItem()

                        enum class ItemType {
                            @SerializedName("event") EVENT
                        }
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemAction> =
                    object : Parcelable.Creator<ItemAction> {
                        // Reads must follow writeToParcel's order exactly. A flag of 0 means null,
                        // and any other value means a value follows. An enum name that matches no
                        // constant makes valueOf throw.
                        override fun createFromParcel(`in`: Parcel): ItemAction {
                            // Nullable fields are preceded by a presence flag (0 = null)
                            return ItemAction(
                                if (`in`.readInt() == 0) null else Type.valueOf(`in`.readString()!!),
                                if (`in`.readInt() == 0) null else DataType.valueOf(`in`.readString()!!),
                                `in`.readString(),
                                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                                `in`.readString(),
                                `in`.readParcelable<Action>(ItemAction::class.java.classLoader)!!
                            )
                        }

                        override fun newArray(size: Int): Array<ItemAction?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        data class ItemLineItems(
            override val type: GenericContent.Type? = null,
            @SerializedName("data_type")
            override val dataType: DataType? = null,
            @SerializedName("raw_value")
            override val rawValue: String? = null,
            override val important: Boolean? = null,
            val label: String? = null,
            val value: List<LineItem>? = null
        ) : Item() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (type == null) 0 else 1)
                if (type != null) {
                    dest.writeString(type.name)
                }
                dest.writeInt(if (dataType == null) 0 else 1)
                if (dataType != null) {
                    dest.writeString(dataType.name)
                }
                dest.writeString(rawValue)
                dest.writeInt(if (important == null) 0 else 1)
                if (important != null) {
                    dest.writeInt(if (important) 1 else 0)
                }
                dest.writeString(label)
                // The list is a flag, a size, then each LineItem written inline with no class
                // name, so the reader must call LineItem.CREATOR directly. Two items give 1, 2,
                // item, item. An empty list gives 1, 0 and reads back as an empty list, not null.
                val value = value
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(value.size)
                    for (item in value) {
                        item.writeToParcel(dest, flags)
                    }
                }
            }

            data class LineItem(
                val type: Type? = null,
                val label: String? = null,
                val value: CurrencyValue? = null
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(if (type == null) 0 else 1)
                    if (type != null) {
                        dest.writeString(type.name)
                    }
                    dest.writeString(label)
                    dest.writeInt(if (value == null) 0 else 1)
                    // CurrencyValue is written inline after its flag, and the reader rebuilds it
                    // with CurrencyValue.CREATOR, so the flag and this write must stay together.
                    value?.writeToParcel(dest, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<LineItem> =
                        object : Parcelable.Creator<LineItem> {
                            override fun createFromParcel(`in`: Parcel): LineItem {
                                return LineItem(
                                    type = if (`in`.readInt() == 0) null else Type.valueOf(`in`.readString()!!),
                                    label = `in`.readString(),
                                    value = if (`in`.readInt() == 0) null else CurrencyValue.CREATOR.createFromParcel(`in`)
                                )
                            }

                            override fun newArray(size: Int): Array<LineItem?> {
                                return arrayOfNulls(size)
                            }
                        }
                }
            }

            enum class Type(val serializedName: String) {
                @SerializedName("line_item") LINE_ITEM("line_item"),
                @SerializedName("total") TOTAL("total")
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemLineItems> =
                    object : Parcelable.Creator<ItemLineItems> {
                        override fun createFromParcel(`in`: Parcel): ItemLineItems {
                            return ItemLineItems(
                                `in`.readInt().let { match ->
                                    if (match == 0) null else {
                                        GenericContent.Type.valueOf(`in`.readString()!!)
                                    }
                                },
                                `in`.readInt().let { match ->
                                    if (match == 0) null else {
                                        DataType.valueOf(`in`.readString()!!)
                                    }
                                },
                                `in`.readString(),
                                `in`.readInt().let { match ->
                                    if (match == 0) null else {
                                        `in`.readInt() != 0
                                    }
                                },
                                `in`.readString(),
                                when (`in`.readInt()) {
                                    0 -> null
                                    else -> mutableListOf<LineItem>().apply {
                                        repeat(`in`.readInt()) {
                                            add(LineItem.CREATOR.createFromParcel(`in`))
                                        }
                                    }
                                }
                            )
                        }

                        override fun newArray(size: Int): Array<ItemLineItems?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * Each serializedName string must match the annotation on its constant.
         */
        enum class DataType(val serializedName: String) {
            @SerializedName("string") STRING("string"),
            @SerializedName("date") DATE("date"),
            @SerializedName("action") ACTION("action"),
            @SerializedName("location") LOCATION("location"),
            @SerializedName("line_items") LINE_ITEMS("line_items"),
            @SerializedName("ticket_meta") TICKET_META("ticket_meta"),
            @SerializedName("image") IMAGE("image"),
            @SerializedName("carousel") CAROUSEL("carousel")
        }
    }
}
