/*
 * Renders one DesignSystemText line in the Helper style, labelled with the style's name, under
 * PreviewSystem.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography

@PreviewSystem
@Composable
private fun TypographyHelperPreview() = DesignSystemText(
    text = "Typography (Helper)",
    typestyle = DesignSystemTypography.Style.Helper,
)
