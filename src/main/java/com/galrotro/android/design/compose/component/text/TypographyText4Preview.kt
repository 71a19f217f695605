/*
 * Renders one DesignSystemText line in the Text4 style, labelled with its name, under
 * PreviewSystem.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography

@PreviewSystem
@Composable
private fun TypographyText4Preview() = DesignSystemText(
    text = "Typography (Text4)",
    typestyle = DesignSystemTypography.Style.Text4,
)
