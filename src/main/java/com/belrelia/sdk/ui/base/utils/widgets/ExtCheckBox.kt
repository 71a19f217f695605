/*
 * A three-state check box: the state lives in a private enum and is changed only through the
 * no-argument setters, each of which refreshes the drawable state. Intermediate counts as checked
 * for isChecked and also adds a custom drawable state that selectors can match. toggle does
 * nothing, so clicks never change the state.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet
import com.belrelia.sdk.ui.base.R

class ExtCheckBox : FixedCheckBox {

    companion object {
        private val STATE_INTERMEDIATE = intArrayOf(R.attr.state_axs_ui_intermediate)
    }

    enum class State {
        Checked, Unchecked, Intermediate
    }

    /**
     * The single source of truth for isChecked, isIntermediate and isUnchecked.
     */
    private var state = State.Unchecked

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs,
            defStyleAttr)

    fun isIntermediate() = state == State.Intermediate

    fun isUnchecked() = state == State.Unchecked

    fun setIntermediate() {
        setState(State.Intermediate)
    }

    fun setChecked() {
        setState(State.Checked)
    }

    /**
     * Intermediate answers true here, so code that only checks isChecked treats it like Checked.
     */
    override fun isChecked() = state == State.Checked || state == State.Intermediate

    fun setUnchecked() {

        setState(State.Unchecked)
    }

    private fun setState(state: State) {

        this.state = state

        // Makes the view rebuild its drawable state, which runs onCreateDrawableState with the new
        // state.
        refreshDrawableState()
    }

    /**
     * Left empty so that clicking does not flip the state; only the setters change it.
     */
    override fun toggle() {
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Increase the array size for custom state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (isIntermediate()) {
            mergeDrawableStates(drawableState, STATE_INTERMEDIATE)
        }

        return drawableState
    }
}
