package com.galrotro.domain.common.model.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class GenericContent {

    /**
     * Gson matches these JSON strings, not the constant names, so renaming a constant is safe but
     * editing a string breaks parsing. An unrecognised string becomes null, which is why fields of
     * this type are nullable.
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
        @SerializedName("bulleted_item") BULLETED_ITEM,
    }

    sealed class Item : Parcelable {

        interface ActionItem {
            fun getAction(): ItemAction.Action
        }

        @Parcelize
        data class ItemAction(
            val type: Type?,
            val dataType: DataType?,
            val rawValue: String?,
            val important: Boolean?,
            val label: String,
            val value: Action,
        ) : Item(), ActionItem {

            /**
             * Through ActionItem, callers can reach the action without matching on ItemAction.
             */
            override fun getAction(): Action {
                return value
            }

            sealed class Action : Parcelable {
                enum class Type {
                    @SerializedName("webview") WEBVIEW,
                    @SerializedName("copy") COPY,
                    @SerializedName("faq") FAQ,
                    @SerializedName("route") ROUTE,
                    @SerializedName("link") LINK,
                    @SerializedName("track") TRACK,
                    @SerializedName("share") SHARE,
                    /**
                     * The wire name has no underscore, unlike the constant.
                     */
                    @SerializedName("venuenext") VENUE_NEXT,
                    @SerializedName("enable_notifications") ENABLE_NOTIFICATIONS,
                }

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
            }
        }
    }
}
