package com.galrotro.android.sdk.sale

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import javax.inject.Inject

/**
 * Starts the marketplace controller's message handling once, at app start.
 */
class MarketplaceControllerImplInitializer @Inject constructor(
    private val marketplaceController: MarketplaceControllerImpl,
) : AppInitializable {
    override fun invoke(application: Application) = marketplaceController.initialize()
}
