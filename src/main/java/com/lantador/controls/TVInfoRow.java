/*
 * Fills one broadcast listing row from a Match: the club icons, the home name, the away name
 * prefixed with vs., the channel line and the kickoff date.
 */
package com.lantador.controls;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.data.Club;
import com.lantador.data.Match;
import com.lantador.utilities.DateUtils;

/**
 * Composed of: "Shield HomeTeam vs. VisitorTeam".
 *              "WATCH ON $TELEVISION".
 *              "Date".
 */
public class TVInfoRow extends RelativeLayout {

	private Context mCtx;
	private ClubIconView mHomeShield;
	private ClubIconView mVisitorShield;
	private TextView mHomeTeam;
	private TextView mVisitorTeam;
	private TextView mTelevision;
	private TextView mDate;

	public TVInfoRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;

		String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) context.getSystemService(inflater);
		li.inflate(R.layout.tv_info_row, this);

		mHomeShield = (ClubIconView) findViewById(R.id.home_shield);
		mVisitorShield = (ClubIconView) findViewById(R.id.visitor_shield);
		mHomeTeam = (TextView) findViewById(R.id.home_team);
		mVisitorTeam = (TextView) findViewById(R.id.visitor_team);
		mTelevision = (TextView) findViewById(R.id.television);
		mDate = (TextView) findViewById(R.id.date);
	}

	/**
	 * Uses the clubs' full names and sets every field on each call, so a reused row shows only
	 * this match.
	 */
	public void setMatch(Match match) {
		Club homeTeam = match.getHomeTeam();
		Club visitorTeam = match.getAwayTeam();
		mHomeShield.setClub(homeTeam);
		mVisitorShield.setClub(visitorTeam);
		mHomeTeam.setText(homeTeam.getFullname());
		mVisitorTeam.setText("vs. " + visitorTeam.getFullname());

		// The header is bold HTML rendered through Html.fromHtml, with the channel text
		// upper-cased. There is no separate branch for an empty channel.
		String headerTxt = "<b>WATCH ON</b> %s";
		String television = match.getTelevision();
		mTelevision.setText(Html.fromHtml(
				String.format(headerTxt, television.toUpperCase())));

		// The pattern adds the time-zone name after the 12-hour time and the AM/PM marker. The
		// quoted @ prints literally.
		String dateString = DateUtils.formatDateForUserPrefs(mCtx,
				match.getDate(), "MMM d '@' h:mm aa zzz");
		
		mDate.setText(dateString.toUpperCase());
	}
}
