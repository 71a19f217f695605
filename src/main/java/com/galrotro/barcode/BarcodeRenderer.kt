package com.galrotro.barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.pdf417.encoder.Dimensions
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.galrotro.android.contract.CrashReporter

open class BarcodeRenderer(
    private val width: Int,
    private val height: Int,
    private val multiformatWriter: Writer,
    private val encoder: Encoder,
    private val crashReporter: CrashReporter
) : Renderer {

    /**
     * Any failure is passed to crashReporter and then rethrown, so callers still receive it.
     */
    override fun createBarcodeBitmap(data: String, format: BarcodeFormat): Bitmap {
        return try {
            val (w: Int, h: Int) = calculateDimens(format)
            val encodings = encodings(format)

            val matrix = multiformatWriter.encode(data, format, w, h, encodings)
            encoder.createBitmap(matrix)
        } catch (throwable: Throwable) {
            crashReporter.failsafe(throwable)
            throw throwable
        }
    }

    /**
     * map the given [BarcodeFormat] to its ZXing encoding hints, if any
     */
    private fun encodings(format: BarcodeFormat): Map<EncodeHintType, Any>? {
        val extraHints = when (format) {
            BarcodeFormat.QR_CODE -> qrEncodingHints
            BarcodeFormat.PDF_417 -> pdf417EncodingHints
            else -> null
        }
        // Formats other than QR_CODE and PDF_417 get null, meaning ZXing uses its default hints.
        return extraHints?.toMap()
    }

    private fun calculateDimens(format: BarcodeFormat): Pair<Int, Int> {
        return when (format) {
            // limit QR code width and height to make sure it's a square
            BarcodeFormat.QR_CODE -> {
                // QR codes take the smaller side for both dimensions. For example, 400x300 gives
                // 300x300.
                Math.min(width, height).let { Pair(it, it) }
            }
            else -> Pair(width, height)
        }
    }

    /**
     * QR codes use error correction level M. PDF417 is fixed at 3 columns with 2 to 30 rows.
     */
    companion object {
        /**
         * zero out the additional whitespace that ZXing inserts by default
         */
        val qrEncodingHints = listOf(
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            EncodeHintType.MARGIN to 0
        )

        /**
         * zero out the additional whitespace that ZXing inserts by default
         */
        val pdf417EncodingHints = listOf(
            EncodeHintType.PDF417_DIMENSIONS to Dimensions(3, 3, 2, 30),
            EncodeHintType.MARGIN to 0
        )
    }
}
