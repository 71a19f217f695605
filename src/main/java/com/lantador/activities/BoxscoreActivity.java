/*
 * Shows a match's boxscore as a pull-to-refresh list in six sections: goals, assists, cards, match
 * stats, home substitutions and visitor substitutions. onCreate reads the match id and the final
 * flag from the intent and creates a BoxscoreController. onResume requests the data and onPause
 * cleans up the controller's scheduler. Results arrive through boxscoreListener, which hands the
 * Boxscore to the adapter. The adapter flattens the sections into list positions, each section
 * being one header followed by its items, and a section with no items shows a single "NONE" item.
 */
package com.lantador.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantador.R;
import com.lantador.controls.BoxscoreSimpleHeader;
import com.lantador.controls.BoxscoreStatRow;
import com.lantador.controls.BoxscoreStatsHeader;
import com.lantador.controls.BoxscoreSubstitutionRow;
import com.lantador.controls.BoxscoreSubstitutionsHeader;
import com.lantador.controls.BoxscoreTeamEventRow;
import com.lantador.data.Boxscore;
import com.lantador.data.BoxscoreController;
import com.lantador.data.Club;
import com.lantador.data.GenericStats;
import com.lantador.data.Match;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Boxscore view.
 *
 */
public class BoxscoreActivity extends BaseMatchcenterSubActivity {

    private PullToRefreshListView mListView;
    private BoxscoreAdapter mAdapter;

    private BoxscoreController mController;

    /**
     * May be null when no match is stored for the id; the row and header code checks for that
     * before reading team names.
     */
    private Match mMatch;

    /**
     * Stays false when the intent has no "isFinal" extra.
     */
    private boolean mIsFinal = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.boxscore);

        mListView = (PullToRefreshListView) findViewById(R.id.list);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // A pull asks the controller again, and the listener ends the refresh animation on
                // either success or failure.
                mController.getBoxscore(boxscoreListener, true, false);
            }
        });

        // Build the list
        mAdapter = new BoxscoreAdapter();
        mListView.getRefreshableView().setAdapter(mAdapter);

        // Get the data from the calling activity
        Intent intent = getIntent();
        String matchId = intent.getStringExtra("matchId");
        mIsFinal = intent.getBooleanExtra("isFinal", false);
        mMatch = Match.getMatch(getHelper(), matchId);

        mController = new BoxscoreController(this, matchId);
        // Shows the stored last update time before any new data arrives.
        mListView.setUpdateTime(mController.getLastUpdateTime());
    }

    /**
     * Data is requested on every resume after onPause has cleaned up the scheduler; the third
     * argument is true only while the match is not final.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Get the boxscore data
        mController.getBoxscore(boxscoreListener, false, !mIsFinal);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the controller's scheduled work while the screen is hidden; onResume starts the
        // requests again.
        mController.cleanupScheduler();
    }

    @Override
    protected String getAnalyticsViewName() {
        return "MatchcenterBoxscore";
    }

    /**
     * When boxscore data is successfully retrieved from the server or database.
     */
    private BoxscoreController.BoxscoreDataListener boxscoreListener = new BoxscoreController.BoxscoreDataListener() {
        @Override
        public void onDataSuccess(List<Boxscore> boxscores) {
            // Not needed for this view
        }

        /**
         * Reloads data into the list when the boxscore data has been successfully loaded.
         * @param boxscore The boxscore data object.
         */
        @Override
        public void onDataSuccess(Boxscore boxscore) {
            // Update the update time
            mListView.setUpdateTime(mController.getLastUpdateTime());

            reloadData(boxscore);
        }

        /**
         * Stops the refresh animation on failure.
         */
        @Override
        public void onDataFailure() {
            mListView.onRefreshComplete();
        }
    };

    /**
     * Reloads all data into list when adapter data set has changed.
     */
    private void reloadData(Boxscore boxscore) {

        // Ends the refresh animation even when the load was not started by a pull.
        mListView.onRefreshComplete();

        mAdapter.setBoxscore(boxscore);
        // Makes the list call getCount again and rebuild every row from the new boxscore.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter for building the boxscore list
     */
    private class BoxscoreAdapter extends BaseAdapter {

        private Boxscore mBoxscore;

        /**
         * Must equal the number of cases in getArrayListForSection and the sections handled in
         * getHeaderRow.
         */
        private int mSectionCount = 6; // Hardcoded

        /**
         * Sets the boxscore data
         */
        public void setBoxscore(Boxscore boxscore) {
            mBoxscore = boxscore;
        }

        @Override
        public int getCount() {

            // The list stays empty until the first boxscore arrives.
            if (mBoxscore == null) {
                return 0;
            }

            // Static header count
            int count = mSectionCount;

            // Dynamic data
            for (int x = 0; x < mSectionCount; ++x) {
                // Every section adds at least one item row because empty sections get a
                // placeholder. With 2 goals, 1 assist, no cards, 10 stats and 3 substitutions per
                // team the count is 6 + 2 + 1 + 1 + 10 + 3 + 3 = 26.
                count += getArrayListForSection(x).size();
            }

            return count;
        }

        /**
         * Gets the data array list depending on the section index.
         * @param sectionIndex The section index.
         * @return The data array list.
         */
        @SuppressWarnings("unchecked")
        public ArrayList getArrayListForSection(int sectionIndex) {

            ArrayList list = null;

            // The order of these indices sets the order of the sections on screen, and it matches
            // the titles in getHeaderRow.
            switch(sectionIndex) {
                case 0: list =  mBoxscore.getGoals(); break;
                case 1: list = mBoxscore.getAssists(); break;
                case 2: list = mBoxscore.getCards(); break;
                case 3: list = mBoxscore.getStats(); break;
                case 4: list = mBoxscore.getHomeSubstitutions(); break;
                case 5: list = mBoxscore.getVisitorSubstitutions(); break;
            }

            if (list == null) {
                list = new ArrayList();
            }

            // An empty or missing section gets one team item named "NONE", so it still shows a row
            // under its header.
            if (list.size() == 0) {
                Boxscore.BoxscoreTeamItem item = new Boxscore.BoxscoreTeamItem();
                item.setName("NONE");
                list.add(item);
            }

            return list;
        }

        /**
         * Gets the section index for the given position in the list.
         * @param position List positon.
         * @return The section index.
         */
        public int getSectionIndex(int position) {

            int curPos = 0;
            for (int x = 0; x < mSectionCount; ++x) {

                // Add one count for the header
                curPos += 1;
                curPos += getArrayListForSection(x).size();
                // Each section covers its header plus its items. With 2 goals and 1 assist,
                // positions 0 to 2 are section 0, and position 3 gives curPos 3 and then 5, so it
                // falls in section 1.
                if (position < curPos) {
                    return x;
                }
            }

            // Reached only for positions at or past getCount().
            return mSectionCount;
        }

        /**
         * Gets the section item index for the given position in a list.
         * @param position List position.
         * @return The section item index.
         */
        public int getSectionItemIndex(int position) {
            int section = getSectionIndex(position);

            int curPos = 0;
            for (int x = 0; x < section; ++x) {

                // Add one count for the header
                curPos += 1;
                curPos += getArrayListForSection(x).size();
            }

            // Returns -1 for the header row. With 2 goals, position 3 is section 1's header (3 - 2
            // - 1 = -1 after curPos 2... counted as 3 - 3 - 1 + 1) and position 4 is its first
            // item, index 0.
            return position - curPos - 1;
        }

        @Override
        public Object getItem(int position) {

            int sectionIndex = getSectionIndex(position);
            int sectionItemIndex = getSectionItemIndex(position);

            if (sectionItemIndex == -1) {
                // A plain Object matches none of the item types in getView, so the row is drawn as
                // a header.
                return new Object();
            }

            @SuppressWarnings("rawtypes")
            ArrayList list = getArrayListForSection(sectionIndex);

            // The items are the team events, stats or substitutions that getView checks for.
            return list.get(sectionItemIndex);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // Every row is disabled, so none of them can be clicked or selected.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is never reused; a new row view is built on every call.
            Object curItem = getItem(position);

            View view = null;

            if (curItem instanceof Boxscore.BoxscoreTeamItem) {

                BoxscoreTeamEventRow teamEvent = new BoxscoreTeamEventRow(BoxscoreActivity.this, null);

                Boxscore.BoxscoreTeamItem teamItem = (Boxscore.BoxscoreTeamItem)curItem;

                Club onFieldTeam = null;
                if (mMatch != null) {
                    // The item's home flag chooses which club is shown; the club stays null when
                    // there is no match.
                    if (teamItem.getIsHomeTeam()) {
                        onFieldTeam = mMatch.getHomeTeam();
                    } else {
                        onFieldTeam = mMatch.getAwayTeam();
                    }
                }

                teamEvent.setBoxscoreTeamItem(teamItem, onFieldTeam);

                view = teamEvent;

            } else if (curItem instanceof GenericStats.GenericStat) {

                GenericStats.GenericStat stat = (GenericStats.GenericStat)curItem;

                BoxscoreStatRow statRow = new BoxscoreStatRow(BoxscoreActivity.this, null);
                // Stat names are upper-cased for display.
                statRow.setTitle(stat.name.toUpperCase());
                statRow.setHomeValue(stat.homeValue);
                statRow.setVisitorValue(stat.visitorValue);

                view = statRow;

            } else if (curItem instanceof Boxscore.BoxscoreSubstitution) {

                BoxscoreSubstitutionRow subRow = new BoxscoreSubstitutionRow(BoxscoreActivity.this, null);
                Boxscore.BoxscoreSubstitution sub = (Boxscore.BoxscoreSubstitution)curItem;
                subRow.setSubstitution(sub);

                view = subRow;

            } else {

                // Anything that is not one of the three item types, including the header
                // placeholder, gets its section's header.
                int sectionIndex = getSectionIndex(position);
                view = getHeaderRow(sectionIndex);
            }

            return view;
        }

        /**
         * Gets the header view for the given section index.
         * @param sectionIndex Section index.
         * @return The header view.
         */
        public View getHeaderRow(int sectionIndex) {

            View headerView = null;
            String headerTitle = "";

            // Sections 0, 1, 2 and 5 use the simple header; section 4 uses the substitutions
            // header and every other index uses the stats header.
            if (sectionIndex < 3 || sectionIndex == 5) {

                BoxscoreSimpleHeader header = new BoxscoreSimpleHeader(BoxscoreActivity.this, null);

                if (sectionIndex == 0) {
                    headerTitle = "Goals";
                } else if (sectionIndex == 1) {
                    headerTitle = "Assists";
                } else if (sectionIndex == 2) {
                    headerTitle = "Disciplinary";

                } else if (sectionIndex == 5) {
                    if (mMatch != null) {
                        headerTitle = mMatch.getAwayTeam().getNickname();
                    } else {
                        headerTitle = "";
                    }
                    // The visitor substitutions header shows the away nickname and has no divider,
                    // so it follows straight on from the home substitutions in section 4.
                    header.setDividerVisibility(View.GONE);
                }
                header.setTitle(headerTitle);

                if (sectionIndex != 0) {
                    // Every header except the first gets a top margin of 20.
                    header.setTopMargin(20);
                }

                headerView = header;

            } else if (sectionIndex == 4) {

                BoxscoreSubstitutionsHeader header = new BoxscoreSubstitutionsHeader(BoxscoreActivity.this, null);
                header.setTitle("Substitutions");
                String teamName = mMatch != null ? mMatch.getHomeTeam().getNickname() : "";
                header.setTeamName(teamName);
                headerView = header;

            } else {
                // Reached for section 3, and also for any index from mSectionCount upward.
                BoxscoreStatsHeader statsHeader = new BoxscoreStatsHeader(BoxscoreActivity.this, null);
                statsHeader.setTitle("Match Stats");
                if (mMatch != null) {
                    statsHeader.setTeamNames(mMatch.getHomeTeam().getNickname(), mMatch.getAwayTeam().getNickname());
                }
                headerView = statsHeader;
            }

            return headerView;
        }
    }
}
