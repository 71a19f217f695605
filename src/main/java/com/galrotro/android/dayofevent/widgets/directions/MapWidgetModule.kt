/*
 * Builds the map widget's objects for Dagger: the interactor wraps the directions API, and the
 * controller combines that interactor with location, network status and scheduler services.
 * Neither method is scoped, so Dagger calls it again on each request.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides

@Module
class MapWidgetModule {
    @Provides
    fun provideMapWidgetInteractor(directionsApi: GoogleMapsDirectionsApi): MapWidgetInteractor =
        MapWidgetInteractor(directionsApi)

    /**
     * Because the interactor binding is unscoped too, each controller built here receives its own
     * interactor.
     */
    @Provides
    fun provideMapWidgetController(
        interactor: MapWidgetInteractor,
        locationClient: MapWidgetLocationClient,
        networkStatusService: NetworkStatusService,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): MapWidgetController = MapWidgetController(interactor, locationClient, networkStatusService, rxSchedulerFactory)
}
