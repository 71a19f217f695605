/*
 * Lays a loading or error view over the layout's own content according to an integer state. Both
 * overlay views are inflated lazily and added as children, and the error view passes taps on its
 * retry control to whichever listener is current.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galrotro.android.ui.R

/**
 * Shows one of its states by index: [STATE_CONTENT] shows nothing over the content, [STATE_LOADING]
 * a progress view, [STATE_EMPTY] nothing, and [STATE_ERROR] a tap-to-retry view.
 */
class MultiStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var onTapToRetry: () -> Unit = {}

    private val loadingView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.msv2_state_loading, this, false).also { addView(it) }
    }

    private val errorView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.sg_msv_error_network, this, false).also { view ->
            view.findViewById<View>(R.id.tap_to_retry)?.setOnClickListener { onTapToRetry() }
            addView(view)
        }
    }

    var contentState: Int = STATE_CONTENT
        private set

    fun setContentState(state: Int) {
        contentState = state
        loadingView.visibility = if (state == STATE_LOADING) View.VISIBLE else View.GONE
        // Reading both lazy views here means the first call inflates and adds both of them;
        // STATE_CONTENT, STATE_EMPTY and any unknown value hide both.
        errorView.visibility = if (state == STATE_ERROR) View.VISIBLE else View.GONE
    }

    fun setOnTapToRetryClickListener(listener: () -> Unit) {
        onTapToRetry = listener
    }

    companion object {
        const val STATE_CONTENT = 0
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_ERROR = 3
    }
}
