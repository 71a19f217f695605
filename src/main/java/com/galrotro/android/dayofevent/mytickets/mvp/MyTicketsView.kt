/*
 * The screen the presenter drives: feed or sign-in, offline flag, transfer failure.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.mvp.view.UIView

interface MyTicketsView : UIView {
    fun show(viewModel: MyTicketsViewModel)
    fun showOffline(offline: Boolean)
    fun showTransferFailed()
}
