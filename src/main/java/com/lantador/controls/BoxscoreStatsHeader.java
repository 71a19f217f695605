/*
 * Header for a box-score stats block: an upper-cased title, the two team names, and a label shown
 * when there is no data to list.
 */
package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;

public class BoxscoreStatsHeader extends RelativeLayout {

	private TextView mTitle;
	private TextView mHomeTeam;
	private TextView mVisitorTeam;
		
	public BoxscoreStatsHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.boxscore_stats_header, this);
		
		mTitle = (TextView)findViewById(R.id.title);
		mHomeTeam = (TextView)findViewById(R.id.home_team);
		mVisitorTeam = (TextView)findViewById(R.id.visitor_team);
	}
	
	public void setTitle(final String value) {
		mTitle.setText(value.toUpperCase());
	}

	public void setTeamNames(final String homeName, final String visitorName) {
		// Both names must be non-null, since each is upper-cased before display.
		mHomeTeam.setText(homeName.toUpperCase());
		mVisitorTeam.setText(visitorName.toUpperCase());
	}
	
	public void setNoDataLabelVisibility(final boolean isVisible) {
		// GONE rather than INVISIBLE, so a hidden label takes no space; the view is looked up on
		// each call instead of being kept in a field.
		findViewById(R.id.no_data_label).setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
	
}
