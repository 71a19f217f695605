package com.galrotro.oolong.android

import android.os.Bundle
import android.os.Parcelable
import androidx.savedstate.SavedStateRegistry

/**
 * Handles SavedState registration, serialization, and retrieval of saved state and resulting Model state
 */
class OolongSavedStateProvider<Props : Any>(
  private val savedStateRegistry: SavedStateRegistry,
  private val onSaveInstanceState: (Props) -> Parcelable,
  private val lastPropsProvider: () -> Props?
) : SavedStateRegistry.SavedStateProvider {

  init {
    savedStateRegistry.registerSavedStateProvider(SAVED_STATE_BUNDLE_ID, this)
  }

  /**
   * Returns the restored Parcelable instance of SavedState, or null to indicate
   * an initialized state when there wasn't saved state to restore
   */
  fun <SavedState : Parcelable> extractSavedState(): SavedState? {
    // Consuming removes the restored bundle, so only the first call after a restore gets it. It is
    // null when nothing was saved.
    val savedStateBundle = savedStateRegistry.consumeRestoredStateForKey(SAVED_STATE_BUNDLE_ID)
    return savedStateBundle?.getParcelable(SAVED_STATE_DATA_ID)
  }

  /**
   * Returns a Bundle holding the SavedState created from the last props, or an empty Bundle
   * when no props were received yet.
   */
  override fun saveState(): Bundle {
    val savedStateBundle = Bundle()
    // With no props yet, an empty bundle is saved; on restore the lookup yields null and the model
    // is initialized fresh.
    return lastPropsProvider()?.let { props ->
      val savedState = onSaveInstanceState(props)
      savedStateBundle.apply {
        putParcelable(SAVED_STATE_DATA_ID, savedState)
      }
    } ?: savedStateBundle
  }

  companion object {
    private const val SAVED_STATE_BUNDLE_ID = "RuntimeHelperSavedStateBundle"
    private const val SAVED_STATE_DATA_ID = "RuntimeHelperSavedStateData"
  }
}
