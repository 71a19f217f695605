/*
 * Waits one second, then observes tooltip visibility, using this view as the lifecycle owner.
 */
package com.belrelia.sdk.ui.template.tickets.details

import kotlinx.coroutines.delay

internal suspend fun AXSMobileIdTicketDetailsView.initSellTooltipAfterDelay() {
    delay(1000)
    model.form1099TooltipVisible.observe(this, Form1099TooltipObserver(this))
}
