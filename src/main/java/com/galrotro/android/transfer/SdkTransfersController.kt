/*
 * Declares the SDK's transfer operations: fetch pre-transfer info for a ticket group, then send,
 * cancel, accept or decline a transfer. Each result is an RxJava 1 Observable.
 */
package com.galrotro.android.transfer

import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRequest
import rx.Observable

internal interface SdkTransfersController {

    fun preTransferInfo(ticketGroupId: String, quantity: Int?): Observable<PreTransferInfo>

    fun send(pending: TransferRequest): Observable<Transfer>

    fun cancel(transfer: Transfer): Observable<Transfer>

    fun accept(
        transfer: Transfer,
        paymentMethodToken: String,
        acknowledgements: List<Acknowledgement>,
    ): Observable<Transfer>

    fun decline(transfer: Transfer): Observable<Transfer>
}
