/*
 * Fragment helper that creates an SgComposeView, hands it the content and the optional theme and
 * image loader overrides, and returns it.
 */
package com.galrotro.android.compose.view.core

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.core.SgImageLoader

public fun Fragment.setContent(
    themeOverride: DesignSystemTheme? = null,
    sgImageLoaderOverride: SgImageLoader? = null,
    content: @Composable () -> Unit,
): View {
    // requireContext throws when the fragment is not attached, so call this only after attachment.
    return SgComposeView(requireContext()).apply {
        setContent(
            themeOverride = themeOverride,
            sgImageLoaderOverride = sgImageLoaderOverride,
            content = content,
        )
    }
}
