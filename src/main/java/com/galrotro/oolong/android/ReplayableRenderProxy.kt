/*
 * Forwards props to a swappable render function and keeps the latest props for replay. Observer
 * callbacks set or clear the render function and toggle dropping, and a replay renders the stored
 * props again.
 */
package com.galrotro.oolong.android

/**
 * intermediary to allow the swapping out of the render function, while keeping track of the latest props callback
 */
class ReplayableRenderProxy<Props : Any> : (Props) -> Unit {
  private var render: ((Props) -> Unit)? = null

  internal var lastProps: Props? = null
    private set

  private var shouldDropProps = false

  override fun invoke(props: Props) {
    // Stored even while props are dropped, so a later replay shows the newest value.
    lastProps = props
    internalRender(props)
  }

  internal fun onObserverCreated(render: (Props) -> Unit) {
    this.render = render
  }

  internal fun onObserverReady() {
    shouldDropProps = false
  }

  internal fun onObserverNotReady() {
    shouldDropProps = true
  }

  internal fun onObserverReleased() {
    shouldDropProps = true
    render = null
  }

  internal fun onReplayRequested() {
    val localLastProps = lastProps ?: return
    internalRender(localLastProps)
  }

  private fun internalRender(props: Props) {
    if (!shouldDropProps) {
      // Dropping starts off, so props arriving before onObserverCreated throw here.
      val renderInvoker = render ?: throw IllegalStateException("render property must be set")
      renderInvoker(props)
    }
  }
}
