package com.galrotro.android.transfers.api.service

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import io.reactivex.Single

/**
 * The transfer calls of the send flow: the summary of what would be sent, and the send itself.
 */
class TransfersRepository(
    private val galroTroApi: CoreGalroTroApi,
    sdkApi: SdkApi,
) {
    private val service = sdkApi.retrofit.create(TransfersApiService::class.java)

    fun eventSummary(eventId: Long, ticketIds: Set<String>): Single<TransfersEventSummaryResponse> =
        service.eventSummary(eventId, ticketIds.toList())

    fun send(request: TransferRequest): Single<TransferResponse> = galroTroApi.sendTransfer(request).toV2()
}
