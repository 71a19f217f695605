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
}
