/*
 * Content of the match details dialog: both clubs' shields, the match date and time formatted to
 * the user's preferences, and a bold WATCH ON line naming the broadcaster when one is known.
 */
package com.lantador.controls;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.data.Match;
import com.lantador.utilities.DateUtils;

public class ClubCalendarGameDetails extends RelativeLayout {

	private Context mCtx;
	private ClubIconView mHomeShield;
	private ClubIconView mAwayShield;
	private TextView mDateTime;
	private TextView mWatch;
	
	public ClubCalendarGameDetails(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mCtx = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.club_calendar_game_details, this);

		mHomeShield = (ClubIconView) findViewById(R.id.home_shield);
		mAwayShield = (ClubIconView) findViewById(R.id.away_shield);
		mDateTime = (TextView) findViewById(R.id.datetime);
		mWatch = (TextView) findViewById(R.id.watch);

	}

	public void setMatch(final Match m, int currentTeamID) {
		mHomeShield.setClub(m.getHomeTeam());
		mAwayShield.setClub(m.getAwayTeam());
		// Both formats are HTML, so Html.fromHtml can bold part of the text, such as the time in
		// "DATE at TIME".
		String htmlDateTimeFormat = "%s at <b>%s</b>";
		String htmlWatchFormat = "<b>WATCH ON</b> %s";
		// The date uses the pattern MMM d, yyyy: an abbreviated month, the day and a four-digit
		// year. The time format is left to DateUtils.
		String formattedDate = DateUtils.formatDateForUserPrefs(mCtx, m.getDate(), "MMM d, yyyy");
		String formattedTime = DateUtils.formatTimeForUserPrefs(mCtx, m.getDate());
		mDateTime.setText(Html.fromHtml(String.format(htmlDateTimeFormat, formattedDate, formattedTime)));
		String television = m.getTelevision();
		// Null and empty both hide the line, and GONE frees its space in the dialog.
		if (!TextUtils.isEmpty(television)) {
			mWatch.setText(Html.fromHtml(String.format(htmlWatchFormat, television.toUpperCase())));
			mWatch.setVisibility(View.VISIBLE);
		} else {
			mWatch.setText("");
			mWatch.setVisibility(View.GONE);
		}
	}

	
}
