/*
 * Builds an EventTicketMsv inside a themed activity and checks which child view it shows for a
 * ticket and display mode. Its dependencies come from a view component registered in
 * GalroTroDaggerUtils before the view is constructed. The crash reporter proxy keeps every
 * throwable passed to failsafe, so a test can assert that drawing reported nothing. Barcodes are
 * drawn by the BarcodeModule renderer with 300 by 300 bounds. shownBarcode runs the main looper
 * first, so work posted by the view is done before its last visible child is inspected.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.barcode.dagger.BarcodeModule
import com.galrotro.domain.common.model.tickets.BarcodeType
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class EventTicketMsvTest {

    private val crashes = mutableListOf<Throwable>()

    /**
     * Only failsafe's first argument is kept. Every call returns null, whatever method was called.
     */
    private val crashReporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashReporter::class.java)) { _, method, args ->
        if (method.name == "failsafe") crashes += args[0] as Throwable
        null
    } as CrashReporter

    /** The SDK has no secure entry, so secure entry tickets show as plain rectangles. */
    private val noSecureEntry = object : SecureEntryFeatureProvider {
        // Never emits, so the toggle image never changes during a test.
        override val toggleImageChanged: Observable<SecureEntryFeatureProvider.ToggleImage> = Observable.never()
        override fun prep(parent: EventTicketMsv, dataProvider: () -> SecureEntryFeatureProvider.Data) = Unit
        override fun onToggleClicked() = Unit
        override fun reattach(parent: EventTicketMsv) = Unit
        override val canHandleSecureEntry = false
        override val layoutRes = R.layout.sge_tickets_event_tickets_msv_rectangle
    }

    private fun msv(): EventTicketMsv {
        // Registered on every msv() call and before the view is constructed, so each view is
        // injected with this test's crash reporter and renderer.
        GalroTroDaggerUtils.register(GalroTroDaggerUtils.VIEW_COMPONENT, object : DayOfEventUiViewInjector {
            override fun inject(msv: EventTicketMsv) {
                msv.crashReporter = crashReporter
                // The renderer is given 300 by 300 pixel bounds to draw into.
                msv.barcodeRequestHandler = BarcodeModule.provideBarcodeRequestHandler(BarcodeModule.provideBarcodeRenderer(Rect(0, 0, 300, 300), crashReporter))
                msv.secureEntryFeature = noSecureEntry
            }
            override fun inject(view: EventTicketsLargeCardTextView) = Unit
            override fun inject(view: EventTicketsLargeCardBackgroundView) = Unit
            override fun inject(view: EventTicketsImageBackgroundView) = Unit
        })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // SgSdkTheme is wrapped around the activity so the view's theme attributes resolve.
        val msv = EventTicketMsv(ContextThemeWrapper(activity, com.galrotro.android.sdk.R.style.SgSdkTheme))
        activity.setContentView(msv)
        return msv
    }

    private fun EventTicketMsv.shownBarcode(): ImageView? {
        ShadowLooper.idleMainLooper()
        // Takes the last VISIBLE child in child order. The safe call yields null when no child is
        // visible or that child has no barcode view.
        return (0 until childCount).map { getChildAt(it) }
            .lastOrNull { it.visibility == View.VISIBLE }
            ?.findViewById(R.id.barcode)
    }

    @Test
    fun drawsTheStaticQrCodeOfASquareTicket() {
        val msv = msv()
        val ticket = EventTicket(id = "t1", barcode = EventTicket.Barcode(value = "GATE-A-1234", type = BarcodeType.QRCODE))

        // A QRCODE barcode in square mode, with brightness mode off.
        msv.setData(ticket, EventTicketGroup.DisplayMode.BARCODE_SQUARE, Colors(), brightnessModeEnabled = false)

        val barcode = msv.shownBarcode()
        assertNotNull(barcode!!.drawable)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun drawsTheRotatingCodeAndAgainEachInterval() {
        val msv = msv()
        val ticket = EventTicket(
            id = "t2",
            barcode = EventTicket.Barcode(value = "GATE-B-99", type = BarcodeType.ROTATING, refreshInterval = 15, otpSecret = "3132333435363738393031323334353637383930"),
        )

        msv.setData(ticket, EventTicketGroup.DisplayMode.BARCODE_SQUARE, Colors(), brightnessModeEnabled = false)
        val barcode = msv.shownBarcode()!!
        val first = barcode.drawable
        assertNotNull(first)

        // Advances the main looper clock by one full interval. !== compares identity, so a new
        // drawable object must have been set.
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(barcode.drawable !== first)
    }

    @Test
    fun aPdfTicketWithAnEmptyIconColourShowsItsLabel() {
        val msv = msv()

        // The icon colour is an empty string; the label is expected to show regardless.
        msv.setData(EventTicket(id = "t3"), EventTicketGroup.DisplayMode.PDF, Colors(iconForeground = ""), brightnessModeEnabled = false)
        ShadowLooper.idleMainLooper()

        // last throws if no child is visible.
        val shown = (0 until msv.childCount).map { msv.getChildAt(it) }.last { it.visibility == View.VISIBLE }
        assertEquals("PDF ticket", shown.findViewById<android.widget.TextView>(R.id.label).text.toString())
    }
}
