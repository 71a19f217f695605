/*
 * Static helper that runs provideMapWidgetController on a given MapWidgetModule instance with
 * ready-made dependencies; it holds no state and cannot be instantiated.
 */
package com.galrotro.android.dayofevent.widgets.directions;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.Preconditions;

/**
 * Calls MapWidgetModule.provideMapWidgetController.
 */
public final class MapWidgetModule_ProvideMapWidgetControllerFactory {
  private MapWidgetModule_ProvideMapWidgetControllerFactory() {
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so the
   * caller gets either a controller or an exception.
   */
  public static MapWidgetController provideMapWidgetController(MapWidgetModule instance, MapWidgetInteractor interactor, MapWidgetLocationClient locationClient, NetworkStatusService networkStatusService, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapWidgetController(interactor, locationClient, networkStatusService, rxSchedulerFactory));
  }
}
