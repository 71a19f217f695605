/*
 * Radio button that draws itself entirely: a pill-shaped translucent black background, an optional
 * shield on the left and one line of white text after it, all dimmer when unchecked.
 */
package com.lantador.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class LineupRadioButton extends RadioButton {

	private Drawable mShield;
	
	public LineupRadioButton(Context context) {
		super(context);
	}
	
	public LineupRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public LineupRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setShield(Drawable shield)
	{
		if(shield != null)
		{
			// mutate gives this button its own drawable state, so the alpha set in onDraw does not
			// affect other users of the same resource. A null shield is ignored and the previous
			// one is kept.
			mShield = shield.mutate();
			invalidate();
		}	
	}
	
	@Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the standard button and text are never drawn.
        int alphaValue = 255;
        int bgAlphaValue;
        // Checked: background alpha 170, shield and text opaque. Unchecked: background 140, and
        // shield and text 140 as well.
        if(this.isChecked()){
        	bgAlphaValue=170;
        }
        else{
        	bgAlphaValue=140;
        	alphaValue=140;
        }
        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.BLACK);
        bgPaint.setAlpha(bgAlphaValue);
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        bgPaint.setAntiAlias(true);
        canvas.drawRoundRect(rect, this.getHeight()/2, this.getHeight()/2, bgPaint);
        
        int padding = 20;
        int left = padding;
        if(mShield != null) {
	        int shieldHeight = mShield.getIntrinsicHeight();
	        int shieldWidth = mShield.getIntrinsicWidth();
	        // The shield sits 20 px from the left edge at its intrinsic size, centered vertically.
	        int top = (this.getHeight()/2 - shieldHeight/2);
	        int bottom = top + shieldHeight;
	        int right = left + shieldWidth;
	        mShield.setBounds(left,top,right,bottom);
	        mShield.setAlpha(alphaValue);
	        mShield.draw(canvas);
	        left += shieldWidth;
        }
        
        if (this.getText() != null) {
	        // get text value
	        TextPaint textPaint = new TextPaint();
	        textPaint.setAntiAlias(true);
	        textPaint.setColor(Color.WHITE);
	        textPaint.setAlpha(alphaValue);
	        textPaint.setTextAlign(Paint.Align.LEFT);
	        textPaint.setTextSize(20);
	        
	        left = left + padding/2;
	        
	        // Text starts 10 px after the shield and may run to 5 px before the right edge. For a
	        // width of 300 and a 40 px shield, left is 70 and maxTextWidth is 225.
	        float maxTextWidth = rect.right - left - padding/4;
	        CharSequence span = TextUtils.ellipsize(this.getText(), textPaint, maxTextWidth, TextUtils.TruncateAt.END);
	        String text = span.toString();
	
	        // get the text bounds so we can center it
	        Rect textBounds = new Rect();
	        textPaint.getTextBounds(text, 0, text.length(), textBounds);
	
	        // drawText takes a baseline, so half the text bounds height is added below the middle
	        // to center the glyphs.
	        int top = this.getHeight()/2 + textBounds.height()/2;
	        canvas.drawText(text, left, top, textPaint);
        }
    } 
}
