/*
 * Shows the matches of one week in a pull-to-refresh list and opens the match center when a row is
 * tapped. The week is a Monday timestamp that comes from newInstance or from saved state; it is
 * kept in mDate and passed to every MatchController call. Results arrive through
 * mMatchDataListener, which updates the shown update time and hands them to reloadData. reloadData
 * fills the adapter and ends any pull-refresh. The controller is created in onAttach, matches are
 * requested on every onResume, and cleanupScheduler runs on every onPause.
 */
package com.lantador.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantador.R;
import com.lantador.activities.MatchcenterActivity;
import com.lantador.data.Match;
import com.lantador.data.MatchController;
import com.lantador.match.BaseMatchAdapter;

import java.util.Date;
import java.util.List;

/**
 * Fragment that displays scores for all MLS matches during a certain week.
 */
public class ScoresFragment extends Fragment
{
    /**
     * Created in onAttach, so it exists before onCreateView, onResume or any listener call uses
     * it.
     */
    private MatchController mMatchController;

    /**
     * List that displays Match data
     */
    private PullToRefreshListView mListView;

    private ScoresAdapter mAdapter;

    /**
     * Start of the shown week; written out in onSaveInstanceState so a recreated fragment shows
     * the same week.
     */
    private Date mDate;

    /**
     * Only fixes the row layout to scores_row; all row binding comes from BaseMatchAdapter.
     */
    private class ScoresAdapter extends BaseMatchAdapter
    {
        public ScoresAdapter(Context context)
        {
            super(context, R.layout.scores_row);
        }

    }

    /**
     * MatchController callback for match data updates
     */
    private MatchController.MatchDataListener mMatchDataListener = new MatchController.MatchDataListener()
    {
        @Override
        public void onDataSuccess(List<Match> results)
        {
            // Refreshes the last-updated label from the controller before the rows are replaced.
            mListView.setUpdateTime(mMatchController.getLastWeekUpdateTime(mDate));
            reloadData(results);
        }

        @Override
        public void onDataFailure()
        {
            // Only stops the refresh indicator; rows already shown stay as they were.
            mListView.onRefreshComplete();
        }
    };

    public static ScoresFragment newInstance(long mondayTime)
    {
        ScoresFragment frag = new ScoresFragment();
        Bundle args = new Bundle();
        // Milliseconds since the epoch, read back in onCreate as a Date.
        args.putLong("mondayTime", mondayTime);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        mMatchController = new MatchController(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Saved state wins over the argument, so after recreation the fragment keeps the week it
        // last showed; with neither present mDate stays null.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("savedDate"))
        {
            mDate = new Date(savedInstanceState.getLong("savedDate"));
        }
        else if (getArguments() != null)
        {
            mDate = new Date(getArguments().getLong("mondayTime"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mListView =
            (PullToRefreshListView) inflater.inflate(R.layout.scores_fragment, container, false);
        mAdapter = new ScoresAdapter(getActivity());
        ListView listView = mListView.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setEmptyView(inflater.inflate(R.layout.matches_empty_list_item, null));

        // Set-up pull-to-refresh
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Pull-to-refresh results go to the same listener as the onResume load.
                mMatchController.refreshWeekMatches(mDate, mMatchDataListener, true);
            }
        });

        // Set-up item click
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Context context = getActivity();
                // Position 0 is the list header
                if (position > 0)
                {
                    // The adapter index is one less than the list position, e.g. tapping position
                    // 3 opens adapter item 2.
                    Match match = mAdapter.getItem(position - 1);
                    if (match != null && context != null)
                    {
                        Intent intent = new Intent(context, MatchcenterActivity.class);
                        intent.putExtra("matchId", match.getId());
                        intent.putExtra("isUpcoming", match.isUpcoming());
                        // The week is sent along with the match id and the upcoming flag.
                        intent.putExtra("weekTime", mDate.getTime());
                        startActivity(intent);
                    }
                }
            }
        });

        // Set up updated time display
        mListView.setUpdateTime(mMatchController.getLastWeekUpdateTime(mDate));
        return mListView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on each return to the foreground, so the list is requested again every time the
        // fragment resumes.
        mMatchController.getWeekMatches(mDate, mMatchDataListener);
    }

    @Override
    public void onPause() 
    {
    	super.onPause();
    	mMatchController.cleanupScheduler();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putLong("savedDate", mDate.getTime());
    }

    private void reloadData(List<Match> newData)
    {
        // setMatches copies the list and treats null as empty, so the rows are replaced before the
        // live check runs.
        mAdapter.setMatches(newData);
        
        if (newData != null) {
        	for (Match match : newData) {
        		// handleLiveWeek is called once for each match that is live or imminent, each time
        		// with the same week and listener.
        		if (match.isLiveOrImminent()) {
        			mMatchController.handleLiveWeek(mDate, mMatchDataListener);
        		}
        	}
        }
        
        // Ends the pull indicator after every successful load, whether or not a pull started it.
        mListView.onRefreshComplete();
    }
}
