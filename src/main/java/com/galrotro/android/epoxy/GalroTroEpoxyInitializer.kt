package com.galrotro.android.epoxy

import android.app.Application
import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.contract.initializable.AppInitializable

/**
 * Epoxy's process-wide setting for the SDK's lists: models with a repeated id are dropped.
 */
class GalroTroEpoxyInitializer : AppInitializable {
    override fun invoke(application: Application) = EpoxyController.setGlobalDuplicateFilteringDefault(true)
}
