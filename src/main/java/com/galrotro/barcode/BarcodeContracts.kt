package com.galrotro.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix

/**
 * Draws a barcode value in a format.
 */
interface Renderer {
    fun createBarcodeBitmap(data: String, format: BarcodeFormat): Bitmap
}

/**
 * Turns an encoded matrix into a bitmap.
 */
interface Encoder {
    fun createBitmap(matrix: BitMatrix): Bitmap
}

/**
 * Splits a barcode uri into its value and type segments.
 */
interface Segmenter {
    fun segment(uri: Uri): List<String>
}

/**
 * Black modules on white, one pixel each.
 */
object BitMatrixEncoder : Encoder {
    override fun createBitmap(matrix: BitMatrix): Bitmap {
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}

/**
 * A barcode uri is barcode://ticketId/value/type, as generateBarcodeUri builds it.
 */
object PathSegmenter : Segmenter {
    override fun segment(uri: Uri): List<String> = uri.pathSegments
}
