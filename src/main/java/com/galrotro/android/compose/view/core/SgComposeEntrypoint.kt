/*
 * Wraps content in the Compose setup shared by these views: an optional LocalContext override,
 * then a design system theme, then image loading, with the content innermost. SgComposeEntrypoint
 * only decides whether to provide a context, and ThemedContent applies the theme and the loader in
 * that nesting order.
 */
package com.galrotro.android.compose.view.core

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.design.abi.theme.DesignSystemDefaults
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.compose.SgImageLoading
import com.galrotro.android.image.core.SgImageLoader

/**
 * Wraps [content] in the design system theme and image loading setup.
 * [LocalContext] is only re-provided when [context] differs from the current one.
 */
@Composable
fun SgComposeEntrypoint(
    context: Context = LocalContext.current,
    theme: DesignSystemTheme? = null,
    loader: SgImageLoader? = null,
    content: @Composable () -> Unit,
) {
    // With the default argument the two contexts are equal, so no extra provider is added.
    if (context != LocalContext.current) {
        CompositionLocalProvider(
            LocalContext provides context,
        ) {
            ThemedContent(theme, loader, content)
        }
    } else {
        ThemedContent(theme, loader, content)
    }
}

@Composable
private fun ThemedContent(
    theme: DesignSystemTheme? = null,
    loader: SgImageLoader? = null,
    content: @Composable () -> Unit,
) {
    // A null theme falls back to DesignSystemDefaults.theme, so the content always gets a theme.
    DesignSystemTheme(
        themeOverride = theme ?: DesignSystemDefaults.theme,
    ) {
        // The loader is passed on as given, null included, inside the theme.
        SgImageLoading(
            loader = loader,
            content = {
                content()
            },
        )
    }
}
