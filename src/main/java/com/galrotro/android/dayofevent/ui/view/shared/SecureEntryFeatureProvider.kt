/*
 * Each implementation reports which toggle image to show, reacts to toggle clicks, declares
 * whether it can handle secure entry and which layout it uses.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import androidx.annotation.LayoutRes
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import io.reactivex.Observable

/**
 * Secure entry extra setup behaviour for [EventTicketMsv].
 */
interface SecureEntryFeatureProvider {
    val toggleImageChanged: Observable<ToggleImage>

    /**
     * Data is supplied as a function, so the implementation reads the current ticket and screen
     * state whenever it invokes it.
     */
    fun prep(parent: EventTicketMsv, dataProvider: () -> Data)
    fun onToggleClicked()

    fun reattach(parent: EventTicketMsv)

    val canHandleSecureEntry: Boolean

    enum class ToggleImage {
        PDF_417,
        QR,
        HIDE
    }

    data class Data(
        val ticket: EventTicket?,
        val fullScreen: Boolean,
        val brightnessModeEnabled: Boolean
    )

    @get:LayoutRes
    val layoutRes: Int
}
