/*
 * Retrofit description of the transfer summary call: the event id fills the path, and each ticket
 * id becomes its own ticket_ids[] query parameter.
 */
package com.galrotro.android.transfers.api.service

import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransfersApiService {
    @GET("transfers/events/{event_id}/summary")
    fun eventSummary(
        @Path("event_id") eventId: Long,
        @Query("ticket_ids[]") ticketIds: List<String>,
    ): Single<TransfersEventSummaryResponse>
}
