/*
 * Receives the bitmap from the image loader, writes it as a PNG through AtomicFile and reports the
 * outcome on a replaying stream. onSuccess compresses on fileWriteScheduler and publishes on
 * foregroundScheduler. Either onSuccess or onError ends results, which fileWriteResult exposes, so
 * a subscriber arriving after the write still gets the Uri or the error.
 */
package com.galrotro.android.dayofevent.repository.image

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.CheckResult
import androidx.core.util.AtomicFile
import com.galrotro.android.image.core.SgImageLoader
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.ReplaySubject
import java.io.File
import java.io.FileOutputStream

internal class FileImageTargetRx2(
    outFile: File,
    private val fileWriteScheduler: Scheduler,
    private val foregroundScheduler: Scheduler
) : SgImageLoader.Target {

    private val imageFile = AtomicFile(outFile)
    /**
     * ReplaySubject keeps the single Uri and the terminal event for subscribers that arrive late.
     */
    private val results = ReplaySubject.create<Uri>()

    override fun onStart() {
        // Do Nothing
    }

    override fun onSuccess(bitmap: Bitmap) {
        Observable
            .fromCallable {
                var success = false
                var stream: FileOutputStream? = null

                try {
                    stream = imageFile.startWrite()
                    // PNG is lossless, so the quality value 100 has no effect; compress returning
                    // false marks the write as failed.
                    success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    success
                } finally {
                    // finishWrite commits the new content, while failWrite discards it and leaves
                    // any earlier file in place, so a partial PNG never becomes the base file.
                    when (success) {
                        true -> imageFile.finishWrite(stream)
                        false -> imageFile.failWrite(stream)
                    }
                }
            }
            .subscribeOn(fileWriteScheduler)
            .observeOn(foregroundScheduler)
            .subscribe({ success ->
                when (success) {
                    true -> {
                        results.onNext(Uri.fromFile(imageFile.baseFile))
                        results.onComplete()
                    }

                    false -> {
                        results.onError(
                            RuntimeException("Error compressing bitmap to file: ${imageFile.baseFile.absolutePath}")
                        )
                    }
                }
            }, { error ->
                results.onError(
                    RuntimeException("Error writing barcode to file: ${imageFile.baseFile.absolutePath}", error)
                )
            })
    }

    /**
     * Called when the loader cannot fetch the bitmap; no file is written and subscribers get the
     * error.
     */
    override fun onError() {
        results.onError(
            RuntimeException("Error fetching bitmap for barcode to write to file: ${imageFile.baseFile.absolutePath}")
        )
    }

    @CheckResult
    fun fileWriteResult(): Observable<Uri> = results
}
