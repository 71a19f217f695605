/*
 * When invoked, registers the scheduler's activity callbacks on the Application. Activities
 * resumed before this runs are not seen until their next resume.
 */
package com.galrotro.navigation.utils

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import javax.inject.Inject

/**
 * Registers the global scheduler's activity callbacks at SDK start.
 */
class GlobalContextPoolSchedulerInitializer @Inject constructor(
    private val callbacks: GlobalContextPoolSchedulerActivityCallbacks,
) : AppInitializable {
    override fun invoke(application: Application) = application.registerActivityLifecycleCallbacks(callbacks)
}
