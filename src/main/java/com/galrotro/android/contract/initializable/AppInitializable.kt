package com.galrotro.android.contract.initializable

import android.app.Application

/**
 * One step that AppInitializer runs when the SDK starts.
 */
interface AppInitializable {
    operator fun invoke(application: Application)
}
