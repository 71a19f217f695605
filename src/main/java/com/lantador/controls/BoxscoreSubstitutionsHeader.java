/*
 * Header above a team's substitution list, showing the upper-cased section title and team name
 * from its own inflated layout.
 */
package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;

public class BoxscoreSubstitutionsHeader extends RelativeLayout {

	private TextView mTitle;
	private TextView mTeam;
		
	public BoxscoreSubstitutionsHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.boxscore_substitutions_header, this);
		
		mTitle = (TextView)findViewById(R.id.title);
		mTeam = (TextView)findViewById(R.id.team);
	}
	
	public void setTitle(final String value) {
		mTitle.setText(value.toUpperCase());
	}

	/**
	 * teamName must be non-null; callers set the title and the team name separately.
	 */
	public void setTeamName(final String teamName) {
		mTeam.setText(teamName.toUpperCase());
	}
	
}
