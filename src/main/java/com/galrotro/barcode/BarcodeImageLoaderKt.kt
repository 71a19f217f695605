/*
 * Builds a barcode: URI with the ticket id as its authority and, when a barcode exists, its string
 * and type as path segments.
 */
@file:JvmName("BarcodeImageLoaderKt")

package com.galrotro.barcode

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

/**
 * A missing serverClientDiff counts as zero.
 */
fun EventTicket.generateBarcodeUri(allowRotation: Boolean = false): Uri {
    return Uri.Builder()
        .scheme("barcode")
        .authority(id)
        .also { builder ->
            barcode?.let { barcode ->
                builder.appendPath(BarcodeGenerator(barcode, allowRotation, serverClientDiff ?: 0L).getBarcodeString())
                    .appendPath(barcode.type.toString())
            }
        }.build()
}
