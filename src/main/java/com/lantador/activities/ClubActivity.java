/*
 * Home screen for the chosen club: a background image header, an optional next-match row and a
 * fixed menu of schedule, roster, chants, tweets and alerts. On create it sets up crash reporting,
 * the US locale, push registration and the shared remote image loader. Then loadClub either
 * restores the saved club or, on first run, runs a one-time data preload behind a progress dialog
 * and then shows the club picker. The static sPreloadRunning and sPreloadTarget let a recreated
 * activity join a preload already running, with the result going to the instance that registered
 * last. Whether a next match exists decides five or six rows, and the adapter and click handler
 * both shift positions by one to match.
 */
package com.lantador.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.bellatix.core.widgets.RemoteImageView;
import com.github.bellatix.support.images.remote.RemoteImageLoader;
import com.lantador.R;
import com.lantador.controls.ClubIconView;
import com.lantador.controls.ClubRemoteImageView;
import com.lantador.controls.RobotoBoldCondensedTextView;
import com.lantador.controls.RobotoCondensedTextView;
import com.lantador.data.Club;
import com.lantador.data.DataController;
import com.lantador.data.DatabaseHelper;
import com.lantador.data.Match;
import com.lantador.fragments.AlertsDialog;
import com.lantador.utilities.AppConfig;
import com.lantador.utilities.UserPrefs;
import com.evdenor.manager.EvdeNorManager;

import java.util.Locale;

import net.hockeyapp.android.CrashManager;

public class ClubActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Option values equal the adapter's view types; NEXT_MATCH has no case in onItemClick, so that
     * row opens nothing.
     */
    public static final int CLUB_OPTION_NEXT_MATCH = 0;
    public static final int CLUB_OPTION_SCHEDULE = 1;
    public static final int CLUB_OPTION_ROSTER = 2;
    public static final int CLUB_OPTION_CHANTS = 3;
    public static final int CLUB_OPTION_TWEETS = 4;
    public static final int CLUB_OPTION_ALERTS = 5;

    private ClubListAdapter mClubListAdapter;
    private ListView mClubListView;
    private ProgressDialog mProgressDialog;
    private EvdeNorManager mPushManager;
    /**
     * Next match of the current club, or null; it decides whether the list has the extra first
     * row.
     */
    private Match mNextMatch;

    private final static String FRAGMENT_ID_ALERTS = "com.lantador.AlertsDialog";

    /** RemoteImageLoader and RemoteImageView */
    private static RemoteImageLoader mRemoteImageLoader;
    private ClubRemoteImageView mClubImageView;
    private ProgressBar mClubLoadingIndicator;
    /**
     * True while the first-run preload is running, so onResume does not open the club picker over
     * the progress dialog.
     */
    private volatile boolean mIsLoading = false;
    /** True while a first-run preload is running; a recreated activity waits for it. */
    private static boolean sPreloadRunning = false;
    /** The live activity that receives the result of the running preload. */
    private static ClubActivity sPreloadTarget;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_view);
        mClubListView = (ListView) findViewById(R.id.club_list_view);
        mClubLoadingIndicator = (ProgressBar) findViewById(R.id.loading_indicator);  
        mClubImageView = (ClubRemoteImageView) findViewById(R.id.club_image_view);
        // The callback shows the loading indicator while the background image loads and hides it
        // once it has loaded.
        mClubImageView.setImageStatusCallback(clubImageStatusListener);

        setupCrashManager();
        setupLocale();
        setupPush();
        setupRemoteImageLoader();

        // Runs before the adapter exists, which is why setClubNextMatch checks mClubListAdapter
        // for null.
        loadClub();

        /*
         * this will help the ListView to have the header view without cluttering the background image
         */
        View invisibleHeader = new View(this);
        // An invisible header as tall as the club image pushes the first rows below it; it is
        // added as not selectable and takes list position 0, which onItemClick relies on.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
        		getResources().getDimensionPixelSize(R.dimen.club_image_height));
        invisibleHeader.setLayoutParams(lp);
        invisibleHeader.setVisibility(View.INVISIBLE);

        mClubListView.addHeaderView(invisibleHeader, null, false);

        mClubListAdapter = new ClubListAdapter();
        mClubListView.setAdapter(mClubListAdapter);
        mClubListView.setOnItemClickListener(this);

        // When launched from a notification, the launch intent is passed to the push manager to
        // record the engagement.
        if (getIntent().getBooleanExtra(getString(R.string.from_notification), false)) {
            EvdeNorManager mgr = new EvdeNorManager(getApplicationContext());
            mgr.trackEngagement(getIntent());
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Club club = getClub();
        // With no club yet, the picker is shown only when no preload is running; otherwise the
        // preload's completion shows it.
        if (club != null) {
	    	setClubNextMatch(club);
	    	setClubBackgroundImage(club);
        }
        else if (!mIsLoading) {
        	showClubPicker(false);
        }
    }

    @Override
    public void onPause() {
    	super.onPause();
    	// A null check in hideLoading lets this run whether or not a dialog is showing.
    	hideLoading();
    }

    @Override
    public void onDestroy() {
    	// Drops the static reference when this instance is the preload target, so the completion
    	// callback does not call into a destroyed activity and the static field stops holding it.
    	if (sPreloadTarget == this) {
    		sPreloadTarget = null;
    	}
    	super.onDestroy();
    }
    
    @Override
    protected String getAnalyticsViewName() {
    	return "Club";
    }

    @Override
    protected int getNavigationSection() {
        return 0;
    }

    @Override
    public void setClub(Club club) {
    	super.setClub(club);
    	if (club != null) {
	    	setClubNextMatch(club);
	    	setClubBackgroundImage(club);
    	}
    }
    
    private void setClubNextMatch(Club club) {
    	// A null result makes getCount drop the next-match row.
    	mNextMatch = Match.getNextMatch(getHelper(), club);
		if(mClubListAdapter != null) {
			mClubListAdapter.notifyDataSetChanged();
		}
    }
    
    private void setClubBackgroundImage(Club club) {
    	// The placeholder is set first so the previous club's image does not stay while the new
    	// one loads; a null URL becomes an empty string.
    	mClubImageView.getImageView().setImageResource(R.drawable.mls_background_club_placeholder);
        String url = club.getBackgroundImage(this);
        mClubImageView.setImageUrl(url != null ? url : "");
        mClubImageView.loadImage();
    }

    /**
     * Shows the loading spinner
     */
    private void showLoading() {
        // Kept in a field so hideLoading can dismiss the dialog later.
        mProgressDialog = ProgressDialog.show(this, null, "Loading...");
    }

    /**
     * Hides the loading spinner if it is present
     */
    private void hideLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void loadClub() {
        DatabaseHelper helper = getHelper();
        if (!UserPrefs.isDataPreloaded(this)) {
        	mIsLoading = true;
            showLoading();
            // This instance becomes the target even when a preload is already running, so a
            // recreated activity receives the result in place of the old one.
            sPreloadTarget = this;
            if (!sPreloadRunning) {
                sPreloadRunning = true;
                // ClubActivity.this is used only as the context for saving the preloaded flag; the
                // dialog and picker updates go to the current sPreloadTarget.
                DataController.preloadAllData(this, getHelper(), new DataController.OnPreloadCompleteListener() {
                    @Override
                    public void onPreloadComplete() {
                        sPreloadRunning = false;
                        UserPrefs.setDataPreloaded(ClubActivity.this, true);
                        ClubActivity target = sPreloadTarget;
                        sPreloadTarget = null;
                        if (target != null) {
                            target.mIsLoading = false;
                            target.hideLoading();
                            target.showClubPicker(false);
                        }
                    }
                });
            }
        }
        else {
            int id = UserPrefs.getSelectedClubID(this);
            // A saved ID of 0 means no club has been chosen, so the picker is shown.
            if(id != 0){
                setClub(Club.getClub(helper, id));
            } else {
                showClubPicker(false);
            }
        }
    }

    /**
     * A meta-data entry de_build_version of -1 marks a development build and skips crash
     * registration; a missing bundle, a missing entry or any other value registers.
     */
    private void setupCrashManager() {
        boolean isDev = false;
        try {
            final ApplicationInfo ai =
                getPackageManager().getApplicationInfo(getComponentName().getPackageName(), PackageManager.GET_META_DATA);
            final Bundle metaData = ai.metaData;
            if (metaData != null) {
                final int buildVersion = metaData.getInt("de_build_version", 0);
                if (-1 == buildVersion) {
                    isDev = true;
                }
            }
        }
        catch (final PackageManager.NameNotFoundException e) {
            Log.e(getClass().getSimpleName(), "Failed to get app data", e);
        }
        if (!isDev) {
            CrashManager.register(this, AppConfig.getString(this, "api.key.hockey"));
        }
    }

    private void setupLocale() {
        // Forces US English both as the JVM default and in the resources configuration, whatever
        // the device locale.
        Locale.setDefault(Locale.US);
        final Configuration config = new Configuration();
        config.locale = Locale.US;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void setupPush() {
        mPushManager = new EvdeNorManager(this);
        
        Log.e("LauncherActivity","registered: "+mPushManager.isRegistered());
        
        // Registers for push only when the manager is not yet registered, using the sender, host
        // and key read from AppConfig.
        if (!mPushManager.isRegistered()) {
           String senderId = AppConfig.getString(this, "push.sender");
           String evdeNorRegistrationHost = AppConfig.getString(this, "push.host");
           String pushIOAPIKey = AppConfig.getString(this, "api.key.push");
           mPushManager.registerWithC2DM(senderId, evdeNorRegistrationHost,pushIOAPIKey);
        }
    }

    private void setupRemoteImageLoader() {
    	// A new loader is made on each create and replaces the static one shared by every
    	// RemoteImageView.
    	mRemoteImageLoader = new RemoteImageLoader(getApplicationContext());
    	mRemoteImageLoader.setDefaultBufferSize(1024);
    	RemoteImageView.setSharedImageLoader(mRemoteImageLoader);
    }

	class ClubListAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		
		public ClubListAdapter() {
			inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		/**
		 * A new row is inflated on every call, and convertView is not reused; the layout follows
		 * the view type.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View row;
			
			if(getItemViewType(position) == 0) {
				row = inflater.inflate(R.layout.club_option_next_match_list_item, parent, false);
			} else {
				row = inflater.inflate(R.layout.club_option_list_item, parent, false);
			}
			
			TextView clubListItemTextView = (TextView)row.findViewById(R.id.club_list_item_text_view);
			
			switch (getItemViewType(position)) {
				case 0:
					RobotoCondensedTextView nextMatchDateTextView = (RobotoCondensedTextView)row.findViewById(R.id.next_match_date_text_view);
					RobotoBoldCondensedTextView nextMatchOpponentTextView = (RobotoBoldCondensedTextView)row.findViewById(R.id.next_match_opponent_text_view);
					ClubIconView nextMatchOpponentImageView = (ClubIconView)row.findViewById(R.id.next_match_opponent_image_view);
					
					// The opponent is whichever team is not the current club, compared by ID.
					boolean isHomeClub = getClub().getId() == mNextMatch.getHomeTeam().getId();
					Club opponentClub;
					
					if(isHomeClub) {
						opponentClub = mNextMatch.getAwayTeam();
					} else {
						opponentClub = mNextMatch.getHomeTeam();
					}
					
					nextMatchDateTextView.setText(mNextMatch.getMatchDisplayDate(ClubActivity.this));
					nextMatchOpponentTextView.setText(opponentClub.getFullname().toUpperCase());
					nextMatchOpponentImageView.setClub(opponentClub);
					
					break;
				case 1:
					clubListItemTextView.setText(R.string.club_schedule);
					clubListItemTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.mls_schedule_icon,0 ,0 , 0);
					break;
				case 2:
					clubListItemTextView.setText(R.string.club_roster);
					clubListItemTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.mls_icon_roster, 0, 0, 0);
					break;
				case 3:
					clubListItemTextView.setText(R.string.club_chants);
					clubListItemTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.mls_icon_chants, 0, 0, 0);
					break;
				case 4:
					clubListItemTextView.setText(R.string.club_tweets);
					clubListItemTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.mls_icon_tweets, 0, 0, 0);
					break;
				case 5:
					clubListItemTextView.setText(R.string.club_alerts);
					clubListItemTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.mls_icon_club_alerts, 0, 0, 0);
					break;
			}
			
			return row;
		}
		
		public int getCount() {
			// Five option rows, plus one for the next match when it exists.
			return mNextMatch == null ? 5 : 6;
		}
		
		public Object getItem(int position) {
			return null;
		}
		
		public long getItemId(int position) {
			return 0;
		}
		
		@Override
		public int getItemViewType(int position) {
			// Without a next match every position moves up by one, so the view type always equals
			// a CLUB_OPTION value: position 0 is then 1 (schedule), while with a match position 0
			// is 0 (next match).
			if(mNextMatch == null) position++;
			return position;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> prnt, View v, int pos, long id) {
		Intent intent = null;
		// pos counts the header at 0. With a match, schedule sits at pos 2 and becomes 1; without
		// one it sits at pos 1 and stays 1, which is CLUB_OPTION_SCHEDULE either way.
		int position = mNextMatch == null ? pos : (pos -1);
		
		switch(position) {
		    case CLUB_OPTION_SCHEDULE:
		        intent = new Intent(this, ClubScheduleActivity.class);
		        break;
		    case CLUB_OPTION_ROSTER:
		        intent = new Intent(this, RosterActivity.class);
		        break;
		    case CLUB_OPTION_CHANTS:
		        intent = new Intent(this, ChantActivity.class);
		        break;
		    case CLUB_OPTION_TWEETS:
		        intent = new Intent(this, TweetsActivity.class);
		        break;
		    case CLUB_OPTION_ALERTS:
		        // Alerts open as a dialog fragment and return early rather than starting an
		        // activity.
		        AlertsDialog dialog = AlertsDialog.newInstance(getClub());
		        dialog.show(getSupportFragmentManager(), FRAGMENT_ID_ALERTS);
		        return;
		}
		if (intent != null) {
			startActivity(intent);
		}
		
	}
	
	/**
	 * Shows the loading indicator while the club image loads and hides it once the image has
	 * loaded.
	 */
	private ClubRemoteImageView.ClubImageStatusCallback clubImageStatusListener = new ClubRemoteImageView.ClubImageStatusCallback() {

		@Override
		public void loadingImage() {
			mClubLoadingIndicator.setVisibility(View.VISIBLE);
		}

		@Override
		public void imageLoaded() {
			mClubLoadingIndicator.setVisibility(View.GONE);
		}

	};
}
