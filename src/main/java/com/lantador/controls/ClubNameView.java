package com.lantador.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lantador.data.Club;

/**
 * TextView that when set with a club object, will expand it's text to the full
 * club name. This requires computing the fullname and checking if the
 * fullname's width is smaller than the control's width.
 *
 */
public class ClubNameView extends TextView {

    /**
     * Values for setNamePreference; any value other than PREFER_NICKNAME behaves like
     * PREFER_FULLNAME.
     */
    public static int PREFER_FULLNAME = 0;
    public static int PREFER_NICKNAME = 1;
    private Club mClub;
    private Boolean mUpperCase = false;
    private int mNamePreference = PREFER_FULLNAME;

    public ClubNameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public Club getClub() {
        return mClub;
    }

    /**
     * The text is chosen in onDraw, so setters only store state and invalidate.
     */
    public void setClub(final Club aClub) {
        mClub = aClub;
        this.invalidate();
    }

    public void setUpperCase(final Boolean value) {
        mUpperCase = value;
        this.invalidate();
    }

    public Boolean getUpperCase() {
        return mUpperCase;
    }

    public void setNamePreference(final int namePreference){
        mNamePreference = namePreference;
        this.invalidate();
    }

    public int getNamePreference() {
        return  mNamePreference;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // dynamically size text when this view is drawing
        final TextPaint paint = this.getPaint();
        final Club club = this.getClub();

        String text = null;
        if (club != null) {
            // if prefer fullname, first check fullname
            String temp = club.getFullname();
            // ellipsize returns the string unchanged only when it fits the measured width, so
            // equality means it fits. Before measuring, the width is 0, nothing fits and the
            // abbreviation is used.
            final CharSequence fullname = TextUtils.ellipsize(temp, paint, this.getMeasuredWidth(), TextUtils.TruncateAt.END);
            // PREFER_NICKNAME skips the full name even when it would fit.
            if (fullname.equals(temp) && mNamePreference != PREFER_NICKNAME) {
                text = temp;
            } else {
                temp = club.getNicknameWithFallback();
                final CharSequence nickname = TextUtils.ellipsize(temp, paint, this.getMeasuredWidth(), TextUtils.TruncateAt.END);
                if (nickname.equals(temp)) {
                    text = temp;
                } else {
                    // last try abbreviation
                    text = club.getAbbreviation();
                }
            }

            // Setting text here lets the chosen name follow the view's current width on every
            // draw.
            if (mUpperCase) {
                this.setText(text.toUpperCase());
            } else {
                this.setText(text);
            }
        }
        super.onDraw(canvas);
    }
}
