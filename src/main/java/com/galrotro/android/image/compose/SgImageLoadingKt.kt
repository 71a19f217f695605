@file:JvmName("SgImageLoadingKt")

package com.galrotro.android.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.galrotro.android.image.core.SgImageLoader

/**
 * Holds [SgImageLoader] in all scope under this composable.
 *
 * Can be used to override the loader for a certain sub-tree.
 *
 * @param loader If it is null, [SgImageLoading] will retrieve nearest loader from the parent
 * @param content Can access to the loader by [SgImageLoading]
 */
@Composable
public fun SgImageLoading(
  loader: SgImageLoader? = null,
  content: @Composable () -> Unit,
) {
  // A null loader re-provides the parent's loader, so the sub-tree keeps the nearest one.
  val newLoader = loader ?: LocalSgImageLoader.current
  // Only content inside this block sees newLoader; callers and siblings keep the outer value.
  CompositionLocalProvider(LocalSgImageLoader provides newLoader) {
    content()
  }
}
