/*
 * Holds ready-made composable lambdas in one object: one draws helper-styled text from a text and
 * color pair, and the others each show a labelled DesignSystemTextField in a different setup. Each
 * field lambda keeps its own remembered TextFieldValue and writes every edit back through
 * onValueChange, so the field shows what is typed only because that state is replaced on each
 * change. The setups differ by starting text, required flag, control state, and error flag. The
 * last one also stacks helper lines beneath the field.
 */
package com.galrotro.android.design.compose.component.control

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlState
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object `ComposableSingletons$DesignSystemTextFieldComposablesKt` {
    /**
     * Destructures the Pair into text and color. The style is always Helper and only the color
     * comes from the caller, so ("Note", Critical) draws "Note" in the Helper style with the
     * Critical color.
     */
    internal val lambda_1: @Composable (Pair<String, DesignSystemTypography.Color>) -> Unit =
        { (text, color) ->
            DesignSystemText(
                text = text,
                typestyle = DesignSystemTypography.Style.Helper,
                color = color,
            )
        }
    /**
     * Starts from an empty TextFieldValue. Remember keeps the typed value across recompositions
     * but not when this lambda leaves the composition.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            var text by remember { mutableStateOf(TextFieldValue()) }
            DesignSystemTextField(
                value = text,
                label = "label",
                onValueChange = { text = it },
            )
        }
    /**
     * Same as lambda_2 except that the field is marked required.
     */
    internal val lambda_3: @Composable () -> Unit =
        {
            var text by remember { mutableStateOf(TextFieldValue()) }
            DesignSystemTextField(
                value = text,
                label = "label",
                onValueChange = { text = it },
                isRequired = true,
            )
        }
    /**
     * Starts with "Some input" so the Inactive state is shown with content. The configuration is
     * built through rememberControlConfiguration, so it is kept across recompositions rather than
     * rebuilt each time.
     */
    internal val lambda_4: @Composable () -> Unit =
        {
            var text by remember { mutableStateOf(TextFieldValue("Some input")) }
            val controlConfiguration =
                DesignSystemControlConfiguration.rememberControlConfiguration(
                    state = DesignSystemControlState.Inactive,
                )
            DesignSystemTextField(
                value = text,
                label = "label",
                onValueChange = { text = it },
                isRequired = true,
                controlConfiguration = controlConfiguration,
            )
        }
    /**
     * Same as lambda_4 except that the control state is Active.
     */
    internal val lambda_5: @Composable () -> Unit =
        {
            var text by remember { mutableStateOf(TextFieldValue("Some input")) }
            val controlConfiguration =
                DesignSystemControlConfiguration.rememberControlConfiguration(
                    state = DesignSystemControlState.Active,
                )
            DesignSystemTextField(
                value = text,
                label = "label",
                onValueChange = { text = it },
                isRequired = true,
                controlConfiguration = controlConfiguration,
            )
        }
    /**
     * The outer Column spaces the error field and the block of helper lines by palette.one.
     */
    internal val lambda_6: @Composable () -> Unit =
        {
            var text by remember { mutableStateOf(TextFieldValue("Some input")) }

            Column(
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.palette.one),
                horizontalAlignment = Alignment.Start,
            ) {
                // isError does not color the helper text below, which sets its own colors.
                DesignSystemTextField(
                    value = text,
                    label = "label",
                    onValueChange = { text = it },
                    isError = true,
                    isRequired = true,
                )

                // The helper lines are grouped in their own Column so they are spaced by
                // palette.half from each other, separately from the field's spacing.
                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.palette.half),
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemHelperText(
                        text = "Some negative information",
                        color = DesignSystemTypography.Color.Critical,
                    )

                    // No color, so this line uses DesignSystemHelperText's default.
                    DesignSystemHelperText(
                        text = "Some neutral information",
                    )
                }
            }
        }
}
