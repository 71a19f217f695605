/*
 * Shows the filled Favorite material icon, which the annotated text preview places as its second
 * inline element.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable

/**
 * A null content description marks the icon as decorative for accessibility services.
 */
@Composable
internal fun AnnotatedTextIconPreview() = Icon(imageVector = Icons.Default.Favorite, contentDescription = null)
