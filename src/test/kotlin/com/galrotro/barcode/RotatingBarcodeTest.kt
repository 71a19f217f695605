/*
 * Checks rotating barcodes. BarcodeGenerator joins the stored value and the last six digits of a
 * TOTP code, computed from the hex secret and the server's clock, with an underscore. Static
 * types, or rotation turned off, give the stored value alone. generateBarcodeUri carries the
 * ticket id, the value and the type, and getTimeToNextWindow counts down to the next window
 * boundary.
 */
package com.galrotro.barcode

import android.app.Application
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.domain.common.model.tickets.BarcodeType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RotatingBarcodeTest {
    // RFC 6238's SHA1 secret "12345678901234567890", hex-encoded as the server sends it.
    private val secret = "3132333435363738393031323334353637383930"

    /**
     * serverClientDiff is serverMillis minus the client clock, so adding it back to the clock
     * gives serverMillis at the moment the ticket is made; for example, 59_000 puts the server 59
     * s past the epoch.
     */
    private fun ticketAt(serverMillis: Long, type: BarcodeType, interval: Int? = 30) = EventTicket(
        id = "t1",
        barcode = EventTicket.Barcode(value = "ABC", type = type, refreshInterval = interval, otpSecret = secret),
        serverClientDiff = serverMillis - System.currentTimeMillis(),
    )

    @Test
    fun rotatingValueFollowsServerClockAndSecret() {
        // RFC 6238 vectors: T=59s -> 94287082, T=1111111109s -> 07081804 (last six digits shown).
        val first = ticketAt(59_000L, BarcodeType.ROTATING)
        // With 30 s windows, 59 s falls in counter 1, which gives the vector 94287082; its last
        // six digits follow "ABC_".
        assertEquals("ABC_287082", BarcodeGenerator(first.barcode!!, true, first.serverClientDiff!!).getBarcodeString())
        // A null interval still yields the 30 s vector for 1111111109 s, so this type ends up with
        // 30 s windows.
        val later = ticketAt(1_111_111_109_000L, BarcodeType.FORTRESS_ROTATING, interval = null)
        assertEquals("ABC_081804", BarcodeGenerator(later.barcode!!, true, later.serverClientDiff!!).getBarcodeString())
    }

    @Test
    fun staticTypesAndDisabledRotationShowTheStoredValue() {
        val rotating = ticketAt(59_000L, BarcodeType.ROTATING)
        // allowRotation = false turns off the suffix even for a ROTATING barcode.
        assertEquals("ABC", BarcodeGenerator(rotating.barcode!!, false, rotating.serverClientDiff!!).getBarcodeString())
        val qr = ticketAt(59_000L, BarcodeType.QRCODE)
        // QRCODE stays plain even with rotation allowed; the clock offset doesn't matter here.
        assertEquals("ABC", BarcodeGenerator(qr.barcode!!, true, 0L).getBarcodeString())
    }

    @Test
    fun barcodeUriCarriesTheRotatedValueAndType() {
        val uri = ticketAt(59_000L, BarcodeType.ROTATING).generateBarcodeUri(allowRotation = true)
        // The path segments are the rotated value first, then the type's name.
        assertEquals(listOf("ABC_287082", "ROTATING"), PathSegmenter.segment(uri))
        // The ticket id becomes the URI's authority.
        assertEquals("t1", uri.authority)
    }

    @Test
    fun timeToNextWindowCountsDownWithinTheInterval() {
        // 65 s into the 30 s cycle is 5 s past a boundary, so 30 − 5 = 25 s remain.
        assertEquals(25L, BarcodeUtil.getTimeToNextWindow(65_000L, 30L))
        // Exactly on a boundary gives a full 30, not 0.
        assertEquals(30L, BarcodeUtil.getTimeToNextWindow(60_000L, 30L))
    }
}
