/*
 * Renders text in the design system's typography with Jetpack Compose. Both DesignSystemText
 * overloads work the same way: they resolve a typography Style to the theme's Typestyle,
 * optionally swap in a theme text color, animate changes to the resulting TextStyle, and pass the
 * result to material Text. The String overload also applies the typestyle's casing. The annotated
 * overload adds tap handling for hyperlink ranges and renders inline composables as placeholders.
 * For taps, it keeps the latest TextLayoutResult in remembered state, which onTextLayout writes
 * and the tap handler reads. Private previews render each mapped style inside a 400 dp box.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.preview.SgPreview

/* -------------------------------------------------------------------------------------------------
 * Support for Text with normal text content
 * ------------------------------------------------------------------------------------------------- */

/**
 * A Text which uses the design system typography. This does not support any text annotations.
 */
@Suppress("LongParameterList")
@Composable
public fun DesignSystemText(
    modifier: Modifier = Modifier,
    text: String = "",
    typestyle: DesignSystemTypography.Style,
    color: DesignSystemTypography.Color? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // The theme typestyle supplies a base TextStyle, a casing rule and a modifier. The color
    // override is merged before animation, so a change of color token also animates smoothly
    // instead of jumping.
    val themeTypestyle = typestyle.toThemeTypestyle()
    val textStyle = animateTextStyleAsState(transformForColorOverride(themeTypestyle.textStyle, color))
    // Casing changes the string itself. With Casing.Upper, "Text 1" is laid out as "TEXT 1", and
    // offsets reported through onTextLayout refer to that transformed string.
    val adjustedText = transformForCasingOverride(text, themeTypestyle.textCasing)
    // The theme's modifier comes first, so modifiers passed by the caller are chained after it and
    // are applied on top of it.
    val adjustedModifier = themeTypestyle.modifier.then(modifier)

    Text(
        text = adjustedText,
        modifier = adjustedModifier,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = textStyle.value
    )
}

/* -------------------------------------------------------------------------------------------------
 * Support for Text with annotations
 *
 *  - links: tapping on the range of a link triggers its associated uri.
 *  - inline composables: each entry of inlineComposables is placed in-place in the text under its
 *    key.
 *
 * ------------------------------------------------------------------------------------------------- */

/**
 * A Text which uses the design system typography and can handle annotations. Currently this
 * supports the tap capture including triggering the associated uri for a link and the inclusion
 * of inline content.
 */
@Suppress("LongParameterList")
@Composable
public fun DesignSystemText(
    modifier: Modifier = Modifier,
    text: DesignSystemAnnotatedText,
    color: DesignSystemTypography.Color? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // Unlike the String overload, no casing transform happens here; the annotated string is shown
    // exactly as given.
    val typestyle = text.typestyle.toThemeTypestyle()
    val textStyle = animateTextStyleAsState(transformForColorOverride(typestyle.textStyle, color))
    // Holds the most recent layout so a touch position can be mapped to a character offset. It
    // stays null until the first layout, and taps arriving before then do nothing.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Pointer input is installed only when hyperlinks exist, so text with only inline content or
    // styling gets no gesture detection.
    val annotationGestures = if (text.hyperlinks.isNotEmpty()) {
        // Keyed on the annotated string, so the gesture-detection coroutine is restarted whenever
        // a different string is passed.
        Modifier.pointerInput(text.annotatedString) {
            detectTapGestures(
                onTap = { position: Offset ->
                    // Map the tap to a character offset and trigger the link covering it, if any
                    val layoutResult = textLayoutResult.value
                    if (layoutResult != null) {
                        // getOffsetForPosition gives the character index nearest the tap. Links
                        // are checked in list order and only the first whose range contains that
                        // index fires. For example, with ranges 0..4 and 3..8, a tap resolving to
                        // offset 3 triggers only the first link.
                        val offset = layoutResult.getOffsetForPosition(position)
                        text.hyperlinks
                            .firstOrNull { offset in it.range }
                            ?.action?.invoke()
                    }
                }
            )
        }
    } else {
        // An empty Modifier adds nothing to the chain when there are no links.
        Modifier
    }

    // Each inline composable becomes an InlineTextContent under the same key. Text puts a
    // placeholder of the given width, height and vertical alignment where that key is annotated in
    // the string, then draws the entry's content inside it.
    val placeholders = text.inlineComposables.mapValues { (_, value) ->
        InlineTextContent(
            placeholder = Placeholder(
                width = value.width,
                height = value.height,
                placeholderVerticalAlign = value.alignment
            ),
            children = { value.content() }
        )
    }

    Text(
        text = text.annotatedString,
        modifier = typestyle.modifier.then(modifier).then(annotationGestures),
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = placeholders,
        onTextLayout = remember(textLayoutResult, onTextLayout) {
            { newLayout: TextLayoutResult ->
                textLayoutResult.value = newLayout
                // The layout is stored before the caller's callback runs, so the tap handler and
                // the caller see the same result. The remember keys keep one lambda instance
                // across recompositions until the caller supplies a different callback.
                onTextLayout(newLayout)
            }
        },
        style = textStyle.value
    )
}

/* -------------------------------------------------------------------------------------------------
 * Internals
 * ------------------------------------------------------------------------------------------------- */

/**
 * Project our typography to the theme typography
 */
@Composable
public fun DesignSystemTypography.Style.toThemeTypestyle(): DesignSystemTypography.Typestyle =
    with(DesignSystemTheme.typography) {
        // The when has no else branch, so adding a Style value stops compilation until it is
        // mapped to a theme typestyle here.
        when (this@toThemeTypestyle) {
            DesignSystemTypography.Style.Heading1 -> heading1
            DesignSystemTypography.Style.Heading2 -> heading2
            DesignSystemTypography.Style.Heading3 -> heading3
            DesignSystemTypography.Style.Heading4 -> heading4

            DesignSystemTypography.Style.Text1 -> text1
            DesignSystemTypography.Style.Text1Strong -> text1Strong

            DesignSystemTypography.Style.Text2 -> text2
            DesignSystemTypography.Style.Text2Strong -> text2Strong

            DesignSystemTypography.Style.Text3 -> text3
            DesignSystemTypography.Style.Text3Strong -> text3Strong

            DesignSystemTypography.Style.Text4 -> text4
            DesignSystemTypography.Style.Text4Strong -> text4Strong

            DesignSystemTypography.Style.Subtitle -> subtitle
            DesignSystemTypography.Style.Terms -> terms
            DesignSystemTypography.Style.Uppercase -> uppercase

            DesignSystemTypography.Style.DealScoreNumber -> dealScoreNumber
            DesignSystemTypography.Style.Helper -> helper
        }
    }

/**
 * Resolves a color token to the concrete color of the current theme. This mapping is also
 * exhaustive with no else, so every new Color token must be added here.
 */
@Composable
private fun toThemeColor(color: DesignSystemTypography.Color): androidx.compose.ui.graphics.Color =
    with(DesignSystemTheme.colors) {
        when (color) {
            DesignSystemTypography.Color.Link -> textLink
            DesignSystemTypography.Color.Primary -> textPrimary
            DesignSystemTypography.Color.PrimaryAlt -> textPrimaryAlt
            DesignSystemTypography.Color.Secondary -> textSecondary
            DesignSystemTypography.Color.Tertiary -> textTertiary

            DesignSystemTypography.Color.Critical -> textCritical
            DesignSystemTypography.Color.Warning -> textWarning
            DesignSystemTypography.Color.Success -> textSuccess
            DesignSystemTypography.Color.Special -> textSpecial

            DesignSystemTypography.Color.Money -> textMoney
            DesignSystemTypography.Color.LinkHover -> textLinkHover
            DesignSystemTypography.Color.LinkSelected -> textLinkSelected

            DesignSystemTypography.Color.Disabled -> textDisabled
        }
    }

@Composable
private fun transformForColorOverride(style: TextStyle, color: DesignSystemTypography.Color?): TextStyle {
    // A null color means the typestyle's own color is kept unchanged.
    if (color == null) {
        return style
    }

    // copy replaces only the color; size, weight and the other attributes stay as the typestyle
    // defines them.
    return style.copy(color = toThemeColor(color))
}

/**
 * Only Casing.Upper alters the string. Kotlin's uppercase() uses the invariant locale, so the
 * result does not depend on the device language.
 */
private fun transformForCasingOverride(text: String, casing: DesignSystemTypography.Casing): String =
    when (casing) {
        DesignSystemTypography.Casing.None -> text
        DesignSystemTypography.Casing.Upper -> text.uppercase()
    }

@Composable
private fun animateTextStyleAsState(
    targetValue: TextStyle,
    animationSpec: AnimationSpec<Float> = spring(),
    finishedListener: ((TextStyle) -> Unit)? = null
): State<TextStyle> {
    // Drives a fraction from 0 to 1 that blends the previous style into the next one.
    val animation = remember { Animatable(0f) }
    // Both endpoints start at the first target, so the first frame already shows the requested
    // style without a visible transition.
    var previousTextStyle by remember { mutableStateOf(targetValue) }
    var nextTextStyle by remember { mutableStateOf(targetValue) }
    // The derived state interpolates every lerp-able attribute between the two endpoints at the
    // current fraction. Because remember is keyed on animation.value, a fresh derived state is
    // created each time the fraction changes.
    val textStyleState = remember(animation.value) {
        derivedStateOf {
            lerp(previousTextStyle, nextTextStyle, animation.value)
        }
    }

    // Runs on first composition and again whenever the target style or spec changes. A new target
    // cancels the running effect before the new one starts.
    LaunchedEffect(targetValue, animationSpec) {
        // The new start is the style currently on screen, not the old target, so an interrupted
        // animation continues from where it was. For example, interrupted at fraction 0.5 between
        // font sizes 14 sp and 18 sp, the next animation starts from 16 sp.
        previousTextStyle = textStyleState.value
        nextTextStyle = targetValue
        // Resetting to 0 makes the blend start exactly at previousTextStyle before animating
        // toward the new target.
        animation.snapTo(0f)
        animation.animateTo(1f, animationSpec)
        // Reached only if animateTo completes. When a newer target cancels this effect, the
        // coroutine is cancelled inside animateTo and the listener is not called for the abandoned
        // target.
        finishedListener?.invoke(textStyleState.value)
    }

    return textStyleState
}

/* -------------------------------------------------------------------------------------------------
 * Previews
 * ------------------------------------------------------------------------------------------------- */

@Composable
private fun Text1() {
    // Each preview function renders one typography style with its own name as sample text, so
    // styles can be compared side by side.
    PreviewBox {
        DesignSystemText(
            text = "Text 1",
            typestyle = DesignSystemTypography.Style.Text1
        )
    }
}

@Composable
private fun Text1Strong() {
    PreviewBox {
        DesignSystemText(
            text = "Text 1 Strong",
            typestyle = DesignSystemTypography.Style.Text1Strong
        )
    }
}

@Composable
private fun Text2() {
    PreviewBox {
        DesignSystemText(
            text = "Text 2",
            typestyle = DesignSystemTypography.Style.Text2
        )
    }
}

@Composable
private fun Text2Strong() {
    PreviewBox {
        DesignSystemText(
            text = "Text 2 Strong",
            typestyle = DesignSystemTypography.Style.Text2Strong
        )
    }
}

@Composable
private fun Text3() {
    PreviewBox {
        DesignSystemText(
            text = "Text 3",
            typestyle = DesignSystemTypography.Style.Text3
        )
    }
}

@Composable
private fun Text3Strong() {
    PreviewBox {
        DesignSystemText(
            text = "Text 3 Strong",
            typestyle = DesignSystemTypography.Style.Text3Strong
        )
    }
}

@Composable
private fun Text4() {
    PreviewBox {
        DesignSystemText(
            text = "Text 4",
            typestyle = DesignSystemTypography.Style.Text4
        )
    }
}

@Composable
private fun Text4Strong() {
    PreviewBox {
        DesignSystemText(
            text = "Text 4 Strong",
            typestyle = DesignSystemTypography.Style.Text4Strong
        )
    }
}

@Composable
private fun Heading1() {
    PreviewBox {
        DesignSystemText(
            text = "Heading 1",
            typestyle = DesignSystemTypography.Style.Heading1
        )
    }
}

@Composable
private fun Heading2() {
    PreviewBox {
        DesignSystemText(
            text = "Heading 2",
            typestyle = DesignSystemTypography.Style.Heading2
        )
    }
}

@Composable
private fun Heading3() {
    PreviewBox {
        DesignSystemText(
            text = "Heading 3",
            typestyle = DesignSystemTypography.Style.Heading3
        )
    }
}

@Composable
private fun Heading4() {
    PreviewBox {
        DesignSystemText(
            text = "Heading 4",
            typestyle = DesignSystemTypography.Style.Heading4
        )
    }
}

@Composable
private fun Subtitle() {
    PreviewBox {
        DesignSystemText(
            text = "Subtitle",
            typestyle = DesignSystemTypography.Style.Subtitle
        )
    }
}

@Composable
private fun Terms() {
    PreviewBox {
        DesignSystemText(
            text = "Terms",
            typestyle = DesignSystemTypography.Style.Terms
        )
    }
}

@Composable
private fun Helper() {
    PreviewBox {
        DesignSystemText(
            text = "Helper",
            typestyle = DesignSystemTypography.Style.Helper
        )
    }
}

@Composable
private fun Uppercase() {
    PreviewBox {
        DesignSystemText(
            text = "Uppercase",
            typestyle = DesignSystemTypography.Style.Uppercase
        )
    }
}

@Composable
private fun DealScoreNumber() {
    PreviewBox {
        // A short number is used as sample text, so the preview shows this style with digits and a
        // decimal point.
        DesignSystemText(
            text = "9.8",
            typestyle = DesignSystemTypography.Style.DealScoreNumber
        )
    }
}

/**
 * Shared frame for the previews: SgPreview wraps a box 400 dp wide whose height follows the text,
 * with content anchored at the top start.
 */
@Composable
private fun PreviewBox(
    content: @Composable () -> Unit
) {
    SgPreview {
        Box(
            modifier = Modifier
                .width(400.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // The content is placed inside the fixed-width box, so soft wrapping behaves as it
            // would in a 400 dp wide container.
            content()
        }
    }
}
