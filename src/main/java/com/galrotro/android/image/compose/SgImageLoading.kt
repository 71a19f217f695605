package com.galrotro.android.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.galrotro.android.image.core.SgImageLoader

/**
 * A holder to access to [SgImageLoader] from a @Composable scope.
 *
 * @see [SgImageLoading]
 */
public interface SgImageLoading {
  /**
   * The instance of SgImageLoader in current scope.
   */
  public val sgImageLoader: SgImageLoader

  public companion object {
    /**
     * Get the instance of [SgImageLoader] from any @Composable scope.
     */
    public val sgImageLoader: SgImageLoader
      /**
       * Marked read-only because the getter only reads LocalSgImageLoader, so calling it adds no
       * group to the composition.
       */
      @Composable
      @ReadOnlyComposable
      get() = checkNotNull(LocalSgImageLoader.current)
  }
}
