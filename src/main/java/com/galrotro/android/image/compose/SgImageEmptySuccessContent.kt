package com.galrotro.android.image.compose

import androidx.compose.runtime.Composable

// Composable content that ignores the given attributes and renders nothing
internal val sgImageEmptySuccessContent: @Composable (SgImageAttributes) -> Unit = {}
