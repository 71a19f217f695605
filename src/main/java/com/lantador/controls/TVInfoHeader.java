/*
 * Shows one day heading by formatting a Date into a single inflated text view.
 */
package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.utilities.DateUtils;

import java.util.Date;

/**
 * Composed of: "Date".
 */
public class TVInfoHeader extends RelativeLayout {

	private Context mCtx;
	private TextView mDate;

	public TVInfoHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;

		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) context.getSystemService(inflater);
		li.inflate(R.layout.tv_info_header, this);

		mDate = (TextView) findViewById(R.id.date);
	}

	/**
	 * The pattern gives the full weekday name, then the abbreviated month and the day, with the
	 * comma kept literally. The result is upper-cased for display, so every header reads in
	 * capitals.
	 */
	public void setDate(Date date) {
		String dateString = DateUtils.formatDateForUserPrefs(mCtx, date, "EEEE, MMM d");
		mDate.setText(dateString.toUpperCase());
	}
}
