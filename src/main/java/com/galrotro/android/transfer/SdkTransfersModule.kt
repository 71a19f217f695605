/*
 * Dagger module that binds SdkTransfersController as a singleton backed by
 * SdkTransfersControllerImpl. It is built from the long-timeout API client, auth controller,
 * network status, scheduler factory, day-of-event update notifier and logger.
 */
package com.galrotro.android.transfer

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.LongTimeout
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SdkTransfersModule {

    @Provides
    @Singleton
    @JvmName("provideTransfersController\$sdk_transfers_release")
    internal fun provideTransfersController(
        @LongTimeout api: CoreGalroTroApi,
        controller: AuthController,
        status: NetworkStatusService,
        sched: RxSchedulerFactory,
        ticketUpdateNotifier: DayOfEventUpdateNotifier,
        logger: Logger,
    ): SdkTransfersController {
        // The arguments are not in parameter order here: the update notifier is passed third,
        // ahead of the network status.
        return SdkTransfersControllerImpl(api, controller, ticketUpdateNotifier, status, sched, logger)
    }
}
