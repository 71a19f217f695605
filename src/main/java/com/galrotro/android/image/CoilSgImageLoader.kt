/*
 * Adapts the SDK's image-loading interface to Coil. Each load call returns a fresh Request that
 * collects size, crossfade and listeners through chained calls. The Coil ImageRequest is built
 * only when a terminal call (into, get or fetch) runs, so options set after that call do not
 * affect it. Each enqueued request comes back wrapped as the SDK's Disposable.
 */
package com.galrotro.android.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.dispose
import coil.executeBlocking
import coil.request.ImageRequest
import com.galrotro.android.image.core.SgImageLoader

/**
 * [SgImageLoader] backed by a Coil [ImageLoader]; [coilImageLoader] is also what SgImage draws with.
 */
class CoilSgImageLoader(
    private val context: Context,
    imageLoader: ImageLoader,
) : SgImageLoader {

    val coilImageLoader: ImageLoader = imageLoader

    override fun load(url: String?): SgImageLoader.RequestLoader = Request(url)

    override fun load(uri: Uri?): SgImageLoader.RequestLoader = Request(uri)

    override fun dispose(view: ImageView) = view.dispose()

    private inner class Request(private val data: Any?) : SgImageLoader.RequestLoader {
        // Null leaves the size for Coil to choose.
        private var size: Pair<Int, Int>? = null
        // Crossfade stays on unless fade(false) is called.
        private var crossfade = true
        private var onSuccess: () -> Unit = {}
        private var onError: () -> Unit = {}

        override fun resize(width: Int, height: Int) = apply { size = width to height }

        override fun fade(enabled: Boolean) = apply { crossfade = enabled }

        override fun listener(onSuccess: () -> Unit, onError: () -> Unit) = apply {
            this.onSuccess = onSuccess
            this.onError = onError
        }

        // A new Coil builder is made on every call. These listeners fire as well as any target
        // callbacks.
        private fun builder() = ImageRequest.Builder(context).data(data).crossfade(crossfade).apply {
            size?.let { (w, h) -> size(w, h) }
            listener(onError = { _, _ -> onError() }, onSuccess = { _, _ -> onSuccess() })
        }

        override fun into(view: ImageView): SgImageLoader.Disposable =
            coilImageLoader.enqueue(builder().target(view).build()).let { request ->
                object : SgImageLoader.Disposable {
                    override fun dispose() = request.dispose()
                }
            }

        // Hardware bitmaps are turned off so that the Bitmap handed to the target sits in ordinary
        // memory and can be read or drawn in software.
        override fun into(target: SgImageLoader.Target): SgImageLoader.Disposable =
            coilImageLoader.enqueue(
                builder().allowHardware(false).target(
                    onStart = { target.onStart() },
                    onSuccess = { drawable: Drawable -> target.onSuccess(drawable.toBitmap()) },
                    onError = { target.onError() },
                ).build(),
            ).let { request ->
                object : SgImageLoader.Disposable {
                    override fun dispose() = request.dispose()
                }
            }

        // Blocks the calling thread until loading ends. A result whose drawable is missing or is
        // not a BitmapDrawable gives null.
        override fun get(): Bitmap? =
            (coilImageLoader.executeBlocking(builder().allowHardware(false).build()).drawable as? BitmapDrawable)?.bitmap

        // Enqueues with no target, so the result only fills Coil's caches.
        override fun fetch() {
            coilImageLoader.enqueue(builder().build())
        }
    }
}
