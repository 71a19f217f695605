/*
 * Ties an activity to a component held in a scoping view model under a UUID key. The key is
 * written to and restored from the SavedStateRegistry, so a recreated activity finds the same view
 * model. The component's FeatureFragmentFactory is then set up with that component and installed
 * on the activity's fragment manager.
 */
package com.galrotro.anvil.host.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.savedstate.SavedStateRegistry
import com.galrotro.anvil.feature.FeatureComponentProvider
import com.galrotro.anvil.feature.FeatureFragmentFactory
import com.galrotro.dagger.common.ScopingViewModel
import com.galrotro.dagger.common.scopingViewModel
import java.util.UUID

/**
 * Connects your activity with the feature component registry
 */
public class FeatureHostActivityHelper<out Component> private constructor(
  activity: FragmentActivity,
  componentProvider: () -> Component,
) : SavedStateRegistry.SavedStateProvider where Component : FeatureHostFragmentFactoryProvider, Component : FeatureComponentProvider {

  private val activityKey: String
  private val viewModel: ScopingViewModel<out Component>

  init {
    // SavedStateRegistry rejects a second provider under the same key, so one activity can hold
    // only one helper.
    activity.savedStateRegistry.registerSavedStateProvider(SAVED_STATE_BUNDLE_KEY, this)
    // A restored key reconnects to the existing view model. With no saved state, a fresh UUID
    // yields a new one.
    activityKey = activity.savedStateRegistry
      .consumeRestoredStateForKey(SAVED_STATE_BUNDLE_KEY)
      ?.getString(SAVED_STATE_IDENTIFIER_KEY)
      ?: UUID.randomUUID().toString()

    // componentProvider() is evaluated each time a helper is built, including after a
    // configuration change.
    viewModel = activity.scopingViewModel<Component>(activityKey, componentProvider())

    // The cast throws ClassCastException unless the component's fragmentFactory is a
    // FeatureFragmentFactory. setup runs before the manager can call instantiate.
    activity.supportFragmentManager.fragmentFactory = (viewModel.component.fragmentFactory as FeatureFragmentFactory).apply {
      setup(viewModel.component)
    }
  }

  /**
   * The component created by the component provider
   */
  public val featureHostScopedComponent: Component
    get() = viewModel.component

  /**
   * Only the key string is saved, not the component.
   */
  override fun saveState(): Bundle = Bundle().apply {
    putString(SAVED_STATE_IDENTIFIER_KEY, activityKey)
  }

  public companion object {
    private const val SAVED_STATE_BUNDLE_KEY = "FEATURE_HOST_ACTIVITY_HELPER_SAVED_STATE_BUNDLE_KEY"
    private const val SAVED_STATE_IDENTIFIER_KEY = "FEATURE_HOST_ACTIVITY_HELPER_SAVED_STATE_IDENTIFIER_KEY"

    /**
     * Instantiate the [FeatureHostActivityHelper]
     *
     * @param componentProvider Your Component provider implementation
     */
    public fun <Component> onCreate(
      activity: FragmentActivity,
      componentProvider: () -> Component,
    ): FeatureHostActivityHelper<Component>
      where Component : FeatureHostFragmentFactoryProvider, Component : FeatureComponentProvider = FeatureHostActivityHelper(
        activity = activity,
        componentProvider = componentProvider,
      )
  }
}
