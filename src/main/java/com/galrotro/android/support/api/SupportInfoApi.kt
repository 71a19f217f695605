/*
 * Fetches where users can reach support. SupportInfoRetrofitRepository turns a SupportSource into
 * its apiValue and sends it as the source query parameter of a GET to support_info on the Retrofit
 * service, returning the reply as a Single.
 */
package com.galrotro.android.support.api

import com.galrotro.android.support.api.model.SupportInfoResponse
import com.galrotro.android.support.api.model.SupportSource
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Where users can reach support, for the screen they ask from.
 */
interface SupportInfoApi {
    fun supportInfo(source: SupportSource): Single<SupportInfoResponse>
}

interface SupportInfoApiService {
    @GET("support_info")
    fun supportInfo(@Query("source") source: String): Single<SupportInfoResponse>
}

class SupportInfoRetrofitRepository(private val service: SupportInfoApiService) : SupportInfoApi {
    /**
     * For example, EVENT_TICKETS is sent as source=event_tickets.
     */
    override fun supportInfo(source: SupportSource): Single<SupportInfoResponse> = service.supportInfo(source.apiValue)
}
