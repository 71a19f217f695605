package com.galrotro.android.mapbox

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable

/**
 * Start-up step for the map SDK. Stand-in: the Mapbox SDK is not served here and no screen in
 * this build shows a map, so there is nothing to start.
 */
class MapboxInitializer : AppInitializable {
    override fun invoke(application: Application) = Unit
}
