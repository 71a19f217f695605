/*
 * Holds a colour as four separate channel ints and parses it from #RRGGBB or #AARRGGBB text. It
 * writes itself into a Parcel as alpha, red, green and blue, and createFromParcel reads the ints
 * back in that same order.
 */
package com.galrotro.domain.common.ui

import android.os.Parcel
import android.os.Parcelable

class ColorArgb(val alpha: Int, val red: Int, val green: Int, val blue: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the order in which createFromParcel passes the ints to the
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(alpha)
        dest.writeInt(red)
        dest.writeInt(green)
        dest.writeInt(blue)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ColorArgb> = object : Parcelable.Creator<ColorArgb> {
            override fun createFromParcel(source: Parcel): ColorArgb {
                return ColorArgb(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<ColorArgb?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only the length is checked, so the leading character is skipped rather than verified,
         * and a non-hex pair throws NumberFormatException from toInt(16).
         */
        fun fromArgbHex(color: String): ColorArgb {
            require(color.length == 7 || color.length == 9) {
                "Color must be of format #RRGGBB or #AARRGGBB"
            }

            val a: Int
            val offset: Int
            // With no alpha pair the colour is opaque: "#FF8000" gives a=255 and the RGB pairs
            // start at index 1, while "#80FF8000" gives a=128 and they start at index 3.
            if(color.length == 7) {
                a = 255
                offset = 1
            }
            else {
                a = color.substring(1, 3).toInt(16)
                offset = 3
            }

            val r = color.substring(offset, offset + 2).toInt(16)
            val g = color.substring(offset + 2, offset + 4).toInt(16)
            val b = color.substring(offset + 4, offset + 6).toInt(16)

            return ColorArgb(a, r, g, b)
        }
    }
}
