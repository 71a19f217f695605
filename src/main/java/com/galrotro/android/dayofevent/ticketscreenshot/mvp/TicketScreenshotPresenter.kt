/*
 * Presenter contract for the ticket screenshot screen. setData gives the group and start page, and
 * the other methods forward screen events, reloads and back navigation.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.mvp.presenter.Presenter

interface TicketScreenshotPresenter : Presenter<TicketScreenshotView> {
    fun setData(startIndex: Int, ticketGroup: EventTicketGroup)
    fun reload()
    fun onWindowFocusChanged(hasFocus: Boolean)
    fun onScreenTouched()
    fun onFling()
    fun navigateBack()
}
