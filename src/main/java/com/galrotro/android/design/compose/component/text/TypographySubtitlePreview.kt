/*
 * Renders one DesignSystemText line in the Subtitle style, labelled with the style's name, under
 * PreviewSystem.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography

@PreviewSystem
@Composable
private fun TypographySubtitlePreview() = DesignSystemText(
    text = "Typography (Subtitle)",
    typestyle = DesignSystemTypography.Style.Subtitle,
)
