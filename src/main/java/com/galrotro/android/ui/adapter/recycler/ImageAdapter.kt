/*
 * Shows a list of Uris as full-size, center-cropped ImageViews. Each holder hands image loading to
 * the ImageLoader given to the adapter. The click handler is set again on every bind, so whichever
 * onImageClickListener is current at bind time decides whether taps on that view report the bound
 * Uri.
 */
package com.galrotro.android.ui.adapter.recycler

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.utilities.setDebounceOnClickListener

public class ImageAdapter(private val imageLoader: ImageLoader) :
    BaseRecyclerAdapter<Uri, ImageAdapter.ImageViewViewHolder>() {

    public fun interface ImageClickListener {
        public fun invoke(v: View, uri: Uri)
    }

    public interface ImageLoader {
        public fun load(into: ImageView, uri: Uri)
    }

    public var onImageClickListener: ImageClickListener? = null

    public class ImageViewViewHolder(private val imageLoader: ImageLoader, public val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        /**
         * Runs on every bind, so a recycled view loads the new Uri and either replaces its old
         * click handler or clears it.
         */
        public fun update(uri: Uri, onImageClickListener: ImageClickListener?) {
            imageLoader.load(imageView, uri)

            if (onImageClickListener == null) {
                imageView.setOnClickListener(null)
            } else {
                imageView.setDebounceOnClickListener {
                    onImageClickListener.invoke(it, uri)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewViewHolder {
        return ImageViewViewHolder(
            imageLoader = imageLoader,
            imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            },
        )
    }

    override fun onBindViewHolder(viewHolder: ImageViewViewHolder, item: Uri) {
        // Copied into a local so the null check smart-casts. The wrapper below captures this
        // value, so replacing the adapter's listener later only reaches holders bound after the
        // change.
        val onImageClickListener = onImageClickListener
        viewHolder.update(
            uri = item,
            onImageClickListener = if (onImageClickListener != null) {
                ImageClickListener { v, uri -> onImageClickListener.invoke(v, uri) }
            } else {
                null
            }
        )
    }
}
