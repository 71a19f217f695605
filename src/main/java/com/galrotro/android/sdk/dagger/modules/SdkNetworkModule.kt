/*
 * Builds the NetworkStatusService from three inputs: the system ConnectivityManager taken from the
 * application context, the computation scheduler and the stream of connectivity-change broadcasts.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import android.net.ConnectivityManager
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.broadcast.BroadcastObservable
import com.galrotro.android.rx.broadcast.RxBroadcastModule
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.network.NetworkStatusServiceImpl
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Named

@Module
class SdkNetworkModule {
    /**
     * The cast throws if getSystemService returns null or an object of another type.
     */
    @Provides
    @JvmName("provideConnectivityManager\$sdk_api_release")
    internal fun provideConnectivityManager(@Named("application_context") context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * This binding is unscoped, so each injection builds a new service. Only the computation
     * scheduler is taken from the factory, and the broadcast stream is the one bound under
     * RxBroadcastModule.CONNECTIVITY_ACTION.
     */
    @Provides
    @JvmName("provideNetworkStatusService\$sdk_api_release")
    internal fun provideNetworkStatusService(
        connectivityManager: ConnectivityManager,
        rxSchedulerFactory: RxSchedulerFactory2,
        @Named(RxBroadcastModule.CONNECTIVITY_ACTION) connectivityChanges: Observable<BroadcastObservable.Broadcast>,
    ): NetworkStatusService = NetworkStatusServiceImpl(connectivityManager, rxSchedulerFactory.computation(), connectivityChanges)
}
