/*
 * Dagger subcomponent that injects the accept fragment; the fragment gets its builder from a
 * parent component implementing the provider interface below.
 */
package com.galrotro.android.dayofevent.transfer.accept

import dagger.Subcomponent

@Subcomponent(modules = [TransferAcceptFragmentModule::class])
interface TransferAcceptFragmentComponent {
    fun inject(transferAcceptFragment: TransferAcceptFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TransferAcceptFragmentComponent
    }
}

interface TransferAcceptFragmentComponentProvider {
    fun transferAcceptFragmentComponentBuilder(): TransferAcceptFragmentComponent.Builder
}
