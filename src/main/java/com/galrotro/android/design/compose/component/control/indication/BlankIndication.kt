/*
 * Supplies an indication that adds no visual feedback. The single object acts as both the
 * indication and its instance, so every interaction source gets the same object back and content
 * draws unchanged.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galrotro.android.design.compose.component.control.indication

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

public object BlankIndication : Indication, IndicationInstance {
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // Nothing is tracked per interaction source, so the shared object is returned as is.
        return this
    }

    override fun ContentDrawScope.drawIndication() {
        drawContent()
    }
}
