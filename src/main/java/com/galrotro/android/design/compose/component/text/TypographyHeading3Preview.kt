/*
 * Renders one DesignSystemText line in the Heading3 style, labelled with the style's name, under
 * PreviewSystem.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography

@PreviewSystem
@Composable
private fun TypographyHeading3Preview() = DesignSystemText(
    text = "Typography (Heading3)",
    typestyle = DesignSystemTypography.Style.Heading3,
)
