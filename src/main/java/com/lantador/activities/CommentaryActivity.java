/*
 * Shows a match's live commentary in a pull-to-refresh list. onCreate reads the match id and final
 * flag from the intent, builds a CommentaryController for that match and binds an adapter.
 * onResume asks the controller for commentary and starts a refresh, and onPause cleans up its
 * scheduler. Results come back through mListener, which updates the "last updated" label and
 * replaces every row, while both success and failure end the pull-to-refresh indicator.
 */
package com.lantador.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantador.R;
import com.lantador.data.Commentary;
import com.lantador.data.CommentaryController;

import java.util.List;

public class CommentaryActivity extends BaseMatchcenterSubActivity {

    private CommentaryAdapter mAdapter;
    private CommentaryController mController;
    private PullToRefreshListView mListView;
    private boolean mIsFinal = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the extra is absent, and that value is passed on to the
        // controller as is.
        final String matchId = getIntent().getStringExtra("matchId");
        mIsFinal = getIntent().getBooleanExtra("isFinal", false);
        mController = new CommentaryController(this, matchId);

        setContentView(R.layout.commentary);
        mListView = (PullToRefreshListView) findViewById(R.id.list);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull passes true to the controller, while onResume passes false.
                mController.refreshCommentary(mListener, true);
            }
        });
        
        mAdapter = new CommentaryAdapter(this);
        mListView.getRefreshableView().setAdapter(mAdapter);
        // Shows the controller's stored update time before any data arrives.
        mListView.setUpdateTime(mController.getLastUpdateTime());
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The second argument is false for a match flagged final and true otherwise.
        mController.getCommentary(mListener, !mIsFinal);
        mController.refreshCommentary(mListener, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mController.cleanupScheduler();
    }
    
    /**
     * Listener for fetching data. Once fetched, update the adapter.
     */
    private final CommentaryController.CommentaryDataListener mListener = new CommentaryController.CommentaryDataListener() {
        
        @Override
        public void onDataSuccess(List<Commentary> results) {
            mListView.setUpdateTime(mController.getLastUpdateTime());
            reloadData(results);
        }
        
        @Override
        public void onDataFailure() {
            // Ends the spinner without touching the rows, so the previous commentary stays on
            // screen.
            mListView.onRefreshComplete();
        }
    };
    
    @Override
    protected String getAnalyticsViewName() {
        return "MatchcenterCommentary";
    }
    
    /**
     * Replaces the whole list: clear, then re-add each item in the order received.
     */
    private void reloadData(List<Commentary> newData) {
        mAdapter.clear();
        for (Commentary commentary : newData) {
            mAdapter.add(commentary);
        }
        mAdapter.notifyDataSetChanged();
        mListView.onRefreshComplete();
    }

    /**
     * A class representing an adapter for the list of commentary items.
     */
    private class CommentaryAdapter extends ArrayAdapter<Commentary> {

        public CommentaryAdapter(Context context) {
            super(context, 0);
        }
        
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given, otherwise inflates commentary_row.
            View view = (convertView == null) ? LayoutInflater
                    .from(getContext()).inflate(R.layout.commentary_row, parent,
                            false) : convertView;
            
            final Commentary commentary = getItem(position);
            final TextView time = (TextView) view.findViewById(R.id.time);
            final TextView commentType = (TextView) view.findViewById(R.id.comment_type);
            final TextView comment = (TextView) view.findViewById(R.id.comment);
            
            // A null item leaves the row's views with whatever text they held before.
            if(commentary != null) {
                time.setText(commentary.getMinuteMark());
                // The comment type is upper-cased in the default locale.
                commentType.setText(commentary.getCommentType().toUpperCase());
                comment.setText(commentary.getComment());
            }

            return view;
        }
    }
}
