package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Holds the content item types and the parcelable action models. Gson maps JSON onto them, and
 * Parcel carries them between Android components.
 */
class GenericContent {

  /**
   * The SerializedName strings are the JSON wire values. Renaming a constant keeps parsing intact,
   * but changing a string stops matching payloads. Gson leaves unknown values null.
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

    sealed interface ActionItem {
      val action: ItemAction.Action?
    }

    data class ItemAction(
      val type: Type?,
      val dataType: DataType?,
      val rawValue: String?,
      val important: Boolean?,
      val label: String?,
      val value: Action?,
    ) : Item(), ActionItem, Parcelable {

      class Creator : Parcelable.Creator<ItemAction> {
        /**
         * Reads must follow the written field order exactly. Type.valueOf throws
         * IllegalArgumentException for a name that no constant has.
         */
        override fun createFromParcel(parcel: Parcel): ItemAction {
          // A leading 0 marks a null value; otherwise the value follows.
          return ItemAction(
            if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else DataType.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readParcelable<Action>(ItemAction::class.java.classLoader),
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemAction>(size)
      }

      sealed class Action : Parcelable {
        /**
         * JSON uses the SerializedName string, such as "venuenext". Parcels store the constant
         * name, such as "VENUE_NEXT". Renaming a constant breaks reading parcels that were written
         * before the rename.
         */
        enum class Type {
          @SerializedName("webview") WEBVIEW,
          @SerializedName("copy") COPY,
          @SerializedName("faq") FAQ,
          @SerializedName("route") ROUTE,
          @SerializedName("link") LINK,
          @SerializedName("track") TRACK,
          @SerializedName("share") SHARE,
          @SerializedName("venuenext") VENUE_NEXT,
          @SerializedName("enable_notifications") ENABLE_NOTIFICATIONS,
        }

        data class EnableNotifications(
          override val text: String?,
          override val type: Type?,
          override val meta: Meta?,
        ) : Action(), Parcelable {
          override fun describeContents(): Int {
            return 0
          }

          /**
           * The layout is text, then a presence int, then the type name only when the int is 1,
           * then meta. For example, COPY writes 1 then "COPY", and a null type writes only 0.
           */
          override fun writeToParcel(
            dest: Parcel,
            flags: Int,
          ) = with(dest) {
            writeString(text)
            if (type != null) {
              writeInt(1)
              writeString(type.name)
            } else {
              writeInt(0)
            }
            // writeParcelable records the concrete class, so the reader can rebuild whichever Meta
            // subclass was written, or null.
            writeParcelable(meta, flags)
          }

          class Creator : Parcelable.Creator<EnableNotifications> {
            /**
             * This mirrors writeToParcel field by field. Any reordering shifts every later read.
             */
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

          companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EnableNotifications> = Creator()
          }
        }

        sealed class Meta : Parcelable {
          enum class ButtonType {
            @SerializedName("primary") PRIMARY,
            @SerializedName("light") LIGHT,
            @SerializedName("auxiliary") AUXILIARY,
          }

          /**
           * Every Meta subclass provides these three fields and writes them first, in the order
           * buttonType, color, url.
           */
          abstract val buttonType: ButtonType?
          abstract val color: String?
          abstract val url: String?

          data class ActionMeta(
            @SerializedName("button_type")
            override val buttonType: ButtonType?,
            override val color: String?,
            override val url: String?,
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
            }

            class Creator : Parcelable.Creator<ActionMeta> {
              /**
               * This reads the same order that writeToParcel uses: the buttonType flag and name,
               * then color, then url.
               */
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
           * Unlike the other Meta subclasses, url is non-null here.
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
             * A missing JSON value counts as false.
             */
            val useAuthenticatedRedirect: Boolean
              get() = _useAuthenticatedRedirect ?: false

            /**
             * A null target becomes "", so analytics always gets a string.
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
              writeString(url)

              // This keeps the null state. Null writes 0, true writes 1 then 1, and false writes 1
              // then 0.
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
               * The url read uses !!, which relies on writeToParcel always writing a non-null url.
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
           * This adds path, which is written after the shared fields.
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
        }
      }

      /**
       * This is the static CREATOR that Android needs in order to unparcel ItemAction.
       */
      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemAction> = Creator()
      }
    }
  }
}
