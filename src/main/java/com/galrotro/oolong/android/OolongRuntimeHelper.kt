package com.galrotro.oolong.android

import android.os.Parcelable
import androidx.savedstate.SavedStateRegistry
import com.galrotro.oolong.core.OolongPresentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import oolong.runtime

/**
 * A class capable of managing the oolong runtime lifecycle independently of a component or lifecycle.
 * It is up to the implementation to explicitly manage the lifecycle of this helper
 */
open class OolongRuntimeHelper<Message : Any, Model : Any, Props : Any, SavedState : Parcelable> internal constructor(
  internal val presentation: OolongPresentation<Message, Model, Props>
) {

  /**
   * Non-null once a runtime has started and until it is cancelled; later configure calls reuse it
   * instead of starting another.
   */
  private var runtime: Job? = null
  /**
   * Outlives view recreation, so the running runtime keeps its render target and the last props
   * stay available.
   */
  private var renderProxy: ReplayableRenderProxy<Props>? = null

  /**
   * Should be called once during the target's framework's creation lifecycle event
   * e.g., `Activity.onCreate` or `Fragment.onCreate`
   * @param savedStateRegistry SavedStateRegistry instance to save Model instances
   * @param onSaveInstanceState Function to turn the last props into the SavedState to store.
   * @param initModel Function to initialize the model from the restored SavedState, if any.
   * @param render Lambda function to receive props from the presenter, dispatched only while props are observed.
   */
  fun configureViewAsObserver(
    savedStateRegistry: SavedStateRegistry,
    onSaveInstanceState: (Props) -> SavedState,
    initModel: (SavedState?) -> Model,
    render: (Props) -> Unit
  ) {
    // The runtime captured this proxy when it started, so it must be reused; only the render
    // function is swapped.
    val renderProxy = if (this.renderProxy != null) this.renderProxy!! else ReplayableRenderProxy<Props>().also { renderProxy = it }
    renderProxy.onObserverCreated(render)

    // Construction registers a provider under a fixed key, and a registry takes one provider per
    // key, so each registry can back only one helper.
    val savedStateProvider = OolongSavedStateProvider(savedStateRegistry, onSaveInstanceState, renderProxy::lastProps)

    // The saved state is only consumed when a new runtime is started
    if (runtime == null) runtime = runtime(
      init = createInit(initModel(savedStateProvider.extractSavedState())),
      update = presentation.update,
      view = presentation.view,
      renderProxy,
      Dispatchers.Default,
      Dispatchers.Main,
      Dispatchers.IO
    )
  }

  /**
   * Called during the "resume"-like lifecycle callback
   * Props are rendered again and the last props are replayed.
   */
  fun observeProps() {
    val renderProxy = renderProxy
    if (renderProxy == null) throw IllegalStateException("onResume should not be called before onCreate")
    // Must come before the replay, or the replayed props would be dropped.
    renderProxy.onObserverReady()
    renderProxy.onReplayRequested()
  }

  /**
   * Called during the correlating "pause"-like lifecycle callback
   * Props are dropped instead of rendered.
   */
  fun ignoreProps() {
    renderProxy?.onObserverNotReady()
  }

  /**
   * Called during the correlating "DestroyView"-like lifecycle callback
   * Props are dropped and the render function is released.
   */
  fun releaseObserver() {
    renderProxy?.onObserverReleased()
  }

  /**
   * Called during the correlating "Destroy"-like lifecycle callback, once the target is gone for good.
   * The runtime and its running effects are cancelled.
   */
  fun cancelRuntime() {
    runtime?.cancel()
    runtime = null
  }

  /**
   * The runtime starts from the restored or new model, paired with the initial effect the
   * presentation derives from that model.
   */
  private fun createInit(model: Model): () -> Pair<Model, suspend CoroutineScope.((Message) -> Unit) -> Any?> {
    return { Pair(model, presentation.init(model)) }
  }
}
