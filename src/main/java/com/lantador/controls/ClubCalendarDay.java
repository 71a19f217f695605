/*
 * Single calendar day cell: the date text, dimmed or not depending on the month, and an opponent's
 * shield when a match is set. getMatch returns the match that the tap handler reads.
 */
package com.lantador.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.data.Match;

public class ClubCalendarDay extends RelativeLayout {

    public static final int CURRENT_MONTH = 0;
    public static final int OTHER_MONTH = 1;

    private Match mMatch;
    private TextView mDateText;
    private ClubIconView mShield;
    
    public ClubCalendarDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.club_calendar_day, this);

        mDateText = (TextView)findViewById(R.id.date_text);
        mShield = (ClubIconView)findViewById(R.id.shield);

    }

    /**
     * The height goes to the inner day_wrapper, not to this view, and the wrapper must already
     * have LayoutParams.
     */
    public void setHeight(final int h) {

        RelativeLayout dayWrapper = (RelativeLayout)findViewById(R.id.day_wrapper);
        ViewGroup.LayoutParams lp = dayWrapper.getLayoutParams();
        lp.height = h;
        dayWrapper.setLayoutParams(lp);

    }

    public void setDateText(final String date) {
    	
        mDateText.setText(date);
        
    }
    
    public void setMode(int mode) {
    	
        // Any mode other than the two constants leaves the colours unchanged.
        switch (mode) {
	        case CURRENT_MONTH:
	        	mDateText.setTextColor(Color.BLACK);
	        	mShield.setAlpha(255);
	        	break;
	        case OTHER_MONTH:
	        	mDateText.setTextColor(Color.GRAY);
	        	// Alpha runs from 0 to 255, so 120 shows other-month shields at about half
	        	// opacity.
	        	mShield.setAlpha(120);
	        	break;
        }
        
    }

    public void setMatch(final Match m, int currentTeamID) {
    	mMatch = m;
    	// When the given team is away, the home side is the opponent. In any other case the day is
    	// drawn as a home match and shows the away side's shield.
    	if (m.getAwayTeam().getId() == currentTeamID) {
    		mShield.setClub(m.getHomeTeam());
    	} else {
    		setBackgroundResource(R.drawable.home_rect);
    		mShield.setClub(m.getAwayTeam());
    	}
    	mShield.setVisibility(View.VISIBLE);
    }
    
    public Match getMatch() {
        return mMatch;
    }
    
    public void clearMatch() {
    	mMatch = null;
    	// GONE removes the shield's space; the tap handler ignores cells whose match is null.
    	mShield.setVisibility(View.GONE);
    }

}
