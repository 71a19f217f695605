/*
 * Models server-driven content blocks: a GenericContent carries a type, a list of Items read from
 * the JSON key "copy", an alignment, an image, carousels and a palette, with JSON keys mapped
 * through Gson's @SerializedName. Each Item subtype (action button, line items, image, date,
 * string, ticket meta, location, carousel, default) shares the four fields type, dataType,
 * rawValue and important, and adds its own value. Items, actions, metas and carousel cards are all
 * Parcelable so they can travel in Android Bundles; @Parcelize generates some of that code, and
 * the rest is a hand-written writeToParcel paired with a CREATOR whose reads mirror the writes in
 * exactly the same order. Nullable values are preceded by a 0/1 presence int and enums travel by
 * constant name, so a change to one side of a pair must be made to the other. The
 * getFirstActionItems extension picks the action-typed items out of a content block.
 */
package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import kotlinx.parcelize.Parcelize
import java.util.Date

/** A content image has the shape of an image item's value. */
typealias GenericImage = GenericContent.Item.ItemImage.Image

/** The palette's colours are read by no code, so it holds none. */
class ColorPallette

/**
 * Returns null when the block has no items at all, otherwise every item whose dataType is ACTION,
 * in the original order; the result can be an empty list when items exist but none is an action.
 * For example, items [headline, button(action), line_items, button(action)] yield the two buttons.
 */
fun GenericContent.getFirstActionItems(): List<GenericContent.Item>? {
    // isNullOrEmpty covers both a missing "copy" array and an empty one, so callers get null in
    // either case rather than an empty list.
    if (items.isNullOrEmpty()) {
        return null
    }

    // The check is by DataType, not by the item's Kotlin class, so items whose dataType is null or
    // any other value are dropped, including an ItemAction whose data_type was missing.
    return items?.filter { it.dataType == GenericContent.Item.DataType.ACTION }
}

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
    val type: Type? = null,

    @SerializedName("copy")
    val items: List<Item>? = null,
    val alignment: String? = null,
    val image: GenericImage? = null,
    val carousel: List<List<Item>>? = null,
    val tertiaryCarousel: List<Item>? = null,
    val colorPalette: ColorPallette? = null,
) {
    /**
     * Layout kind of a content block or item, each constant tied to its JSON "type" string. Parcel
     * code stores these by constant name and reads them back with valueOf, so renaming a constant
     * changes what parcels hold and what valueOf accepts, while the JSON mapping depends only on
     * the annotation.
     */
    enum class Type {
        /** Standard meta label:value */
        @SerializedName("label_value")
        LABEL_VALUE,

        /** Vertical stack of label + multiline Value */
        @SerializedName("label_value_multiline")
        LABEL_VALUE_MULTILINE,

        /** Basic text */
        @SerializedName("label")
        LABEL,

        /** Larger font Section Header */
        @SerializedName("headline")
        HEADLINE,

        /** Multi-line basic text */
        @SerializedName("paragraph")
        PARAGRAPH,

        /** Nested list of label:value sub items */
        @SerializedName("line_items")
        LINE_ITEMS,

        /** CTA Button (webview, copy, faq etc...) */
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

    data class ReplaceIcon(val fpMarketCode: String, val icon: String)

    /**
     * Item types make up the "sections" of the content implementer. These are the intended
     * Content type implementations
     */
    sealed class Item : Parcelable {
        /**
         * Common fields of every item. Each subclass takes them as its first four constructor
         * parameters, and each one's parcel form starts with them in this order: type, dataType,
         * rawValue, important.
         */
        abstract val type: Type?
        abstract val dataType: DataType?
        abstract val rawValue: String?
        abstract val important: Boolean?
        abstract override fun equals(other: Any?): Boolean
        /**
         * Declaring equals and hashCode abstract makes every concrete item supply them; data
         * classes generate them from their constructor fields, and ItemDefault writes its own.
         */
        abstract override fun hashCode(): Int

        /**
         * What the value field holds and how it is meant to be rendered; serializedName repeats
         * the JSON string for code that needs it at runtime, while parcels carry the constant name
         * instead.
         */
        enum class DataType(val serializedName: String) {
            /**  Render using generic raw_value String only */
            @SerializedName("string") STRING("string"),

            /** Special handling to render using raw milliseconds -> Locale Date */
            @SerializedName("date") DATE("date"),

            /** Render an interactive Action from the value field */
            @SerializedName("action") ACTION("action"),

            @SerializedName("location") LOCATION("location"),

            @SerializedName("line_items") LINE_ITEMS("line_items"),

            @SerializedName("ticket_meta") TICKET_META("ticket_meta"),

            @SerializedName("image") IMAGE("image"),

            @SerializedName("carousel") CAROUSEL("carousel")
        }

        /**
         * Lets a caller fetch the action from an ItemAction (its value) or an ItemImage (its
         * image's action) without checking which kind of item it has.
         */
        interface ActionItem {
            val action: ItemAction.Action?
        }

        /**
         * Interactive CTA/Button/Link
         */
        @Parcelize
        data class ItemAction(
            override val type: Type?,
            @SerializedName("data_type") override val dataType: DataType?,
            @SerializedName("raw_value") override val rawValue: String?,
            override val important: Boolean?,
            val label: String?,
            val value: Action?
        ) : Item(), ActionItem {
            /**
             * Same object as value, exposed under the ActionItem name so action items and image
             * items can be handled alike.
             */
            override val action: Action?
                get() = value

            /**
             * Action carried in the value of an item; its type selects the kind of meta it holds.
             */
            sealed class Action : Parcelable {
                /**
                 * Each subclass narrows meta to its own Meta subtype, for example WebView requires
                 * a non-null WebviewMeta while Copy takes a nullable CopyMeta.
                 */
                abstract val text: String?
                abstract val type: Type?
                abstract val meta: Meta?

                enum class Type {
                    // Inside Action and its subclasses this nested Type shadows
                    // GenericContent.Type, so the type fields and valueOf calls below refer to
                    // these constants, not to the content block types.
                    @SerializedName("webview")
                    WEBVIEW,

                    @SerializedName("copy")
                    COPY,

                    @SerializedName("faq")
                    FAQ,

                    @SerializedName("route")
                    ROUTE,

                    @SerializedName("link")
                    LINK,

                    @SerializedName("track")
                    TRACK,

                    @SerializedName("share")
                    SHARE,

                    @SerializedName("venuenext")
                    VENUE_NEXT,

                    @SerializedName("enable_notifications")
                    ENABLE_NOTIFICATIONS
                }

                /**
                 * Generated parcel code writes text, type and meta in constructor order; meta is
                 * non-null here, unlike every other Action subclass.
                 */
                @Parcelize
                data class WebView(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.WebviewMeta
                ) : Action()

                @Parcelize
                data class Copy(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.CopyMeta?
                ) : Action()

                /**
                 * Faq and Link reuse the plain ActionMeta, which holds only the shared button
                 * fields.
                 */
                @Parcelize
                data class Faq(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ActionMeta?
                ) : Action()

                @Parcelize
                data class Route(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.RouteMeta?,
                ) : Action()

                @Parcelize
                data class Link(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ActionMeta?,
                ) : Action()

                @Parcelize
                data class Track(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.TrackingMeta?,
                ) : Action()

                @Parcelize
                data class Share(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ShareMeta?,
                ) : Action()

                @Parcelize
                data class VenueNext(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.VenueNextMeta?,
                ) : Action()

                /**
                 * Parcel code is hand-written here; meta is typed as the base Meta, so it goes
                 * through writeParcelable, which records the concrete class name and lets
                 * readParcelable rebuild whichever Meta subclass was stored.
                 */
                data class EnableNotifications(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta?,
                ) : Action(), Parcelable {
                    // Zero means the parcel holds no file descriptors; the same holds for each
                    // hand-written describeContents in this file.
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(
                        dest: Parcel,
                        flags: Int,
                    ) = with(dest) {
                        writeString(text)
                        // Presence flag first so the reader knows whether a name follows: a null
                        // type writes [0], ENABLE_NOTIFICATIONS writes [1,
                        // "ENABLE_NOTIFICATIONS"].
                        if (type != null) {
                            writeInt(1)
                            writeString(type.name)
                        } else {
                            writeInt(0)
                        }
                        // A null meta is written as a null marker and comes back as null from
                        // readParcelable.
                        writeParcelable(meta, flags)
                    }

                    // Reads back in write order: text, flag plus type name, then meta; the !!
                    // after readString holds because a name always follows a flag of 1.
                    class Creator : Parcelable.Creator<EnableNotifications> {
                        override fun createFromParcel(parcel: Parcel): EnableNotifications {
                            return EnableNotifications(
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                                parcel.readParcelable<Meta>(EnableNotifications::class.java.classLoader),
                            )
                        }

                        override fun newArray(size: Int): Array<EnableNotifications?> {
                            return arrayOfNulls(size)
                        }
                    }

                    // Android's Parcel finds a Parcelable's creator through a static field named
                    // CREATOR; @JvmField makes the companion property a real static field instead
                    // of a getter.
                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<EnableNotifications> = Creator()
                    }
                }

                /**
                 * Shared button styling carried by an action: button type, colour string and URL;
                 * each concrete meta keeps these three as its first fields.
                 */
                sealed class Meta : Parcelable {
                    /**
                     * Button style from the JSON "button_type" key; hand-written parcels store it
                     * by constant name behind a presence flag.
                     */
                    enum class ButtonType {
                        @SerializedName("primary") PRIMARY,
                        @SerializedName("light") LIGHT,
                        @SerializedName("auxiliary") AUXILIARY,
                    }

                    abstract val buttonType: ButtonType?
                    abstract val color: String?
                    abstract val url: String?

                    data class ActionMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                    ) : Meta(), Parcelable {
                        // Hand-written parcel form covering only the three shared fields.
                        override fun describeContents() = 0

                        override fun writeToParcel(
                            dest: Parcel,
                            flags: Int,
                        ) = with(dest) {
                            // Flag then name, so a missing button_type comes back as null rather
                            // than a default: null writes [0], LIGHT writes [1, "LIGHT"].
                            if (buttonType != null) {
                                writeInt(1)
                                writeString(buttonType.name)
                            } else {
                                writeInt(0)
                            }
                            // color and url go through writeString, which accepts null and reads
                            // back as null, so they need no flag.
                            writeString(color)
                            writeString(url)
                        }

                        // Reads the flag, then the name only when the flag is 1, then color and
                        // url, matching writeToParcel.
                        class Creator : Parcelable.Creator<ActionMeta> {
                            override fun createFromParcel(parcel: Parcel) = ActionMeta(
                                if (parcel.readInt() == 0) null else ButtonType.valueOf(parcel.readString()!!),
                                parcel.readString(),
                                parcel.readString(),
                            )

                            override fun newArray(size: Int) = arrayOfNulls<ActionMeta>(size)
                        }

                        companion object {
                            @JvmField
                            val CREATOR: Parcelable.Creator<ActionMeta> = Creator()
                        }
                    }

                    /**
                     * Webview target with a non-null url; the two underscored fields keep the JSON
                     * values as parsed, possibly null, and the properties below give callers
                     * non-null defaults.
                     */
                    data class WebviewMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String,
                        @SerializedName("use_authenticated_redirect")
                        val _useAuthenticatedRedirect: Boolean?,
                        @SerializedName("target")
                        val _target: String?,
                    ) : Meta(), Parcelable {
                        /**
                         * A missing use_authenticated_redirect counts as false.
                         */
                        val useAuthenticatedRedirect: Boolean
                            get() = _useAuthenticatedRedirect ?: false

                        /**
                         * A missing target becomes an empty string, so callers always get a
                         * non-null value.
                         */
                        val targetForAnalytics: String
                            get() = _target.orEmpty()

                        override fun describeContents() = 0

                        override fun writeToParcel(
                            dest: Parcel,
                            flags: Int,
                        ) = with(dest) {
                            if (buttonType != null) {
                                writeInt(1)
                                writeString(buttonType.name)
                            } else {
                                writeInt(0)
                            }
                            writeString(color)
                            // url is written without a flag because the property is non-null.
                            writeString(url)

                            // Three states in up to two ints: null writes [0], false writes [1,
                            // 0], true writes [1, 1]; the reader keeps this order so a missing
                            // value stays null instead of turning into false.
                            if (_useAuthenticatedRedirect != null) {
                                writeInt(1)
                                writeInt(if (_useAuthenticatedRedirect) 1 else 0)
                            } else {
                                writeInt(0)
                            }

                            writeString(_target)
                        }

                        class Creator : Parcelable.Creator<WebviewMeta> {
                            /**
                             * Field order matches writeToParcel. The !! on the url read holds for
                             * parcels made by writeToParcel, which always writes a non-null url in
                             * that slot.
                             */
                            override fun createFromParcel(parcel: Parcel) = WebviewMeta(
                                if (parcel.readInt() == 0) null else ButtonType.valueOf(parcel.readString()!!),
                                parcel.readString(),
                                parcel.readString()!!,
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                parcel.readString(),
                            )

                            override fun newArray(size: Int) = arrayOfNulls<WebviewMeta>(size)
                        }

                        companion object {
                            @JvmField
                            val CREATOR: Parcelable.Creator<WebviewMeta> = Creator()
                        }
                    }

                    /**
                     * Adds a path after the shared fields; the parcel order is flag plus button
                     * name, color, url, then path.
                     */
                    data class RouteMeta(
                        @SerializedName("button_type")
                        override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        val path: String?,
                    ) : Meta(), Parcelable {
                        override fun describeContents() = 0

                        override fun writeToParcel(
                            dest: Parcel,
                            flags: Int,
                        ) = with(dest) {
                            if (buttonType != null) {
                                writeInt(1)
                                writeString(buttonType.name)
                            } else {
                                writeInt(0)
                            }
                            writeString(color)
                            writeString(url)
                            writeString(path)
                        }

                        class Creator : Parcelable.Creator<RouteMeta> {
                            /**
                             * Reads the four values back in writing order, taking the button name
                             * only after a flag of 1.
                             */
                            override fun createFromParcel(parcel: Parcel) = RouteMeta(
                                if (parcel.readInt() == 0) null else ButtonType.valueOf(parcel.readString()!!),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                            )

                            override fun newArray(size: Int) = arrayOfNulls<RouteMeta>(size)
                        }

                        companion object {
                            @JvmField
                            val CREATOR: Parcelable.Creator<RouteMeta> = Creator()
                        }
                    }

                    @Parcelize
                    data class CopyMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        val value: String?
                    ) : Meta()

                    @Parcelize
                    data class ShareMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        val text: String,
                        val message: String
                    ) : Meta()

                    /**
                     * The tracked target comes from the JSON "tracking_item" key and may be null.
                     */
                    @Parcelize
                    data class TrackingMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        @SerializedName("tracking_item") val item: TrackingItem?
                    ) : Meta()

                    @Parcelize
                    data class VenueNextMeta(
                        @SerializedName("button_type") override val buttonType: ButtonType?,
                        override val color: String?,
                        override val url: String?,
                        @SerializedName("venuenext_config") val venueNextConfig: VenueNextConfig
                    ) : Meta()

                    /**
                     * What a tracking action refers to; EventTrackingItem is the only subtype,
                     * holding an event id and name.
                     */
                    sealed class TrackingItem : Parcelable {
                        abstract val type: ItemType

                        @Parcelize
                        data class EventTrackingItem(
                            override val type: ItemType,
                            val id: Long,
                            val name: String
                        ) : TrackingItem()

                        // EVENT, from the JSON value "event", is the only kind.
                        enum class ItemType {
                            @SerializedName("event") EVENT
                        }
                    }
                }
            }
        }

        /**
         * Line-item block: a label and a list of LineItem rows. Every constructor parameter
         * defaults to null, and the parcel code is hand-written.
         */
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
                // Flag-then-name encoding: a null type writes [0], LINE_ITEMS writes [1,
                // "LINE_ITEMS"].
                dest.writeInt(if (type == null) 0 else 1)
                if (type != null) {
                    dest.writeString(type.name)
                }
                dest.writeInt(if (dataType == null) 0 else 1)
                if (dataType != null) {
                    dest.writeString(dataType.name)
                }
                dest.writeString(rawValue)
                // important takes up to two ints: null writes [0], false [1, 0], true [1, 1].
                dest.writeInt(if (important == null) 0 else 1)
                if (important != null) {
                    dest.writeInt(if (important) 1 else 0)
                }
                dest.writeString(label)
                // Local copy gives the null check and the loop one stable reference.
                val value = value
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Count first, then each LineItem through its own writeToParcel with no class
                    // name, so the reader must call LineItem.CREATOR directly; two rows write [1,
                    // 2, row1 fields, row2 fields], and a null list writes only [0].
                    dest.writeInt(value.size)
                    for (item in value) {
                        item.writeToParcel(dest, flags)
                    }
                }
            }

            /**
             * One row: a kind of LINE_ITEM or TOTAL, a label, and an amount as CurrencyValue.
             */
            data class LineItem(
                val type: Type? = null,
                val label: String? = null,
                val value: CurrencyValue? = null
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Same flag-then-name scheme for the row kind.
                    dest.writeInt(if (type == null) 0 else 1)
                    if (type != null) {
                        dest.writeString(type.name)
                    }
                    dest.writeString(label)
                    // The CurrencyValue is written inline after its flag, so the reader uses
                    // CurrencyValue.CREATOR rather than readParcelable; a null amount writes only
                    // [0].
                    dest.writeInt(if (value == null) 0 else 1)
                    value?.writeToParcel(dest, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<LineItem> =
                        object : Parcelable.Creator<LineItem> {
                            // Reads type, label, then the amount, in the order writeToParcel wrote
                            // them.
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

            /**
             * Row kind. Inside ItemLineItems this nested Type shadows GenericContent.Type, which
             * is why the item's own type field and its CREATOR spell out GenericContent.Type.
             */
            enum class Type(val serializedName: String) {
                @SerializedName("line_item") LINE_ITEM("line_item"),
                @SerializedName("total") TOTAL("total")
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemLineItems> =
                    object : Parcelable.Creator<ItemLineItems> {
                        // Positional arguments follow constructor order, which is also the write
                        // order: type, dataType, rawValue, important, label, value.
                        override fun createFromParcel(`in`: Parcel): ItemLineItems {
                            return ItemLineItems(
                                `in`.readInt().let { match ->
                                    if (match == 0) null else {
                                        // Spelled out in full because plain Type here would
                                        // resolve to the row kind enum.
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
                                        // The second int holds the boolean itself and is read only
                                        // when the flag was 1.
                                        `in`.readInt() != 0
                                    }
                                },
                                `in`.readString(),
                                when (`in`.readInt()) {
                                    0 -> null
                                    else -> mutableListOf<LineItem>().apply {
                                        // An empty list is written as [1, 0] and comes back as an
                                        // empty list, not null.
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
         * Image block; its value is an Image whose optional action also makes this item an
         * ActionItem.
         */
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
             * Null when there is no image or the image has no action.
             */
            override val action: ItemAction.Action?
                get() = value?.action

            /**
             * The four common fields use the same flag-prefixed order as the other items; the
             * Image follows inline.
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
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Image is written inline by its own writeToParcel with no class name, so the
                    // reader calls Image.CREATOR directly after seeing a flag of 1.
                    value.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<ItemImage> {
                /**
                 * Each read follows the write order; the conditional reads consume the second int
                 * or string only when the flag was 1.
                 */
                override fun createFromParcel(parcel: Parcel): ItemImage {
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

            /**
             * Static CREATOR for Parcel's lookup; FeaturedCard also calls ItemImage.CREATOR
             * directly for its inline banner.
             */
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemImage> = Creator()
            }

            /**
             * Picture reference: accessibility text, URL, an optional action and an optional mask.
             */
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
                    // writeParcelable records the concrete Action class name, so readParcelable
                    // restores the right subclass such as WebView or Copy; a null action is
                    // written as a null marker and comes back null.
                    parcel.writeParcelable(action, flags)
                    // A missing mask writes only [0]; otherwise the flag 1 is followed by the
                    // constant name, e.g. [1, "CIRCLE"].
                    if (mask == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(mask.name)
                    }
                }

                class Creator : Parcelable.Creator<Image> {
                    /**
                     * Reads in write order, passing a class loader so the stored Action subclass
                     * can be loaded.
                     */
                    override fun createFromParcel(parcel: Parcel): Image {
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

        /**
         * Second level of items: date, string, ticket meta, location, carousel and a default
         * fallback, all sharing Item's four common fields.
         */
        sealed class ItemGeneric : Item() {

            /**
             * Item whose value is a java.util.Date alongside a label.
             */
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
                    // Date is Serializable, so it goes through writeSerializable, which also
                    // accepts null and lets readSerializable return null.
                    parcel.writeSerializable(value)
                }

                override fun describeContents(): Int {
                    return 0
                }

                class Creator : Parcelable.Creator<ItemDate> {
                    override fun createFromParcel(parcel: Parcel): ItemDate {
                        // Reads mirror the writes; the cast back to Date? holds because only a
                        // Date or null was written in that slot.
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

            /**
             * Item with a label and a plain string value.
             */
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
                override fun describeContents(): Int {
                    return 0
                }

                // Nullable fields are written as a presence flag (0/1) followed by the value
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Local copies give each null check a single stable value to branch on.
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
                    // label and value go last, in the order the creator reads them.
                    parcel.writeString(value)
                }

                class Creator : Parcelable.Creator<ItemString> {
                    override fun createFromParcel(parcel: Parcel): ItemString {
                        // Positional arguments in write order: type, dataType, rawValue,
                        // important, label, value.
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

            /**
             * Item carrying a list of TicketMeta entries under a label.
             */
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
                        // Count, then each TicketMeta inline through its own writeToParcel with no
                        // class name, which is why the creator reads them with TicketMeta.CREATOR;
                        // three entries write [1, 3, meta1, meta2, meta3].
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
                        // Stays null when the flag was 0, so a missing list comes back null while
                        // an empty one comes back empty.
                        var value: ArrayList<TicketMeta>? = null
                        if (parcel.readInt() != 0) {
                            val size = parcel.readInt()
                            // Capacity is set to the count read from the parcel before the entries
                            // are added.
                            value = ArrayList(size)
                            repeat(size) {
                                value.add(TicketMeta.CREATOR.createFromParcel(parcel))
                            }
                        }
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

            /**
             * Location item whose lines hold its text as a list of strings.
             */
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
                    // writeStringList accepts null and marks it with a length of -1, and
                    // createStringArrayList returns null for that, so no presence flag is needed
                    // here.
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

            /**
             * Carousel item with a required action and a required list of cards; both are
             * non-null, so the parcel code writes them without presence flags.
             */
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

                    /**
                     * Card content: an action, a banner image, price text with its colours, and
                     * primary, promotional and secondary titles; colours are kept as raw strings.
                     */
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
                                    // Named arguments, but the reads still run in argument order,
                                    // which is the write order: action, banner, then the eight
                                    // strings from priceBackgroundColor to secondaryTitle.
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

                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            with(dest) {
                                // action goes first through writeParcelable, so its concrete
                                // Action subclass is recorded and a null action reads back as
                                // null.
                                writeParcelable(action, flags)
                                // The let block ends in a Unit call, not null, so the run branch
                                // runs only when banner is null: a banner writes [1, image
                                // fields], none writes [0].
                                banner?.let {
                                    writeInt(1)
                                    it.writeToParcel(dest, flags)
                                } ?: run {
                                    writeInt(0)
                                }
                                // Eight strings in fixed order; writeString handles null, so none
                                // needs a flag.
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
                     * Placeholder card with no data. writeToParcel writes one int and
                     * createFromParcel consumes exactly that int before returning the same object,
                     * keeping later reads aligned.
                     */
                    object Unknown : Parcelable, CarouselItem() {

                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Unknown> {
                            override fun createFromParcel(parcel: Parcel): Unknown {
                                // The value is discarded; it is read only to match the int that
                                // writeToParcel writes.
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

                /**
                 * Companion named CREATOR doubles as the static creator field; it reads the four
                 * common fields, then the action, then the card list.
                 */
                companion object CREATOR : Parcelable.Creator<ItemCarousel> {
                    override fun createFromParcel(parcel: Parcel): ItemCarousel {
                        return with(parcel) {
                            val type = when (readInt()) {
                                0 -> null
                                else -> Type.valueOf(readString()!!)
                            }

                            val dataType = when (readInt()) {
                                0 -> null
                                else -> DataType.valueOf(readString()!!)
                            }

                            val rawValue = readString()

                            val important = when (readInt()) {
                                0 -> null
                                else -> readInt() != 0
                            }

                            // Read with the carousel's class loader so the stored Action subclass
                            // can be loaded.
                            val action = readParcelable<ItemAction.Action>(
                                ItemCarousel::class.java.classLoader
                            )

                            // action!! holds for parcels from writeToParcel, which always writes
                            // the non-null action property.
                            ItemCarousel(
                                type = type,
                                dataType = dataType,
                                rawValue = rawValue,
                                important = important,
                                action = action!!,
                                value = let {
                                    // Count, then one readParcelable per card, so each card's
                                    // stored class name picks FeaturedCard or Unknown; the later
                                    // cast to List<CarouselItem> only changes the static type, and
                                    // because generics are erased no element is checked at
                                    // runtime.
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
                        // Same flag-then-name scheme the creator reads: null writes [0], otherwise
                        // [1, name].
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

                        // important takes up to two ints: null [0], false [1, 0], true [1, 1].
                        important?.let {
                            writeInt(1)
                            writeInt(if (it) 1 else 0)
                        } ?: run {
                            writeInt(0)
                        }

                        // No flag here: action is non-null, and writeParcelable records its class
                        // name for readParcelable.
                        writeParcelable(action, flags)

                        // Count, then each card with its class name; for [FeaturedCard, Unknown]
                        // this writes 2, the FeaturedCard name and fields, then the Unknown name
                        // and the int 1.
                        writeInt(value.size)
                        value.forEach {
                            writeParcelable(it, flags)
                        }
                    }
                }
            }

            /**
             * Fallback item holding only the four common fields, with no value of its own.
             */
            data class ItemDefault(
                override val type: Type?,

                @SerializedName("data_type")
                override val dataType: DataType?,

                @SerializedName("raw_value")
                override val rawValue: String?,

                override val important: Boolean?,

                ) : ItemGeneric(), Parcelable {

                /**
                 * Two ItemDefaults are equal when all four fields match; the same instance returns
                 * true at once, and any other class is unequal.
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
                    // Combines the four fields with the multiplier 31, using 0 for null. With only
                    // important = true set, the steps give 0, 0, 0, then 31·0 + 1231 = 1231, since
                    // Boolean true hashes to 1231 on the JVM.
                    var result = type?.hashCode() ?: 0
                    result = 31 * result + (dataType?.hashCode() ?: 0)
                    result = 31 * result + (rawValue?.hashCode() ?: 0)
                    result = 31 * result + (important?.hashCode() ?: 0)
                    return result
                }

                /**
                 * Same layout as the creator reads: flag and name for type and dataType, rawValue
                 * as a string, flag and 0/1 for important.
                 */
                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeInt(if (type == null) 0 else 1)
                    // The name is written only when the flag above was 1, which is exactly when
                    // the creator reads one.
                    type?.let { out.writeString(it.name) }

                    out.writeInt(if (dataType == null) 0 else 1)
                    dataType?.let { out.writeString(it.name) }

                    out.writeString(rawValue)
                    out.writeInt(if (important == null) 0 else 1)
                    important?.let { out.writeInt(if (it) 1 else 0) }
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Companion named CREATOR is the static creator field; its reads follow the write
                 * order of writeToParcel.
                 */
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
