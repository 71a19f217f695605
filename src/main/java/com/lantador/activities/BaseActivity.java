/*
 * Base for the app's screens: sets up the action bar dropdown navigation, the shared options menu,
 * the club picker, the database helper and analytics, and ties them to the activity lifecycle.
 * onCreate gets the helper, installs the navigation adapter and reads theme attributes. onResume
 * refreshes club and competition data and starts the DataManager updaters, which onPause stops
 * again. The selected club lives in the static sClub, so all activities see one choice, and the
 * navigation adapter is refreshed whenever it changes. Every launch goes through startActivity as
 * a request for a result, so a forced update can finish each activity below it in turn.
 */
package com.lantador.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.tellelio.detools.backend.DEConfig;
import com.flurry.android.FlurryAgent;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lantador.Constants;
import com.lantador.R;
import com.lantador.club.ClubPicker;
import com.lantador.data.Club;
import com.lantador.data.ClubDataController;
import com.lantador.data.CompetitionDataController;
import com.lantador.data.DataManager;
import com.lantador.data.DatabaseHelper;
import com.lantador.utilities.AppConfig;
import com.lantador.utilities.UpdateManager;
import com.lantador.utilities.UserPrefs;

public abstract class BaseActivity extends SherlockFragmentActivity implements ActionBar.OnNavigationListener, ClubPicker.OnClubPickedListener {
	/**
	 * Request code given to every launch from startActivity, so each child's result, including a
	 * forced update, comes back to onActivityResult.
	 */
	private static final int REQUEST_UPDATE									= 1;
	/**
	 * Result code a finishing activity hands to its parent to make it finish too;
	 * RESULT_FIRST_USER keeps it apart from RESULT_OK and RESULT_CANCELED.
	 */
	private static final int RESULT_FORCED_UPDATE							= RESULT_FIRST_USER;
	
	// Navigation sections; the values are also the positions in the navigation list,
	// sequential starting at 0.
	public final static int NAVIGATION_CLUB 				= 0;
	public final static int NAVIGATION_SCORES 				= 1;
	public final static int NAVIGATION_NEWS 				= 2;
	public final static int NAVIGATION_VIDEOS 				= 3;
	public final static int NAVIGATION_STANDINGS			= 4;
	public final static int NAVIGATION_TV_INFO				= 5;
	public final static int NAVIGATION_GOTW					= 6;
	/**
	 * Number of sections; NavigationAdapter.getCount returns it, so a new section needs a constant
	 * here and a case in each switch below.
	 */
	public final static int NAVIGATION_COUNT				= 7;
	
	/**
	 * Ids for the options menu items; onOptionsItemSelected switches on them.
	 */
	private final static int MENUITEM_CLUB_CHOOSER			= 0;
	private final static int MENUITEM_ALERTS				= 1;
	private final static int MENUITEM_LEARN					= 2;
	private final static int MENUITEM_SETTINGS				= 3;
	public final static int MENUITEM_LAST					= MENUITEM_SETTINGS;

	/**
	 * Set to true at the end of onCreate; setupNavigation and onNavigationItemSelected check it,
	 * and getHelper uses it to explain a null helper.
	 */
	protected volatile boolean mIsCreated					= false;
	/**
	 * True between onPause and onResume; the club picker is not shown while it is set.
	 */
	private volatile boolean mIsPaused 						= false;
	/**
	 * Set after onDestroy has released the helper, so getHelper can report why it is null.
	 */
	private volatile boolean mIsDestroyed 					= false;
	/**
	 * Held from onCreate until onDestroy releases it through OpenHelperManager.
	 */
	private volatile DatabaseHelper mDatabaseHelper;

	private static final String FRAGMENT_ID_CLUB_PICKER = "com.lantador.ClubPicker";
	private static final String TAG = BaseActivity.class.getSimpleName();
	/**
	 * A 4x5 color matrix whose only nonzero entry copies alpha: every pixel turns black with its
	 * alpha kept, so (200, 100, 50, 255) becomes (0, 0, 0, 255) and transparent areas stay
	 * transparent.
	 */
	private static final ColorMatrixColorFilter BLACK_COLOR_FILTER = new ColorMatrixColorFilter(new float[] {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,1,0});
	
	/**
	 * Non-null while a picker has been shown and not yet cleared; isClubShown tests only this
	 * reference.
	 */
	private ClubPicker mClubPicker;
	protected BaseAdapter mNavigationAdapter;
	/**
	 * Read by NavigationAdapter.getView for the club and scores items.
	 */
	private String mNavigationSubTitle;
	protected Boolean optionsMenuEnabled = true;
	protected static Club sClub;				// Shared among all activities
	protected int mActionBarTextColor;
	private Drawable mClubChooserIcon;
	private boolean mClubChooserEnabled;

	/**
	 * Passed to DEConfig in onCreate; it is public and not final, so a subclass can return another
	 * URL.
	 */
	public String getConfigUrl() {
		return Constants.configUrl;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DEConfig.getSharedInstance(this, getConfigUrl()).updateConfigFromNetwork();
		
        // A call may have already been made to getHelper() under certain circumstances (e.g. accessing the getClub() chain during onCreate())
        if (null == mDatabaseHelper)
        	mDatabaseHelper = getHelperInternal(this);
        
        // Must run before mIsCreated becomes true, since setupNavigation only installs the list
        // navigation while the flag is false.
        setupNavigation();
        mIsCreated = true;
        
        DataManager.getInstance().init(getApplicationContext());

    	// Get theme values.
		TypedArray array = getTheme().obtainStyledAttributes(R.styleable.com_lantador);
		// Indexes into the com_lantador styleable: 0 is the text color (transparent by default),
		// 1 enables the club chooser, 2 is its icon.
		mActionBarTextColor = array.getColor(0, Color.TRANSPARENT);
		mClubChooserIcon = array.getDrawable(2);
		mClubChooserEnabled = array.getBoolean(1, false);
		array.recycle();
    }
    
    @Override
    public void onStart() {
    	super.onStart();
        analyticsStart();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	mIsPaused = false; 
    	analyticsResume();
    	// Reselects this screen's section in the dropdown each time it becomes visible.
    	selectCurrentNavigationItem();
        
        // Do an initial update here to ensure data is as up to date as possible
    	ClubDataController.getInstance(this).refreshClubs();
    	CompetitionDataController.getInstance(this).refreshCompetitions();
    	DataManager.getInstance().startUpdaters();

        UpdateManager.checkForUpdates(this);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// Set before hideClubPicker runs below, so with no club chosen the picker is not reopened
    	// while pausing.
    	mIsPaused = true;
    	analyticsPause();
    	hideClubPicker();
    	DataManager.getInstance().stopUpdaters();
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	analyticsStop();
    }
    
    @Override 
    protected void onDestroy() {
    	super.onDestroy();
    	DataManager.getInstance().saveUpdateTimes();
    	releaseHelper();
    	// The helper is already null by now, so a later getHelper call throws the onDestroy
    	// message.
    	mIsDestroyed = true;
    }
    	
	/**
	 * Calls the parent's startActivityForResult directly, which bypasses the throwing override
	 * below; every launch therefore carries REQUEST_UPDATE and reports back to onActivityResult.
	 */
	@Override
	public void startActivity(Intent intent) {
		// startActivityForResult(), finish() combination takes care of exit for us if we detect an upgrade is needed
		super.startActivityForResult(intent, REQUEST_UPDATE);
	}
    
	/**
	 * Direct calls are not allowed; activities are launched through startActivity() only.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Fails for every request code, so no caller in this hierarchy can start an activity with
		// a request code of its own.
		throw new UnsupportedOperationException(String.format("See notes in \"%s\" to see why this exception was thrown", TAG));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forced finishing of the activity if an upgrade is needed
        super.onActivityResult(requestCode, resultCode, data);
        
        // A child that ended with RESULT_FORCED_UPDATE passes the same code up, so each
        // BaseActivity below it finishes in turn.
        if (RESULT_FORCED_UPDATE == resultCode) {
        	setResult(resultCode);
        	finish();
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Set from the theme in onCreate; only then is the chooser added, always shown as an
		// action with the theme's icon.
		if (mClubChooserEnabled) {
			com.actionbarsherlock.view.MenuItem menuItem = menu.add(0, MENUITEM_CLUB_CHOOSER, 0, getString(R.string.menu_club_chooser));
			menuItem.setIcon(mClubChooserIcon);
			menuItem.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		
		menu.add(0, MENUITEM_ALERTS, 0, getString(R.string.menu_alerts));
		menu.add(0, MENUITEM_LEARN, 0, getString(R.string.menu_learn));
		menu.add(0, MENUITEM_SETTINGS, 0, getString(R.string.menu_settings));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		Boolean validItem = false;
		Intent intent = null;
		
		// The back button is activated by the home button
		switch (item.getItemId()) {
			case MENUITEM_CLUB_CHOOSER:
				showClubPicker(true);
				break;
			case MENUITEM_ALERTS:
				intent = new Intent(this, AlertsActivity.class);
				break;
			case MENUITEM_LEARN:
				intent = new Intent(this, LearnActivity.class);
				break;
			case MENUITEM_SETTINGS:
				intent = new Intent(this, SettingsActivity.class);
				break;
			case android.R.id.home:
				finish();
				break;
		}
		
		// validItem becomes true only when an activity is launched; the club chooser and home
		// cases act but still return false.
		if (null != intent) {
			validItem = true;
			
            // Clear any activities on the stack above the launched one
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	// Goes through the overridden startActivity, so the launched screen can pass a forced
        	// update back.
        	startActivity(intent);
		}
		
		return validItem;
	}
	
	/**
	 * On a forced update, finishes this activity with a result that makes the launching activity finish as well.
	 */
	public void userIsUpdating(boolean isForced) {
		// A non-forced update leaves this activity running.
		if (isForced) {
			setResult(RESULT_FORCED_UPDATE);
        	finish();
		}
	}
	
	protected boolean isClubShown() {
		return null != mClubPicker;
	}
	
	protected void showClubPicker(boolean cancelable) {
		// If we're paused, don't try to show the fragment, it'll crash
		if (!mIsPaused && !isClubShown()) {
			mClubPicker = ClubPicker.newInstance(cancelable);
			mClubPicker.show(getSupportFragmentManager(), FRAGMENT_ID_CLUB_PICKER);
		}
	}
	
	protected void hideClubPicker() {
		// With a club selected, dismiss the picker. Without one, show the picker again.
		
		if (BaseActivity.sClub != null) {
			if (isClubShown())
				mClubPicker.dismiss();
			mClubPicker = null;
		} 
		
		else {
			// While paused nothing changes here, so with no club the stored picker reference stays
			// as it was.
			if (!mIsPaused) {
				// Show a new picker, since the old one may be lost on rotation or still attached.
				boolean cancelable = null != mClubPicker && mClubPicker.isCancelable();
				// Cleared first, or showClubPicker would see a picker as shown and do nothing;
				// cancelable is false when there was no earlier picker.
				mClubPicker = null;
				showClubPicker(cancelable);
			}
		}
	}
	
	@Override
	public void onClubPicked(Club club) {
		// A null club leaves the stored selection untouched; hideClubPicker then shows the picker
		// again if no club is set.
		if (null != club) {
			setClub(club);
			// Saves the id so getClub can reload the club when sClub is null.
			UserPrefs.setSelectedClubID(this, club.getId());
		}
		
		hideClubPicker();		
	}
	
	protected DatabaseHelper getHelperInternal(Context context) {
		// Matched by the OpenHelperManager.releaseHelper call in onDestroy.
		return OpenHelperManager.getHelper(context, DatabaseHelper.class);
	}
	
	private void releaseHelper() {
		OpenHelperManager.releaseHelper();
		mDatabaseHelper = null;
	}
	
	public DatabaseHelper getHelper() {
		// Throws rather than returning null, choosing the message from the lifecycle flags: before
		// onCreate, after onDestroy, or neither.
		if (null == mDatabaseHelper) {
			if (!mIsCreated)
				throw new IllegalStateException("A call has not been made to onCreate() yet so the helper is null");
			else if (mIsDestroyed)
				throw new IllegalStateException("A call to onDestroy has already been made and the helper cannot be used after that point");
			else 
				throw new IllegalStateException("Helper is null for some unknown reason");
		}
		
		return mDatabaseHelper;
	}
	
	private void analyticsStart() {
		// The Flurry session key comes from AppConfig under api.key.flurry; onEndSession in onStop
		// closes the session.
		FlurryAgent.onStartSession(this, AppConfig.getString(this, "api.key.flurry"));
	}
	
	private void analyticsResume() {
		FlurryAgent.onPageView();
		
		// Log which page was launched as well
		String analyticsName = getAnalyticsViewName();
		
		// A subclass may return null to skip the named event while the page view is still counted.
		if (null != analyticsName)
			FlurryAgent.logEvent(analyticsName);
	}
	
	private void analyticsPause() {
	
	}
	
	private void analyticsStop() {
		FlurryAgent.onEndSession(this);
	}
	
	protected abstract String getAnalyticsViewName();
	
	protected void setupNavigation() {
		// Only installs list navigation during onCreate; later calls do nothing.
		if (!mIsCreated) {
			ActionBar actionBar = getSupportActionBar();
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			actionBar.setListNavigationCallbacks(getNavigationAdapter(), this);
		}
	}
	
	protected int getNavigationSection() {
		// Default is NAVIGATION_CLUB; a subclass returns its own section so the dropdown selects
		// it and skips relaunching it.
		return 0;
	}
	
	protected void setNavigationSubTitle(String subTitle) {
		mNavigationSubTitle = subTitle;
		
		// In list navigation mode the sub title is shown by the selected navigation item.
		// Otherwise it's the normal action bar subtitle
		
		if (ActionBar.NAVIGATION_MODE_LIST == getSupportActionBar().getNavigationMode()) {
			// Rebinding the adapter makes NavigationAdapter.getView show the new sub title.
			if (null != mNavigationAdapter)
				mNavigationAdapter.notifyDataSetChanged();
		} else
			getSupportActionBar().setSubtitle(subTitle);
	}
	
	/**
	 * Shows or hides the home icon together with its up indicator.
	 */
	protected void setDisplayHomeAsUpEnabled(boolean up) {
		getSupportActionBar().setDisplayShowHomeEnabled(up);
		getSupportActionBar().setDisplayHomeAsUpEnabled(up);
	}
	
	protected void setActionBarTitleAndIcon(int titleResId, int iconResId) {
		getSupportActionBar().setTitle(titleResId);
		getSupportActionBar().setIcon(iconResId);
	}
	
	protected void hideActionBarNavigation(int titleResId, int iconResID) {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		setActionBarTitleAndIcon(titleResId, iconResID);
	}
	
	protected void selectCurrentNavigationItem() {
		ActionBar actionBar = getSupportActionBar();
		
		// Ensure the currently selected navigation item is up to date
		if (ActionBar.NAVIGATION_MODE_LIST == actionBar.getNavigationMode()) {
			// Refresh the adapter so the dropdown items actually visually update
			getNavigationAdapter().notifyDataSetChanged();
			actionBar.setSelectedNavigationItem(getNavigationSection());
		}
	}
	
	@Override	
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
    	// Selections reported before mIsCreated is set in onCreate are ignored.
    	if (mIsCreated) {
    		Intent intent = null;
    		
    		// Each case launches its screen unless it is the current section, so choosing this
    		// screen's own item does nothing.
    		switch (itemPosition) {
    			case NAVIGATION_CLUB:
    				if (NAVIGATION_CLUB != getNavigationSection())
	    				intent = new Intent(this, ClubActivity.class);
	    			break;
	    			
    			case NAVIGATION_SCORES:
    				if (NAVIGATION_SCORES != getNavigationSection())
		    			intent = new Intent(this, ScoresActivity.class);
		    		break;
		    		
    			case NAVIGATION_NEWS:
    				if (NAVIGATION_NEWS != getNavigationSection())
		    			intent = new Intent(this, NewsActivity.class);
		    		break;
		    		
    			case NAVIGATION_VIDEOS:
    				if (NAVIGATION_VIDEOS != getNavigationSection())
		    			intent = new Intent(this, VideosActivity.class);
		    		break;
		    		
    			case NAVIGATION_STANDINGS:
    				if (NAVIGATION_STANDINGS != getNavigationSection())
		    			intent = new Intent(this, StandingsActivity.class);
		    		break;
	    		
    			case NAVIGATION_TV_INFO:
    				if (NAVIGATION_TV_INFO != getNavigationSection())
		    			intent = new Intent(this, TVInfoActivity.class);
		    		break;
	    		
    			case NAVIGATION_GOTW:
    				if (NAVIGATION_GOTW != getNavigationSection())
		    			intent = new Intent(this, GOTWActivity.class);
		    		break;
	    			
        	}
    		
    		if (null != intent) {
				// If the target is already in the task, the activities above it are closed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	       		startActivity(intent);
	       		// Zero resource ids turn off the open and close animations for this switch.
	       		overridePendingTransition(0, 0);
    		}
    	}
       		
        // Returns false in every case, reporting the event as not handled.
        return false;
    }

	protected BaseAdapter getNavigationAdapter() {
		// Created once and reused, so every notifyDataSetChanged call in this class reaches the
		// adapter given to the action bar.
		if (null == mNavigationAdapter)
			mNavigationAdapter = new NavigationAdapter(this);
		
		return mNavigationAdapter;
	}
	
	public void setClub(Club club) {
		setClubPrivately(club);
	}
	
	private void setClubPrivately(Club club) {
		// Static, so every activity sees the change; only this activity's adapter is refreshed.
		sClub = club;
		getNavigationAdapter().notifyDataSetChanged();
	}

	public Club getClub() {
		// Lazily reloads from the saved id when no club is held; an id of 0 is taken as no
		// selection, and null is returned.
		if (null == sClub) {
			int id = UserPrefs.getSelectedClubID(this);
			
			// Loading the club needs the database helper, so this path throws from getHelper
			// before onCreate or after onDestroy.
			if (0 != id)
				setClubPrivately(Club.getClub(getHelper(), id));
		}
		
		return sClub;
	}
	
	private class NavigationAdapter extends BaseAdapter {
		/**
		 * The application context, used only to get the layout inflater.
		 */
		private final Context mContext;

		public NavigationAdapter(Context context) {
			mContext = context.getApplicationContext();
		}

		@Override
		public int getCount() {
			// Always the seven sections, so positions match the NAVIGATION_ constants.
			return NAVIGATION_COUNT;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		// Use this for getting the currently selected navigation item view
		@Override
		public View getView(int position, View itemView, ViewGroup parent) {
			if (null == itemView) {
				String inflater = Context.LAYOUT_INFLATER_SERVICE;
			    LayoutInflater li = (LayoutInflater) mContext.getSystemService(inflater);
			    int resId = R.layout.navigation_selected_item;
			    itemView = li.inflate(resId, parent, false);
			}
			
			ImageView icon = (ImageView)itemView.findViewById(R.id.navigation_icon);
			TextView text = (TextView)itemView.findViewById(R.id.navigation_text);
			TextView subText = (TextView)itemView.findViewById(R.id.navigation_sub_text);
			// Both text views use the theme's action bar color, which is transparent if the theme
			// omits it.
			text.setTextColor(mActionBarTextColor);
			subText.setTextColor(mActionBarTextColor);
			
			switch (position) {
				case NAVIGATION_CLUB:
					if (null != sClub) {
						text.setText(sClub.getFullname().toUpperCase());
						icon.setImageResource(sClub.getLargeIconId(BaseActivity.this));
					}
					
					// The sub line is shown only for a non-empty sub title.
					if (null != mNavigationSubTitle && !TextUtils.isEmpty(mNavigationSubTitle)) {
						subText.setVisibility(View.VISIBLE);
						subText.setText(mNavigationSubTitle);
					} else
						subText.setVisibility(View.GONE);
					break;
				case NAVIGATION_SCORES:
					text.setText(R.string.navigation_scores);
					// Unlike the club item, the scores item shows the sub line even when no sub
					// title is set.
					subText.setVisibility(View.VISIBLE);
					subText.setText(mNavigationSubTitle);
					icon.setImageResource(R.drawable.mls_icon_scores);
					break;
				case NAVIGATION_NEWS:
					text.setText(R.string.navigation_news);
					subText.setVisibility(View.GONE);
					icon.setImageResource(R.drawable.mls_icon_news);
					break;
				case NAVIGATION_VIDEOS:
					text.setText(R.string.navigation_videos);
					subText.setVisibility(View.GONE);
					icon.setImageResource(R.drawable.mls_icon_videos);
					break;
				case NAVIGATION_STANDINGS:
					text.setText(R.string.navigation_standings);
					subText.setVisibility(View.GONE);
					icon.setImageResource(R.drawable.mls_icon_standings);
					break;
				case NAVIGATION_TV_INFO:
					text.setText(R.string.navigation_tv_info);
					subText.setVisibility(View.GONE);
					icon.setImageResource(R.drawable.mls_icon_tvinfo);
					break;
				case NAVIGATION_GOTW:
					text.setText(R.string.navigation_gotw);
					subText.setVisibility(View.GONE);
					icon.setImageResource(R.drawable.mls_icon_gotw);
					break;
			}

			return itemView;
		}

		@Override
		public View getDropDownView(int position, View itemView, ViewGroup parent) {
			
			if (null == itemView) {
				String inflater = Context.LAYOUT_INFLATER_SERVICE;
			    LayoutInflater li = (LayoutInflater) mContext.getSystemService(inflater);
			    int resId = R.layout.navigation_dropdown_item;
			    itemView = li.inflate(resId, parent, false);
			}
			
			TextView text = (TextView)itemView.findViewById(R.id.navigation_text);
			// Stays null for the club position until a club is set.
			Drawable icon = null;
			
			switch (position) {
				case NAVIGATION_CLUB:
					if (null != sClub) {
						text.setText(sClub.getFullname().toUpperCase());
						icon = getResources().getDrawable(sClub.getSmallIconId(BaseActivity.this));
					}
					break;
				case NAVIGATION_SCORES:
					text.setText(R.string.navigation_scores);
					icon = getResources().getDrawable(R.drawable.mls_icon_scores);
					break;
				case NAVIGATION_NEWS:
					text.setText(R.string.navigation_news);
					icon = getResources().getDrawable(R.drawable.mls_icon_news);
					break;
				case NAVIGATION_VIDEOS:
					text.setText(R.string.navigation_videos);
					icon = getResources().getDrawable(R.drawable.mls_icon_videos);
					break;
				case NAVIGATION_STANDINGS:
					text.setText(R.string.navigation_standings);
					icon = getResources().getDrawable(R.drawable.mls_icon_standings);
					break;
				case NAVIGATION_TV_INFO:
					text.setText(R.string.navigation_tv_info);
					icon = getResources().getDrawable(R.drawable.mls_icon_tvinfo);
					break;
				case NAVIGATION_GOTW:
					text.setText(R.string.navigation_gotw);
					icon = getResources().getDrawable(R.drawable.mls_icon_gotw);
					break;
			}
			
			// Placed left of the text at its intrinsic size; a null icon removes any icon left on
			// a recycled view.
			text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
			
	        // On API 11+ with white action bar text, or without an icon, use the action bar text color
	        if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) && (mActionBarTextColor == android.graphics.Color.WHITE)
	        	|| icon == null) {
	        	text.setTextColor(mActionBarTextColor);
	    	} else {
	    		// Here icon is never null, since a null icon takes the first branch; icons other
	    		// than the club's are then drawn black, and mutate keeps the filter off other
	    		// drawables loaded from the same resource.
	    		text.setTextColor(getResources().getColor(R.color.mls_grey));
	    		
	    		// Dim every icon except the club's with a black color matrix
	    		if (0 != position)
	    			icon.mutate().setColorFilter(BLACK_COLOR_FILTER);
	    	}
			
			return itemView;
		}
	}
}
