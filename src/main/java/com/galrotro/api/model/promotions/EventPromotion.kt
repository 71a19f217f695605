/*
 * Models event promotions whose JSON keys are mapped by Gson `SerializedName` annotations, and
 * carries them between Android components as Parcelables. A sealed base fixes an id, a content
 * type and optional images. Each variant adds its own `DisplayInfo` and validates it the same way.
 * Every variant writes its fields to a `Parcel` in a fixed order, and its companion `CREATOR`
 * reads them back in exactly that order. A nullable nested object is preceded by an int flag, 0
 * for null and 1 for present, so a reordered write without the matching read corrupts every later
 * field.
 */
package com.galrotro.api.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.image.Image

sealed class EventPromotion : Parcelable {

  abstract val id: String
  abstract val contentType: ContentType

  abstract val images: Image?

  enum class ContentType {
    // Gson maps the two annotated constants from the JSON strings shown, and `UNKNOWN` only from
    // its own constant name. Parcels store `name` and restore it with `valueOf`, which throws
    // `IllegalArgumentException` for a name that no constant has.
    @SerializedName("event_detail") EVENT_DETAIL,
    @SerializedName("event_price_drop") PRICE_DROP,
    UNKNOWN
  }

  /**
   * Each variant returns true only when its `displayInfo` has a non-null title and description.
   * These are checked at runtime because Gson fills fields reflectively and can leave declared
   * non-null properties null when keys are missing.
   */
  abstract fun validate(): Boolean

  /**
   * Declaring `equals` and `hashCode` abstract makes every variant supply them; the data-class
   * variants generate them from their constructor properties.
   */
  abstract override fun equals(other: Any?): Boolean

  abstract override fun hashCode(): Int

  /**
   * The fallback variant: its content type is optional, so a promotion without a recognised type
   * can still be built.
   */
  data class Unknown(
    @SerializedName("content_type") val _contentType: ContentType? = null,
    override val images: Image? = null,
    @SerializedName("promotion_id") override val id: String,
    @SerializedName("display_info") val displayInfo: DisplayInfo
  ) : EventPromotion() {

    /**
     * Only the getter substitutes `UNKNOWN`; `_contentType` itself stays null, so the parcel keeps
     * null rather than `UNKNOWN`.
     */
    override val contentType: ContentType
      get() = _contentType ?: ContentType.UNKNOWN

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Layout: type flag and name, images flag and image, id, then display info. For example, a
     * null type with images present writes 0, then 1, then the image fields, then the id,
     * description and title.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      if (_contentType == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeString(_contentType.name)
      }
      if (images == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        // The image is written inline without its class name, so the reader must call
        // `Image.CREATOR` directly.
        images.writeToParcel(dest, flags)
      }
      dest.writeString(id)
      displayInfo.writeToParcel(dest, flags)
    }

    override fun validate(): Boolean {
      return displayInfo?.title != null && displayInfo.description != null
    }

    data class DisplayInfo(val description: String, val title: String) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(title)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayInfo> {
          override fun createFromParcel(parcel: Parcel): DisplayInfo {
            return DisplayInfo(parcel)
          }

          override fun newArray(size: Int): Array<DisplayInfo?> {
            return arrayOfNulls(size)
          }
        }
        /**
         * Reads description then title, matching `writeToParcel`. The `!!` throws
         * `NullPointerException` if a null string was stored.
         */
        private fun DisplayInfo(parcel: Parcel): DisplayInfo = DisplayInfo(
            description = parcel.readString()!!,
            title = parcel.readString()!!
        )
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Unknown> {
        override fun createFromParcel(parcel: Parcel): Unknown {
          return Unknown(parcel)
        }

        override fun newArray(size: Int): Array<Unknown?> {
          return arrayOfNulls(size)
        }
      }
      /**
       * Each flag int is consumed before its value, mirroring the write order; a nonzero flag
       * means the value follows.
       */
      private fun Unknown(parcel: Parcel): Unknown =Unknown(
          _contentType = if (parcel.readInt() == 0) null else ContentType.valueOf(
              parcel.readString()!!
          ),
          images = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
          id = parcel.readString()!!,
          displayInfo = DisplayInfo.CREATOR.createFromParcel(parcel)
      )
    }
  }

  /**
   * Unlike `Unknown`, this variant requires a content type. Its parcel order is id, type, display
   * info, then the images flag last, so parcels from different variants cannot be read by each
   * other's creators.
   */
  data class EventDetail(
    @SerializedName("promotion_id") override val id: String,
    @SerializedName("content_type") override val contentType: ContentType,
    @SerializedName("display_info") val displayInfo: DisplayInfo,
    override val images: Image?
  ) : EventPromotion() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(id)
      // Stored as the constant name and restored with `ContentType.valueOf` in `CREATOR`.
      dest.writeString(contentType.name)
      displayInfo.writeToParcel(dest, flags)
      if (images == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        images.writeToParcel(dest, flags)
      }
    }

    override fun validate(): Boolean {
      return displayInfo?.title != null && displayInfo.description != null
    }

    data class DisplayInfo(
      val description: String,
      val title: String
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(title)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayInfo> {
          override fun createFromParcel(parcel: Parcel): DisplayInfo {
            return DisplayInfo(parcel)
          }

          override fun newArray(size: Int): Array<DisplayInfo?> {
            return arrayOfNulls(size)
          }
        }
        private fun DisplayInfo(parcel: Parcel): DisplayInfo = DisplayInfo(
            description = parcel.readString()!!,
            title = parcel.readString()!!
        )
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<EventDetail> {
        override fun createFromParcel(parcel: Parcel): EventDetail {
          return EventDetail(parcel)
        }

        override fun newArray(size: Int): Array<EventDetail?> {
          return arrayOfNulls(size)
        }
      }
      /**
       * Reads the fields in the order `writeToParcel` wrote them; the images flag is last.
       */
      private fun EventDetail(parcel: Parcel): EventDetail = EventDetail(
          id = parcel.readString()!!,
          contentType = ContentType.valueOf(parcel.readString()!!),
          displayInfo = DisplayInfo.CREATOR.createFromParcel(parcel),
          images = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
      )
    }
  }

  /**
   * Uses the same parcel layout as `EventDetail`; only its `DisplayInfo` carries extra price
   * fields.
   */
  data class PriceDrop(
    @SerializedName("promotion_id") override val id: String,
    @SerializedName("content_type") override val contentType: ContentType,
    @SerializedName("display_info") val displayInfo: DisplayInfo,
    override val images: Image?
  ) : EventPromotion() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(id)
      dest.writeString(contentType.name)
      displayInfo.writeToParcel(dest, flags)
      if (images == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        images.writeToParcel(dest, flags)
      }
    }

    override fun validate(): Boolean {
      return displayInfo?.title != null && displayInfo.description != null
    }

    /**
     * The three price fields are nullable. `writeString` accepts null and `readString` returns it,
     * so they need no presence flags.
     */
    data class DisplayInfo(
        @SerializedName("low_price") val lowPrice: String?,
        val time: String?,
        @SerializedName("drop_percentage") val dropPercentage: String?,
        val description: String,
        val title: String
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // These five strings must stay in this order, the same order in which the `CREATOR` below
        // reads them.
        dest.writeString(lowPrice)
        dest.writeString(time)
        dest.writeString(dropPercentage)
        dest.writeString(description)
        dest.writeString(title)
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisplayInfo> {
          override fun createFromParcel(parcel: Parcel): DisplayInfo {
            return DisplayInfo(parcel)
          }

          override fun newArray(size: Int): Array<DisplayInfo?> {
            return arrayOfNulls(size)
          }
        }
        /**
         * The first three reads keep null as null, while description and title throw through `!!`
         * if null was written.
         */
        private fun DisplayInfo(parcel: Parcel): DisplayInfo = DisplayInfo(
            lowPrice = parcel.readString(),
            time = parcel.readString(),
            dropPercentage = parcel.readString(),
            description = parcel.readString()!!,
            title = parcel.readString()!!
        )
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<PriceDrop> {
        override fun createFromParcel(parcel: Parcel): PriceDrop {
          return PriceDrop(parcel)
        }

        override fun newArray(size: Int): Array<PriceDrop?> {
          return arrayOfNulls(size)
        }
      }
      /**
       * Mirrors `writeToParcel`: id, type name, display info, then images flag and image.
       */
      private fun PriceDrop(parcel: Parcel): PriceDrop = PriceDrop(
          id = parcel.readString()!!,
          contentType = ContentType.valueOf(parcel.readString()!!),
          displayInfo = DisplayInfo.CREATOR.createFromParcel(parcel),
          images = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
      )
    }
  }
}
