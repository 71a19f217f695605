/*
 * Draws the top section of a bottom sheet: a small rounded drag handle, a title in the Heading4
 * style, and a thin divider, stacked in one column. The handle and divider take their colors from
 * DesignSystemTheme, so the header has to be composed where that theme is available.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
fun BottomSheetHeader(title: String) {
    // Center alignment keeps the narrow handle and the title centered horizontally within the
    // column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(
            Modifier
                .padding(top = 4.dp)
                .size(width = 56.dp, height = 4.dp)
                .clip(RoundedCornerShape(100.dp))
                .background(DesignSystemTheme.colors.iconPrimary.copy(alpha = 0.16f))
        )
        // The bottom padding is 24dp while the other sides are 20dp, so there is a little more
        // space between the title and the divider.
        DesignSystemText(
            modifier = Modifier.padding(20.dp, 20.dp, 20.dp, 24.dp),
            text = title,
            typestyle = DesignSystemTypography.Style.Heading4
        )
        Divider(color = DesignSystemTheme.colors.divider, thickness = 0.5.dp)
    }
}

@Preview
@Composable
fun BottomSheetHeaderPreview() {
    SgPreview {
        // A long sample title shows how the header lays out text that is wider than usual.
        BottomSheetHeader(
            title = "Shawn Mendes: Wonder, The World Tour"
        )
    }
}
