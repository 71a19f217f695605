package com.galrotro.java.util

import android.graphics.Color

/**
 * The colour a string such as "#FF0000" names, or null when it is missing or names none.
 */
fun String?.toColorIntOrNull(): Int? =
    this?.let {
        try {
            Color.parseColor(it)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }
