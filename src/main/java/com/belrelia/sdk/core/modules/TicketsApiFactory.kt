/*
 * Builds TicketsApi from the delegate and Gson it is handed; TicketsApiProvider passes it to
 * buildApi with no Gson configuration.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.user.tickets.TicketsApi
import com.google.gson.Gson

internal object TicketsApiFactory : (AxsApiDelegate, Gson) -> TicketsApi {

    override fun invoke(apiDelegate: AxsApiDelegate, gson: Gson) = TicketsApi(
        apiDelegate = apiDelegate,
        gson = gson,
    )
}
