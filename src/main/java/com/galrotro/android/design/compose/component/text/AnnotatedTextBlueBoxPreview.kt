/*
 * Draws a box that fills whatever space its caller gives it and paints it solid blue; the
 * annotated text preview puts it inline.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The size comes entirely from the caller's bounds.
 */
@Composable
internal fun AnnotatedTextBlueBoxPreview() = Box(modifier = Modifier
    .fillMaxSize()
    .background(Color.Blue))
