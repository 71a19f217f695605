/*
 * Renders one DesignSystemText line in the Heading1 style, labelled with the style's name, under
 * PreviewSystem.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography

@PreviewSystem
@Composable
private fun TypographyHeading1Preview() = DesignSystemText(
    text = "Typography (Heading1)",
    typestyle = DesignSystemTypography.Style.Heading1,
)
