/*
 * Lists upcoming televised matches in an expandable pull-to-refresh list grouped by day. loadData
 * has three MatchControllers fetch the weeks starting today, 7 days from today and 14 days from
 * today, and each controller answers its own listener. Each successful answer replaces that week's
 * filtered list. Then all three lists are joined in week order and handed to the adapter, which
 * splits them into day groups and expands every group. The controllers are cleaned up before each
 * load and on pause.
 */
package com.lantador.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lantador.R;
import com.lantador.controls.TVInfoHeader;
import com.lantador.controls.TVInfoRow;
import com.lantador.data.Match;
import com.lantador.data.MatchController;
import com.lantador.utilities.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class TVInfoActivity extends BaseActivity 
{
    private PullToRefreshExpandableListView mTVList;
    private TVListAdapter mTVListAdapter;

    /**
     * Kept per week, so a late or repeated answer for one week replaces only that week's matches;
     * the combined list is rebuilt from all three each time.
     */
    private ArrayList<Match> mWeek1Matches = new ArrayList<Match>();
    private ArrayList<Match> mWeek2Matches = new ArrayList<Match>();
    private ArrayList<Match> mWeek3Matches = new ArrayList<Match>();

    /**
     * Each listener ends the pull-to-refresh animation on both success and failure; a failure
     * leaves the week's previous matches in place.
     */
    private MatchController.MatchDataListener mWeek1DataListener = new MatchController.MatchDataListener()
    {
        @Override
        public void onDataSuccess(final List<Match> matches)
        {
            addTelevisionMatchesToArray(matches, mWeek1Matches);
            combineAndUpdateListData();
            mTVList.onRefreshComplete();
        }

        @Override
        public void onDataFailure()
        {
            mTVList.onRefreshComplete();
        }
    };

    private MatchController.MatchDataListener mWeek2DataListener = new MatchController.MatchDataListener()
    {
        @Override
        public void onDataSuccess(final List<Match> matches)
        {
            addTelevisionMatchesToArray(matches, mWeek2Matches);
            combineAndUpdateListData();
            mTVList.onRefreshComplete();
        }

        @Override
        public void onDataFailure()
        {
            mTVList.onRefreshComplete();
        }
    };

    private MatchController.MatchDataListener mWeek3DataListener = new MatchController.MatchDataListener()
    {
        @Override
        public void onDataSuccess(final List<Match> matches)
        {
            addTelevisionMatchesToArray(matches, mWeek3Matches);
            combineAndUpdateListData();
            mTVList.onRefreshComplete();
        }

        @Override
        public void onDataFailure()
        {
            mTVList.onRefreshComplete();
        }
    };

    private MatchController mWeek1Controller;
    private MatchController mWeek2Controller;
    private MatchController mWeek3Controller;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_info);

        mTVList = (PullToRefreshExpandableListView)findViewById(R.id.tv_list);

        // Setup List Adapter
        mTVListAdapter = new TVListAdapter();
        // The adapter is set on the inner expandable list, which setMatches later uses to expand
        // groups.
        mTVList.getRefreshableView().setAdapter(mTVListAdapter);

        // Enable pull to refresh
        mTVList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() 
        {
            @Override
            public void onRefresh() 
            {
                loadData();
            }
        });

        // Create the controllers
        mWeek1Controller = new MatchController(this);
        // One controller per week, so three requests can run at once, each with its own scheduler.
        mWeek2Controller = new MatchController(this);
        mWeek3Controller = new MatchController(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        loadData();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Stops the controllers' schedulers while the screen is hidden; onResume loads the data
        // again.
        mWeek1Controller.cleanupScheduler();
        mWeek2Controller.cleanupScheduler();
        mWeek3Controller.cleanupScheduler();
    }

    private void loadData()
    {
        // Cleanup Existing Controllers
        mWeek1Controller.cleanupScheduler();
        mWeek2Controller.cleanupScheduler();
        mWeek3Controller.cleanupScheduler();

        // Load the next 3 Weeks
        Date today = new Date();

        mWeek1Controller.getWeekMatches(today, mWeek1DataListener);
        mWeek2Controller.getWeekMatches(DateUtils.addDays(today, 7), mWeek2DataListener);
        mWeek3Controller.getWeekMatches(DateUtils.addDays(today, 14), mWeek3DataListener);
    }

    @Override
    protected int getNavigationSection()
    {
        return 5;
    }

    @Override
    protected String getAnalyticsViewName()
    {
        return "TV Info";
    }

    private void addTelevisionMatchesToArray(final List<Match> matches, final ArrayList<Match> weekArray)
    {
        // Cleared first, so the week holds only this answer's matches.
        weekArray.clear();

        Date today = new Date();
        // Every week's answer is filtered against the same window: strictly after now and strictly
        // before 14 days from now. A match exactly 14 days out, or one already started, is
        // dropped, as is one with an empty television value.
        Date twoWeeksFuture = DateUtils.addDays(today, 14);

        for (Match match: matches)
        {
            if (!TextUtils.isEmpty(match.getTelevision()))
            {
                // Make sure the match is within 2 weeks from today
                if (match.getDate().after(today) && match.getDate().before(twoWeeksFuture)) {
                    weekArray.add(match);
                }
            }
        }
    }

    private void combineAndUpdateListData()
    {
        // Joined in week order no matter which answer arrived first, so the day grouping sees
        // matches in week sequence.
        ArrayList<Match> matches = new ArrayList<Match>();
        matches.addAll(mWeek1Matches);
        matches.addAll(mWeek2Matches);
        matches.addAll(mWeek3Matches);

        mTVListAdapter.setMatches(matches);
    }

    private class TVListAdapter extends BaseExpandableListAdapter
    {
        /**
         * One inner list per day group, in the order in which the groups were formed.
         */
        private ArrayList<ArrayList<Match>> mMatches = new ArrayList<ArrayList<Match>>();

        public void setMatches(final List<Match> matches)
        {
            // Reset existing data
            mMatches.clear();

            // Group matches by date
            Calendar matchesCal = null;
            ArrayList<Match> matchesForDay = new ArrayList<Match>();

            // Groups only consecutive matches: a match starts a new group when its day of year
            // differs from the current group's, so input order matters. For example, days 5, 5, 6,
            // 5 give three groups of 2, 1 and 1 matches.
            for (Match match : matches) {
                if (matchesCal == null) {
                    // Sort into first group
                    matchesCal = new GregorianCalendar();
                    matchesCal.setTime(match.getDate());
                    matchesForDay.add(match);
                } else {
                    Calendar newCal = new GregorianCalendar();
                    newCal.setTime(match.getDate());

                    if (newCal.get(GregorianCalendar.DAY_OF_YEAR) == matchesCal.get(GregorianCalendar.DAY_OF_YEAR)) {
                        matchesForDay.add(match);
                    } else {
                        // Create a new list
                        mMatches.add(matchesForDay);
                        matchesForDay = new ArrayList<Match>();
                        matchesCal = newCal;
                        matchesForDay.add(match);
                    }
                }
            }

            // Add the last section
            mMatches.add(matchesForDay);

            // Expand the match sections
            for (int x = 0; x < mTVListAdapter.getGroupCount(); x++)
                ((ExpandableListView)mTVList.getRefreshableView()).expandGroup(x);

            // Update the view
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount()
        {
            return mMatches.size();
        }

        @Override
        public int getChildrenCount(int groupPosition)
        {
            // Returns 0 when there are no groups, instead of calling getGroup on an empty list.
            return (getGroupCount() == 0) ? 0 : getGroup(groupPosition).size();
        }

        @Override
        public List<Match> getGroup(int groupPosition)
        { 
            return mMatches.get(groupPosition);
        }

        @Override
        public Match getChild(int groupPosition, int childPosition)
        { 
            return getGroup(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition)
        {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition)
        {
            return 0;
        }

        @Override
        public boolean hasStableIds()
        {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
        {
            // A new header is made on every call; convertView is not reused here.
            TVInfoHeader headerView = new TVInfoHeader(TVInfoActivity.this, null);

            // The header date is taken from the group's first match; an empty group shows a header
            // with no date set.
            if (getChildrenCount(groupPosition) > 0) {
                Match matchInGroup = getChild(groupPosition, 0);
                headerView.setDate(matchInGroup.getDate());
            }

            return headerView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
        {
            TVInfoRow row;

            // Child rows are reused when the list passes one in, and are rebound with setMatch.
            if (convertView != null) {
                row = (TVInfoRow)convertView;
            } else {
                row = new TVInfoRow(TVInfoActivity.this, null);
            }

            row.setMatch(getChild(groupPosition, childPosition));

            return row;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition)
        {
            return false;
        }
    }
}
