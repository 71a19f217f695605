package com.galrotro.android.image.compose

import androidx.compose.runtime.staticCompositionLocalOf
import com.galrotro.android.image.core.SgImageLoader

/** The loader that SgImage uses; null until an SgImageLoading provides one. */
val LocalSgImageLoader = staticCompositionLocalOf<SgImageLoader?> { null }
