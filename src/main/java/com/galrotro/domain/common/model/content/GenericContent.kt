package com.galrotro.domain.common.model.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

object GenericContent {
    /**
     * Gson matches JSON values against the SerializedName strings, not the constant names. A value
     * matching none of them leaves the field null, which is why Item.type is nullable.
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

    /**
     * Item types make up the "sections" of the content implementer. These are the intended
     * Content type implementations
     */
    sealed class Item : Parcelable {
        abstract val type: Type?
        abstract val dataType: DataType?
        abstract val rawValue: String?
        abstract val important: Boolean?
        abstract override fun equals(other: Any?): Boolean
        /**
         * Declaring equals and hashCode abstract forces every subclass to supply them. Data
         * classes do this from their constructor properties.
         */
        abstract override fun hashCode(): Int

        /**
         * Each constant carries its wire name twice: Gson reads the annotation, while code reading
         * serializedName gets the constructor argument, so both strings must change together.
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
             * Exposes value under the ActionItem name, so callers can read the action without
             * knowing the concrete item class.
             */
            override val action: Action?
                get() = value

            /**
             * Action carried in the value of an item; its type selects the kind of meta it holds.
             */
            sealed class Action : Parcelable {
                abstract val text: String?
                abstract val type: Type?
                abstract val meta: Meta?

                enum class Type {
                    // Wire names can differ from constant names, as with "venuenext" for
                    // VENUE_NEXT. Renaming a constant keeps the format; editing a string changes
                    // it.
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
                 * Unlike Copy and Faq, meta is non-null here, so a WebView cannot be built without
                 * a WebviewMeta.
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

                @Parcelize
                data class Faq(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta.ActionMeta?
                ) : Action()
            }
        }
    }
}
