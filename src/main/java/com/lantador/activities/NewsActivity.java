/*
 * Shows news for the current club in a ViewPager, with a TabPageIndicator bound to the pager.
 * onCreate builds NewsFragmentAdapter for getClub(). onResume rereads the club and, when its id
 * differs, calls setClub, which gives the new club to the adapter and refreshes both the adapter
 * and the tab indicator.
 */
package com.lantador.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lantador.R;
import com.lantador.controls.TabPageIndicator;
import com.lantador.data.Club;
import com.lantador.news.NewsFragmentAdapter;

public class NewsActivity extends BaseActivity {
	private ViewPager mViewPager;
	private TabPageIndicator mTabPageIndicator;
	private NewsFragmentAdapter mNewsFragmentAdapter;
	
	private Club mClub;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_view);

		mTabPageIndicator = (TabPageIndicator) findViewById(R.id.tab_page_indicator);
		
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		
		mClub = getClub();
		
		mNewsFragmentAdapter = new NewsFragmentAdapter(getSupportFragmentManager(), this, mClub);
		
		mViewPager.setAdapter(mNewsFragmentAdapter);
		
		mTabPageIndicator.setViewPager(mViewPager);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		Club club = getClub();
		// check if club has changed
		if (club != null && mClub != null && club.getId() != mClub.getId()) {
			mClub = club;
			
			setClub(mClub);
		}
	}

	@Override
	protected int getNavigationSection() {
		return 2;
	}
	
	@Override
	public void setClub(Club currentClub) {
		super.setClub(currentClub);
		
		mClub = currentClub;
		
		// Both the adapter and the indicator are notified so the pages and the tab titles are
		// rebuilt for the new club.
		mNewsFragmentAdapter.setClub(mClub);
		mNewsFragmentAdapter.notifyDataSetChanged();
		
		mTabPageIndicator.notifyDataSetChanged();
	}
	
	@Override
	protected String getAnalyticsViewName() {
		return "News";
	}
}
