/*
 * A text view that loads its typeface from the app's assets once and reuses it for every later
 * instance.
 */
package com.lantador.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the font assets/fonts/Roboto-Condensed.ttf.
 */
public class RobotoCondensedTextView extends TextView {
    private static Typeface sTypeface;

    public RobotoCondensedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the first instance reads the font asset; every later one reuses the static copy.
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Condensed.ttf");
        }
        setTypeface(sTypeface);
    }
}
