package com.belrelia.sdk.ui.content.tickets.details

import android.content.Context
import com.belrelia.sdk.ui.R

object Details {
    /**
     * "Updated just now" under a minute, else how many minutes ago; empty without a context.
     */
    fun lastUpdateDescription(lastUpdated: Int?, context: Context?): String {
        context ?: return ""
        val minutes = lastUpdated ?: return context.getString(R.string.axs_last_updated_unknown)
        return if (minutes < 1) context.getString(R.string.axs_last_updated_just_now)
        else context.resources.getQuantityString(R.plurals.axs_last_updated_minutes_ago, minutes, minutes)
    }
}
