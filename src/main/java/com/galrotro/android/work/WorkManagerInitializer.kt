package com.galrotro.android.work

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import javax.inject.Inject

/**
 * Start-up step for background work: building it resolves the GalroTroWorkManager, and so the
 * platform WorkManager, before the first worker is enqueued.
 */
class WorkManagerInitializer @Inject constructor(
    private val galroTroWorkManager: GalroTroWorkManager,
) : AppInitializable {
    override fun invoke(application: Application) = Unit
}
