/*
 * Draws a two-row RecyclerView into a 100 by 100 bitmap and checks where ExtDividerItemDecoration
 * paints. Each row is 20px high, the divider is a red 100 by 4 shape, and the provider shows a
 * divider for each position but the last. Pixels are read at x 50, inside the strip under the
 * first row and inside the second row.
 */
package com.belrelia.sdk.ui.base.utils

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtDividerItemDecorationTest {
    @Test
    fun dividerIsDrawnOnlyWhereTheProviderShowsIt() {
        // setup takes the activity through to resumed, so views can be built on it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 2
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = ViewGroup.LayoutParams(100, 20) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            // The provider gets the position and the list; with two items it returns true for
            // position 0 only.
            addItemDecoration(ExtDividerItemDecoration(activity, RecyclerView.VERTICAL) { position, parent, _ ->
                position < parent.adapter!!.itemCount - 1
            }.apply { setDrawable(GradientDrawable().apply { setColor(Color.RED); setSize(100, 4) }) })
        }
        // The list is never added to a window, so it is measured and laid out by hand before
        // drawing.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        list.draw(Canvas(bitmap))

        // The first row reserves 4px below it for its divider; the last row has none, above or in it.
        assertEquals(Color.RED, bitmap.getPixel(50, 22))
        // With the first row's 4px reserved, the second row spans y 24 to 44; its plain View draws
        // nothing, so the pixel stays transparent 0.
        assertEquals(0, bitmap.getPixel(50, 42))
    }
}
