/*
 * Renders one DesignSystemText line in the Text3Strong style, labelled with the style's name,
 * under PreviewSystem.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography

@PreviewSystem
@Composable
private fun TypographyText3StrongPreview() = DesignSystemText(
    text = "Typography (Text3Strong)",
    typestyle = DesignSystemTypography.Style.Text3Strong,
)
