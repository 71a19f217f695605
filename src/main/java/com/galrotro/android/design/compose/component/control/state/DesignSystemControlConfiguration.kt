package com.galrotro.android.design.compose.component.control.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/**
 * Config that controls the state of a Control.  This can be manually controlled, but there are also helper
 * modifiers available to configure state automatically.
 */
public class DesignSystemControlConfiguration(
    initialState: DesignSystemControlState = DesignSystemControlState.Inactive,
) {

    public var state: DesignSystemControlState by mutableStateOf(initialState)

    public companion object {
        /** Modifier that evaluates the control config. Any focused element within this subtree will set the [DesignSystemControlConfiguration] as Active **/
        public fun Modifier.childFocusContributesActiveState(configuration: DesignSystemControlConfiguration): Modifier = onFocusChanged { attr ->
            when {
                attr.hasFocus -> configuration.state = DesignSystemControlState.Active
                // Focus loss only demotes Active, so other states set by hand survive it.
                configuration.state == DesignSystemControlState.Active -> configuration.state = DesignSystemControlState.Inactive
            }
        }

        // Cached so restoring does not allocate a new values array each time; it is indexed by
        // saved ordinal.
        internal val controlStateValuesCache = DesignSystemControlState.values()
        // Saved as the enum ordinal, so reordering DesignSystemControlState entries changes which
        // state a saved value restores to.
        private val saver = Saver<DesignSystemControlConfiguration, Int>(
            save = { it.state.ordinal },
            restore = { DesignSystemControlConfiguration(controlStateValuesCache[it]) },
        )

        /**
         * @see DesignSystemControlConfiguration
         */
        @Composable
        public fun rememberControlConfiguration(
            state: DesignSystemControlState = DesignSystemControlState.Inactive,
        ): DesignSystemControlConfiguration = rememberSaveable(saver = saver) {
            // The argument only seeds first creation; later changes to it are ignored because the
            // saveable is keyed on nothing.
            DesignSystemControlConfiguration(initialState = state)
        }
    }
}
