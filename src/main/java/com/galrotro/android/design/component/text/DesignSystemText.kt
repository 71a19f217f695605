/*
 * Draws text in the design system's typography by resolving a Style value against the current
 * theme and handing the result to Material Text. The theme typestyle supplies the text style, a
 * casing rule and a modifier; an optional color argument replaces the style's color, and textAlign
 * goes straight to Text. One overload takes a plain string. The other takes annotated text with
 * URI ranges: it stores each layout result and maps a tap through it to a character offset, then
 * opens the URI of the first range that contains that offset. Preview functions show each style in
 * a fixed-width box.
 */
package com.galrotro.android.design.component.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.preview.SgPreview

/**
 * Plain-string overload: casing is applied to the whole string, and `overflow`, `softWrap`,
 * `maxLines` and `onTextLayout` go to Text unchanged.
 */
@Composable
public fun DesignSystemText(
    modifier: Modifier = Modifier,
    text: String = "",
    typestyle: DesignSystemTypography.Style,

    // optional overrides that take precedence over those in `typestyle`
    color: DesignSystemTypography.Color? = null,
    textAlign: TextAlign? = null,

    // pass through parameters
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Resolved on every composition, so a change of theme reaches the text without any extra
    // state.
    val theme = typestyle.toThemeTypestyle()
    val override = text.transformForCasingOverride(casing = theme.textCasing)
    // With a null `color` the typestyle's own color is kept; otherwise only the color field of the
    // style is replaced.
    val style = theme.textStyle.transformForColorOverride(color = color)
    // The theme modifier comes first in the chain and the caller's modifier is appended after it,
    // so both always apply.
    val modifier = theme.modifier.then(modifier)

    Text(
        text = override,
        modifier = modifier,

        textAlign = textAlign,

        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,

        onTextLayout = onTextLayout,
        style = style,
    )
}

/**
 * Annotated overload: besides styling, it turns taps inside any `rangeAndUriList` range into a
 * call to the platform URI handler.
 */
@Composable
public fun DesignSystemText(
    modifier: Modifier = Modifier,
    text: DesignSystemAnnotatedText,
    typestyle: DesignSystemTypography.Style,

    // optional overrides that take precedence over those in `typestyle`
    color: DesignSystemTypography.Color? = null,
    textAlign: TextAlign? = null,

    // pass through parameters
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val theme = typestyle.toThemeTypestyle()

    // Only the characters are re-cased; span and paragraph styles are copied with their original
    // ranges, and nothing else from the source AnnotatedString is carried over.
    val override = with(text.annotatedText) {
        AnnotatedString(
            text = this.text.transformForCasingOverride(casing = theme.textCasing),
            spanStyles = spanStyles,
            paragraphStyles = paragraphStyles,
        )
    }

    // Remembered across recompositions and filled in by the onTextLayout wrapper below; it stays
    // null until the first layout, so a tap before then does nothing.
    var textLayout: TextLayoutResult? by remember { mutableStateOf(null) }

    // With no URI ranges no pointer input is installed, so the text takes no taps and behaves like
    // the plain overload.
    val urlClickModifier: Modifier = if (text.rangeAndUriList.isEmpty()) {
        Modifier
    } else {
        // keep track of the latest textLayout, then search it for any ranges the user pressed
        val uriHandler = LocalUriHandler.current
        // Keyed on the displayed string, so the tap detector restarts when the shown text changes
        // and keeps running while it stays the same.
        Modifier.pointerInput(override) {
            detectTapGestures(
                onTap = { position ->
                    textLayout?.let { layoutResult ->
                        val indexBeingPressed = layoutResult.getOffsetForPosition(position)
                        // Ranges are inclusive on both ends: for 4..9, taps at offsets 4 and 9
                        // match and 10 does not; when ranges overlap, the earlier entry in the
                        // list wins, and an offset outside every range opens nothing.
                        text.rangeAndUriList
                            .firstOrNull { (range) -> indexBeingPressed <= range.last && range.first <= indexBeingPressed }
                            ?.uri
                            ?.let { uri ->
                                uriHandler.openUri(uri)
                            }
                    }
                },
            )
        }
    }

    val style = theme.textStyle.transformForColorOverride(color = color)
    // The URL tap modifier is chained last, after the theme's and the caller's modifiers.
    val modifier = theme
        .modifier
        .then(modifier)
        .then(urlClickModifier)

    // Same Text call as the plain overload, apart from the annotated string and the wrapped layout
    // callback.
    Text(
        text = override,
        modifier = modifier,

        textAlign = textAlign,

        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,

        onTextLayout = { layoutResult ->
            textLayout = layoutResult
            onTextLayout(layoutResult)
        },
        style = style,
    )
}

@Composable
private fun DesignSystemTypography.Style.toThemeTypestyle(): DesignSystemTypography.Typestyle = when (this) {
    DesignSystemTypography.Style.Heading1 -> DesignSystemTheme.typography.heading1
    DesignSystemTypography.Style.Heading2 -> DesignSystemTheme.typography.heading2
    DesignSystemTypography.Style.Heading3 -> DesignSystemTheme.typography.heading3
    DesignSystemTypography.Style.Heading4 -> DesignSystemTheme.typography.heading4

    DesignSystemTypography.Style.Text1 -> DesignSystemTheme.typography.text1
    DesignSystemTypography.Style.Text1Strong -> DesignSystemTheme.typography.text1Strong

    DesignSystemTypography.Style.Text2 -> DesignSystemTheme.typography.text2
    DesignSystemTypography.Style.Text2Strong -> DesignSystemTheme.typography.text2Strong

    DesignSystemTypography.Style.Text3 -> DesignSystemTheme.typography.text3
    DesignSystemTypography.Style.Text3Strong -> DesignSystemTheme.typography.text3Strong

    DesignSystemTypography.Style.Text4 -> DesignSystemTheme.typography.text4
    DesignSystemTypography.Style.Text4Strong -> DesignSystemTheme.typography.text4Strong

    DesignSystemTypography.Style.Subtitle -> DesignSystemTheme.typography.subtitle
    DesignSystemTypography.Style.Terms -> DesignSystemTheme.typography.terms

    DesignSystemTypography.Style.Uppercase -> DesignSystemTheme.typography.uppercase
    DesignSystemTypography.Style.DealScoreNumber -> DesignSystemTheme.typography.dealScoreNumber
    DesignSystemTypography.Style.Helper -> DesignSystemTheme.typography.helper
}

/**
 * Maps each semantic color to the theme's text palette; like the style mapping it is exhaustive
 * and reads the theme, so it must run inside composition.
 */
@Composable
private fun DesignSystemTypography.Color.toThemeColor(): Color = when (this) {
    DesignSystemTypography.Color.Primary -> DesignSystemTheme.colors.textPrimary
    DesignSystemTypography.Color.PrimaryAlt -> DesignSystemTheme.colors.textPrimaryAlt
    DesignSystemTypography.Color.Secondary -> DesignSystemTheme.colors.textSecondary
    DesignSystemTypography.Color.Tertiary -> DesignSystemTheme.colors.textTertiary

    DesignSystemTypography.Color.Critical -> DesignSystemTheme.colors.textCritical
    DesignSystemTypography.Color.Warning -> DesignSystemTheme.colors.textWarning
    DesignSystemTypography.Color.Success -> DesignSystemTheme.colors.textSuccess
    DesignSystemTypography.Color.Special -> DesignSystemTheme.colors.textSpecial
    DesignSystemTypography.Color.Money -> DesignSystemTheme.colors.textMoney

    DesignSystemTypography.Color.Link -> DesignSystemTheme.colors.textLink
    DesignSystemTypography.Color.LinkHover -> DesignSystemTheme.colors.textLinkHover
    DesignSystemTypography.Color.LinkSelected -> DesignSystemTheme.colors.textLinkSelected
    DesignSystemTypography.Color.Disabled -> DesignSystemTheme.colors.textDisabled
}

/**
 * Returns the receiver itself when there is no override, and a copy with only the color swapped
 * otherwise.
 */
@Composable
private fun TextStyle.transformForColorOverride(
    color: DesignSystemTypography.Color?,
): TextStyle = if (color != null) {
    copy(color = color.toThemeColor())
} else {
    this
}

/**
 * `uppercase()` uses the invariant locale, so "Design style" becomes "DESIGN STYLE" whatever the
 * device language; `None` returns the string unchanged.
 */
private fun String.transformForCasingOverride(casing: DesignSystemTypography.Casing): String = when (casing) {
    DesignSystemTypography.Casing.None -> this
    DesignSystemTypography.Casing.Upper -> this.uppercase()
}

/**
 * Each preview below renders the sample "Design style" in one typestyle through the plain-string
 * overload, so the styles can be compared side by side.
 */
@Composable
fun Text1() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Text1,
        )
    }
}

@Composable
fun Text1Strong() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Text1Strong,
        )
    }
}

@Composable
fun Text2() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Text2,
        )
    }
}

@Composable
fun Text2Strong() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Text2Strong,
        )
    }
}

@Composable
fun Text3() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Text3,
        )
    }
}

@Composable
fun Text3Strong() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Text3Strong,
        )
    }
}

@Composable
fun Text4() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Text4,
        )
    }
}

@Composable
fun Text4Strong() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Text4Strong,
        )
    }
}

@Composable
fun Heading1() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Heading1,
        )
    }
}

@Composable
fun Heading2() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Heading2,
        )
    }
}

@Composable
fun Heading3() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Heading3,
        )
    }
}

@Composable
fun Heading4() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Heading4,
        )
    }
}

@Composable
fun Subtitle() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Subtitle,
        )
    }
}

@Composable
fun Terms() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Terms,
        )
    }
}

/**
 * Shows the Uppercase style; whether the letters come out in upper case depends on that
 * typestyle's casing in the theme.
 */
@Composable
fun Uppercase() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.Uppercase,
        )
    }
}

@Composable
fun DealScoreNumber() {
    PreviewBox {
        DesignSystemText(
            text = "Design style",
            typestyle = DesignSystemTypography.Style.DealScoreNumber,
        )
    }
}

/**
 * Wraps preview content in SgPreview, inside a box that is 400dp wide and only as tall as its
 * content, so line wrapping looks the same in every preview.
 */
@Composable
private fun PreviewBox(
    content: @Composable () -> Unit,
) {
    SgPreview {
        Box(
            modifier = Modifier
                .width(400.dp)
                .wrapContentHeight(),
        ) {
            content()
        }
    }
}
