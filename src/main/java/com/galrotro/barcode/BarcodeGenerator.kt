/*
 * Builds the text that a ticket barcode encodes. Static types return the stored value. Rotating
 * types, when rotation is allowed, append a six-digit SHA1 TOTP taken at server-corrected time.
 * The enhanced type also appends a Base64 JSON block with the server rotation timestamp and
 * signature.
 */
package com.galrotro.barcode

import com.google.gson.internal.bind.util.ISO8601Utils
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.base64.base64encode
import com.galrotro.domain.common.model.tickets.BarcodeType
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator
import java.util.concurrent.TimeUnit

class BarcodeGenerator(
    val barcode: EventTicket.Barcode,
    private val allowRotation: Boolean,
    private val serverClientDiff: Long
) {
    /**
     * A null type is handled like a static code and yields the raw value.
     */
    fun getBarcodeString(): String {
        return when (barcode.type) {
            BarcodeType.QRCODE,
            BarcodeType.PDF417,
            BarcodeType.SECURE_ENTRY,
            null -> barcode.value

            BarcodeType.ROTATING,
            BarcodeType.ENHANCED_ROTATING,
            BarcodeType.FORTRESS_ROTATING -> getRotatingBarcodeValue(barcode, allowRotation, serverClientDiff)
        }
    }

    private fun getRotatingBarcodeValue(barcode: EventTicket.Barcode, allowRotation: Boolean, serverClientDiff: Long): String {
        return if (allowRotation) {
            // Adding serverClientDiff moves the device clock to server time, e.g. 1000 ms plus 500
            // gives 1500 ms, so the OTP step matches the server's.
            val now = System.currentTimeMillis() + serverClientDiff
            // The window is in seconds, and is 30 when refreshInterval is absent.
            val timeWindow = barcode.refreshInterval?.toLong() ?: BarcodeUtil.DEFAULT_ROTATION_SECONDS
            val otpSecret = barcode.otpSecret!!
            val otp = generateOtp(timeWindow, otpSecret, now)

            if (barcode.type == BarcodeType.ENHANCED_ROTATING) {
                val serverRotationTimestamp = ISO8601Utils.format(barcode.serverRotationTimestamp)
                val encoded = generateEnhancedJson(serverRotationTimestamp, barcode.serverRotationSignature)
                "${barcode.value}_${otp}_$encoded"
            } else {
                "${barcode.value}_$otp"
            }
        } else {
            // Without rotation, rotating types fall back to the static value.
            barcode.value
        }
    }

    /**
     * The hex secret becomes bytes, e.g. "0aff" becomes 10 and -1.
     */
    private fun generateOtp(timeWindow: Long, otpSecret: String, now: Long): String {
        val config = TimeBasedOneTimePasswordConfig(
            timeStep = timeWindow,
            timeStepUnit = TimeUnit.SECONDS,
            codeDigits = 6,
            hmacAlgorithm = HmacAlgorithm.SHA1
        )
        // the secret is a hex string, two characters per byte
        val generator = TimeBasedOneTimePasswordGenerator(otpSecret.chunked(2)
            .map { it.toInt(16) }
            .map(Int::toByte)
            .toByteArray(), config)
        val otp = generator.generate(now)
        return otp
    }

    private fun generateEnhancedJson(serverRotationTimestamp: String, serverRotationSignature: String?): String {
        val cheat = "MTIwNzV8MTM3MjI2NTI5OA"
        val json = "{\"c\":\"%s\",\"t\":\"%s\",\"s\":\"%s\"}".format(cheat, serverRotationTimestamp, serverRotationSignature)
        // Line breaks from the encoder are removed so the block stays on one line within the
        // barcode string.
        return json.base64encode().replace("\n", "")
    }
}
