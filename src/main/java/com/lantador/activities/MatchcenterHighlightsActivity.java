/*
 * Lists the video highlights of one match, named by the matchId extra, with pull-to-refresh.
 * onCreate asks VideoHighlightController for highlights. highlightListener replaces the adapter
 * contents on success, empties them on failure, and sets mDataCallbackReceived so
 * HighlightsAdapter can show a single "NO HIGHLIGHTS" row instead of an empty list. Tapping a
 * highlight opens its video URL in VideoPlayerActivity, or shows a toast when the URL is empty.
 */
package com.lantador.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantador.R;
import com.lantador.controls.MatchcenterHighlightsRow;
import com.lantador.controls.NoItemsRow;
import com.lantador.data.VideoHighlight;
import com.lantador.data.VideoHighlightController;

import java.util.ArrayList;
import java.util.List;

public class MatchcenterHighlightsActivity extends BaseMatchcenterSubActivity {
	
	public static final int LIVEGAME_RELOAD_DURATION = 30 * 1000;
	
	private PullToRefreshListView mListView;
	private HighlightsAdapter mAdapter;
	
	private VideoHighlightController mController;
	private String mMatchId;
	/**
	 * Stays false until the first callback; until then an empty adapter shows no rows rather than
	 * the placeholder.
	 */
	private Boolean mDataCallbackReceived = false;
	
	/**
	 * Set when a pull starts; the listeners stop the refresh indicator only when it is set.
	 */
	private boolean mPulledToRefresh = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.matchcenter_highlights);

		Intent intent = getIntent();
		mMatchId = intent.getStringExtra("matchId");
		
		mListView = (PullToRefreshListView)findViewById(R.id.list);
		mListView.getRefreshableView().setOnItemClickListener(highlightClickListener);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull requests again with true as the third argument, unlike the initial load
				// in onCreate.
				mController.getGameHighlights(highlightListener, mMatchId, true);
				mPulledToRefresh = true;
			}
		});
		
		mAdapter = new HighlightsAdapter(this);
		mListView.getRefreshableView().setAdapter(mAdapter);
		
		mController = new VideoHighlightController(this);
		mController.getGameHighlights(highlightListener, mMatchId, false);
		// Update time is kept per match id and refreshed again on each successful callback.
		mListView.setUpdateTime(mController.getLastUpdateTime(mMatchId));
	}
	
	@Override
	protected String getAnalyticsViewName() {
		return "MatchcenterHighlights";
	}

	private VideoHighlightController.VideoHighlightDataListener highlightListener = new VideoHighlightController.VideoHighlightDataListener() {		
		@Override
		public void onDataSuccess(List<VideoHighlight> videoHighlights) {
			mListView.setUpdateTime(mController.getLastUpdateTime(mMatchId));
			mDataCallbackReceived = true;
			reloadData(videoHighlights);
			if (mPulledToRefresh) {
				mListView.onRefreshComplete();
			}
		}
		
		@Override
		public void onDataFailure() {
			mDataCallbackReceived = true;
			reloadData(new ArrayList<VideoHighlight>());
			if (mPulledToRefresh) {
				mListView.onRefreshComplete();
			}
		}
	};
	
	private AdapterView.OnItemClickListener highlightClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position is shifted down by one before lookup, so list position 1 reads adapter item
			// 0. The placeholder string fails the instanceof check, so tapping it does nothing.
			Object item = mAdapter.getItem(position - 1);
			if (item instanceof VideoHighlight) {
				Intent intent = new Intent(MatchcenterHighlightsActivity.this, VideoPlayerActivity.class);
				
				VideoHighlight highlight = (VideoHighlight) item;
				String url = highlight.getVideoURL();
				if (!TextUtils.isEmpty(url)) {
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} else {
					Toast.makeText(MatchcenterHighlightsActivity.this, "This video is not formatted for Android", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
	
	private void reloadData(List<VideoHighlight> highlights) {
		// Clears before adding, so each callback replaces the list; a failure passes an empty
		// list, which leaves only the placeholder row.
		mAdapter.clear();
		for (VideoHighlight h : highlights) {
			mAdapter.add(h);
		}
		mAdapter.notifyDataSetChanged();
	}
	
	private class HighlightsAdapter extends ArrayAdapter<Object> {

		private Context mContext;

		public HighlightsAdapter(Context context) {
			super(context, 0);
			mContext = context;
		}

		@Override
		public int getCount() {
			int count = super.getCount();
			// For example, no items after a callback gives 1 row, and no items before any callback
			// gives 0.
			if (count == 0 && mDataCallbackReceived) {
				// if data has been received but no results, show blank row
				return 1;
			}
			return count;
		}
		
		@Override
		public Object getItem(int position) {
			if (super.getCount() == 0 && mDataCallbackReceived) {
				return "NO HIGHLIGHTS";
			}
			return super.getItem(position);
		}
		
		@Override
		public boolean isEnabled(int position) {
			// disable if there's a no highlight row
			return super.getCount() != 0;
		}
		
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			Object item = getItem(position);
			RelativeLayout layout;
			if (item instanceof VideoHighlight) {
				// A recycled highlights row is reused; the placeholder row is built new on every
				// call.
				MatchcenterHighlightsRow rowView = (view instanceof MatchcenterHighlightsRow ? (MatchcenterHighlightsRow) view :
					new MatchcenterHighlightsRow(mContext, null));
			
				rowView.setHighlight((VideoHighlight) item);
				layout = rowView;
			} else {
				NoItemsRow row = new NoItemsRow(mContext, null);
				row.setMessage((String)item);
				layout = row;
			}
			return layout;
		}
	}
}
