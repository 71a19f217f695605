package com.galrotro.android.dayofevent.api.model.orderstatus

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.galrotro.android.dayofevent.api.model.core.PrimarySecondary
import com.galrotro.android.dayofevent.orderstatus.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where an order stands while its tickets are not ready: its status, a title and a message.
 */
@Parcelize
data class OrderStatus(
    @SerializedName("status") val status: Status? = null,
    @SerializedName("title") val title: PrimarySecondary? = null,
    @SerializedName("message") val message: PrimarySecondary? = null,
) : Parcelable {

    @Parcelize
    data class Status(
        @SerializedName("type") val type: Type? = null,
        @SerializedName("text") val text: String? = null,
    ) : Parcelable {
        /** The colour the status is shown in; null for a status without a type. */
        @get:ColorRes
        val color: Int?
            get() = when (type) {
                Type.PENDING -> R.color.sg_order_status_pending
                Type.FAILED -> R.color.sg_order_status_failed
                Type.COMPLETE -> R.color.sg_order_status_complete
                null -> null
            }

        enum class Type {
            @SerializedName("pending") PENDING,
            @SerializedName("failed") FAILED,
            @SerializedName("complete") COMPLETE,
        }
    }
}
