/*
 * Dagger module that supplies the barcode renderer and the image loader built on it. The renderer
 * takes its width and height from the injected Rect, writes barcodes with a new ZXing
 * MultiFormatWriter and draws them with BitMatrixEncoder. The loader pairs that renderer with
 * PathSegmenter.
 */
package com.galrotro.barcode.dagger

import android.graphics.Rect
import com.galrotro.android.contract.CrashReporter
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeRenderer
import com.galrotro.barcode.BitMatrixEncoder
import com.galrotro.barcode.PathSegmenter
import com.google.zxing.MultiFormatWriter
import dagger.Module
import dagger.Provides

@Module
abstract class BarcodeModule {
    companion object {
        @Provides
        @JvmName("provideBarcodeRenderer\$barcode_release")
        fun provideBarcodeRenderer(rect: Rect, crashReporter: CrashReporter): BarcodeRenderer =
            BarcodeRenderer(rect.width(), rect.height(), MultiFormatWriter(), BitMatrixEncoder, crashReporter)

        @Provides
        @JvmName("provideBarcodeRequestHandler\$barcode_release")
        fun provideBarcodeRequestHandler(barcodeRenderer: BarcodeRenderer): BarcodeImageLoader =
            BarcodeImageLoader(barcodeRenderer, PathSegmenter)
    }
}
