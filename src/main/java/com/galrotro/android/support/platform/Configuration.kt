/*
 * Describes a support screen setup as one of three Parcelable variants, each carrying an origin, a
 * message and one list. Every variant writes the origin's enum name, the message, the list size
 * and then each item, and its CREATOR reads them back in exactly that order. Category lists go
 * through writeParcelable/readParcelable with a class tag. Topic lists are written inline and
 * rebuilt through Topic.CREATOR.
 */
package com.galrotro.android.support.platform

import android.os.Parcel
import android.os.Parcelable

sealed class Configuration(
  open val supportOrigin: SupportOrigin,
  open val message: String
) : Parcelable {

  data class OnlyOrigin(
    override val supportOrigin: SupportOrigin,
    override val message: String,
    val failureFallback: List<SupportCategory>
  ) : Configuration(supportOrigin, message) {

    companion object CREATOR : Parcelable.Creator<OnlyOrigin> {
      /**
       * Reads in the order writeToParcel writes: origin name, message, count, then the items.
       * Changing one side means changing the other.
       */
      override fun createFromParcel(parcel: Parcel) =
        OnlyOrigin(
          SupportOrigin.valueOf(parcel.readString()!!),
          parcel.readString()!!,
          ArrayList<SupportCategory>().apply {
            // The size read first sets the loop count, so a written size of 0 gives an empty list
            // and consumes no further bytes.
            repeat(parcel.readInt()) {
              // The non-null assertion throws if a null item was ever written, so the lists must
              // hold no nulls.
              add(parcel.readParcelable(OnlyOrigin::class.java.classLoader)!!)
            }
          }
        )

      override fun newArray(size: Int): Array<OnlyOrigin?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The enum is stored by name, so renaming a SupportOrigin constant makes valueOf throw
      // IllegalArgumentException on an already-written parcel.
      out.writeString(supportOrigin.name)
      out.writeString(message)
      out.writeInt(failureFallback.size)
      failureFallback.forEach {
        out.writeParcelable(it, flags)
      }
    }
  }

  data class OnlyCategories(
    override val supportOrigin: SupportOrigin,
    override val message: String,
    val categories: List<SupportCategory>
  ) : Configuration(supportOrigin, message) {

    companion object CREATOR : Parcelable.Creator<OnlyCategories> {
      override fun createFromParcel(parcel: Parcel): OnlyCategories {
        return OnlyCategories(
          SupportOrigin.valueOf(parcel.readString()!!),
          parcel.readString()!!,
          ArrayList<SupportCategory>().apply {
            repeat(parcel.readInt()) {
              add(parcel.readParcelable(OnlyCategories::class.java.classLoader)!!)
            }
          }
        )
      }

      override fun newArray(size: Int): Array<OnlyCategories?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(supportOrigin.name)
      out.writeString(message)
      out.writeInt(categories.size)
      categories.forEach {
        out.writeParcelable(it, flags)
      }
    }
  }

  data class MultipleTopics(
    override val supportOrigin: SupportOrigin,
    override val message: String,
    val topics: List<Topic>
  ) : Configuration(supportOrigin, message) {

    companion object CREATOR : Parcelable.Creator<MultipleTopics> {
      override fun createFromParcel(parcel: Parcel): MultipleTopics {
        return MultipleTopics(
          SupportOrigin.valueOf(parcel.readString()!!),
          parcel.readString()!!,
          ArrayList<Topic>().apply {
            repeat(parcel.readInt()) {
              // Items carry no class tag here, so this must read exactly the fields
              // Topic.writeToParcel wrote for each item in the write loop below.
              add(Topic.CREATOR.createFromParcel(parcel))
            }
          }
        )
      }

      override fun newArray(size: Int): Array<MultipleTopics?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(supportOrigin.name)
      out.writeString(message)
      out.writeInt(topics.size)
      topics.forEach {
        // Writing inline rather than through writeParcelable skips the class name, which is why
        // the reader calls Topic.CREATOR directly.
        it.writeToParcel(out, flags)
      }
    }
  }
}
