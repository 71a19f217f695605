/*
 * Draws a translucent debug grid from the theme's grid values and can lay it over other content.
 * DebugGridOverlay places colored strips in one Row: margin, then column and gutter pairs, then a
 * last column and a margin, with each strip drawn by a DebugBox. Each DebugBox fills its strip
 * with a faint tint and, when measurements are on, adds dashed guide lines and size labels in px
 * and dp. DebugGridContentWrapper paints the overlay over caller content, and the preview shows
 * the overlay alone.
 */
package com.galrotro.android.design.compose.component.experimental

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalDensity
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import kotlin.math.roundToInt

/**
 * Every strip width comes from the theme grid, so the Row's width is the sum of the margins,
 * columns and gutters.
 */
@Composable
public fun DebugGridOverlay(
    modifier: Modifier = Modifier,
    showMeasurements: Boolean = true,
) {
    Column(modifier) {
        // Computed once per composition and reused for every column strip, including the one drawn
        // after the loop.
        val columnWidth = DesignSystemTheme.grid.calculateSpanWidth(columns = 1)

        Row {
            DebugBox(
                showMeasurements = showMeasurements,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(DesignSystemTheme.grid.horizontalMargin),
                background = Color.Cyan
            )

            // Each pass adds one column and the gutter after it, so a column count of 4 gives 3
            // pairs and the strip after the loop adds the fourth column; a count of 1 or less runs
            // no pass and still leaves that single column.
            repeat(DesignSystemTheme.grid.columnCount - 1) {
                DebugBox(
                    showMeasurements = showMeasurements,
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(columnWidth),
                    background = Color.Blue
                )

                // Gutters never show labels or guide lines, whatever showMeasurements says.
                DebugBox(
                    showMeasurements = false,
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(DesignSystemTheme.grid.horizontalGutter),
                    background = Color.Magenta
                )
            }

            // The last column has no trailing gutter, so the right margin follows it directly.
            DebugBox(
                showMeasurements = showMeasurements,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(columnWidth),
                background = Color.Blue
            )

            DebugBox(
                showMeasurements = showMeasurements,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(DesignSystemTheme.grid.horizontalMargin),
                background = Color.Cyan
            )

        }
    }
}

/**
 * Draws one strip of the grid; the caller's modifier sets its size, and all drawing is placed
 * relative to that size.
 */
@Composable
private fun DebugBox(
    showMeasurements: Boolean,
    modifier: Modifier = Modifier,
    background: Color
) {
    // Read here in composition because the Canvas draw block is not composable; used only to turn
    // the pixel width into the dp label.
    val density = LocalDensity.current.density

    Canvas(modifier = modifier) {
        // The tint uses a tenth of full opacity so content under the overlay stays visible.
        drawRect(color = background, alpha = 0.1f)

        if (showMeasurements) {
            val intervals = 20

            // Integer division skips the dashed edge lines when the height is under 20 px. Dashes
            // and gaps are each 10 px, a dash and a gap for each 20 px, as a dash effect needs an
            // even count.
            if (size.height.toInt() / intervals > 0){
                // Left edge guide; for a 95 px tall strip the array holds 95 / 20 * 2 = 8 values
                // of 10f.
                drawLine(
                    start = Offset(x = 0f, y = 0f),
                    end = Offset(x = 0f, y = size.height),
                    pathEffect = PathEffect.dashPathEffect(intervals = (0 until size.height.toInt() / intervals * 2).map { 10f }.toFloatArray()),
                    color = Color.Black,
                    alpha = 0.25f
                )

                // The same guide on the right edge, at x = size.width.
                drawLine(
                    start = Offset(x = size.width, y = 0f),
                    end = Offset(x = size.width, y = size.height),
                    pathEffect = PathEffect.dashPathEffect(intervals = (0 until size.height.toInt() / intervals * 2).map { 10f }.toFloatArray()),
                    color = Color.Black,
                    alpha = 0.25f
                )
            }

            // The dashed line runs across the vertical middle and is skipped when the width is
            // under 20 px; its intervals are counted the same way.
            if (size.width.toInt() / intervals > 0) {
                // Drawn at half opacity, darker than the edge guides, with the width labels placed
                // just above and below it.
                drawLine(
                    start = center.copy(x = 0f),
                    end = center.copy(x = size.width),
                    pathEffect = PathEffect.dashPathEffect(intervals = (0 until size.width.toInt() / intervals * 2).map { 10f }.toFloatArray()),
                    color = Color.Black,
                    alpha = 0.5f
                )
            }
            drawIntoCanvas {
                // Rounded pixel width at the left, with its baseline 5 px above the middle guide.
                it.nativeCanvas.drawText(
                    size.width.roundToInt().toString(),
                    3f,
                    size.height / 2f - 5f,
                    Paint().apply {
                        textSize = 20f
                        color = android.graphics.Color.BLACK
                        textAlign = Paint.Align.LEFT
                        // 160 of 255 keeps the label partly transparent; every label below uses
                        // the same paint settings.
                        alpha = 160
                    }
                )

                // The unit sits 24 px in from the right edge, on the same baseline as the number.
                it.nativeCanvas.drawText(
                    "px",
                    size.width - 24f,
                    size.height / 2f - 5f,
                    Paint().apply {
                        textSize = 20f
                        color = android.graphics.Color.BLACK
                        textAlign = Paint.Align.LEFT
                        alpha = 160
                    }
                )

                // Pixel width divided by density, then rounded: a 105 px strip at density 2.625
                // reads 40; the baseline is 20 px below the middle.
                it.nativeCanvas.drawText(
                    (size.width / density).roundToInt().toString(),
                    3f,
                    size.height / 2f + 20f,
                    Paint().apply {
                        textSize = 20f
                        color = android.graphics.Color.BLACK
                        textAlign = Paint.Align.LEFT
                        alpha = 160
                    }
                )

                it.nativeCanvas.drawText(
                    "dp",
                    size.width - 24f,
                    size.height / 2f + 20f,
                    Paint().apply {
                        textSize = 20f
                        color = android.graphics.Color.BLACK
                        textAlign = Paint.Align.LEFT
                        alpha = 160
                    }
                )
                // Comes after all horizontal labels so only the height label is turned; the canvas
                // turns 90 degrees clockwise about the top left corner.
                it.rotate(degrees = 90f)

                // In the rotated frame (5, -5) lands 5 px right and 5 px down on screen, so the
                // height label reads downward along the left edge with its glyphs inside the
                // strip.
                it.nativeCanvas.drawText(
                    "${size.height.roundToInt()} px",
                    5f,
                    -5f,
                    Paint().apply {
                        textSize = 20f
                        color = android.graphics.Color.BLACK
                        textAlign = Paint.Align.LEFT
                        alpha = 160
                    }
                )
            }
        }
    }
}

@Composable
public fun DebugGridContentWrapper(
    showMeasurements: Boolean = true,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Box paints its children in order, so the overlay, emitted after the content, is drawn on
        // top of it.
        content()
        // No modifier is passed, so the overlay takes its default Modifier.
        DebugGridOverlay(
            showMeasurements = showMeasurements
        )
    }
}

@Composable
public fun PreviewGridOverlay() {
    // Shows the overlay with measurements on, its default.
    SgPreview {
        DebugGridOverlay()
    }
}
