package com.galrotro.android.dayofevent.api.model.core

import com.google.gson.annotations.SerializedName

/**
 * Colours the server sets for a ticket group's views, as colour strings.
 */
data class Colors(
    @SerializedName("icon_foreground") val iconForeground: String? = null,
    @SerializedName("icon_background") val iconBackground: String? = null,
)
