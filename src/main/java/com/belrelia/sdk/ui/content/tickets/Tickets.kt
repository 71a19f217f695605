/*
 * Groups the fixed set of tickets notices; each is a singleton except RefundDonated, which carries
 * a charity that may be null.
 */
package com.belrelia.sdk.ui.content.tickets

import com.belrelia.sdk.models.AXSCharity

class Tickets {
    sealed class Notification {
        object NoInternet : Notification()
        object OrderHistoryFailed : Notification()
        object AccountVerificationRequired : Notification()
        object VerificationEmailSent : Notification()
        data class RefundDonated(val charity: AXSCharity?) : Notification()
    }
}
