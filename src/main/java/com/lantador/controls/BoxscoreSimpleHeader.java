/*
 * Section header for box-score screens, inflated into itself, with setters for the upper-cased
 * title, the divider's visibility and the title's top margin.
 */
package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;

public class BoxscoreSimpleHeader extends RelativeLayout {

	private TextView mTitle;
	private ImageView mDivider;
		
	public BoxscoreSimpleHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.boxscore_simple_header, this);
		
		mTitle = (TextView)findViewById(R.id.title);
		mDivider = (ImageView)findViewById(R.id.divider);
	}
	
	public void setTitle(final String value) {
		// value must be non-null, because it is upper-cased before display.
		mTitle.setText(value.toUpperCase());
	}
	
	public void setDividerVisibility(final int visibility) {
		mDivider.setVisibility(visibility);
	}
	
	public void setTopMargin(final int top) {
		// The cast holds only while the title sits in a RelativeLayout; top is in pixels, as all
		// LayoutParams margins are.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mTitle.getLayoutParams();
		params.topMargin = top;
		
		mTitle.setLayoutParams(params);
		mTitle.requestLayout();
	}
	
}
