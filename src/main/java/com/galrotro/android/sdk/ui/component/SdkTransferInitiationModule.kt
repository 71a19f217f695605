/*
 * Gives the SDK UI graph one TransfersRepository for each GalroTroSdkUiComponent, built from the
 * core API and the SDK network API.
 */
package com.galrotro.android.sdk.ui.component

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.transfers.api.service.TransfersRepository
import dagger.Module
import dagger.Provides

@Module
object SdkTransferInitiationModule {
    @Provides
    @SdkUiScope
    fun transfersRepository(coreGalroTroApi: CoreGalroTroApi, sdkApi: SdkApi): TransfersRepository =
        TransfersRepository(coreGalroTroApi, sdkApi)
}
