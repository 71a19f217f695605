package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.TransactionsClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The host's transactions client; the interface has no members yet, the screens read the
 * transactions through the API themselves.
 */
@Module
object TransactionsModule {
    @Provides
    @Singleton
    fun provideTransactionClient(api: CoreGalroTroApi): TransactionsClient = object : TransactionsClient {}
}
