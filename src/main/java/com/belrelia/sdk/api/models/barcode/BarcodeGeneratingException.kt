package com.belrelia.sdk.api.models.barcode

/**This exception may be thrown with every [AXSBarcodeError]*/
class BarcodeGeneratingException(val error: AXSBarcodeError) : Throwable()
