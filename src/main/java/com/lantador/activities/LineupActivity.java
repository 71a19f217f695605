/*
 * Shows the starting lineup for one team of a match at a time, switched by two radio buttons.
 * onCreate loads the match to label the buttons with team nicknames and shields, and asks
 * FormationController for both teams' formations. mListener stores the formations, and
 * updateFormation redraws LineupView for whichever team the mShowHome/mShowAway flags select. A
 * radio change or new formation data each trigger a redraw, so the two can arrive in either order.
 */
package com.lantador.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.widget.RadioGroup;

import com.github.bellatix.support.images.remote.RemoteImageLoader;
import com.github.bellatix.support.images.remote.RemoteImageLoaderHandler;
import com.lantador.R;
import com.lantador.controls.LineupRadioButton;
import com.lantador.controls.LineupView;
import com.lantador.data.Club;
import com.lantador.data.FormationController;
import com.lantador.data.FormationPosition;
import com.lantador.data.Match;
import com.lantador.data.MatchController;

import java.util.List;

public class LineupActivity extends BaseMatchcenterSubActivity {
    private LineupView mLineupView;
    private RadioGroup mTeamSelector;
    private LineupRadioButton mHomeRadio;
    private LineupRadioButton mAwayRadio;
    private FormationController mFormationController;
    private FormationPosition[] mHomePositions;
    private FormationPosition[] mAwayPositions;
    
    /**
     * The screen starts on the home team; after any radio change exactly one of these flags is
     * true.
     */
    private boolean mShowHome = true;
    private boolean mShowAway = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lineup);
        
        mHomeRadio = (LineupRadioButton) findViewById(R.id.home_radio);
        mAwayRadio = (LineupRadioButton) findViewById(R.id.away_radio);
        mLineupView = (LineupView) findViewById(R.id.lineup_view);
        mTeamSelector = (RadioGroup) findViewById(R.id.radio_group);
        
        mTeamSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two team buttons are handled; any other checked id leaves the flags and
                // the view unchanged.
                switch (checkedId) {
                case R.id.home_radio:
                    mShowHome = true;
                    mShowAway = false;
                    updateFormation();
                    break;
                case R.id.away_radio:
                    mShowAway = true;
                    mShowHome = false;
                    updateFormation();
                    break;
                }
            }
        });
        
        String matchId = getIntent().getStringExtra("matchId");
        // Defaults to true when the extra is absent; its negation is what getFormations receives
        // below.
        boolean postMatch = getIntent().getBooleanExtra("isFinal", true);
        MatchController controller = new MatchController(this);
        controller.getMatch(matchId, new MatchController.MatchDataListener() {
            @Override
            public void onDataSuccess(List<Match> matches) {
                // Only the first match of the result is used, so the list is expected to hold at
                // least one match.
                Club homeTeam = matches.get(0).getHomeTeam();
                Club awayTeam = matches.get(0).getAwayTeam();
                
                mHomeRadio.setText(homeTeam.getNicknameWithFallback().toUpperCase());
                mAwayRadio.setText(awayTeam.getNicknameWithFallback().toUpperCase());
                
                String iconUrl;
                // MLS clubs use a bundled drawable. Other clubs load their shield asynchronously
                // from a URL and keep no shield when the URL is null.
                if (homeTeam.isMLS()) {
                    mHomeRadio.setShield(getResources().getDrawable(homeTeam.getSmallIconId(LineupActivity.this)));
                } else {
                    iconUrl = homeTeam.getSmallIconUrl();
                    if (iconUrl != null) {
                        getRemoteImageLoader().loadImage(iconUrl, null, new ClubIconLoaderHandler(mHomeRadio, iconUrl));
                    }
                }
                if (awayTeam.isMLS()) {
                    mAwayRadio.setShield(getResources().getDrawable(awayTeam.getSmallIconId(LineupActivity.this)));
                } else {
                    iconUrl = awayTeam.getSmallIconUrl();
                    if (iconUrl != null) {
                        getRemoteImageLoader().loadImage(iconUrl, null, new ClubIconLoaderHandler(mAwayRadio, iconUrl));
                    }
                }
            }

            @Override
            public void onDataFailure() {
            }
            
            // Created lazily inside this listener and shared by both remote icon loads.
            private RemoteImageLoader mRemoteImageLoader;
            private RemoteImageLoader getRemoteImageLoader() {
                if (mRemoteImageLoader == null) {
                    mRemoteImageLoader = new RemoteImageLoader(LineupActivity.this);
                }
                
                return mRemoteImageLoader;
            }
        });
        
        // The match id is reused here, so the match request and the formation request run
        // independently.
        mFormationController = new FormationController(this, matchId);
        // getFormations and refreshFormations both report to mListener, so updateFormation can run
        // more than once as data arrives.
        mFormationController.getFormations(mListener, !postMatch);
        mFormationController.refreshFormations(mListener);
    }

    /**
     * Static, so the handler keeps only the radio button it must update. The loaded bitmap becomes
     * that button's shield, and returning true marks the image as handled.
     */
    public static class ClubIconLoaderHandler extends RemoteImageLoaderHandler {
        private final LineupRadioButton mRadioButton;
        
        public ClubIconLoaderHandler(LineupRadioButton view, String url) {
            super(null, url, null);
            
            mRadioButton = view;
        }

        @Override
        protected boolean handleImageLoaded(Bitmap bitmap, Message msg) {
            mRadioButton.setShield(new BitmapDrawable(bitmap));
            return true;
        }
    }
    
    @Override
    protected String getAnalyticsViewName() {
        return "MatchcenterLineup";
    }
    
    /**
     * Field initialisers run when the activity is constructed, so this listener already exists
     * when onCreate passes it on.
     */
    private FormationController.FormationDataListener mListener = new FormationController.FormationDataListener() {
        @Override
        public void onDataSuccess(List<FormationPosition[]> data) {
            // Only a two-element result is stored, with home at index 0 and away at index 1. Any
            // other size keeps the previous arrays, but the view is still redrawn.
            if (data.size() == 2) {
                mHomePositions = data.get(0);
                mAwayPositions = data.get(1);
            }
            
            updateFormation();
        }

        @Override
        public void onDataFailure() {
            // TODO Update your view to show error message
        }
    };

    private void updateFormation() {
        if (mShowHome) {
            // A full eleven-player array is required. The formation type comes from the first
            // position's string and must match an enum constant name exactly; the view is then
            // reset, re-initialised for that shape and filled with players.
            if (mHomePositions != null && mHomePositions.length==11) {
                LineupView.FormationType formationType = LineupView.FormationType.valueOf(mHomePositions[0].getFormationType());
                mLineupView.reset();
                mLineupView.init(formationType);
                mLineupView.addPlayers(mHomePositions);
            }
        } else if (mShowAway) {
            if (mAwayPositions != null && mAwayPositions.length==11) {
                LineupView.FormationType formationType = LineupView.FormationType.valueOf(mAwayPositions[0].getFormationType());
                mLineupView.reset();
                mLineupView.init(formationType);
                mLineupView.addPlayers(mAwayPositions);
            }
        }
    }
}
