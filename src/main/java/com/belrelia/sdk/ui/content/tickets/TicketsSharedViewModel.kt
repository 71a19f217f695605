/*
 * Shares a sign-out flag, initially false, that AXSYourTicketsActivity observes to report
 * sign-out.
 */
package com.belrelia.sdk.ui.content.tickets

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData

internal class TicketsSharedViewModel : BaseViewModel() {
    val signedOut = AppLiveData(false)
}
