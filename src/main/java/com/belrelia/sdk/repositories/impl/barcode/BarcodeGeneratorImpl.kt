/*
 * Renders barcode bitmaps with ZXing. MultiFormatWriter encodes text into a BitMatrix, and the
 * private toBitmap extension turns that matrix into an RGB_565 bitmap of black and white pixels.
 * Ticket QR codes use high error correction. When BrandingManager says the region needs branding,
 * a white disc and the logo are drawn at the center. Mobile-ID codes take their text from
 * MobileIdDataGenerator and then follow the ticket QR path, so they are branded the same way. All
 * sizes and margins come from Config.
 */
package com.belrelia.sdk.repositories.impl.barcode

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.barcode.BarcodeGenerator
import com.belrelia.sdk.repositories.branding.BrandingManager
import com.belrelia.sdk.repositories.impl.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

internal class BarcodeGeneratorImpl(
    private val context: Context,
    private val mobileIdDataGenerator: MobileIdDataGenerator,
    private val brandingManager: BrandingManager,
    private val config: Config = Config()
) : BarcodeGenerator {

    /**
     * Returns null when the data generator yields null or a blank string; otherwise the text is
     * rendered exactly like a ticket QR, with the same regional branding.
     */
    override fun generateMobileIdQR(memberId: Long, mobileId: Long, region: AXSRegionData) =
        mobileIdDataGenerator.generateMobileIdData(memberId, mobileId)
            ?.takeUnless { it.isBlank() }
            ?.let { generateTicketQR(it, region) }

    /**
     * Encodes as CODE_128 at a width that tracks the screen and a height of
     * config.seatBarcodeHeight (128 by default); no branding is applied.
     */
    override fun generateSeatBarcode(data: String) =
        MultiFormatWriter()
            .encode(
                data,
                BarcodeFormat.CODE_128,
                config.seatBarcodeWidth,
                config.seatBarcodeHeight,
                mapOf(EncodeHintType.MARGIN to config.margins)
            )
            .toBitmap()

    /**
     * Error correction level H lets a QR code decode with roughly 30% of it damaged. With
     * defaults, the disc of radius 62 covers about 12,076 of the 160,000 pixels, around 7.5%.
     */
    override fun generateTicketQR(data: String, region: AXSRegionData) =
        mapOf(
            EncodeHintType.MARGIN to config.margins,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H
        )
            .let {
                // Both dimensions are config.ticketBarcodeSize, so with defaults the requested
                // matrix is 400 by 400.
                MultiFormatWriter().encode(
                    data,
                    BarcodeFormat.QR_CODE,
                    config.ticketBarcodeSize,
                    config.ticketBarcodeSize,
                    it
                )
            }
            .toBitmap().let {
                // The early return@let hands back the plain QR and skips the overlay entirely.
                if (!brandingManager.isAxsBrandingRequired(region)) return@let it
                Bitmap.createBitmap(it).apply {
                    // The disc is drawn before the logo, so the logo sits on top of the white
                    // background.
                    Canvas(this).apply {
                        // Inside this block `this` is the decoded logo bitmap, while drawCircle
                        // and drawBitmap resolve to the enclosing Canvas.
                        BitmapFactory.decodeResource(context.resources, R.drawable.axs_logo_qr)
                            .apply {
                                // Bitmap receivers expose their own `config`, so refer to the generator's one explicitly
                                val config = this@BarcodeGeneratorImpl.config
                                // With defaults the center is 400 / 2f = 200f.
                                val center = config.ticketBarcodeSize / 2f
                                // The logo rectangle is centered on the QR; with the default 100
                                // by 100 overlay it spans 150f to 250f on both axes.
                                val overlay = RectF(
                                    center - config.overlayWidth / 2f,
                                    center - config.overlayHeight / 2f,
                                    center + config.overlayWidth / 2f,
                                    center + config.overlayHeight / 2f
                                )

                                // The disc of radius 62f reaches 12 pixels past the logo's edges
                                // (half-width 50) but not its corners, which lie about 70.7 from
                                // the center; `this` passed to drawCircle is this Paint.
                                Paint().apply {
                                    color = Color.WHITE
                                    style = Paint.Style.FILL
                                    drawCircle(
                                        center,
                                        center,
                                        config.overlayBackgroundRadius,
                                        this
                                    )
                                }

                                // The null source rect scales the whole logo into the overlay
                                // rectangle whatever its pixel size, and the null paint draws it
                                // with defaults.
                                drawBitmap(this, null, overlay, null)
                            }
                    }
                }
            }

    /**
     * Fills a row-major IntArray with black for set modules and white otherwise, then writes it
     * with one setPixels call whose stride equals the width. RGB_565 is enough because only two
     * opaque colors occur; a 400 by 400 matrix needs a 160,000-entry array.
     */
    private fun BitMatrix.toBitmap(): Bitmap {
        val width = width
        val height = height
        return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply {
            IntArray(width * height).apply {
                for (y in 0 until height) {
                    // Pixel (x, y) sits at y * width + x; with width 400, pixel (3, 2) lands at
                    // index 803.
                    val rowOffset = y * width
                    for (x in 0 until width) {
                        this[rowOffset + x] = if (get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                setPixels(this, 0, width, 0, 0, width, height)
            }
        }
    }

    /**
     * Sizes are in pixels. A margins value of 0 is sent as ZXing's MARGIN hint for both formats,
     * so no extra quiet zone is added. The overlay values must stay within ticketBarcodeSize for
     * the logo to land on the code.
     */
    data class Config(
        val margins: Int = 0,
        val ticketBarcodeSize: Int = 400,
        val seatBarcodeHeight: Int = 128,
        val overlayWidth: Int = 100,
        val overlayHeight: Int = 100,
        val overlayBackgroundRadius: Float = 62f
    ) {
        /**
         * Recomputed on every read from the system display width; a 1080-pixel-wide screen gives
         * (1080 * 1.2).toInt() = 1296.
         */
        val seatBarcodeWidth: Int
            get() = (Resources.getSystem().displayMetrics.widthPixels * 1.2).toInt()
    }
}
