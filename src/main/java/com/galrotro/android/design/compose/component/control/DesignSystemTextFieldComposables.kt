package com.galrotro.android.design.compose.component.control

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.R
import com.galrotro.android.design.compose.component.control.indication.BlankIndication
import com.galrotro.android.design.compose.component.control.indication.DesignSystemControl
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlState
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * A text field composable built on our [DesignSystemControl], which simplifies implementation of text fields.
 *
 * The background color, border color and border width of the field follow the state of
 * [controlConfiguration], and the label collapses into the field while it is empty and not active.
 *
 * @param value the text value being displayed in the field
 * @param label the label of the field
 * @param onValueChange the on value change lambda
 * @param modifier the modifier parameter
 * @param keyboardActions the keyboard actions parameter, this is optional
 * @param keyboardOptions the keyboard options you wish to use, by default [KeyboardOptions.Default] is used
 * @param visualTransformation default text field transformation, use this if you are implementing a text field
 *                             that may output a password only
 * @param isError the optional parameter that shows the border in the critical color
 * @param isEnabled the optional enabled parameter, use this if your field is not editable
 * @param isRequired the optional parameter that shows a required marker next to the collapsed label
 * @param isSingleLine the optional parameter that determines if the text field can go past one line
 * @param controlConfiguration the configuration that holds the state of the field
 * @see DesignSystemControl this wrapping composable is used at the core of this composable to facilitate
 * the [DesignSystemControlConfiguration] parameter.
 *
 * @see PreviewTextField
 * @see PreviewTextFieldWithErrorHelperText
 * @see PreviewActiveTextField
 */
@Composable
fun DesignSystemTextField(
    value: TextFieldValue,
    label: String,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    isEnabled: Boolean = true,
    isRequired: Boolean = false,
    isSingleLine: Boolean = false,
    controlConfiguration: DesignSystemControlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(),
) {
    DesignSystemControl(
        configuration = controlConfiguration,
        indication = BlankIndication,
    ) {
        // Maps each control state to its background, border color and border width. Pressed reuses
        // the Active border width with the hover border color.
        val parsedControlData = when (controlConfiguration.state) {
            DesignSystemControlState.Active -> {
                DesignSystemTextFieldData(
                    backgroundColor = DesignSystemTheme.colors.backgroundTertiary,
                    borderColor = DesignSystemTheme.colors.borderPrimarySelected,
                    borderWidth = DesignSystemTheme.dimensions.textFieldBorderWidthActive,
                )
            }

            DesignSystemControlState.Disabled -> {
                DesignSystemTextFieldData(
                    backgroundColor = DesignSystemTheme.colors.backgroundDisabled,
                    borderColor = DesignSystemTheme.colors.borderPrimary,
                    borderWidth = DesignSystemTheme.dimensions.textFieldBorderWidthDisabled,
                )
            }

            DesignSystemControlState.Focused -> {
                DesignSystemTextFieldData(
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    borderColor = DesignSystemTheme.colors.borderPrimarySelected,
                    borderWidth = DesignSystemTheme.dimensions.textFieldBorderWidthFocused,
                )
            }

            DesignSystemControlState.Inactive -> {
                DesignSystemTextFieldData(
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    borderColor = DesignSystemTheme.colors.borderPrimary,
                    borderWidth = DesignSystemTheme.dimensions.textFieldBorderWidthInactive,
                )
            }

            DesignSystemControlState.Pressed -> {
                DesignSystemTextFieldData(
                    backgroundColor = DesignSystemTheme.colors.backgroundTertiary,
                    borderColor = DesignSystemTheme.colors.borderPrimaryHover,
                    borderWidth = DesignSystemTheme.dimensions.textFieldBorderWidthActive,
                )
            }
        }.let { parsedData ->
            if (isError) {
                // An error replaces only the border color; the background and border width still
                // follow the current state.
                parsedData.copy(
                    borderColor = DesignSystemTheme.colors.borderCritical,
                )
            } else {
                parsedData
            }
        }

        // Animated so a state change blends the colors and width instead of switching them at
        // once.
        val backgroundColor = animateColorAsState(parsedControlData.backgroundColor)
        val borderColor = animateColorAsState(parsedControlData.borderColor)
        val borderWidth = animateDpAsState(parsedControlData.borderWidth)

        // Remembered so the same requester survives recomposition; the Box and the BasicTextField
        // share it.
        val focusRequester = remember { FocusRequester() }

        Box(
            modifier = with(DesignSystemControlConfiguration) {
                // The tap is ignored when disabled, so a disabled field never asks for focus. The
                // `with` scope is needed to reach childFocusContributesActiveState on the
                // configuration.
                modifier
                    .background(backgroundColor.value)
                    .clickable(enabled = isEnabled) { focusRequester.requestFocus() }
                    .focusRequester(focusRequester)
                    .childFocusContributesActiveState(controlConfiguration)
            }
                .border(
                    width = borderWidth.value,
                    brush = SolidColor(borderColor.value),
                    shape = MaterialTheme.shapes.medium,
                ),
            contentAlignment = Alignment.CenterStart,
        ) {
            // True when the field is Active or holds any text; this single flag drives the label
            // size, the spacer animation, the required marker and whether the input takes up
            // height.
            val isToggled = (controlConfiguration.state == DesignSystemControlState.Active)
                .or(value.text.isNotEmpty() || value.annotatedString.text.isNotEmpty())

            // Animates from 0 to 1 as the field toggles, so the spacer shrinks smoothly rather
            // than jumping.
            val labelAnimationPercentage = animateFloatAsState(targetValue = if (isToggled) 1f else 0f)

            /**
             * Holds the height of the rendered text field content, measured on its first layout.
             * It determines how small the text field's height can be based on label, text content,
             * and spacers.
             */
            val composeContentHeight = remember {
                // Null means the content has not been measured yet; while null the column measures
                // itself alone, with no least height.
                mutableStateOf<Dp?>(null)
            }

            val localDensity = LocalDensity.current
            val oneDimension = DesignSystemTheme.dimensions.palette.one
            val twoDimension = DesignSystemTheme.dimensions.palette.two

            /**
             * Spacer height animation value, animates between [twoDimension] and [oneDimension] values.
             * The animation values change depending on couple conditions:
             *
             * If the value in the text field is not empty then we use [oneDimension] value.
             * If the text the field is empty then we use [twoDimension] value.
             * If the control configuration is in the active state. Use [oneDimension] value.
             *
             * If none of the above are satisfied, we go back to [twoDimension] values.
             */
            val animatedOneDimensionSpacerHeight = lerp(
                start = twoDimension,
                stop = oneDimension,
                fraction = labelAnimationPercentage.value,
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(
                        horizontal = twoDimension,
                    )
                    .let { modifier ->
                        composeContentHeight.value?.let { modifier.heightIn(min = it) }
                            ?: modifier.onGloballyPositioned {
                                // Runs only while no height is stored, so the first layout sets
                                // the least height of the column: the label's animation does not
                                // resize it, yet it still grows when the input takes more room,
                                // as several lines do. The measured pixel height is converted to Dp
                                // and one more spacer unit is added below the content, matching
                                // the spacer above it at that moment: a toggled 40dp measurement
                                // becomes oneDimension + 40dp, an untoggled one twoDimension +
                                // 40dp.
                                composeContentHeight.value = when (isToggled) {
                                    true -> oneDimension
                                    else -> twoDimension
                                } + localDensity.run {
                                    it.size.height.toDp()
                                }
                            }
                    },
            ) {
                // Its height follows the label animation and pushes the label and the input down
                // from the top edge.
                Spacer(modifier = Modifier.height(animatedOneDimensionSpacerHeight))

                // Expanded whenever the field is toggled, which is also when the required marker
                // is hidden.
                DesignSystemTextFieldLabel(
                    text = label,
                    isRequired = isRequired,
                    isExpanded = isToggled,
                    modifier = Modifier,
                )

                // Uses the caller's value and callback directly; this composable holds no text
                // state of its own.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = when (isToggled) {
                        // When not toggled, the input collapses to zero height so only the label
                        // shows, yet it keeps the same focus requester, so tapping the box can
                        // still focus it and start editing.
                        true -> DesignSystemTheme.typography.text2.modifier
                        else -> DesignSystemTheme.typography.text2.modifier.height(0.dp)
                    }.focusRequester(focusRequester),
                    textStyle = DesignSystemTheme.typography.text2.textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    visualTransformation = visualTransformation,
                    enabled = isEnabled,
                    singleLine = isSingleLine,
                )
            }
        }
    }
}

/**
 * Label of a text field; the required marker is only shown while the label is not expanded.
 */
@Composable
fun DesignSystemTextFieldLabel(
    text: String,
    isRequired: Boolean,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
) {
    // The content reads the crossfade value, not `text`, so the outgoing label keeps its old text
    // while it fades out.
    Crossfade(
        modifier = modifier,
        targetState = text,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.palette.half),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.wrapContentHeight(),
        ) {
            // An expanded label uses the Helper style; a collapsed label uses Text2, the same
            // style as the input text.
            val typography = when (isExpanded) {
                true -> DesignSystemTypography.Style.Helper
                else -> DesignSystemTypography.Style.Text2
            }

            DesignSystemText(
                text = it,
                typestyle = typography,
                color = DesignSystemTypography.Color.Primary,
            )

            // Shown only while the label is collapsed, so the marker disappears once the field is
            // active or has text.
            AnimatedVisibility(
                visible = isRequired && isExpanded.not(),
            ) {
                DesignSystemText(
                    text = stringResource(R.string.design_system_text_field_required_label),
                    typestyle = typography,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }
    }
}

/**
 * Helper text shown with a text field, cross-fading when its text or color changes.
 */
@Composable
fun DesignSystemHelperText(
    text: String,
    modifier: Modifier = Modifier,
    color: DesignSystemTypography.Color = DesignSystemTypography.Color.Secondary,
) {
    // The text and color are paired as the target, so a change to the color alone also crossfades;
    // the lambda reads the paired values, so the outgoing text keeps its old color.
    Crossfade(
        targetState = text to color,
        modifier = modifier,
        content = `ComposableSingletons$DesignSystemTextFieldComposablesKt`.lambda_1,
    )
}

@Preview
@Composable
fun PreviewTextField() {
    SgPreview(`ComposableSingletons$DesignSystemTextFieldComposablesKt`.lambda_2)
}

@Preview
@Composable
private fun PreviewRequiredTextField() {
    SgPreview(`ComposableSingletons$DesignSystemTextFieldComposablesKt`.lambda_3)
}

@Preview
@Composable
private fun PreviewTextFieldInactiveWithData() {
    SgPreview(`ComposableSingletons$DesignSystemTextFieldComposablesKt`.lambda_4)
}

@Preview
@Composable
private fun PreviewActiveTextField() {
    SgPreview(`ComposableSingletons$DesignSystemTextFieldComposablesKt`.lambda_5)
}

@Preview
@Composable
private fun PreviewTextFieldWithErrorHelperText() {
    SgPreview(`ComposableSingletons$DesignSystemTextFieldComposablesKt`.lambda_6)
}
