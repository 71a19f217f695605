/*
 * A screen whose list has the current poll as a header row and the past winners as the rows under
 * it. onResume asks the controller for data each time the screen returns. The success callbacks
 * fill the header and replace the adapter's items. A tap opens the video player with that row's
 * video URL.
 */
package com.lantador.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantador.R;
import com.lantador.data.GOTWController;
import com.lantador.data.GOTWPastWinner;
import com.lantador.data.GOTWVideos;

import java.util.List;

/**
 * Goal of the week: the current poll's video (played, then forwarded to the vote) above the list
 * of past winners (each played on tap).
 */
public class GOTWActivity extends BaseActivity implements GOTWController.GOTWDataListener, AdapterView.OnItemClickListener {
	private static final String TAG = GOTWActivity.class.getSimpleName();

	private GOTWController mController;
	/**
	 * Null until the first successful load; taps are ignored until then.
	 */
	private GOTWVideos mVideos;
	private View mHeader;
	private ArrayAdapter<GOTWPastWinner> mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gotw);

		mController = new GOTWController(this);
		ListView listView = (ListView) findViewById(R.id.gotw_list);
		// Inflated against the list without attaching, so its layout params fit the list;
		// addHeaderView then makes it position 0.
		mHeader = getLayoutInflater().inflate(R.layout.gotw_current_poll, listView, false);
		listView.addHeaderView(mHeader);
		// The base adapter fills the title view with each item's toString; this override then
		// overwrites it with the winner's title and sets the subtitle.
		mAdapter = new ArrayAdapter<GOTWPastWinner>(this, R.layout.gotw_past_winner_row, R.id.title) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				GOTWPastWinner winner = getItem(position);
				((TextView) row.findViewById(R.id.title)).setText(winner.GetTitle());
				((TextView) row.findViewById(R.id.subtitle)).setText(winner.GetSubTitle());
				return row;
			}
		};
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the screen reloads the data.
		mController.getGOTW(this);
	}

	@Override
	protected int getNavigationSection() {
		return NAVIGATION_GOTW;
	}

	@Override
	protected String getAnalyticsViewName() {
		return "GOTW";
	}

	@Override
	public void onDataSuccess(GOTWVideos videos) {
		mVideos = videos;
		((TextView) mHeader.findViewById(R.id.title)).setText(videos.GetTitle());
		((TextView) mHeader.findViewById(R.id.subtitle)).setText(videos.GetSubTitle());
		((TextView) mHeader.findViewById(R.id.poll_end_date)).setText(videos.GetPollDateForDiplay(this));
		// Clearing before adding means a repeated load replaces the winners instead of appending
		// duplicates.
		mAdapter.clear();
		for (GOTWPastWinner winner : videos.GetPastWinners()) {
			mAdapter.add(winner);
		}
	}

	@Override
	public void onDataSuccess(List<GOTWVideos> data) {
		// Only the first element is shown; an empty list leaves the screen as it was.
		if (!data.isEmpty()) {
			onDataSuccess(data.get(0));
		}
	}

	@Override
	public void onDataFailure() {
		// A failure is only logged; the header and list keep whatever they last showed.
		Log.e(TAG, "GOTW Data Failed");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mVideos == null) {
			return;
		}
		Intent intent = new Intent(this, VideoPlayerActivity.class);
		// Positions count the header, so position 0 is the current poll and position 3 maps to
		// past winner index 2.
		if (position == 0) {
			intent.setData(Uri.parse(mVideos.GetVideoUrl()));
			intent.putExtra(VideoPlayerActivity.AUTO_FORWARD_TO_GOTW_VOTE, true);
		} else {
			intent.setData(Uri.parse(mVideos.GetPastWinners().get(position - 1).GetVideoUrl()));
		}
		startActivity(intent);
	}
}
