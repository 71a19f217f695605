/*
 * Supplies a two-tab pager: position 0 is the club news fragment for the current club, and any
 * other position is league news. The adapter keeps a reference to the club fragment so that
 * setClub can pass a new club to the fragment already on screen. getItemPosition forces the pager
 * to rebuild pages on a data change, and getTitle names each tab for the indicator.
 */
package com.lantador.news;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.lantador.R;
import com.lantador.controls.TabPageIndicator;
import com.lantador.data.Club;

/**
 * Only the club fragment is cached, because setClub must reach it. The league fragment needs no
 * club.
 */
public class NewsFragmentAdapter extends FragmentPagerAdapter implements TabPageIndicator.TitleProvider  {
    public static final int CLUB_NEWS_CONTENT = 0;
    public static final int LEAGUE_NEWS_CONTENT = 1;

    private static final int COUNT = 2;

    private Context mContext;
    private Club mClub;
    private ClubNewsFragment mClubNewsFragment;

    public NewsFragmentAdapter(FragmentManager fm, Context context, Club club) {
        super(fm);

        mContext = context;
        mClub = club;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == CLUB_NEWS_CONTENT) {
            if (mClubNewsFragment == null) {
                mClubNewsFragment = ClubNewsFragment.newInstance(mClub);
            }
            fragment = mClubNewsFragment;
        } else {
            // A new league fragment is made each time the pager asks for one.
            fragment = LeagueNewsFragment.newInstance();
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment already held by the FragmentManager, for example
        // after a state restore, and calls getItem only when none exists. Recording the returned
        // item keeps mClubNewsFragment pointing at the fragment actually shown.
        Object item = super.instantiateItem(container, position);
        if (position == CLUB_NEWS_CONTENT) {
            mClubNewsFragment = (ClubNewsFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public String getTitle(int position) {
        String title;
        if (position == CLUB_NEWS_CONTENT) {
            // The club tab shows the club's nickname in upper case. The league tab uses a fixed
            // string resource.
            title = mClub.getNickname().toUpperCase();
        } else {
            title = mContext.getString(R.string.news_tab_lantador);
        }

        return title;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so the pages are rebuilt.
        return PagerAdapter.POSITION_NONE;
    }

    public void setClub(Club club) {
        mClub = club;
        // The club is forwarded only when a club fragment exists. Otherwise it is used when the
        // fragment is first created in getItem.
        if (mClubNewsFragment != null) {
            mClubNewsFragment.setClub(mClub);
        }
    }
}
