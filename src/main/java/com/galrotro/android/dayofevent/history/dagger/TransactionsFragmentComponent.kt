/*
 * A Dagger subcomponent that injects TransactionsFragment; the provider interface hands it to the
 * fragment's generateFragmentComponent.
 */
package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.TransactionsFragment
import dagger.Subcomponent

@Subcomponent
interface TransactionsFragmentComponent {
    fun inject(fragment: TransactionsFragment)
}

interface TransactionsFragmentComponentProvider {
    fun getTransactionsFragmentComponent(): TransactionsFragmentComponent
}
