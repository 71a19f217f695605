/*
 * Shows scores as a pager with one page per week, built on the shared match-screen base, and
 * points the ad view at the scores site id. The base class supplies the week count and the start
 * date. This class only supplies the adapter that turns a page index into a scores fragment.
 */
package com.lantador.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lantador.R;
import com.lantador.controls.AdMarvelWrapperView;
import com.lantador.fragments.ScoresFragment;
import com.lantador.utilities.DateUtils;

public class ScoresActivity extends BaseMatchActivity 
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set the Ad Marvel site id.
        AdMarvelWrapperView ad = (AdMarvelWrapperView)findViewById(R.id.ad);
        ad.setSiteId(getString(R.string.site_id_scores));
    }

    @Override
    protected BaseMatchFragmentPagerAdapter getPagerAdapter(Context context, FragmentManager fragmentManager, int totalWeeks)
    {
        return new ScoresPagerAdapter(context, fragmentManager, totalWeeks);
    }

    @Override
    protected int getNavigationSection()
    {
        return 1;
    }

    @Override
    protected String getAnalyticsViewName()
    {
        return "Scores";
    }

    private static class ScoresPagerAdapter extends BaseMatchFragmentPagerAdapter
    {
        public ScoresPagerAdapter(Context context, FragmentManager fragmentManager, int totalWeeks)
        {
            super(context, fragmentManager, totalWeeks);
        }

        @Override
        public Fragment getItem(int i)
        {
            // Page i covers the week that begins i weeks after mStartDate, so page 0 is the start
            // week and page 3 is three weeks later.
            return ScoresFragment.newInstance(DateUtils.addWeeks(mStartDate, i).getTime());
        }
    }
}
