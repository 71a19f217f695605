/*
 * Holds the one field read from a Google Pay passes reply: the address under multi_url, or null.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.google.gson.annotations.SerializedName

data class GooglePayPassesResponse(@SerializedName("multi_url") val multiUrl: String? = null)
