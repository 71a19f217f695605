/*
 * Implements the transfer and listing controller by wrapping the API's RxJava 1 results as RxJava
 * 2 Completables. Both calls go through onFailure, which logs any error, signs the user out on
 * HTTP 401 and subscribes on the io scheduler. cancelTransfer also reports success or failure to
 * analytics.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.transfer.EventTicketsTransferSellController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import retrofit2.HttpException

/**
 * Cancels transfers and closes listings through the API. A rejected session signs the user out.
 */
class EventTicketsTransferSellControllerImpl(
    private val api: CoreGalroTroApi,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val logger: Logger,
    private val authLogoutController: AuthLogoutController,
    private val analytics: TransferCancelAnalytics,
) : EventTicketsTransferSellController {

    /**
     * The analytics error hook sits upstream of onFailure, so it fires before the error is logged.
     */
    override fun cancelTransfer(transferId: String): Completable =
        RxJavaInterop.toV2Completable(api.cancelTransfer(transferId).toCompletable())
            .doOnComplete { analytics.onCancelTransfer(transferId) }
            .doOnError { analytics.onCancelTransferError(transferId, it) }
            .onFailure()

    override fun closeListing(listingId: String): Completable =
        RxJavaInterop.toV2Completable(api.closeMarketplaceListing(listingId).toCompletable()).onFailure()

    /**
     * doOnError does not consume the error, so the subscriber still receives it after logging.
     */
    private fun Completable.onFailure(): Completable =
        doOnError {
            logger.e(TAG, "request failed", it)
            // Only a 401 status leads to logOut. Every other error is only logged.
            if (it is HttpException && it.code() == 401) authLogoutController.logOut(false)
        }.subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.io()))

    private companion object {
        const val TAG = "TransferSell"
    }
}
