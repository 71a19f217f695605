/*
 * Creates TicketsConversionApi from an API delegate and Gson, matching the (AxsApiDelegate, Gson)
 * shape that TicketsConversionApiProvider gives buildApi.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.user.tickets.conversion.TicketsConversionApi
import com.google.gson.Gson

internal object TicketsConversionApiFactory : (AxsApiDelegate, Gson) -> TicketsConversionApi {

    override fun invoke(apiDelegate: AxsApiDelegate, gson: Gson) = TicketsConversionApi(
        apiDelegate = apiDelegate,
        gson = gson,
    )
}
