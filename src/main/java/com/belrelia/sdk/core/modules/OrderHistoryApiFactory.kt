/*
 * Builds an OrderHistoryApi from the delegate and Gson it is given; OrderHistoryApiProvider passes
 * this object to buildApi.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.user.tickets.orderhistory.OrderHistoryApi
import com.google.gson.Gson

internal object OrderHistoryApiFactory : (AxsApiDelegate, Gson) -> OrderHistoryApi {
    override fun invoke(apiDelegate: AxsApiDelegate, gson: Gson) = OrderHistoryApi(
        apiDelegate = apiDelegate,
        gson = gson,
    )
}
