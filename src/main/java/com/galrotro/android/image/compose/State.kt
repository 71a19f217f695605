package com.galrotro.android.image.compose

import androidx.compose.ui.graphics.painter.Painter

/**
 * The current state of loading image request.
 */
public sealed class State {
  /**
   * The [Painter] for the displayed image.
   */
  public abstract val painter: Painter?

  public object Empty : State() {
    override val painter: Painter? = null
  }

  /**
   * Loading and Error may carry a painter or null; only Success always holds a non-null painter.
   */
  public data class Loading(
    override val painter: Painter?,
  ) : State()

  public data class Error(
    override val painter: Painter?,
  ) : State()

  public data class Success(
    override val painter: Painter,
  ) : State()
}
