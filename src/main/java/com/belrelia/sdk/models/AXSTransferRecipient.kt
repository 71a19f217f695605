/*
 * A recipient of a ticket transfer; only email is required, and every other field defaults to
 * null.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSTransferRecipient(
    val email: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val message: String? = null,
    val name: String? = null,
    val transferActionId: String? = null
) : Serializable
