package com.galrotro.android.design.compose.component.control.indication

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * Lays out a control's [content], which draws itself from the state in [configuration], with
 * [indication] shown for the control's interactions.
 */
@Composable
public fun DesignSystemControl(
    configuration: DesignSystemControlConfiguration,
    indication: Indication,
    content: @Composable () -> Unit,
) {
    val interactionSource = remember(configuration) { MutableInteractionSource() }
    Box(modifier = Modifier.indication(interactionSource, indication)) {
        content()
    }
}
