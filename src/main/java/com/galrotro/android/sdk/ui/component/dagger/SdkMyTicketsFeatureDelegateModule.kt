/*
 * Gives the my-tickets screens a feature delegate overriding nothing and a secure entry provider
 * that does nothing and reports it cannot handle secure entry.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * The SDK has none of the app's extra ticket features: no secure entry barcodes, so secure entry
 * tickets show as plain barcodes.
 */
@Module
class SdkMyTicketsFeatureDelegateModule {
    /**
     * One instance per SdkUiScope component; the empty object compiles only because every
     * interface member has a default.
     */
    @Provides
    @SdkUiScope
    fun provideMyTicketsFeatureDelegate(): MyTicketsFeatureDelegate = object : MyTicketsFeatureDelegate {}

    /**
     * Unscoped, so each injection builds a new object; its generated factory passes the nullable
     * result through without a null check.
     */
    @Provides
    fun provideSecureEntryFeature(): SecureEntryFeatureProvider? = object : SecureEntryFeatureProvider {
        override val toggleImageChanged: Observable<SecureEntryFeatureProvider.ToggleImage> = Observable.never()
        override fun prep(parent: EventTicketMsv, dataProvider: () -> SecureEntryFeatureProvider.Data) = Unit
        override fun onToggleClicked() = Unit
        override fun reattach(parent: EventTicketMsv) = Unit
        override val canHandleSecureEntry: Boolean = false
        override val layoutRes: Int = 0
    }
}
