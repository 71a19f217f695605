/*
 * Alerts screen: a weekly pager of MatchAlertsFragment pages under a standard action bar titled
 * Alerts. Fragments are added and removed through fragmentAttached and fragmentDetached. When
 * AlertsDialog reports a change, onAlertsUpdated passes it to each fragment currently in the set.
 */
package com.lantador.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lantador.R;
import com.lantador.controls.AdMarvelWrapperView;
import com.lantador.fragments.AlertsDialog;
import com.lantador.fragments.MatchAlertsFragment;
import com.lantador.utilities.DateUtils;

import java.util.HashSet;

public class AlertsActivity extends BaseMatchActivity implements AlertsDialog.OnAlertsUpdatedListener {
	/**
	 * A set, so a fragment attached twice is held once and notified once.
	 */
	private final HashSet<MatchAlertsFragment> mAttachedFragments = new HashSet<MatchAlertsFragment>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdMarvelWrapperView ad = (AdMarvelWrapperView)findViewById(R.id.ad);
		ad.setSiteId(getString(R.string.site_id_alerts));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// In standard navigation mode, BaseActivity.setNavigationSubTitle writes to the action bar
		// subtitle instead of a dropdown item.
		hideActionBarNavigation(R.string.menu_alerts, R.drawable.mls_icon_alerts);

		// The navigation sub title may have been displayed at another time, so make sure it's up to date    
		updateNavigationSubTitle();
	}
	
	@Override
	protected BaseMatchFragmentPagerAdapter getPagerAdapter(Context context, FragmentManager fm, int totalWeeks) {
		return new MatchAlertsPagerAdapter(context, fm, totalWeeks);
	}
	
	@Override
	protected String getAnalyticsViewName() {
		return "Alerts";
	}
	
	public void fragmentAttached(MatchAlertsFragment fragment) {
		mAttachedFragments.add(fragment);
	}
	
	/**
	 * Without this call a detached fragment would stay in the set and keep receiving alert
	 * updates.
	 */
	public void fragmentDetached(MatchAlertsFragment fragment) {
		mAttachedFragments.remove(fragment);
	}
	
	@Override
	public void onAlertsUpdated() {
		for (MatchAlertsFragment fragment : mAttachedFragments) {
			fragment.onAlertsUpdated();
		}
	}
	
	private static class MatchAlertsPagerAdapter extends BaseMatchFragmentPagerAdapter {
		public MatchAlertsPagerAdapter(Context context, FragmentManager fm, int totalWeeks) {
			super(context, fm, totalWeeks);
		}

		
		@Override
		public Fragment getItem(int position) {
			// The page position counts weeks from mStartDate, so position 2 gets the date two
			// weeks after the start.
			return MatchAlertsFragment.newInstance(DateUtils.addWeeks(mStartDate, position).getTime());
		}
	}
}
