/*
 * Sends the user's answer to an incoming ticket transfer. Accept and decline share one path: it
 * takes the transfer's id and signature, runs the request on the API scheduler, and turns the
 * RxJava 1 result into an RxJava 2 Completable that ignores the response body. A transfer missing
 * either value fails at once with no request. Any failure is logged, a 401 also signs the user
 * out, and the error still reaches the subscriber.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV2
import io.reactivex.Completable
import retrofit2.HttpException

/**
 * Accepts or declines, from the tickets feed, tickets someone sent the user. A request the server
 * refuses for an expired sign-in signs the user out.
 */
class MyTicketsTransferAcceptController(
    private val api: CoreGalroTroApi,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val logger: Logger,
    private val analytics: TransferAcceptDeclineAnalytics,
    private val authLogoutController: AuthLogoutController,
) {
    /**
     * Accept sends only the id and signature; the two further parameters are always null.
     */
    fun accept(transfer: MyTicketsBuzzfeedContentTransferIncoming): Completable =
        answer(transfer) { id, signature -> api.acceptTransfer(id, signature, null, null) }

    fun decline(transfer: MyTicketsBuzzfeedContentTransferIncoming): Completable =
        answer(transfer) { id, signature -> api.declineTransfer(id, signature) }

    private fun answer(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        call: (String, String) -> rx.Single<*>,
    ): Completable {
        val id = transfer.data?.transferId
        val signature = transfer.data?.signature
        // Example: with transferId set but signature null, the result is a Completable that fails
        // with IllegalArgumentException, and the call lambda never runs.
        if (id == null || signature == null) return Completable.error(IllegalArgumentException("transfer without id or signature"))
        return call(id, signature)
            .subscribeOn(rxSchedulerFactory.api())
            .toCompletable()
            .toV2()
            .doOnError {
                logger.e(TAG, "answering transfer $id failed", it)
                if (it is HttpException && it.code() == 401) authLogoutController.logOut(false)
            }
    }

    private companion object {
        const val TAG = "MyTicketsTransferAccept"
    }
}
