package com.galrotro.android.image.core

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

/**
 * Loads images by url or uri into views, targets or bitmaps, independent of the library behind it.
 */
interface SgImageLoader {

    fun load(url: String?): RequestLoader

    fun load(uri: Uri?): RequestLoader

    /** Cancels whatever request is loading into [view]. */
    fun dispose(view: ImageView)

    interface Disposable {
        fun dispose()
    }

    /** Receives the result of a request that is not bound to a view. */
    interface Target {
        fun onStart()
        fun onSuccess(bitmap: Bitmap)
        fun onError()
    }

    interface RequestLoader {
        fun resize(width: Int, height: Int): RequestLoader
        fun fade(enabled: Boolean): RequestLoader
        fun listener(onSuccess: () -> Unit = {}, onError: () -> Unit = {}): RequestLoader
        fun into(view: ImageView): Disposable
        fun into(target: Target): Disposable

        /** Loads synchronously; null when the image could not be loaded. Not on the main thread. */
        fun get(): Bitmap?

        /** Loads into the cache only. */
        fun fetch()

        companion object {
            fun RequestLoader.into(onSuccess: (Bitmap) -> Unit, onFailure: () -> Unit): Disposable =
                into(object : Target {
                    override fun onStart() = Unit
                    override fun onSuccess(bitmap: Bitmap) = onSuccess(bitmap)
                    override fun onError() = onFailure()
                })
        }
    }
}
