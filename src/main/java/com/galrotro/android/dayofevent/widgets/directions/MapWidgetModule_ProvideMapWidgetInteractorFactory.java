/*
 * Static hook that asks the given module for the map widget interactor, built on the directions
 * API; a null result throws instead of being returned.
 */
package com.galrotro.android.dayofevent.widgets.directions;

import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import dagger.internal.Preconditions;

/**
 * Calls MapWidgetModule.provideMapWidgetInteractor.
 */
public final class MapWidgetModule_ProvideMapWidgetInteractorFactory {
  private MapWidgetModule_ProvideMapWidgetInteractorFactory() {
  }

  public static MapWidgetInteractor provideMapWidgetInteractor(MapWidgetModule instance, GoogleMapsDirectionsApi directionsApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapWidgetInteractor(directionsApi));
  }
}
