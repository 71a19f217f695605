/*
 * Holds a private composable lambda that renders DebugGridOverlay with its default arguments.
 */
package com.galrotro.android.design.compose.component.experimental

import androidx.compose.runtime.Composable

private val DebugGridOverlayPreviewContent: @Composable () -> Unit = {
    DebugGridOverlay()
}
