/*
 * Lends a host activity's or fragment's lifecycle to a view, exposing it as the view's own and
 * relaying resume and destroy events to overridable hooks. Subclasses must call initActivity or
 * initFragment before show or any read of lifecycle, because both read activeLifecycle, and
 * reading an unset lateinit property throws.
 */
package com.belrelia.sdk.ui.template

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belrelia.sdk.ui.base.utils.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope

abstract class AXSBaseComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {
    private var isInitialized = false
    private lateinit var activeLifecycle: Lifecycle
    protected val scope: CoroutineScope by LifecycleCoroutineScope()
    protected var fragmentManager: FragmentManager? = null
    protected var parentContext: Context? = null

    protected fun initActivity(activity: AppCompatActivity) {
        activeLifecycle = activity.lifecycle
        fragmentManager = activity.supportFragmentManager
        parentContext = activity
    }

    protected fun initFragment(fragment: Fragment) {
        // Binds to the fragment's view lifecycle, so this must run while the fragment has a view.
        activeLifecycle = fragment.viewLifecycleOwner.lifecycle
        fragmentManager = fragment.parentFragmentManager
        parentContext = fragment.context
    }

    open fun show() {
        isInitialized = true
        activeLifecycle.addObserver(lifecycleObserver)
    }

    // Forwards the host's lifecycle events to this view
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            this@AXSBaseComponentView.onResume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            this@AXSBaseComponentView.onDestroy()
        }
    }

    protected open fun onResume() {

    }

    /**
     * Overrides should call super so the observer is removed.
     */
    protected open fun onDestroy() {
        // Skips removal when show never ran, since activeLifecycle may still be unset.
        if (isInitialized) {
            activeLifecycle.removeObserver(lifecycleObserver)
        }
    }

    override val lifecycle: Lifecycle
        get() = activeLifecycle
}
