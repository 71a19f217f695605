package com.galrotro.domain.common.model.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import kotlinx.parcelize.Parcelize

class GenericContent {
    abstract class Item : Parcelable {
        enum class DataType {
            /**
             * Gson maps these JSON names to the constants; a name not listed here decodes to null,
             * which is why the dataType field is nullable.
             */
            @SerializedName("item_action")
            ITEM_ACTION,

            @SerializedName("item_event_group")
            ITEM_EVENT_GROUP,

            @SerializedName("item_split_image")
            ITEM_SPLIT_IMAGE,

            @SerializedName("item_performer_group")
            ITEM_PERFORMER_GROUP
        }

        interface ActionItem {
            val action: ItemAction.Action
        }

        /**
         * Parcelize writes every constructor property, so value must be Parcelable, which is why
         * Action extends Parcelable.
         */
        @Parcelize
        data class ItemAction(
            val type: Type?,
            val dataType: DataType?,
            val rawValue: String?,
            val important: Boolean?,
            val label: String?,
            val value: Action
        ) : Item(), ActionItem {
            /**
             * Exposes value through ActionItem so callers can read the action without knowing the
             * concrete item type.
             */
            override val action: Action
                get() = value

            /**
             * As with DataType, an unlisted JSON name leaves type null.
             */
            enum class Type {
                @SerializedName("button")
                BUTTON,

                @SerializedName("list_item")
                LIST_ITEM
            }

            sealed class Action : Parcelable {
                sealed class Meta : Parcelable {
                    /**
                     * Kotlin gives an abstract val no field, so each subclass repeats the
                     * button_type name on its own override, where Gson finds the field.
                     */
                    abstract val buttonType: ButtonType?
                    abstract val color: String?
                    abstract val url: String?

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

                    enum class ButtonType {
                        @SerializedName("primary")
                        PRIMARY,

                        @SerializedName("light")
                        LIGHT,

                        @SerializedName("auxiliary")
                        AUXILIARY
                    }
                }
            }
        }
    }
}
