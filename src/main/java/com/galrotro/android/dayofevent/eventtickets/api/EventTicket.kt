/*
 * Describes one ticket as Gson reads it from JSON. It is also Parcelable, so it can travel in a
 * Bundle. Every field except id is nullable, and serverClientDiff has no @SerializedName, so it is
 * not mapped to a snake_case JSON key.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * One ticket of a group, with its barcode. serverClientDiff is the server clock minus the
 * device clock, set when the response arrives.
 */
@Parcelize
data class EventTicket(
    @SerializedName("id") val id: String,
    @SerializedName("barcode") val barcode: Barcode? = null,
    @SerializedName("image") val image: Image? = null,
    val serverClientDiff: Long? = null,
) : Parcelable {
    /**
     * Only value is required. Display value, type, refresh interval, one-time-password secret, and
     * rotation timestamp and signature are each nullable and default to null.
     */
    @Parcelize
    data class Barcode(
        @SerializedName("value") val value: String,
        @SerializedName("display_value") val displayValue: String? = null,
        @SerializedName("type") val type: BarcodeType? = null,
        @SerializedName("refresh_interval") val refreshInterval: Int? = null,
        @SerializedName("otp_secret") val otpSecret: String? = null,
        @SerializedName("server_rotation_timestamp") val serverRotationTimestamp: Date? = null,
        @SerializedName("server_rotation_signature") val serverRotationSignature: String? = null,
    ) : Parcelable

    /**
     * Holds only a nullable URL.
     */
    @Parcelize
    data class Image(@SerializedName("url") val url: String? = null) : Parcelable
}
