/*
 * Fetches one page of the signed-in user's transactions from the API, 20 per page, subscribed on
 * the API scheduler.
 */
package com.galrotro.android.dayofevent.history

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import rx.Single

/**
 * Without a signed-in user there are no transactions to load, and the load fails.
 */
class TransactionsControllerImpl(
    private val authController: AuthController,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val api: CoreGalroTroApi,
) : TransactionsController {
    override fun transactions(page: Int): Single<TransactionsGalroTroResponse> {
        // The sign-in check runs when transactions() is called, not on subscribe, so a signed-out
        // caller gets a Single that fails at once and the API is never called.
        if (!authController.isLoggedIn()) return Single.error(IllegalStateException("no signed-in user"))
        return api.transactions(PER_PAGE, page).subscribeOn(rxSchedulerFactory.api())
    }

    private companion object {
        const val PER_PAGE = 20
    }
}
