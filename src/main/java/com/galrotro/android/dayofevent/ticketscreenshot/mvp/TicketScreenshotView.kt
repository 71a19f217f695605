/*
 * The screenshot screen's operations: show pages, error or loading, and show or hide the
 * navigation views.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.mvp.view.UIView

interface TicketScreenshotView : UIView {
    fun showScreenshots(viewModel: TicketScreenshotViewModel.Content)
    fun showErrorState()
    fun showLoadingState()
    fun showNavigationViews()
    fun hideNavigationViews()
}
