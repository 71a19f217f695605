/*
 * Loads a club's videos from the local database and refreshes them from a per-club cached request.
 * Each getClubVideos call records the latest club and listener and maps the request's notification
 * hash to its club. processData(data, action) uses that map to replace the stored videos of the
 * club the response belongs to, all in one transaction, and then re-reads local videos for the
 * latest club. handleError and that final re-read both go through the latest listener.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.j256.ormlite.misc.TransactionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a club's videos and replaces the stored ones. Each response is stored under the club its
 * request was made for; the listener from the latest getClubVideos call is told.
 */
public class ClubVideoController extends DataController {
	private static final String TAG = ClubVideoController.class.getSimpleName();

	public static interface ClubVideoDataListener extends DataListener<ClubVideo> {
	}
	
	private static final String CONFIG_KEY_TEAM_VIDEOS = "teamVideos";
	/**
	 * Request parameter key that carries the club's id.
	 */
	private static final String CONFIG_PARAM_TEAM_ID = "[teamid]";

    /**
     * Key of the video array in the response. When it is missing, stored videos are left
     * untouched.
     */
    private static final String JSON_KEY_ITEMS = "items";

	/**
	 * mVideoDataListener and mClub come from the latest getClubVideos call and are read by
	 * onPostExecute and handleError.
	 */
	private ClubVideoDataListener mVideoDataListener;
	private Club mClub;
	/**
	 * Lets a response be stored for the club it was requested for, even after a later call has
	 * changed mClub.
	 */
	private Map<String, Club> mClubRequestMap = new HashMap<String, Club>();

	public ClubVideoController(final Context context) {
		super(context);
	}
	
	/**
	 * Queries on a background thread and reports on the main thread. A null list means a query
	 * error and triggers onDataFailure, while an empty list counts as success.
	 */
	private void getLocalClubVideos(final Club team, final ClubVideoDataListener videoDataListener) {
		new AsyncTask<Void, Void, List<ClubVideo>>() {
			@Override
			protected List<ClubVideo> doInBackground(final Void... params) {
				final DatabaseHelper helper = getDatabaseHelper();
				final List<ClubVideo> clubVideos = ClubVideo.getVideosForClub(helper, team);
				releaseDatabaseHelper();
				return clubVideos;
			}

			@Override
			protected void onPostExecute(List<ClubVideo> videos) {
				if (null != videoDataListener) {
					if (videos != null) {
						videoDataListener.onDataSuccess(videos);
					} else {
						videoDataListener.onDataFailure();
					}
				}
			}
		}.execute();
	}

	/**
	 * When bypassThrottle is false, stored videos are delivered first, and the listener is called
	 * again after a response is stored. With no request configuration, the listener gets
	 * onDataFailure and nothing is requested. team must be non-null.
	 */
	public void getClubVideos(final Club team, final ClubVideoDataListener videoDataListener, final boolean bypassThrottle) {
		mVideoDataListener = videoDataListener;
        mClub = team;

    	// Populate any existing video data stored in the local database for this team
        if (!bypassThrottle) {
            getLocalClubVideos(team, videoDataListener);
        }

		// Configure team video request
		final Bundle bundle = new Bundle();
		bundle.putString(CONFIG_PARAM_TEAM_ID, String.valueOf(team.getId()));

		final CachedRequest request = CachedRequest.createForConfigKey(getContext(), CONFIG_KEY_TEAM_VIDEOS, bundle);
		if (null == request) {
			Log.d(TAG, String.format("unable to load configuration for key %s", CONFIG_KEY_TEAM_VIDEOS));
			videoDataListener.onDataFailure();
			return;
		}

		// The map entry is added before the request starts so the response can find its club.
		mClubRequestMap.put(getHashFromRequestNotification(request.notificationName()), team);
		startRequest(request, false, bypassThrottle);
	}
	
	/**
	 * Builds the same request as getClubVideos only to read its stored update time. Returns 0 when
	 * the configuration is missing.
	 */
	public long getLastUpdateTime(final Club team) {
		// Configure team video request
		final Bundle bundle = new Bundle();
		bundle.putString(CONFIG_PARAM_TEAM_ID, String.valueOf(team.getId()));

		final CachedRequest request = CachedRequest.createForConfigKey(getContext(), CONFIG_KEY_TEAM_VIDEOS, bundle);		
		if (request == null) {
			Log.d(TAG, String.format("unable to load configuration for key %s", CONFIG_KEY_TEAM_VIDEOS));
			return 0;
		}
		return getUpdateTimeFromPrefs(request.notificationName());
	}

	/**
	 * This overload ignores its data; responses are handled by the two-argument overload, which
	 * receives the action naming the request.
	 */
	@Override
	protected void processData(final String data) {}

	@Override
	protected void processData(final String data, final String action) {
		// Looked up on the calling thread, before the background task starts.
		final Club club = mClubRequestMap.get(getHashFromRequestNotification(action));
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					final JSONArray videosJsonArray = new JSONObject(data).optJSONArray(JSON_KEY_ITEMS);
					if (null != videosJsonArray) {
						try {
                            // The helper is taken only when an array is present and is released in
                            // the finally block on every path through this branch.
                            final DatabaseHelper helper = getDatabaseHelper();
                            TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Object>() {
                                @Override
                                public Object call() throws Exception {
                                    // First remove any previously-stored videos for this team
                                    Video.deleteVideosForClub(helper, club);

                                	// Deletion and inserts share one transaction, so an exception
                                	// thrown inside call ends it before commit.
                                	for (int i = 0; i < videosJsonArray.length(); ++i) {
                                		final JSONObject videoJson = videosJsonArray.getJSONObject(i);
                                		// Store each video in both the Video table and the ClubVideo table
                                		final Video video = Video.createOrUpdateVideoFromJson(helper, videoJson);
                                        // A null result from parsing gets no join row.
                                        if (video != null) {
                                        	ClubVideo.createClubVideo(helper, club, video);
                                        }
                                	}
                                    return null;
                                }
                            });
						} catch (Exception e) {
							Log.e(TAG, "unable to load Video data", e);
						} finally {
							releaseDatabaseHelper();
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "Invalid Video data returned.", e);
				}

				return null;
			}

			// Runs even when parsing failed, so the listener still receives whatever is stored. It
			// uses mClub, which may be a different club than the one just stored if a later call
			// was made.
			@Override
			protected void onPostExecute(Void v) {
				// When we load video data into the database, we should update any views watching for that data
				getLocalClubVideos(mClub, mVideoDataListener);
			}
		}.execute();
	}

	/**
	 * Any failed request is reported to the latest listener, whichever club it was for.
	 */
	@Override
	protected void handleError(final String errorString) {
		if (null != mVideoDataListener) {
			mVideoDataListener.onDataFailure();
		}
	}

}
