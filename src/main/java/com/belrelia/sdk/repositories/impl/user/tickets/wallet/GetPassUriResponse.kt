/*
 * Gson target for the wallet pass reply, which carries only saveUri.
 */
package com.belrelia.sdk.repositories.impl.user.tickets.wallet

data class GetPassUriResponse(
    val saveUri: String
)
