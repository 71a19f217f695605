/*
 * Barcode kinds as the API names them. canRotate treats the three rotating kinds as rotating, and
 * the rest and null as fixed.
 */
package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName

enum class BarcodeType {
    @SerializedName("qrcode") QRCODE,
    @SerializedName("pdf417") PDF417,
    @SerializedName("secure_entry") SECURE_ENTRY,
    @SerializedName("rotating") ROTATING,
    @SerializedName("enhanced_rotating") ENHANCED_ROTATING,
    @SerializedName("fortress_rotating") FORTRESS_ROTATING,
}
