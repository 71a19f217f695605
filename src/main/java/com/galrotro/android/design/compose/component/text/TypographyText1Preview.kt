/*
 * Renders one DesignSystemText line in the Text1 style with the Primary color set explicitly,
 * labelled with the style's name.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography

@PreviewSystem
@Composable
private fun TypographyText1Preview() = DesignSystemText(
    text = "Typography (Text1)",
    typestyle = DesignSystemTypography.Style.Text1,
    color = DesignSystemTypography.Color.Primary,
)
