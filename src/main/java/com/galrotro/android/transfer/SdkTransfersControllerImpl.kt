/*
 * Wraps the transfer calls of CoreGalroTroApi in a wait on network connectivity. Every public
 * method goes through whenConnected, which runs its call lambda only after networkStatus's
 * connectedWithTimeout, given five seconds, emits. send, cancel, accept and decline also pass
 * through change, which unwraps the transfer, notifies the ticket updater, logs under a per-action
 * tag and observes on main(). preTransferInfo takes the same connectivity path without the notify
 * and log steps.
 */
package com.galrotro.android.transfer

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.RxLoggerTransformer
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV1
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Single

/**
 * Sends and answers ticket transfers once the network is up. Every change tells the ticket
 * repositories to refresh the transfer's event.
 */
internal class SdkTransfersControllerImpl(
    private val api: CoreGalroTroApi,
    private val authController: AuthController,
    private val ticketUpdateNotifier: DayOfEventUpdateNotifier,
    private val networkStatus: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val logger: Logger,
) : SdkTransfersController {

    /**
     * A null quantity asks for 1 ticket; a response without preTransferInfo ends the stream with a
     * NullPointerException from !!.
     */
    override fun preTransferInfo(ticketGroupId: String, quantity: Int?): Observable<PreTransferInfo> =
        whenConnected { api.preTransferInfo(ticketGroupId, quantity ?: 1) }
            .map { it.preTransferInfo!! }
            .observeOn(rxSchedulerFactory.main())

    override fun send(pending: TransferRequest): Observable<Transfer> =
        change("Send") { api.sendTransfer(pending) }

    override fun cancel(transfer: Transfer): Observable<Transfer> =
        change("Cancel") { api.cancelTransfer(transfer.id) }

    override fun accept(transfer: Transfer, paymentMethodToken: String, acknowledgements: List<Acknowledgement>): Observable<Transfer> =
        change("Accept") { api.acceptTransfer(transfer.id, transfer.signature.orEmpty(), paymentMethodToken, acknowledgements) }

    override fun decline(transfer: Transfer): Observable<Transfer> =
        change("Decline") { api.declineTransfer(transfer.id, transfer.signature.orEmpty()) }

    /**
     * Order matters: the ticket update fires for each transfer before logging and before the
     * switch to main(), and a null event id sends an empty set. Tags join TAG and name, so send
     * logs as SdkTransfersControllerSend.
     */
    private fun change(name: String, call: () -> Single<TransferResponse>): Observable<Transfer> =
        whenConnected(call)
            .map { it.transfer!! }
            .doOnNext { transfer -> ticketUpdateNotifier.update(setOfNotNull(transfer.eventId)) }
            .compose(RxLoggerTransformer<Transfer>(TAG + name, logger))
            .observeOn(rxSchedulerFactory.main())

    /**
     * The call lambda is invoked inside flatMap, so no request starts until the connectivity
     * stream emits, and an error from that stream skips the call.
     */
    private fun <T> whenConnected(call: () -> Single<T>): Observable<T> =
        networkStatus.connectedWithTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).toV1().toObservable()
            .flatMap { call().toObservable() }

    private companion object {
        const val TAG = "SdkTransfersController"
        const val TIMEOUT_SECONDS = 5L
    }
}
