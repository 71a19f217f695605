/*
 * Shows league standings as one pull-to-refresh list in which each conference gets a header row
 * followed by one row per club standing. StandingsController loads the data: onResume asks for it,
 * and a pull asks with a second argument of true. Results come back through onDataSuccess or
 * onDataFailure, and both end the refresh animation. On success, the adapter flattens the
 * conferences into list positions and keeps a per-conference array so getItem can index standings
 * directly.
 */
package com.lantador.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantador.R;
import com.lantador.controls.ClubIconView;
import com.lantador.controls.ClubNameView;
import com.lantador.data.Club;
import com.lantador.data.Conference;
import com.lantador.data.Standing;
import com.lantador.data.StandingsController;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class StandingsActivity extends BaseActivity implements StandingsController.StandingsDataListener
{
    private static final String TAG = StandingsActivity.class.getSimpleName();

    private StandingsController mController;
    private PullToRefreshListView mListView;
    private StandingsAdapter mAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.standings);

        // Log event standings
        FlurryAgent.logEvent("LeagueStandings");

        // Construct the controller
        mController = new StandingsController(this);

        // Find the list view
        mListView = (PullToRefreshListView)findViewById(R.id.standings_list);

        // Add adapter to listview
        mAdapter = new StandingsAdapter(getLayoutInflater());
        // The adapter goes on the inner list view that the pull-to-refresh wrapper holds, not on
        // the wrapper itself.
        mListView.getRefreshableView().setAdapter(mAdapter);

        // Setup pull to refresh
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                // The extra true is passed only from a pull; the load in onResume uses the
                // one-argument call.
                mController.getStandings(StandingsActivity.this, true);
            }
        });

        // Set last update time
        mListView.setUpdateTime(mController.getLastUpdateTime());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Load data
        mController.getStandings(this);
    }

    @Override
    protected int getNavigationSection()
    {
        return 4;
    }

    @Override
    public void onDataSuccess(final List<Conference> conferences)
    {
        // Set last update time
        mListView.setUpdateTime(mController.getLastUpdateTime());

        // Set the new result
        mAdapter.setStandings(conferences);

        // Stop refresh
        mListView.onRefreshComplete();
    }

    @Override
    public void onDataFailure()
    {
        // Logs the failure and stops the refresh; the list keeps whatever data it last showed.
        Log.e(TAG, "Standings Data Failed");

        // Stop refresh
        mListView.onRefreshComplete();
    }

    @Override
    protected String getAnalyticsViewName()
    {
        return "Standings";
    }

    private static class StandingsAdapter extends BaseAdapter
    {
        private final LayoutInflater mLayoutInflater;
        /**
         * The order of conferences in this list fixes the row order. It stays null until the first
         * setStandings call, and getCount returns 0 until then.
         */
        private List<Conference> mConferences;
        /**
         * Holds an array copy of each conference's standings, so getItem can index a standing by
         * position; it is built once per setStandings call.
         */
        private HashMap<Conference, Standing[]> mStandingsByConference;

        /**
         * Header and row layouts differ, so they are reported as two view types, and the list only
         * hands back a recycled view of the matching type.
         */
        private static final int VIEW_TYPE_HEADER = 0;
        private static final int VIEW_TYPE_ROW = 1;
        private static final int VIEW_TYPE_COUNT = 2;

        StandingsAdapter(final LayoutInflater layoutInflater)
        {
            mLayoutInflater = layoutInflater;
        }

        public void setStandings(final List<Conference> conferences)
        {
            mConferences = conferences;

            // Create array of standing
            mStandingsByConference = new HashMap<Conference, Standing[]>(conferences.size());

            for (final Conference conference : conferences) {
                Collection<Standing> standingsCollection = conference.getStandings();
                mStandingsByConference.put(conference, standingsCollection.toArray(new Standing[standingsCollection
                        .size()]));
            }

            notifyDataSetChanged();
        }

        @Override
        public boolean isEnabled(int position)
        {
            // No row is clickable, whether it is a header or a standing.
            return false;
        }

        @Override
        public int getViewTypeCount()
        {
            return VIEW_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Returns the header type for a conference; anything else, including the null returned
            // for an out-of-range position, counts as a row.
            return (getItem(position) instanceof Conference) ? VIEW_TYPE_HEADER : VIEW_TYPE_ROW;
        }

        @Override
        public int getCount()
        {
            if (mConferences == null)
                return 0;

            // There is one header per conference plus its standings: two conferences with 3 and 2
            // standings give 2 + 5 = 7 rows.
            int count = mConferences.size();

            for (final Conference conference : mConferences) {
                // Counts from the live getStandings() collections, while getItem uses the arrays
                // built in setStandings; the two agree as long as those collections do not change
                // after setStandings.
                count += conference.getStandings().size();
            }

            return count;
        }

        @Override
        public Object getItem(int position)
        {
            // Walks the conferences, spending one position on each header and then one per
            // standing. With 3 and 2 standings, position 0 is the first header and 1 to 3 are its
            // standings. Position 4 drops to 3, fails 3 < 3, falls to 0 and returns the second
            // header, and position 5 returns that conference's first standing.
            for (final Conference conference : mConferences) {
                if (position == 0) {
                    return conference;
                }

                position--;

                Standing[] standings = mStandingsByConference.get(conference);
                if (position < standings.length) {
                    return standings[position];
                }

                position = position - standings.length;
            }

            // Reached only when the position is past the end of all conferences.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            final Object item = getItem(position);
            Conference conferenceItem = null;
            Standing standingItem = null;

            if (item instanceof Conference) {
                conferenceItem = (Conference)item;
            } else if (item instanceof Standing) {
                standingItem = (Standing)item;
            }

            View view = null;
            StandingViewHolder holder = null;

            // A recycled view brings its holder in the tag, and because of the view types it is of
            // the same kind as this item.
            if (convertView != null) {
                view = convertView;
                holder = (StandingViewHolder)view.getTag();
            } else {
                // A new view is inflated from the layout for the item's kind, and its child views
                // are looked up once into the holder.
                holder = new StandingViewHolder();

                if (conferenceItem != null) {
                    view = mLayoutInflater.inflate(R.layout.standings_header, parent, false);

                    holder.conferenceName = (TextView)view.findViewById(R.id.conference_name);
                } else if (standingItem != null) {
                    view = mLayoutInflater.inflate(R.layout.standings_row, parent, false);

                    holder.clubIcon = (ClubIconView)view.findViewById(R.id.club_icon);
                    holder.clubName = (ClubNameView)view.findViewById(R.id.club_name);
                    holder.points = (TextView)view.findViewById(R.id.club_points);
                    holder.gamesPlayed = (TextView)view.findViewById(R.id.club_games_played);
                    holder.wins = (TextView)view.findViewById(R.id.club_wins);
                    holder.losses = (TextView)view.findViewById(R.id.club_losses);
                    holder.ties = (TextView)view.findViewById(R.id.club_ties);
                }

                // The view stays null when the item is neither a conference nor a standing, and
                // null is then returned.
                if (view != null)
                    view.setTag(holder);
            }

            if (conferenceItem != null) {
                holder.conferenceName.setText(conferenceItem.getConferenceNameResource());
            } else if (standingItem != null) {
                Club club = standingItem.getClub();

                // Bind Values To UI
                holder.clubIcon.setClub(club);
                holder.clubName.setClub(club);
                // Numbers are turned into text with String.valueOf so that setText gets a string
                // rather than an int resource id.
                holder.points.setText(String.valueOf(standingItem.getPoints()));
                holder.gamesPlayed.setText(String.valueOf(standingItem.getGamesPlayed()));
                holder.wins.setText(String.valueOf(standingItem.getWins()));
                holder.losses.setText(String.valueOf(standingItem.getLosses()));
                holder.ties.setText(String.valueOf(standingItem.getTies()));
            }

            return view;
        }

        /**
         * Caches child views per row so binding skips findViewById. Header views fill only
         * conferenceName, and row views fill the other fields.
         */
        private static class StandingViewHolder
        {
            public TextView conferenceName;
            public ClubIconView clubIcon;
            public ClubNameView clubName;
            public TextView points;
            public TextView gamesPlayed;
            public TextView wins;
            public TextView losses;
            public TextView ties;
        }
    }
}
