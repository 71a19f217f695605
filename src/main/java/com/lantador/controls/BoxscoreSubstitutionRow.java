/*
 * Row for one substitution from a Boxscore: the incoming and outgoing player names, upper-cased,
 * and the minute it happened.
 */
package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.data.Boxscore;

public class BoxscoreSubstitutionRow extends RelativeLayout {

	private TextView mOnName;
	private TextView mOffName;
	private TextView mSubstitutionTime;
		
	public BoxscoreSubstitutionRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.boxscore_substitution_row, this);
		
		mOnName = (TextView)findViewById(R.id.on_name);
		mOffName = (TextView)findViewById(R.id.off_name);
		mSubstitutionTime = (TextView)findViewById(R.id.substitution_time);
	}

	public void setSubstitution(final Boxscore.BoxscoreSubstitution sub) {
		// Both player names must be non-null, since each is upper-cased.
		mOnName.setText(sub.onPlayerName.toUpperCase());
		mOffName.setText(sub.offPlayerName.toUpperCase());
		
		// The minute text comes from Boxscore.formatMinuteMark, so it matches the minute marks
		// shown by BoxscoreTeamEventRow.
		String minuteMark = Boxscore.formatMinuteMark(sub.getMinuteMark());
		mSubstitutionTime.setText(minuteMark);
	}
	
}
