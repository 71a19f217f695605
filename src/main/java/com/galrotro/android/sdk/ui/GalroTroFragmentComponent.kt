package com.galrotro.android.sdk.ui

import com.galrotro.android.dayofevent.DayOfEventComponent
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule
import com.galrotro.android.sdk.ui.dagger.module.SdkFragmentModule
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.transfers.inject.TransfersModule
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one GalroTroFragment: the SDK's screens shown inside it, with one navigator bound
 * to that fragment.
 */
@Subcomponent(
    modules = [
        DayOfEventNavigatorHostModule::class,
        SdkFragmentModule::class,
        SdkTransferInitiationUiModule::class,
        TransfersModule::class,
    ]
)
interface GalroTroFragmentComponent : DayOfEventComponent {

    fun inject(fragment: GalroTroFragment)

    val delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun supportInfoNavigatorDelegate(supportInfoNavigatorDelegate: DelegatingSupportInfoNavigator): Builder

        fun build(): GalroTroFragmentComponent
    }
}

/**
 * Implemented by the SDK UI component, which GalroTroFragment finds as its view component.
 */
interface GalroTroFragmentComponentProvider {
    fun galroTroFragmentComponentBuilder(): GalroTroFragmentComponent.Builder
}
