/*
 * Preview composable that lays out one SgImage, given a null url and no placeholder, at the
 * top-start of a Column.
 */
package com.galrotro.android.image.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SgImageWithoutPlaceholderPreview() {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // No placeholder is passed, so the overload's default is used; padding comes before size, so
    // the 300x200 dp box sits inside a 20 dp margin.
    SgImage(
      imageUrl = null,
      contentDescription = null,
      modifier = Modifier
        .padding(20.dp)
        .size(width = 300.dp, height = 200.dp)
    )
  }
}
