package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

object KotlinRecyclerViewUtils {

    /**
     * Calls [listener] on every scroll with how far the list is scrolled, from 0 at the top to 1
     * once it has scrolled one screen height, and the scroll's dy. Returns the added listener so
     * that it can be removed.
     */
    fun attachPercentageScrolledListener(
        recyclerView: RecyclerView,
        listener: (percentScrolled: Float, dy: Int) -> Unit,
    ): RecyclerView.OnScrollListener {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val extent = recyclerView.computeVerticalScrollExtent()
                val percent = if (extent == 0) 0f else recyclerView.computeVerticalScrollOffset().toFloat() / extent
                listener(percent.coerceIn(0f, 1f), dy)
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        return scrollListener
    }
}
