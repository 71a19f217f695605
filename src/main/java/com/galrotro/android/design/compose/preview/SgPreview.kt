/*
 * Wraps preview content so it renders under the design-system app theme with a Coil-backed image
 * loader. It swaps LocalContext for a themed wrapper, builds the loader from that wrapper's
 * application context, and hands theme, loader and content to SgComposeEntrypoint.
 */
package com.galrotro.android.design.compose.preview

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.image.CoilSgImageLoader

/**
 * Conveniently wraps preview annotated composables so that they always render in the correct view context
 */
@Composable
fun SgPreview(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Theme attributes now resolve from SgDesignSystem_AppTheme on top of whatever context the
    // preview host supplies.
    val previewContext = ContextThemeWrapper(context, R.style.SgDesignSystem_AppTheme)

    // The themed context is provided before the entrypoint runs, so any content reading
    // LocalContext sees the design-system theme.
    CompositionLocalProvider(LocalContext provides previewContext) {
        val appContext = previewContext.applicationContext

        val imageLoader = CoilSgImageLoader(
            appContext,
            ImageLoader.Builder(previewContext.applicationContext).build(),
        )

        SgComposeEntrypoint(
            theme = GalroTroTheme,
            loader = imageLoader,
            content = content,
        )
    }
}
