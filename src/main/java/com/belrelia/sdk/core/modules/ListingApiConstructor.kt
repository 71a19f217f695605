package com.belrelia.sdk.core.modules

import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.user.tickets.listing.ListingApi
import com.google.gson.Gson

/** Builds ListingApi for buildApi, like TicketsConversionApiFactory does for its API. */
internal object ListingApiConstructor : (AxsApiDelegate, Gson) -> ListingApi {
    override fun invoke(apiDelegate: AxsApiDelegate, gson: Gson) = ListingApi(apiDelegate, gson)
}
