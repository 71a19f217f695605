package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * The map widget of the event tickets screen: the venue and, when the device is online and knows
 * where it is, how long the drive there takes.
 */
class MapWidgetController(
    private val interactor: MapWidgetInteractor,
    private val locationClient: MapWidgetLocationClient,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) {
    fun model(context: Context, venue: Venue): Single<MapWidgetModel> =
        networkStatusService.connectedWithTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .flatMap { interactor.model(venue, locationClient.lastKnownLocation(context)) }
            .onErrorReturnItem(MapWidgetModel.VenueOnly(venue))
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(rxSchedulerFactory.main())

    private companion object {
        const val NETWORK_TIMEOUT_SECONDS = 5L
    }
}
