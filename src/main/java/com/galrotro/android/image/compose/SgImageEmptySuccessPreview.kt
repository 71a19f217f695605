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
internal fun SgImageEmptySuccessPreview() {
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Success-slot overload with an empty url. It passes sgImageEmptySuccessContent as the
    // attribute content, which ignores its attributes and draws nothing.
    SgImage(
      imageUrl = "",
      contentDescription = null,
      modifier = Modifier
        .padding(20.dp)
        .size(width = 300.dp, height = 200.dp),
      success = sgImageEmptySuccessContent
    )
  }
}
