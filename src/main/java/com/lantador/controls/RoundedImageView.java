/*
 * An ImageView that clips its canvas to a rounded rectangle the size of the view before drawing,
 * so the image's corners are cut.
 */
package com.lantador.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose corners are rounded.
 */
public class RoundedImageView extends ImageView {
    private static final float RADIUS_DP = 6;
    private final Path mClip = new Path();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels, e.g. 6 dp at density 2.0 gives a 12 px radius.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        // The path is reused across draws, so it is reset first; otherwise rectangles from earlier
        // sizes would build up in it.
        mClip.reset();
        mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip must be set before super draws, so the image is drawn only inside the rounded
        // shape.
        canvas.clipPath(mClip);
        super.onDraw(canvas);
    }
}
