/*
 * Wraps a single EventTicket as the data for a rotating barcode.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket

data class RotatingBarcodeData(val ticket: EventTicket)
