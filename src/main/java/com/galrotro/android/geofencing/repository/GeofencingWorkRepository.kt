package com.galrotro.android.geofencing.repository

import com.galrotro.android.work.GalroTroWorkManager
import javax.inject.Inject

/**
 * The background work that registers geofences.
 */
interface GeofencingWorkRepository {
    class Impl @Inject constructor(
        private val galroTroWorkManager: GalroTroWorkManager,
    ) : GeofencingWorkRepository
}
