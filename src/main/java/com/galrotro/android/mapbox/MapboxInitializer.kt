package com.galrotro.android.mapbox

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable

/**
 * Start-up step for the map SDK. Stand-in: Mapbox is a map renderer (its SDK is served, but no
 * access token is given and no screen in this build shows a map), so there is nothing to start.
 */
class MapboxInitializer : AppInitializable {
    override fun invoke(application: Application) = Unit
}
