package com.galrotro.android.compose.feature.initializer

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

/**
 * Keeps the SDK's image loader for compose screens, which provide it as LocalSgImageLoader.
 */
class SgComposeAppInitializer @Inject constructor(
    private val sgImageLoader: SgImageLoader,
) : AppInitializable {
    override fun invoke(application: Application) {
        appImageLoader = sgImageLoader
    }

    companion object {
        var appImageLoader: SgImageLoader? = null
            private set
    }
}
