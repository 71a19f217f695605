package com.galrotro.android.design.compose.component.text

import androidx.compose.ui.tooling.preview.Preview

/** Preview of a design system component on the default background. */
@Preview(showBackground = true)
annotation class PreviewDefault

/** Preview of a typography sample, light and dark. */
@Preview(showBackground = true, name = "Light")
@Preview(showBackground = true, name = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewSystem
