package com.galrotro.android.dayofevent.history

import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import rx.Single

/**
 * Loads the signed-in user's transactions (purchases, sales, listings, transfers), a page at a
 * time.
 */
interface TransactionsController {
    fun transactions(page: Int): Single<TransactionsGalroTroResponse>
}
