package com.galrotro.android.design.compose.component.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Adds horizontal padding to the modified composable
 */
public fun Modifier.paddingHorizontalContent(): Modifier = composed {
    // composed defers reading DesignSystemTheme.dimensions to composition time, so the padding
    // follows whichever theme is current where the modifier is applied.
    padding(
        horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing
    )
}

/**
 * Adds vertical padding to the modified composable
 */
public fun Modifier.paddingVerticalContent(): Modifier = composed {
    padding(
        vertical = DesignSystemTheme.dimensions.contentVerticalSpacing
    )
}


/**
 * Adds horizontal margins to the modified composable
 */
public fun Modifier.paddingHorizontalMargins(): Modifier = composed {
    // This uses the same theme lookup as the content spacing, but with the margin dimension
    // instead.
    padding(
        horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin
    )
}

/**
 * Adds vertical margins to the modified composable
 */
public fun Modifier.paddingVerticalMargins(): Modifier = composed {
    padding(
        vertical = DesignSystemTheme.dimensions.contentVerticalMargin
    )
}
