/*
 * Shows a match preview as a list of non-clickable rows: a "Preview" header, an editorial block, a
 * season-stats header with the team nicknames, then one row per stat. The match from the local
 * database supplies the action bar title and the nicknames. The preview itself is requested from
 * MatchPreviewController on each resume, and the controller's scheduler is cleaned up on pause.
 * With no preview, only the three fixed rows appear, showing no-data labels.
 */
package com.lantador.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lantador.R;
import com.lantador.controls.BoxscoreSimpleHeader;
import com.lantador.controls.BoxscoreStatRow;
import com.lantador.controls.BoxscoreStatsHeader;
import com.lantador.controls.EditorialText;
import com.lantador.data.GenericStats;
import com.lantador.data.Match;
import com.lantador.data.MatchPreview;
import com.lantador.data.MatchPreviewController;

public class MatchPreviewActivity extends BaseMatchcenterSubActivity {
    private ListView mListView;
    private MatchPreviewController mController;
    private MatchPreviewAdapter mAdapter;
    /**
     * May be null when the match is not in the local database; every use below checks for that.
     */
    private Match mMatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_preview);

        mListView = (ListView) findViewById(R.id.list);

        String matchId = getIntent().getStringExtra("matchId");
        mController = new MatchPreviewController(this, matchId);
        mAdapter = new MatchPreviewAdapter();
        
        // Read from the local database. The title below is set only when the match was found.
        mMatch = Match.getMatch(this.getHelper(), matchId);

        // The adapter is attached before any preview arrives; with a null preview it reports the
        // three fixed rows, so the headers show at once.
        mListView.setAdapter(mAdapter);

        if (mMatch != null) {
            // For example, abbreviations "abc" and "xyz" give the title "ABC VS. XYZ".
            getSupportActionBar().setTitle(String.format("%s VS. %s", mMatch.getHomeTeam().getAbbreviation().toUpperCase(), mMatch.getAwayTeam().getAbbreviation().toUpperCase()));
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new listener is registered on every resume, and each result replaces the adapter's
        // preview.
        mController.getMatchPreview(new MatchPreviewController.MatchPreviewDataListener() {
            @Override
            public void onDataSuccess(MatchPreview data) {
                mAdapter.setPreview(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDataFailure() {
                // TODO Show error view
                mAdapter.setPreview(null);
                // After a failure the preview is null, so the list falls back to the three fixed
                // rows with their no-data labels.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        
        // Pairs with the request made in onResume, so the controller does no further work while
        // the screen is paused.
        mController.cleanupScheduler();
    }
    
    @Override
    protected String getAnalyticsViewName() {
        return "MatchcenterPreview";
    }

    private class MatchPreviewAdapter extends BaseAdapter {
        /**
         * The type values must run from 0 to getViewTypeCount() - 1 for ListView to recycle rows
         * by type.
         */
        private static final int VIEW_TYPE_HEADER = 0;
        private static final int VIEW_TYPE_STAT_HEADER = 1;
        private static final int VIEW_TYPE_EDITORIAL = 2;
        private static final int VIEW_TYPE_STAT = 3;

        private MatchPreview mPreview;

        public void setPreview(MatchPreview preview) {
            mPreview = preview;
        }

        @Override
        public int getCount() {
            if (mPreview == null) {
                return 3;
            } else {
                // Three fixed rows come before the stats; for example, 5 stats give 8 rows, with
                // positions 3 to 7 holding stats 0 to 4.
                int rows = mPreview.getStatCount() + 3;
              
                return rows;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0–2 are the fixed rows, and every later position is a stat row.
            switch (position) {
                case 0:
                    return VIEW_TYPE_HEADER;
                case 1:
                    return VIEW_TYPE_EDITORIAL;
                case 2:
                    return VIEW_TYPE_STAT_HEADER;
                default:
                    break;
            }

            return VIEW_TYPE_STAT;
        }

        @Override
        public Object getItem(int position) {
            Object obj = null;

            switch (getItemViewType(position)) {
                case VIEW_TYPE_STAT:
                    // Stat positions exist only while a preview is set, because getCount returns 3
                    // otherwise. Position 3 maps to stat index 0.
                    obj = mPreview.getStats().get(position - 3);
                    break;
            }

            return obj;
        }

        @Override
        public long getItemId(int position) {
            // All ids are 0; no row is clickable, so the ids are not used to tell rows apart.
            return 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disables clicks and selection on every row.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView is reused only for the same view type, because getItemViewType drives
            // ListView's recycling, so the casts below match the row kind.
            View view = null;

            switch (getItemViewType(position)) {
                case VIEW_TYPE_HEADER:
                    // TODO Fill out details (text, etc)
                    if (convertView == null) {
                        view = new BoxscoreSimpleHeader(getBaseContext(), null);
                    } else {
                        view = convertView;
                    }

                    ((BoxscoreSimpleHeader) view).setTitle("Preview");
                    break;
                case VIEW_TYPE_STAT_HEADER:
                    if (convertView == null) {
                        view = new BoxscoreStatsHeader(getBaseContext(), null);
                    } else {
                        view = convertView;
                    }
                    
                    ((BoxscoreStatsHeader) view).setTitle("Season Stats");
                    
                    // The team names are filled only when the match was found locally.
                    if(mMatch != null) {
                        ((BoxscoreStatsHeader)view).setTeamNames(mMatch.getHomeTeam().getNickname(),  mMatch.getAwayTeam().getNickname());
                    }
                    
                    // The label is set both ways because a recycled header may still show the
                    // previous state.
                    if(mPreview != null && mPreview.hasStats()) {
                        ((BoxscoreStatsHeader) view).setNoDataLabelVisibility(false);
                    }
                    else {
                        ((BoxscoreStatsHeader) view).setNoDataLabelVisibility(true);
                    }
                    break;
                case VIEW_TYPE_EDITORIAL:
                    if (convertView == null) {
                        view = new EditorialText(getBaseContext(), null);
                    } else {
                        view = convertView;
                    }
                    
                    // Editorial text is set only when the preview has editorials; otherwise only
                    // the no-data label is shown.
                    if(mPreview != null && mPreview.hasEditorials()) {
                        ((EditorialText) view).setNoDataLabelVisibility(false);
                        ((EditorialText) view).setEditorialText(mPreview.getEditorials());
                    }
                    else {
                        ((EditorialText) view).setNoDataLabelVisibility(true);
                    }
                    
                    break;
                case VIEW_TYPE_STAT:
                    GenericStats.GenericStat stat = (GenericStats.GenericStat) getItem(position);

                    if (convertView == null) {
                        // Stat rows are built with the activity as context, while the other rows
                        // use the base context.
                        view = new BoxscoreStatRow(MatchPreviewActivity.this, null);
                    } else {
                        view = convertView;
                    }

                    ((BoxscoreStatRow) view).setTitle(stat.name.toUpperCase());
                    ((BoxscoreStatRow) view).setHomeValue(stat.homeValue);
                    ((BoxscoreStatRow) view).setVisitorValue(stat.visitorValue);
                    break;
                default:
                    view = new View(getBaseContext());
                    break;
            }

            return view;
        }
    }
}
