/*
 * Holds two stored composable lambdas: one describes mixed text content on a
 * DesignSystemSpan.Builder, and the other builds that content into an annotated string and draws
 * it three times in a column. The three copies differ only in typography style (Text2, Heading4,
 * Uppercase), so the same content can be compared across styles.
 */
package com.galrotro.android.design.component.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsDesignSystemAnnotatedTextKt {
    /**
     * Runs with DesignSystemSpan.Builder as receiver, adding a normal run and then a hyperlink
     * run; the link text begins with a space so the two runs read as one sentence.
     */
    internal val lambda1: @Composable DesignSystemSpan.Builder.() -> Unit = {
        normal { "normal" }
        hyperlink("www.google.com") { " and a hyperlink." }
    }

    /**
     * The annotated string is built once per composition and reused by all three texts.
     */
    internal val lambda2: @Composable () -> Unit = {
        val annotatedString = buildDesignSystemAnnotatedString(lambda1)
        val padding = Modifier.padding(bottom = 12.dp)

        Column {
            DesignSystemText(
                modifier = padding,
                text = annotatedString,
                typestyle = DesignSystemTypography.Style.Text2,
            )

            DesignSystemText(
                modifier = padding,
                text = annotatedString,
                typestyle = DesignSystemTypography.Style.Heading4,
            )

            // The last text leaves out the shared bottom padding, so no 12 dp gap follows the
            // column's final line.
            DesignSystemText(
                text = annotatedString,
                typestyle = DesignSystemTypography.Style.Uppercase,
            )
        }
    }
}
