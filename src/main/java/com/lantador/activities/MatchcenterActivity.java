/*
 * Shows one match as a status header fed by match data, with a list of options below it once the
 * match is no longer upcoming: the latest highlight when one exists, then highlights, box score,
 * play-by-play, lineup and alerts. onCreate reads the match id, upcoming flag and week time from
 * the intent and builds two controllers. onResume asks both controllers for data, and their
 * listeners call setUpView and redraw the adapter. ScrollAdapter and the click handler share one
 * mapping from list position to option index, and that mapping shifts by one depending on whether
 * mLatestVideoHighlight is set. onPause calls cleanupScheduler on both controllers.
 */
package com.lantador.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.flurry.android.FlurryAgent;
import com.github.bellatix.core.widgets.RemoteImageView;
import com.handmark.pulltorefresh.library.offset.PullToRefreshBaseOffset;
import com.handmark.pulltorefresh.library.offset.PullToRefreshListViewOffset;
import com.lantador.R;
import com.lantador.controls.MatchcenterGameStatus;
import com.lantador.data.Match;
import com.lantador.data.MatchController;
import com.lantador.data.VideoHighlight;
import com.lantador.data.VideoHighlightController;
import com.lantador.fragments.AlertsDialog;
import com.lantador.utilities.NotificationOptions;
import com.lantador.utilities.NotificationUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchcenterActivity extends BaseSubActivity implements AlertsDialog.OnAlertsUpdatedListener {

	/**
	 * Tag passed to the fragment manager when the alerts dialog is shown from the list.
	 */
	private static final String FRAGMENT_ID_ALERTS = "com.lantador.AlertsDialog";
	
	/**
	 * Intent extra keys read in onCreate; the match id key is also used when starting the preview
	 * screen.
	 */
	public static final String INTENT_KEY_IS_UPCOMING = "isUpcoming";
	public static final String INTENT_KEY_MATCH_ID = "matchId";
	public static final String INTENT_KEY_WEEK_TIME = "weekTime";
	
	/**
	 * Option indices are both the view types returned by ScrollAdapter.getItemViewType and the
	 * cases of the click switch, so this order is the row order on screen. Index 0 appears only
	 * while a latest highlight is loaded.
	 */
	private static final int MATCHCENTER_OPTION_LATEST_HIGHLIGHT = 0;
	private static final int MATCHCENTER_OPTION_HIGHLIGHTS = 1;
	private static final int MATCHCENTER_OPTION_BOXSCORE = 2;
	private static final int MATCHCENTER_OPTION_PLAYBYPLAY = 3;
	private static final int MATCHCENTER_OPTION_LINEUP = 4;
	private static final int MATCHCENTER_OPTION_ALERTS = 5;

	private PullToRefreshListViewOffset mListView;
	
	private MatchcenterGameStatus mStatusView;
	
	private final ScrollAdapter mAdapter = new ScrollAdapter();
	
	private MatchController mMatchController;
	private String mMatchId;
	/**
	 * Starts from the intent extra and is rewritten by setUpView; setUpView compares it with
	 * match.isUpcoming() to decide whether the view must be rebuilt.
	 */
	private boolean mIsUpcomingMode;
	private Date mDate;
	
	private VideoHighlight mLatestVideoHighlight;
	private VideoHighlightController mVideoHighlightController;
	
	/**
	 * Stays false until the first setUpView call, so the invisible header is added to the list
	 * exactly once.
	 */
	private boolean mIsInitialized = false;
	
	/**
	 * Each flag is set when a pull-to-refresh starts for its source. Each listener clears only its
	 * own flag and stops the indicator once neither is set, so the spinner stays until both the
	 * match and the highlight requests have answered, whether by success or failure.
	 */
	private boolean mMatchDataPulledToRefresh = false;
	private boolean mVideoHighlightDataPulledToRefresh = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		bar.setTitle(R.string.navigation_matchcenter);
		bar.setIcon(R.drawable.mls_icon_scores);
		
		setContentView(R.layout.matchcenter);

		mStatusView = (MatchcenterGameStatus)findViewById(R.id.game_status);

		mListView = (PullToRefreshListViewOffset)findViewById(R.id.nav_list);
		// The list starts hidden and is shown only when setUpView finds that the match is not
		// upcoming.
		mListView.setVisibility(View.INVISIBLE);
		mListView.getRefreshableView().setVisibility(View.INVISIBLE);

		// get data passed from previous activity
		Intent intent = getIntent();
		
		mMatchId = intent.getStringExtra(INTENT_KEY_MATCH_ID);
		// A missing extra counts as upcoming, so the list stays hidden until match data says
		// otherwise.
		mIsUpcomingMode = intent.getBooleanExtra(INTENT_KEY_IS_UPCOMING, true);
		
		// Get the date if passed in; otherwise default to now
		long time = intent.getLongExtra(INTENT_KEY_WEEK_TIME, 0);
		// Zero is the missing-extra default; for example, with no extra the current date picks the
		// week used for every match lookup and update time.
		mDate = (time != 0 ? new Date(time) : new Date());
		
		mMatchController = new MatchController(this);
		mVideoHighlightController = new VideoHighlightController(this);
		
		mListView.setOnRefreshListener(new PullToRefreshBaseOffset.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull reloads the whole week containing mDate; mMatchListener then picks out
				// mMatchId from the returned list.
				mMatchController.refreshWeekMatches(mDate, mMatchListener, true);
				mMatchDataPulledToRefresh = true;
				mVideoHighlightController.getGameHighlights(mVideoHighlightListener, mMatchId, true);
				mVideoHighlightDataPulledToRefresh = true;
			}
		});
		
		// Shows the week's last update time before any data has arrived.
		mListView.setUpdateTime(mMatchController.getLastWeekUpdateTime(mDate));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Runs every time the activity comes to the foreground, so data is requested again after
		// each onPause.
		mMatchController.getMatch(mMatchId, mMatchListener);
		mVideoHighlightController.getGameHighlights(mVideoHighlightListener, mMatchId, false, true);
	}
		
	@Override
	public void onPause() {
		super.onPause();
		
		// Paired with onResume: scheduler cleanup on pause, new requests on resume.
		mMatchController.cleanupScheduler();
		mVideoHighlightController.cleanupScheduler();
	}
	
	@Override
	protected void setupNavigation() {
		super.setupNavigation();
		
		setActionBarTitleAndIcon(R.string.navigation_matchcenter, R.drawable.mls_icon_scores);
	}

	@Override
	protected Intent createUpActionIntent() {
		return new Intent(this, ScoresActivity.class);
	}
	
	@Override
	protected String getAnalyticsViewName() {
		return "Matchcenter";
	}
	
	/**
	 * Receives a list of matches and acts only on the one whose id equals mMatchId; other matches
	 * are ignored, and if none matches, the view is left unchanged. For a live or imminent match
	 * it hands itself to handleLiveWeek for the week of mDate.
	 */
	private MatchController.MatchDataListener mMatchListener = new MatchController.MatchDataListener() {
		@Override
		public void onDataSuccess(List<Match> matches) {
			mListView.setUpdateTime(mMatchController.getLastWeekUpdateTime(mDate));
			
			for (Match m : matches) {
				if (m.getId().equals(mMatchId)) {
					setUpView(m);
					mStatusView.updateGameStatus(m);
					if (m.isLiveOrImminent()) {
						mMatchController.handleLiveWeek(mDate, this);
					}
				}
			}
			
			// Only a pull-started request stops the indicator; loads from onResume leave the flag
			// false and skip this block.
			if (mMatchDataPulledToRefresh) {
				mMatchDataPulledToRefresh = false;
				if (!mMatchDataPulledToRefresh && !mVideoHighlightDataPulledToRefresh) {
					mListView.onRefreshComplete();
				}
			}
		}
		
		@Override
		public void onDataFailure() {
			if (mMatchDataPulledToRefresh) {
				mMatchDataPulledToRefresh = false;
				if (!mMatchDataPulledToRefresh && !mVideoHighlightDataPulledToRefresh) {
					mListView.onRefreshComplete();
				}
			}
		}
	};
	
	private VideoHighlightController.VideoHighlightDataListener mVideoHighlightListener = new VideoHighlightController.VideoHighlightDataListener() {
		@Override
		public void onDataSuccess(List<VideoHighlight> videoHighlights) {
			// A null or empty result keeps the previous latest highlight; otherwise the first
			// element is taken as the latest and the row count may grow from 5 to 6.
			if (videoHighlights != null && videoHighlights.size() > 0) {
				mLatestVideoHighlight = videoHighlights.get(0);
				mAdapter.notifyDataSetChanged();
			}
			
			if (mVideoHighlightDataPulledToRefresh) {
				mVideoHighlightDataPulledToRefresh = false;
				if (!mMatchDataPulledToRefresh && !mVideoHighlightDataPulledToRefresh) {
					mListView.onRefreshComplete();
				}
			}
		}
		
		@Override
		public void onDataFailure() {
			if (mVideoHighlightDataPulledToRefresh) {
				mVideoHighlightDataPulledToRefresh = false;
				if (!mMatchDataPulledToRefresh && !mVideoHighlightDataPulledToRefresh) {
					mListView.onRefreshComplete();
				}
			}
		}
	};
	
	/**
	 * Public with a single View parameter, the shape of an onClick handler named in a layout; it
	 * opens the preview for the same match id.
	 */
	public void previewClicked(View v) {
		Intent intent = new Intent(this, MatchPreviewActivity.class);
		intent.putExtra(INTENT_KEY_MATCH_ID, mMatchId);
		startActivity(intent);
	}

	/**
	 * On the first call it adds an invisible, non-selectable header as tall as
	 * matchcenter_background_height, reserving that height at the top of the list. Later calls
	 * return early unless the match's upcoming state differs from mIsUpcomingMode. For example, a
	 * match that changes from upcoming to started reruns the body and shows the list.
	 */
	private void setUpView(final Match match) {
		if (!mIsInitialized) {
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 
					getResources().getDimensionPixelSize(R.dimen.matchcenter_background_height));
			
			View invisibleHeader = new View(this);
			invisibleHeader.setLayoutParams(layoutParams);
			
			invisibleHeader.setVisibility(View.INVISIBLE);
			
			// With null data and isSelectable false the header takes list position 0, which the
			// click handler allows for by subtracting one.
			mListView.getRefreshableView().addHeaderView(invisibleHeader, null, false);
		} else if (mIsUpcomingMode == match.isUpcoming()) {
			return;
		}
			
		mIsInitialized = true;
		mStatusView.initializeGame(match);
		
		// hide if upcoming match
		if (match.isUpcoming()) {
			mIsUpcomingMode = true;
			mListView.setVisibility(View.INVISIBLE);
			mListView.getRefreshableView().setVisibility(View.INVISIBLE);
		} else {
			mIsUpcomingMode = false;
			mListView.setVisibility(View.VISIBLE);
			mListView.getRefreshableView().setVisibility(View.VISIBLE);
			// The adapter and click listener are attached only on the non-upcoming path.
			mListView.getRefreshableView().setAdapter(mAdapter);
			
			mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Map<String, String> parameters = new HashMap<String, String>();
					parameters.put("Match_ID", match.getId());
					// without a latest highlight row, every row maps to the next option
					switch((mLatestVideoHighlight == null ? position + 1 : position) - 1) {
					// Worked trace: with a latest highlight, tapping list position 1 gives 1 - 1 =
					// 0, the latest highlight. Without one, position 1 gives (1 + 1) - 1 = 1, the
					// highlights option.
					case MATCHCENTER_OPTION_LATEST_HIGHLIGHT:
						// This case is reached only while mLatestVideoHighlight is set, because
						// index 0 exists only then; an empty URL shows a toast instead of starting
						// the player.
						String url = mLatestVideoHighlight.getVideoURL();
						if (TextUtils.isEmpty(url)) {
							Toast.makeText(MatchcenterActivity.this, getString(R.string.video_unavailable), Toast.LENGTH_SHORT).show();
						} else {
							Intent intent = new Intent(MatchcenterActivity.this, VideoPlayerActivity.class);
							intent.setData(Uri.parse(url));
							startActivity(intent);
						}					
						parameters.put("Type", "Latest_Highlight");
						break;
					case MATCHCENTER_OPTION_HIGHLIGHTS:
						Intent intent = new Intent(MatchcenterActivity.this, MatchcenterHighlightsActivity.class);
						intent.putExtra("matchId", match.getId());
						startActivity(intent);
						parameters.put("Type", "Highlights");
						break;
					case MATCHCENTER_OPTION_BOXSCORE:
						// Box score, play-by-play and lineup each receive the match id and whether
						// the match is final.
						Intent statsIntent = new Intent(MatchcenterActivity.this, BoxscoreActivity.class);
						statsIntent.putExtra("matchId", match.getId());
						statsIntent.putExtra("isFinal", match.isFinal());
						startActivity(statsIntent);
						parameters.put("Type", "Boxscore");
						break;
					case MATCHCENTER_OPTION_PLAYBYPLAY:
						Intent playByPlayIntent = new Intent(MatchcenterActivity.this, CommentaryActivity.class);
						playByPlayIntent.putExtra("matchId", match.getId());
						playByPlayIntent.putExtra("isFinal", match.isFinal());
						startActivity(playByPlayIntent);
						parameters.put("Type", "Commentary");
						break;
					case MATCHCENTER_OPTION_LINEUP:
						Intent lineupIntent = new Intent(MatchcenterActivity.this, LineupActivity.class);
						lineupIntent.putExtra("matchId", match.getId());
						lineupIntent.putExtra("isFinal", match.isFinal());
						startActivity(lineupIntent);
						parameters.put("Type", "Lineup");
						break;
					case MATCHCENTER_OPTION_ALERTS:
						AlertsDialog alertDialog = AlertsDialog.newInstance(match);
						alertDialog.show(getSupportFragmentManager(), FRAGMENT_ID_ALERTS);
						parameters.put("Type", "Alerts");
						break;
					default:
						break;
					}
					
					// Logged on every tap; a position that matches no option logs the match id
					// without a Type.
					FlurryAgent.logEvent("Matchcenter_Item_View", parameters);
				}
			});
		}
	}
	
	/**
	 * Callback of AlertsDialog.OnAlertsUpdatedListener. Redrawing reruns getView, which rereads
	 * the notification options so the alerts row shows the new on/off text.
	 */
	@Override
	public void onAlertsUpdated() {
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Fixed rows with no backing items: 6 while a latest highlight is loaded, 5 otherwise.
	 */
	private class ScrollAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mLatestVideoHighlight == null ? 5 : 6;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public int getItemViewType(int position) {
			// Maps a row position to an option index. Without a highlight, position 0 maps to 1
			// (highlights) and position 4 maps to 5 (alerts); with a highlight, each position is
			// its own index.
			return mLatestVideoHighlight == null ? position + 1 : position;
		}
		
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Only option index 0 with a loaded highlight uses the highlight row layout; every
			// other index uses the icon-and-title row.
			if (getItemViewType(position) == 0 && mLatestVideoHighlight != null) {
				view = vi.inflate(R.layout.matchcenter_list_videohighlight_row, parent, false);
				
				RemoteImageView videoHighlightImage = (RemoteImageView) view.findViewById(R.id.videohighlight_image_view);
				TextView videoHighlightTitle = (TextView) view.findViewById(R.id.videohightlight_title_text_view);
				TextView videoHighlightDescription = (TextView) view.findViewById(R.id.videohightlight_description_text_view);

				String imageURLString = mLatestVideoHighlight.getImageURL();
				// The remote image load is skipped for an empty URL, and an empty description
				// hides its text view instead of leaving a blank line.
				if (!TextUtils.isEmpty(imageURLString)) { 
					videoHighlightImage.setImageUrl(imageURLString);
					videoHighlightImage.loadImage();
				}
				videoHighlightTitle.setText(mLatestVideoHighlight.getTitle());
				String description = mLatestVideoHighlight.getDescription();
				if (TextUtils.isEmpty(description)) {
					videoHighlightDescription.setVisibility(View.GONE);
				} else {
					videoHighlightDescription.setVisibility(View.VISIBLE);
					videoHighlightDescription.setText(description);
				}
				
			} else {
				view = vi.inflate(R.layout.matchcenter_list_row, parent, false);
				
				ImageView icon = (ImageView)view.findViewById(R.id.icon);
				TextView title = (TextView)view.findViewById(R.id.title);
				TextView status = (TextView)view.findViewById(R.id.status);

				switch(getItemViewType(position)) {
				case MATCHCENTER_OPTION_LATEST_HIGHLIGHT:
					break;
				case MATCHCENTER_OPTION_HIGHLIGHTS:
					icon.setImageResource(R.drawable.mls_icon_highlights);
					title.setText(R.string.matchcenter_highlights);
					break;
				case MATCHCENTER_OPTION_BOXSCORE:
					icon.setImageResource(R.drawable.mls_icon_boxscore);
					title.setText(R.string.matchcenter_boxscore);
					break;
				case MATCHCENTER_OPTION_PLAYBYPLAY:
					icon.setImageResource(R.drawable.mls_play_by_play_icon);
					title.setText(R.string.matchcenter_playbyplay);
					break;
				case MATCHCENTER_OPTION_LINEUP:
					icon.setImageResource(R.drawable.mls_icon_lineup);
					title.setText(R.string.matchcenter_lineup);
					break;
				case MATCHCENTER_OPTION_ALERTS:
					// The status text says on when any notification option is set for mMatchId.
					// The status view is made visible only on this row.
					NotificationOptions options = NotificationUtils.getSharedInstance(getApplicationContext())
							.getMatchOptions(mMatchId);
					icon.setImageResource(R.drawable.mls_icon_club_alerts);
					title.setText(R.string.matchcenter_alerts);
					status.setText(options.hasAnyOptions() ? R.string.matchcenter_alerts_on : R.string.matchcenter_alerts_off);
					status.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
			return view;
		}
	}
}
