package com.galrotro.msv2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxrelay.BehaviorRelay
import java.util.NoSuchElementException
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class MultiStateViewV2 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  companion object {
    private const val TAG = "MultiStateViewV2"

    /**
     * When this is null, inflation errors are dropped without any output.
     */
    private var logger: ((String) -> Unit)? = null
  }

  //
  // public API
  //

  interface ResetToContentListener {
    /**
     * Fires whenever [MultiStateViewV2.resetToContent] is called
     */
    fun onResetToContent(contentView: View?) {
    }
  }

  /**
   * Listener to be triggered for any new View getting turned into the child of [MultiStateViewV2]
   */
  abstract class ViewListener<ViewType: View> {
    /**
     * Fires the first time that the view is inflated
     */
    open fun onInflated(view: ViewType) {
      // default empty
    }

    /**
     * Fires every time the view is about to be made visible
     */
    open fun onBeforeShown(view: ViewType) {
      // default empty
    }

    /**
     * Fires every time after the view is made hidden
     */
    open fun onAfterHidden(view: ViewType) {
      // default empty
    }
  }

  /**
   * Listener to be triggered for any new View getting turned into the child of [MultiStateViewV2]
   */
  abstract class ViewBindingListener<ViewBindingType: ViewBinding> {
    /**
     * Fires the first time that the view is inflated
     */
    open fun onInflated(binding: ViewBindingType) {
      // default empty
    }

    /**
     * Fires every time the view is about to be made visible
     */
    open fun onBeforeShown(binding: ViewBindingType) {
      // default empty
    }

    /**
     * Fires every time after the view is made hidden
     */
    open fun onAfterHidden(binding: ViewBindingType) {
      // default empty
    }
  }

  /**
   * Listener notified whenever [resetToContent] is called
   */
  var resetToContentListener: ResetToContentListener? = null

  // view cache, where we keep inflated views as well as handlers
  private val viewCache: HashMap<String, ViewHolder> = hashMapOf()

  /**
   * Lazy, so the inflater is created from the context only on first use.
   */
  private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

  private var shouldDispatchWindowInsets = false

  /**
   * The relay replays its last value to new subscribers and holds no value until a cached view is
   * first brought to front.
   */
  private val viewAtFrontLayoutResIdRelay = BehaviorRelay.create<Int>()

  init {
    val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.MultiStateViewV2, defStyleAttr, 0)
    shouldDispatchWindowInsets = attributeArray.getBoolean(R.styleable.MultiStateViewV2_dispatchWindowInsets, false)
    // TypedArray must be recycled once the attribute has been read.
    attributeArray.recycle()
  }

  /**
   * The current layout resource ID of the view in front
   */
  protected fun getCurrentLayoutResId(): Int? = viewAtFrontLayoutResIdRelay.value

  private var baseInsets: Any? = null

  private var contentView: View? = null

  /**
   * Whether or not the [MultiStateViewV2] is being interacted as the content view. This property
   * is _mostly_ accurate, but in case [transitionTo] is used, it uses the passed argument to
   * determine if the content view should be shown or not
   */
  var isShowingContent = false

  interface ViewHolder {
    val id: Int

    val view: View?

    fun getOrInflateView(layoutInflater: LayoutInflater, parent: ViewGroup): View

    fun onAfterHidden()

    fun onBeforeShown()
  }

  private abstract class InternalViewHolder<ViewType : View>(
    override val id: Int,
    val listener: ViewListener<in ViewType>?,
  ) : ViewHolder {

    override var view: ViewType? = null

    private var subscription: Subscription? = null

    override fun getOrInflateView(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType {
      // Once a view exists it is returned as is, so onInflated fires at most once per holder.
      view?.let { return it }

      // A pending background inflation is cancelled so that its result cannot replace the view
      // inflated here or fire onInflated a second time.
      subscription?.unsubscribe()

      val view = inflate(layoutInflater, parent)
      this.view = view

      listener?.onInflated(view)

      return view
    }

    abstract fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType

    open fun logError() {
      logger?.invoke("Unable to inflate view")
    }

    fun inflateInBackground(layoutInflater: LayoutInflater, parent: ViewGroup) {
      // At most one background inflation runs per holder. Later calls do nothing, even after the
      // first has finished or failed.
      if (subscription != null) {
        return
      }

      // Inflation runs on the io scheduler, but the view is stored and onInflated is called on the
      // main thread.
      subscription = Single.fromCallable { inflate(layoutInflater, parent) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            // we set this as invisible to flip it to visible when it is actually added to the view hierarchy
            it.alpha = 0f
            it.visibility = INVISIBLE

            // store the view
            this.view = it

            // don't call any transition listeners since it isn't actually added to the view hierarchy yet
            listener?.onInflated(it)
          },
          {
            logError()
          },
        )
    }

    override fun onBeforeShown() {
      view?.let {
        listener?.onBeforeShown(it)
      }
    }

    override fun onAfterHidden() {
      view?.let {
        listener?.onAfterHidden(it)
      }
    }
  }

  private class ResourceViewHolder<ViewType: View>(
    id: Int,
    listener: ViewListener<in ViewType>? = null,
  ) : InternalViewHolder<ViewType>(id, listener) {
    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType {
      @Suppress("UNCHECKED_CAST")
      return layoutInflater.inflate(id, parent, false) as ViewType
    }

    override fun logError() {
      logger?.invoke("MSV2 unable to inflate view of resource ID $id")
    }
  }

  private class CustomViewHolder<ViewType: View>(
    id: Int,
    private val viewFactory: () -> ViewType,
    listener: ViewListener<in ViewType>? = null,
  ) : InternalViewHolder<ViewType>(id, listener) {

    override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType {
      return viewFactory()
    }
  }

  private class ViewBindingViewHolder<ViewBindingType: ViewBinding>(
    override val id: Int,
    private val viewBindingFactory: (LayoutInflater, ViewGroup) -> ViewBindingType,
    private val viewBindingListener: ViewBindingListener<in ViewBindingType>?,
  ) : ViewHolder {

    private var viewBinding: ViewBindingType? = null

    private var subscription: Subscription? = null

    override val view: View?
      get() = viewBinding?.root

    override fun getOrInflateView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
      // Returns the cached root, so onInflated fires at most once per holder.
      viewBinding?.let { return it.root }

      // Cancels a pending background inflation so it cannot overwrite this binding.
      subscription?.unsubscribe()

      val viewBinding = inflate(layoutInflater, parent)
      this.viewBinding = viewBinding

      viewBindingListener?.onInflated(viewBinding)

      return viewBinding.root
    }

    override fun onBeforeShown() {
      viewBinding?.let {
        viewBindingListener?.onBeforeShown(it)
      }
    }

    override fun onAfterHidden() {
      viewBinding?.let {
        viewBindingListener?.onAfterHidden(it)
      }
    }

    fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBindingType {
      return viewBindingFactory.invoke(layoutInflater, parent)
    }

    fun inflateInBackground(layoutInflater: LayoutInflater, parent: ViewGroup) {
      if (subscription != null) {
        return
      }

      // Runs the factory on the io scheduler and delivers the binding on the main thread.
      subscription = Single.fromCallable { inflate(layoutInflater, parent) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            // we set this as invisible to flip it to visible when it is actually added to the view hierarchy
            it.root.alpha = 0f
            it.root.visibility = INVISIBLE

            // store the view
            this.viewBinding = it

            // don't call any transition listeners since it isn't actually added to the view hierarchy yet
            viewBindingListener?.onInflated(it)
          },
          {
            logger?.invoke("Unable to inflate view")
          },
        )
    }
  }

  /**
   * Warming up a list of layout IDs in the background.
   */
  fun warmUp(vararg layoutIds: Int) {
    layoutIds.forEach { layoutId ->
      warmUp<View>(layoutId, listener = null)
    }
  }

  /**
   * Warming up a layout ID in the background.
   */
  fun warmUp(
    layoutId: Int,
  ) {
    warmUp<View>(layoutId, listener = null)
  }

  /**
   * Warming up a view ID in the background.
   */
  fun warmUp(
    id: Int,
    viewFactory: () -> View,
  ) {
    warmUp<View>(
      layoutId = id,
      viewFactory = viewFactory,
      listener = null,
    )
  }

  /**
   * Warming up a view ID in the background.
   */
  fun <ViewBindingType: ViewBinding> warmUp(
    layoutId: Int,
    listener: ViewBindingListener<in ViewBindingType>? = null,
    viewBindingFactory: (LayoutInflater, ViewGroup) -> ViewBindingType,
  ) {
    // Cache keys are the decimal string of the ID, so warming up 42 makes it reachable as
    // transitionTo("42"). Any holder already under that key is replaced.
    val key = layoutId.toString()
    val viewHolder = ViewBindingViewHolder<ViewBindingType>(layoutId, viewBindingFactory, listener)
    viewHolder.inflateInBackground(layoutInflater, parent = this)
    viewCache[key] = viewHolder
  }

  /**
   * Warming up a view ID in the background.
   */
  fun <ViewType: View> warmUp(
    layoutId: Int,
    viewFactory: () -> ViewType,
    listener: ViewListener<in ViewType>?,
  ) {
    val key = layoutId.toString()
    val viewHolder = CustomViewHolder<ViewType>(layoutId, viewFactory, listener)
    viewHolder.inflateInBackground(layoutInflater, parent = this)
    viewCache[key] = viewHolder
  }

  /**
   * Warming up a view ID in the background.
   */
  fun <ViewType: View> warmUp(
    layoutId: Int,
    listener: ViewListener<in ViewType>? = null,
  ) {
    val key = layoutId.toString()
    val viewHolder = ResourceViewHolder<ViewType>(layoutId, listener)
    viewHolder.inflateInBackground(layoutInflater, parent = this)
    viewCache[key] = viewHolder
  }

  /**
   * Returns the view cached for [layoutId], or null if it has not been inflated yet
   *
   * @see getOrInflateView
   */
  fun getView(
    @LayoutRes layoutId: Int,
  ): View? {
    return getCustomView<View>(layoutId)
  }

  /**
   * Returns the view cached for [layoutId], or null if it has not been inflated yet
   *
   * @see getOrInflateView
   */
  fun <View> getCustomView(
    layoutId: Int,
  ): android.view.View? {
    val viewHolder = viewCache[layoutId.toString()]
    // Never inflates; returns null until a view exists, including while a warm-up is still
    // pending.
    return viewHolder?.view
  }

  /**
   * Explicitly inflate the view to make it available later. Call this method at the end of
   * `onViewCreated` to inflate something like an error view
   *
   * @see getOrInflateView
   */
  fun <ViewType: View> getCustomView(
    id: String,
  ) {
    val viewHolder = viewCache[id]
    checkNotNull(viewHolder) { "getCustomView() was called for custom ID $id which has not been registered" }
    // Throws IllegalStateException for an unregistered ID. Otherwise it inflates synchronously if
    // the view is not ready yet.
    viewHolder.getOrInflateView(layoutInflater, parent = this)
  }

  /**
   * This will explicitly register the view for this specific [layoutId] (inflating if
   * necessary).
   */
  @JvmOverloads
  fun <ViewType: View> getOrInflateView(
    layoutId: Int,
    listener: ViewListener<in ViewType>? = null,
  ): ViewType {
    val key = layoutId.toString()
    // An existing holder is reused as is, and the listener passed here is ignored in that case.
    val viewHolder = viewCache[key] ?: run {
      val viewHolder = ResourceViewHolder<ViewType>(layoutId, listener)
      viewCache[key] = viewHolder
      viewHolder
    }

    // The cast is unchecked. A ViewType that does not match the inflated root fails with
    // ClassCastException at the caller's use site.
    @Suppress("UNCHECKED_CAST")
    return viewHolder.getOrInflateView(layoutInflater, parent = this) as ViewType
  }

  override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
    return if (shouldDispatchWindowInsets) {
      // we still want to passthrough insets to be used to children that are added within
      baseInsets = WindowInsets(insets)
      // but we propagate them ourselves
      insets.consumeSystemWindowInsets()
    } else {
      super.onApplyWindowInsets(insets)
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The content view can only come from XML, and it may be absent. Two or more XML children fail
    // inflation.
    when {
      // zero inflated layouts are valid
      childCount == 0 -> contentView = null
      // setting the first layout of the "one layout" view
      childCount == 1 -> {
        val child = getChildAt(0)
        contentView = child
      }
      // more than one layout
      else -> throw InflateException("this view does not support more than one child")
    }
  }

  /**
   * We try to get the view that is currently in front of all others. That means that the view that
   * should be receiving interactions.
   */
  fun getViewOnTop(): View? {
    // The search runs from the last child, because that child is drawn on top.
    return (childCount - 1 downTo 0)
      .map { getChildAt(it) }
      .firstOrNull { it.visibility == VISIBLE }
  }

  fun rebind( vararg layoutIds: Int) {
    layoutIds
      .map { viewCache[it.toString()] }
      .forEach {
        // Fires onBeforeShown again for already inflated views. IDs that are not cached, or whose
        // view does not exist yet, are skipped.
        it?.onBeforeShown()
      }
  }

  /**
   * Changes the current view given a layout resource.
   */
  fun transitionTo(vararg layoutIds: Int) = transitionTo(showContent = false, *layoutIds)

  /**
   * Changes the current view given a layout resource.
   */
  fun transitionTo(
    showContent: Boolean = false,
    vararg layoutIds: Int,
  ) = transitionTo(showContent, MsvBaseTransition(), *layoutIds)

  /**
   * Changes the current view given a custom view ID.
   * Note that this only works if the view has been already been registered
   */
  fun transitionTo(vararg ids: String) = transitionTo(MsvBaseTransition(), *ids)

  /**
   * Changes the current view given a custom view ID.
   * Note that this only works if the view has been already been registered
   */
  fun transitionTo(
    showContent: Boolean = false,
    vararg ids: String,
  ) = transitionTo(showContent, MsvBaseTransition(), *ids)

  /**
   * Changes the current view given a layout ID.
   */
  fun transitionTo(
    transition: MsvBaseTransition,
    vararg layoutIds: Int,
  ) = transitionTo(showContent = false, transition = transition, *layoutIds)

  /**
   * Changes the current view given a layout resource.
   */
  fun transitionTo(
    showContent: Boolean = false,
    transition: MsvBaseTransition,
    vararg layoutIds: Int,
  ) {
    val inflatedViews = layoutIds.map { getOrInflateView<View>(layoutId = it) }.toTypedArray()
    transitionTo(showContent, transition, *inflatedViews)
  }

  /**
   * Changes the current view given a custom view ID.
   * Note that this only works if the view has been already been registered
   */
  fun transitionTo(
    transition: MsvBaseTransition,
    vararg ids: String,
  ) = transitionTo(showContent = false, transition = transition, *ids)

  /**
   * Changes the current view given a custom view ID.
   * Note that this only works if the view has been already been registered
   */
  fun transitionTo(
    showContent: Boolean = false,
    transition: MsvBaseTransition,
    vararg ids: String,
  ) {
    val inflatedViews = ids.map { customViewId ->
      val viewHolder = viewCache[customViewId]
      // String IDs must already be registered, for example by warmUp, under the same decimal
      // string key.
      checkNotNull(viewHolder) { "transitionTo() was called for custom ID $customViewId which has not been registered" }
      viewHolder.getOrInflateView(layoutInflater, parent = this)
    }.toTypedArray()
    transitionTo(showContent, transition, *inflatedViews)
  }

  /**
   * Hides all the children, leaving the view "empty".
   */
  fun clear() = transitionTo(null as View?)

  /**
   * Transitions to the original content.
   */
  fun resetToContent() {
    // transitionTo resets isShowingContent to false, so the flag must be set to true afterwards.
    transitionTo(contentView)
    resetToContentListener?.onResetToContent(contentView)
    isShowingContent = true
  }

  /**
   * A [rx.Observable] to subscribe for ongoing [androidx.annotation.LayoutRes] view to be brought to the
   * front of the visible view.
   *
   * On subscription, the observable will emit with the current child.
   */
  fun viewBroughtToFront(): Observable<Int> = viewAtFrontLayoutResIdRelay.asObservable()

  /**
   * Returns the current layout resource ID of the view in front
   */
  fun currentLayoutResId(): Int? = getCurrentLayoutResId()

  private fun transitionTo(vararg views: View?) = transitionTo(showContent = false, transition = MsvBaseTransition(), *views)

  @SuppressLint("NewApi")
  private fun transitionTo(
    showContent: Boolean,
    transition: MsvBaseTransition,
    vararg views: View?,
  ) {
    isShowingContent = showContent
    // Callbacks reach only views whose holder is in the cache. Views that were never registered
    // get none.
    transition.setListeners(
      onBeforeShown = { view -> viewCache.values.firstOrNull { view == it.view }?.onBeforeShown() },
      onAfterHidden = { view -> viewCache.values.firstOrNull { view == it.view }?.onAfterHidden() },
    )
    // Any running transition on this container is ended first so that the new one starts from
    // settled alpha values. Changes made after beginDelayedTransition are the ones that get
    // animated.
    TransitionManager.endTransitions(this)
    TransitionManager.beginDelayedTransition(this, transition)

    // The set drops duplicate views and may hold null, which is filtered out below. With
    // showContent the XML content view joins the shown set, so it is not faded out.
    val viewSet = views.toMutableSet()
    if (showContent) {
      viewSet.add(contentView)
    }

    // making the not selected views invisible
    children
      .filterNot { it in viewSet }
      .forEach {
        // Only alpha changes here. Hidden children keep their visibility and stay attached, so
        // they still count as children for later transitions.
        it.alpha = 0f
      }

    // select the views and bring them to the front
    viewSet.filterNotNull().forEach {
      // now bring to front the view
      if (indexOfChild(it) == -1) {
        // Views attached here for the first time get onBeforeShown before addView.
        // Background-inflated views would otherwise go unnotified, since the transition listener
        // only sees views already in the hierarchy.
        viewCache.values.firstOrNull { holder -> it == holder.view }?.onBeforeShown()
        // A view that is not attached yet is inserted at index 0, and bringChildToFront then moves
        // it to the last index, where it is drawn on top. With several views, the last one passed
        // ends up in front.
        addView(it, 0)
      }
      bringChildToFront(it)
      passToRelay(it)
      // This undoes the INVISIBLE and alpha 0 set on warmed-up views, and restores alpha on views
      // faded out by an earlier transition.
      it.visibility = VISIBLE
      it.alpha = 1f
      dispatchWindowInsetsIfEnabled(it)
    }
  }

  private fun dispatchWindowInsetsIfEnabled(it: View) {
    // Insets go only to children with fitsSystemWindows, and only once this view has received
    // insets at least once.
    if (shouldDispatchWindowInsets && baseInsets != null && ViewCompat.getFitsSystemWindows(it)) {
      it.dispatchApplyWindowInsets(baseInsets as WindowInsets)
    }
  }

  private fun passToRelay(view: View) {
    // The cache is searched by view identity. A view that was never registered, such as the
    // content view from XML, gives an error, which is ignored, so the relay keeps its previous
    // value.
    Single.fromCallable { viewCache.values.firstOrNull { view == it.view } }
      .flatMap {
        if (it != null) {
          Single.just(it.id)
        } else {
          Single.error(NoSuchElementException("Couldn't find view in cache"))
        }
      }
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { viewAtFrontLayoutResIdRelay.call(it as Int) },
        {
          // this is safe to ignore
        },
      )
  }
}
