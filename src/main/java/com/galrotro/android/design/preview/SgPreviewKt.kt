package com.galrotro.android.design.preview

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

import coil.ImageLoader

import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.image.CoilSgImageLoader

/**
 * This composable makes it easier to render a preview for any component we create. It takes a
 * [content] block to help style itself which is wrapped with our context and design system theme
 * providers.
 *
 * __Note__: [Preview] is intentionally not called here to concretely create a renderable preview.
 *
 * @param content Any content to help style the preview's UI.
 */
@Composable
public fun SgPreview(
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Wraps the current context so resources resolved through it use the design system app theme.
    val themedContext = ContextThemeWrapper(context, R.style.SgDesignSystem_AppTheme)

    // Everything inside, including the entrypoint, sees the themed context.
    CompositionLocalProvider(LocalContext provides themedContext) {
        SgComposeEntrypoint(
            theme = GalroTroTheme,
            loader = CoilSgImageLoader(
                context = themedContext.applicationContext,
                imageLoader = ImageLoader.Builder(themedContext.applicationContext).build()
            ),
            content = content,
        )
    }
}
