package com.galrotro.android.image.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
internal fun SgImageWithPlaceholderPreview() {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Differs from SgImageWithoutPlaceholderPreview only by the drawable placeholder painter. The 20 dp padding
    // still sits outside the 300x200 dp size, giving 340x240 dp in all.
    SgImage(
      imageUrl = null,
      contentDescription = null,
      modifier = Modifier
        .padding(20.dp)
        .size(width = 300.dp, height = 200.dp),
      placeholder = painterResource(id = R.drawable.ic_100tb)
    )
  }
}
