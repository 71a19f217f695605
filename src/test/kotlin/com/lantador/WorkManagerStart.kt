package com.lantador

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * What the manifest's androidx.startup provider does on a phone before the application starts
 * (Robolectric runs no provider): WorkManager is initialised with its default configuration.
 */
@Implements(WorkManager::class)
class ShadowWorkManager {
    companion object {
        @Implementation
        @JvmStatic
        fun getInstance(context: Context): WorkManager {
            if (!WorkManager.isInitialized()) WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
            return WorkManagerImpl.getInstance(context)!!
        }
    }
}
