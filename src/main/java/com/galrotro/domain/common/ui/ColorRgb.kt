/*
 * An opaque RGB colour value that converts to an Android colour int, to and from #RRGGBB text, and
 * to and from a Parcel of three ints written in red, green, blue order.
 */
package com.galrotro.domain.common.ui

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class ColorRgb(val red: Int, val green: Int, val blue: Int) : Parcelable {
    fun toColorInt(): Int = Color.rgb(red, green, blue)

    fun toHexString(): String =
        (getHexStringPart(red) + getHexStringPart(green) + getHexStringPart(blue)).uppercase(Locale.US).let { "#$it" }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(red)
        dest.writeInt(green)
        dest.writeInt(blue)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ColorRgb> = object : Parcelable.Creator<ColorRgb> {
            override fun createFromParcel(source: Parcel): ColorRgb =
                ColorRgb(source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<ColorRgb?> = arrayOfNulls(size)
        }

        fun fromRgbHex(color: String): ColorRgb {
            // For "#1E90FF", the pairs at indices 1–3, 3–5 and 5–7 parse to 30, 144 and 255, and a
            // non-hex pair throws NumberFormatException.
            require(color.length == 7) { "Color must match pattern #RRGGBB to be parsed as a hex color without alpha channel" }
            val r = color.substring(1, 3).toInt(16)
            val g = color.substring(3, 5).toInt(16)
            val b = color.substring(5, 7).toInt(16)
            return ColorRgb(r, g, b)
        }

        /**
         * Pads to at least two lowercase digits, so 10 gives "0a" and 255 gives "ff", while a
         * value above 255 gives more digits; callers uppercase the joined result.
         */
        fun getHexStringPart(value: Int) =
            value.toLong().toHexString().padStart(2, '0')

        private fun Long.toHexString(): String = java.lang.Long.toHexString(this)
    }
}
