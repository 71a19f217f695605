/*
 * Builds one annotated text in the Uppercase style from plain runs, a link and two inline
 * composables, then shows it near the bottom of the screen. The pieces read as a single sentence
 * around a blue box and a heart icon, and tapping the link raises a short toast.
 */
package com.galrotro.android.design.compose.component.text

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galrotro.android.design.abi.theme.DesignSystemTypography

@PreviewDefault
@Composable
private fun AnnotatedTextPreview() {
    // The context is captured during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Bottom arrangement plus 100 dp bottom padding push the content to the lower edge, with 20 dp
    // on each side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, bottom = 100.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        val text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Uppercase) {
            // First element has no leading space.
            normal {
                "when next you're feeling "
            }
            // Inline content takes an id, width, height and vertical alignment.
            inlineComposable("blue", 15.sp, 15.sp, PlaceholderVerticalAlign.TextCenter) {
                AnnotatedTextBlueBoxPreview()
            }
            // The leading newline in this run breaks the line, so the link text starts on a new
            // line.
            hyperlink(
                action = annotatedTextLinkClick(context),
            ) {
                "\nremember that someone out there "
            }
            inlineComposable("image", 20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter) {
                AnnotatedTextIconPreview()
            }
            normal {
                "s you"
            }
        }
        // The 40 dp vertical padding adds to the outer 100 dp, so the text sits at least 140 dp
        // above the bottom, plus the 12 dp given to the text itself.
        Column(
            modifier = Modifier.padding(vertical = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = text,
                modifier = Modifier.padding(bottom = 12.dp),
            )
        }
    }
}

/** Shows that the link was tapped. */
private fun annotatedTextLinkClick(context: Context): () -> Unit = {
    Toast.makeText(context, "Link tapped", Toast.LENGTH_SHORT).show()
}
