package com.galrotro.android.dayofevent.eventtickets.api

import com.google.gson.annotations.SerializedName

data class GooglePayPassesResponse(@SerializedName("url") val url: String? = null)
