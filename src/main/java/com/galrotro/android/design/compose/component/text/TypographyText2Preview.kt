/*
 * Renders one DesignSystemText line in the Text2 style, labelled with its name, under
 * PreviewSystem.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography

@PreviewSystem
@Composable
private fun TypographyText2Preview() = DesignSystemText(
    text = "Typography (Text2)",
    typestyle = DesignSystemTypography.Style.Text2,
)
