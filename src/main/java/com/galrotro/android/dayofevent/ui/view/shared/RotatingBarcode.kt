/*
 * Keeps a barcode image current while its layout is shown. Showing draws it at once and starts a
 * main-thread loop that redraws it every refresh interval until the layout is hidden. The shown
 * view is the state shared by the loop and the update listener.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.barcode.generateBarcodeUri
import com.galrotro.msv2.MultiStateViewV2
import java.io.IOException

/**
 * Draws the ticket's rotating barcode while its layout is shown and draws it again at each
 * refresh interval, so the code follows the current time window.
 */
class RotatingBarcode(
    private val imageLoader: BarcodeImageLoader,
    private val dataSource: RotatingBarcodeData,
    updateListener: ((EventTicket) -> Unit) -> Unit,
) : MultiStateViewV2.ViewListener<View>() {

    private val handler = Handler(Looper.getMainLooper())
    private var shown: View? = null

    private val refresh = object : Runnable {
        override fun run() {
            // Once hidden, shown is null, so the run ends here without re-posting, which ends the
            // loop.
            val view = shown ?: return
            render(view)
            // The interval is re-read each cycle: an interval of 15 waits 15 * 1000 = 15000 ms,
            // and a ticket without a barcode or interval falls back to the default.
            handler.postDelayed(this, intervalSeconds() * 1000L)
        }
    }

    /**
     * The ticket given to the listener is ignored; the redraw reads dataSource.ticket like every
     * other render.
     */
    init {
        // A long press shows the ticket's current code once more.
        updateListener { _ -> shown?.let(::render) }
    }

    private fun intervalSeconds(): Long =
        dataSource.ticket.barcode?.refreshInterval?.toLong() ?: BarcodeUtil.DEFAULT_ROTATION_SECONDS

    private fun render(view: View) {
        val barcode = view.findViewById<ImageView>(R.id.barcode) ?: return
        try {
            barcode.setImageBitmap(imageLoader.load(dataSource.ticket.generateBarcodeUri(allowRotation = true)))
        } catch (e: IOException) {
            barcode.setImageBitmap(null)
        }
    }

    override fun onBeforeShown(view: View) {
        shown = view
        // Clearing pending runs first keeps a repeated show from starting a second loop.
        handler.removeCallbacks(refresh)
        refresh.run()
    }

    override fun onAfterHidden(view: View) {
        shown = null
        handler.removeCallbacks(refresh)
    }
}
