package com.galrotro.domain.common.model.tickets

/**
 * Rotating types change their code over time windows; a missing type does not rotate.
 */
fun BarcodeType?.canRotate(): Boolean = when (this) {
    BarcodeType.ROTATING,
    BarcodeType.ENHANCED_ROTATING,
    BarcodeType.FORTRESS_ROTATING -> true
    BarcodeType.QRCODE,
    BarcodeType.PDF417,
    BarcodeType.SECURE_ENTRY,
    null -> false
}
