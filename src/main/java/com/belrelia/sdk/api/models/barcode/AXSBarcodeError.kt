/*
 * Lists the barcode errors the SDK tells apart: Unknown and MissingCovidAgreement.
 */
package com.belrelia.sdk.api.models.barcode

enum class AXSBarcodeError { Unknown, MissingCovidAgreement }
