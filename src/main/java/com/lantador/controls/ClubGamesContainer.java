/*
 * Inflates the club games layout into this RelativeLayout; setColors then fills the whole view
 * with one solid color and lays a translucent black gradient over it through the grad_overlay
 * child.
 */
package com.lantador.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lantador.R;

public class ClubGamesContainer extends RelativeLayout
{	
	public ClubGamesContainer (Context context, AttributeSet attrs)
	{
		super(context, attrs);
					
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's views as children, so findViewById
		// can later find grad_overlay.
		inflater.inflate(R.layout.club_games_container, this);
	
	}

	public void setColors(int primaryColor)
	{		
		// Main color
		ColorDrawable col = new ColorDrawable(primaryColor);	
		this.setBackgroundDrawable(col);
		
		// Gradient
		RelativeLayout overlay = (RelativeLayout) this.findViewById(R.id.grad_overlay);
		int partialTransparentColor = Color.argb(75, 0, 0, 0);  // alpha 75/255
		// BOTTOM_TOP puts the first color at the bottom, so the overlay is clear at the bottom and
		// darkest, about 29% black, at the top.
		GradientDrawable bd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] { Color.TRANSPARENT, partialTransparentColor });
		overlay.setBackgroundDrawable(bd);
	}
	
}
