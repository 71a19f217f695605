package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The market a listing is sold on, with the seller name shown for it.
 */
@Parcelize
data class Market(
    val logos: Map<String, String>?,
    val marketStatus: String?,
    val displayName: String,
    val name: String,
    val id: Long,
    val marketCharacteristics: List<String>?,
    val customerServiceInfo: String?,
    val prettySellerName: String?,
) : Parcelable
