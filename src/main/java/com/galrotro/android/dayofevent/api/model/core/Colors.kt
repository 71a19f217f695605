package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Colours the server sets for a ticket group's views, as colour strings.
 */
@Parcelize
data class Colors(
    @SerializedName("icon_foreground") val iconForeground: String? = null,
    @SerializedName("icon_background") val iconBackground: String? = null,
    @SerializedName("header_background") val headerBackground: String? = null,
) : Parcelable
