package com.lantador.controls;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.data.Club;
import com.lantador.data.Match;
import com.lantador.utilities.DateUtils;
import com.lantador.utilities.UserPrefs;

/**
 * Shows the game status. If it is an <b>upcoming</b> game then:
 * <ul>
 * <li>Shows "VS." instead of the score and hides the status.
 * <li>Shows date time, channels & preview button
 * </ul>
 * Otherwise:
 * <ul>
 * <li>Shows the score (unless hidden by the user preference).
 * <li>Shows the status (HT, 2OT, 37', etc)
 * <li>Hides the preview button
 * </ul>
 */
public class MatchcenterGameStatus extends RelativeLayout {
    
    private TextView mScore;
    private TextView mStatus;
    private View mPreviewView;
    private TextView mDateTime;
    private TextView mChannels;
    private Button mPreviewButton;
    private ClubIconView mAwayIcon;
    private ClubIconView mHomeIcon;
    private ClubNameView mAwayName;
    private ClubNameView mHomeName;
    
    /**
     * Only the XML constructor exists. The inflated layout must contain every id looked up below.
     */
    public MatchcenterGameStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        String inflater = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(inflater);
        li.inflate(R.layout.matchcenter_game_status, this);
        
        mAwayIcon = (ClubIconView) findViewById(R.id.away_icon);
        mHomeIcon = (ClubIconView) findViewById(R.id.home_icon);
        mAwayName = (ClubNameView) findViewById(R.id.away_name);
        mHomeName = (ClubNameView) findViewById(R.id.home_name);
        
        mScore = (TextView) findViewById(R.id.score);
        mStatus = (TextView) findViewById(R.id.status);
        mPreviewView = findViewById(R.id.preview_details);
        mDateTime = (TextView) findViewById(R.id.datetime);
        mChannels = (TextView) findViewById(R.id.channels);
        mPreviewButton = (Button) findViewById(R.id.preview_button);
    }
    
    /**
     * Initialize the basic information for the current match.
     */
    public void initializeGame(Match match) {
        // Both clubs are shown by nickname in upper case. Call this once per match;
        // updateGameStatus() only changes the score area.
        Club homeTeam = match.getHomeTeam();
        Club awayTeam = match.getAwayTeam();
        
        mHomeName.setNamePreference(ClubNameView.PREFER_NICKNAME);
        mHomeName.setUpperCase(true);
        mHomeName.setClub(homeTeam);
        mHomeIcon.setClub(homeTeam);
        
        mAwayName.setNamePreference(ClubNameView.PREFER_NICKNAME);
        mAwayName.setUpperCase(true);
        mAwayName.setClub(awayTeam);
        mAwayIcon.setClub(awayTeam);
    }
    
    /**
     * Call this again whenever the match state changes. Each branch sets the preview views'
     * visibility for its own case.
     */
    public void updateGameStatus(Match match) {
        if (match.isUpcoming()) {
            // Upcoming game: show date, channels and preview.
            mScore.setText("VS.");
            mStatus.setVisibility(View.GONE);
            
            // Date and time both follow the user's format preferences. Html.fromHtml renders the
            // time in bold, so any markup in the formatted strings is interpreted too.
            mDateTime.setText(Html.fromHtml(String.format(
                    "%s at <b>%s</b>",
                    // Date
                    DateUtils.formatDateForUserPrefs(getContext(),
                            match.getDate(), "MMM dd, yyyy").toUpperCase(),
                    // Time
                    DateUtils.formatTimeForUserPrefs(getContext(), match.getDate()))));
            
            // Show how the game should be broadcast out.
            String headerTxt = "<b>WATCH ON</b> %s";
            String television = match.getTelevision();
            // A null or empty television value clears and hides the channel line instead of
            // showing a bare "WATCH ON".
            if (!TextUtils.isEmpty(television)) {
                mChannels.setText(Html.fromHtml(String.format(headerTxt,
                        television.toUpperCase())));
                mChannels.setVisibility(View.VISIBLE);
            } else {
                mChannels.setText("");
                mChannels.setVisibility(View.GONE);
            }
            
            // Make sure that we show the preview button.
            mPreviewButton.setVisibility(View.VISIBLE);
            mPreviewView.setVisibility(View.VISIBLE);
            //--- End of upcoming case
        } else {
            // There is no preview button for this case.
            mPreviewButton.setVisibility(View.GONE);
            mPreviewView.setVisibility(View.GONE);
            
            // We don't display scores based on a user preference
            if (!UserPrefs.getHideScores(getContext()))
                mScore.setVisibility(View.VISIBLE);
            else
                mScore.setVisibility(View.GONE);
            
            // A score of two or more characters gets narrower spacing and 26sp text. For example,
            // 10 and 2 show as "10 - 2", while 2 and 1 show as "2  -  1" at 30sp.
            if (match.getAwayTeamScore().length() > 1
                    || match.getHomeTeamScore().length() > 1) {
                // If there is more than one digit for the scores, then need to do
                // some more formatting.
                mScore.setText(String.format("%s - %s",
                        match.getHomeTeamScore(), match.getAwayTeamScore()));
                mScore.setTextSize(26.0f);
            } else {
                // Otherwise, we have plenty of room.
                mScore.setText(String.format("%s  -  %s",
                        match.getHomeTeamScore(), match.getAwayTeamScore()));
                mScore.setTextSize(30.0f);
            }
            
            // Otherwise we have something like HT, 2OT, 66', etc.
            mStatus.setText(match.getStatus());
            mStatus.setVisibility(View.VISIBLE);
        }
    }
}
