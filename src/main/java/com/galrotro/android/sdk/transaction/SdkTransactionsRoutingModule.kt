/*
 * Makes SdkTransactionsFragmentRouter the TransactionsFragment.Router for any graph that includes
 * this module.
 */
package com.galrotro.android.sdk.transaction

import com.galrotro.android.dayofevent.history.TransactionsFragment
import dagger.Binds
import dagger.Module

@Module
abstract class SdkTransactionsRoutingModule {
    @Binds
    abstract fun bindTransactionsRouter(router: SdkTransactionsFragmentRouter): TransactionsFragment.Router
}
