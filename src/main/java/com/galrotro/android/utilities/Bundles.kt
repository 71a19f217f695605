package com.galrotro.android.utilities

import android.os.Bundle
import android.os.Parcelable

object Bundles {
    /**
     * The parcelable stored under [key]; throws IllegalArgumentException when there is none.
     */
    @Suppress("DEPRECATION")
    fun <T : Parcelable> requireParcelable(bundle: Bundle, key: String): T =
        requireNotNull(bundle.getParcelable<T>(key)) { "Bundle has no parcelable under $key" }

    /**
     * The string stored under [key]; throws IllegalArgumentException when there is none.
     */
    fun requireString(bundle: Bundle, key: String): String =
        requireNotNull(bundle.getString(key)) { "Bundle has no string under $key" }
}
