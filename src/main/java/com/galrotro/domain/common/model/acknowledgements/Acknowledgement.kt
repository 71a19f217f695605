package com.galrotro.domain.common.model.acknowledgements

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A term the recipient accepts with a transfer.
 */
@Parcelize
data class Acknowledgement(
    @SerializedName("key") val key: String,
    @SerializedName("text") val text: String? = null,
) : Parcelable
