/*
 * The refund and donation state with its deadline, keeping both the parsed status and the raw
 * statusId.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSRefund(
    val status: Status,
    val statusId: Int,
    val deadline: AXSTime,
    val allowRefund: Boolean,
    val allowDonate: Boolean
) : Serializable {
    enum class Status(val code: Int) {
        Unknown(-1), Available(0), Requested(1), Pending(2), Refunded(3), Error(4),
        DonationPending(5), DonationApproved(6), DonationProcessed(7);

        companion object {
            /**
             * Any unlisted code, such as 8, gives Unknown.
             */
            fun parse(code: Int): Status = values().find { it.code == code } ?: Unknown
        }
    }
}
