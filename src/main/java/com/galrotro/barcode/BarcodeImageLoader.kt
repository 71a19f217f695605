package com.galrotro.barcode

import android.graphics.Bitmap
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.galrotro.domain.common.model.tickets.BarcodeType
import java.io.IOException

/**
 * Create a [Bitmap] that represents a barcode for the given [Uri].
 */
class BarcodeImageLoader(private val barcodeRenderer: Renderer, private val uriSegmenter: Segmenter) {

    /**
     * Attempt to load the given [request] by generating a barcode [Bitmap] of the appropriate type.
     *
     * @throws [IOException] If given [Uri] is not recognized.
     */
    @Throws(IOException::class)
    fun load(request: Uri): Bitmap {
        // This lazy encapsulates the error we're going to throw if the uri is incorrectly formed.
        val invalidUri by lazy { IOException("Invalid barcode uri") }
        // Only exactly two segments, a value and a type name, are accepted. A wrong count, or a
        // name that valueOf rejects with IllegalArgumentException, becomes the same IOException.
        val (barcode, barcodeType) = try {
            uriSegmenter.segment(request)
                .takeIf { it.size == 2 }
                ?.let { (barcode, barcodeType) ->
                    BarcodeValueType(barcode, BarcodeType.valueOf(barcodeType))
                } ?: throw invalidUri
        } catch (argumentException: IllegalArgumentException) {
            // uriSegmenter is responsible for passing us the Uri segments so if they are incorrect, we will throw
            // an IOException back as if it were a bad Uri.
            throw invalidUri
        }

        return barcode
            .run {
                toFormat(barcodeType)?.let {
                    barcodeRenderer.createBarcodeBitmap(barcode, it)
                } ?: throw IOException("Unable to map barcode type to format")
            }
    }

    private fun toFormat(type: BarcodeType): BarcodeFormat? {
        return when (type) {
            // SECURE_ENTRY maps to no format, so load throws IOException for it.
            BarcodeType.SECURE_ENTRY -> null
            // All rotating types render as QR codes, the same as QRCODE.
            BarcodeType.QRCODE,
            BarcodeType.ROTATING,
            BarcodeType.ENHANCED_ROTATING,
            BarcodeType.FORTRESS_ROTATING -> BarcodeFormat.QR_CODE
            BarcodeType.PDF417 -> BarcodeFormat.PDF_417
        }
    }

    companion object {
        /**
         * Holds the segmented value and its parsed type so they can be destructured together.
         */
        private data class BarcodeValueType(val value: String, val type: BarcodeType)
    }
}
