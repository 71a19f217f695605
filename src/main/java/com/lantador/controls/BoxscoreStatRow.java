/*
 * One box-score statistic row: a title with the home and visitor values, inflated from its own
 * layout into this RelativeLayout.
 */
package com.lantador.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;

public class BoxscoreStatRow extends RelativeLayout {

	private TextView mTitle;
	private TextView mHomeValue;
	private TextView mVisitorValue;
		
	public BoxscoreStatRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.boxscore_stat_row, this);
		
		mTitle = (TextView)findViewById(R.id.title);
		mHomeValue = (TextView)findViewById(R.id.home_value);
		mVisitorValue = (TextView)findViewById(R.id.visitor_value);
	}

	public void setTitle(final String value) {
		mTitle.setText(value);
	}
	
	public void setHomeValue(final String value) {
		// Null and empty strings both show as a dash: setHomeValue("") displays "-", while "0" is
		// shown as it is, so a zero stays distinct from missing data.
		mHomeValue.setText(TextUtils.isEmpty(value) ? "-" : value);
	}
	
	public void setVisitorValue(final String value) {
		mVisitorValue.setText(TextUtils.isEmpty(value) ? "-" : value);
	}
	
}
