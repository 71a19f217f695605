/*
 * Shows a terms row made of a black checkbox next to a terms text and an error area that animates
 * in and out. The checkbox keeps its own checked flag, set once from startChecked, and reports
 * each change to the caller through onToggle. The error area follows errorState, which the caller
 * owns and updates.
 */
package com.galrotro.android.payoutmethods

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.component.text.DesignSystemText
import com.galrotro.android.design.component.text.buildDesignSystemAnnotatedString

/**
 * The opt-in is needed because LocalMinimumTouchTargetEnforcement, used below, is an experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun StripeTermsAndConditionsView(
    startChecked: Boolean,
    errorState: State<Boolean>,
    onToggle: (Boolean) -> Unit,
) {
    SgComposeEntrypoint {
        // remember reads startChecked only on first composition, so a later change to startChecked
        // is ignored while this view stays composed.
        var checkedState by remember { mutableStateOf(startChecked) }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Turning off touch-target enforcement keeps the checkbox at its own size instead of
            // padding it out, so it lines up with the top of the text. The setting covers the
            // whole row content.
            CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                // The local state is set before onToggle, so the box redraws even if the caller
                // ignores the callback.
                Checkbox(
                    checked = checkedState,
                    onCheckedChange = {
                        checkedState = it
                        onToggle(it)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color.Black,
                        uncheckedColor = Color.Black,
                        checkmarkColor = Color.White,
                    ),
                )
                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        text = buildDesignSystemAnnotatedString(`ComposableSingletons$StripeTermsAndConditionsViewKt`.lambda_1),
                        typestyle = DesignSystemTypography.Style.Terms,
                    )

                    // Reading errorState.value here makes the view recompose when the caller flips
                    // the flag. The error content then animates in when the flag is true and out
                    // when it is false.
                    AnimatedVisibility(visible = errorState.value, content = `ComposableSingletons$StripeTermsAndConditionsViewKt`.lambda_2)
                }
            }
        }
    }
}
