package com.galrotro.barcode

import android.content.Context
import android.graphics.Rect
import kotlin.math.nextUp

object BarcodeUtil {
    /**
     * This is the TOTP time step in seconds, used when a barcode has no refreshInterval.
     */
    const val DEFAULT_ROTATION_SECONDS = 30L

    /**
     * this returns the total height and width that qrcodes should be drawn @ if you want them to be scannable
     * (both height/width should be set explicitly)
     */
    @JvmStatic
    fun getRecommendedBarcodeRect(context: Context): Rect {
        val maxDimensionMM = context.resources.getDimension(R.dimen.sg_qr_code_height_mm)
        val maxDimensionDP = context.resources.getDimension(R.dimen.sg_qr_code_height_dp)
        // The larger of the mm-based and dp-based sizes is used. nextUp nudges the float past its
        // exact value before toInt truncates it to pixels.
        val dimension = Math.max(maxDimensionMM, maxDimensionDP).nextUp().toInt()

        return Rect(0, 0, dimension, dimension)
    }

    fun getPdf417MaxHeight(context: Context): Int {
        val maxHeightMM = context.resources.getDimension(R.dimen.sg_barcode_rectangle_height_mm)
        val maxHeight = context.resources.getDimension(R.dimen.sg_barcode_rectangle_height_dp)
        val recommendedMaxHeight = Math.max(maxHeightMM, maxHeight).nextUp().toInt()
        return recommendedMaxHeight
    }

    fun getTimeToNextWindow(now: Long, refreshInterval: Long): Long {
        // now is in milliseconds and refreshInterval is in seconds. For example, now=65000 and
        // interval 30 give 30 - 65 % 30 = 25 seconds left. An interval of zero throws
        // ArithmeticException.
        return refreshInterval - (now * 0.001).toLong() % refreshInterval
    }
}
