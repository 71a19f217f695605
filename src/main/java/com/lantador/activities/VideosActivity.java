/*
 * Shows the current club's videos as swipeable pages with a tab strip. VideosFragmentAdapter
 * supplies the pages for the club, and TabPageIndicator follows the ViewPager. On resume, a change
 * of the selected club, found by comparing ids, is pushed through setClub so that the pages and
 * tabs are rebuilt.
 */
package com.lantador.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lantador.R;
import com.lantador.controls.TabPageIndicator;
import com.lantador.data.Club;
import com.lantador.videos.VideosFragmentAdapter;

public class VideosActivity extends BaseActivity {
    private TabPageIndicator mTabPageIndicator;
    private ViewPager mViewPager;
    private VideosFragmentAdapter mVideosFragmentAdapter;
    private Club mClub;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.videos_view);
        mTabPageIndicator = (TabPageIndicator) findViewById(R.id.tab_page_indicator);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        mClub = getClub();

        mVideosFragmentAdapter = new VideosFragmentAdapter(getSupportFragmentManager(), this, mClub);
        mViewPager.setAdapter(mVideosFragmentAdapter);
        mTabPageIndicator.setViewPager(mViewPager);
    }

    public void onResume()
    {
        super.onResume();

        // The selected club may have changed while this activity was in the background
        Club club = getClub();
        // Clubs are compared by id, and the update is skipped when either club is null.
        if (club != null && mClub != null && club.getId() != mClub.getId())
        {
            mClub = club;
            setClub(mClub);
        }
    }

    protected int getNavigationSection() {
        return 3;
    }

    @Override
    public void setClub( Club club){
        // The adapter is given the new club, then both the adapter and the tab indicator are told
        // to refresh so the pages and tab titles are rebuilt.
        super.setClub(club);
        mVideosFragmentAdapter.setClub(club);
        mVideosFragmentAdapter.notifyDataSetChanged();
        mTabPageIndicator.notifyDataSetChanged();
    }
    @Override
    protected String getAnalyticsViewName() {
        return "Videos";
    }
}
