/*
 * Delivery methods keyed by integer code; from maps an unlisted code, such as 0, to Unknown.
 */
package com.belrelia.sdk.models

enum class AXSDeliveryMethodProcess(val code: Int) {
    Unknown(-1), Mail(1), WillCall(2), ETicket(3), MobileId(4);

    companion object {
        fun from(code: Int): AXSDeliveryMethodProcess = values().find { it.code == code } ?: Unknown
    }
}
