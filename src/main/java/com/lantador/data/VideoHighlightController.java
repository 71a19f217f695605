package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.lantador.data.scheduledrequests.VideoHighlightRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local {@link DataController} class for retrieving video highlights for a
 * given match.
 * 
 */
public class VideoHighlightController extends DataController {
	
	/** The standard logging tag. */
	private static final String TAG = VideoHighlightController.class
			.getSimpleName();
	
	/** Config key for doing requests for video highlights for a given game. */
	private static final String CONFIG_KEY_GAME_VIDEO_HIGHLIGHTS = "gamevideohighlights";
	/** Config URL parameter placeholder name for the game id value. */
	private static final String CONFIG_PARAM_GAME_ID = "[gameid]";
	
	/**
	 * A {@link DataListener} implementation for listenings to the callbacks
	 * when this controller finishes processing the video highlights request
	 * responses.
	 */
	public interface VideoHighlightDataListener extends DataListener<VideoHighlight> {}
	
	/** The data listener. */
	private VideoHighlightDataListener mListener;
	
	/**
	 * Standard constructor.
	 * 
	 * @param context the context
	 */
	public VideoHighlightController(Context context) {
		super(context);
	}
	
	/**
	 * Gets the game highlights for a given game and broadcasts the results via
	 * the given listener.
	 * 
	 * @param listener the listener for success failure
	 * @param gameId the game id
	 * @param bypassThrottle if the request throttle should be bypassed
	 */
	public void getGameHighlights(VideoHighlightDataListener listener,
			String gameId, boolean bypassThrottle) {
		// The listener is kept in a field because processData and handleError report through it
		// later. Each call replaces the listener from any earlier call on this controller.
		mListener = listener;
		// insert game id into cached request path
		Bundle args = new Bundle();
		// The bundle key is the placeholder name exactly as the constant spells it, brackets
		// included, so the game id goes where that placeholder sits in the configured request
		// path.
		args.putString(CONFIG_PARAM_GAME_ID, gameId);
		CachedRequest cachedRequest = CachedRequest.createForConfigKey(
				getContext(), CONFIG_KEY_GAME_VIDEO_HIGHLIGHTS, args);
		// A null request means the config key could not be loaded. The listener then fails at once
		// and no request is started.
		if (cachedRequest == null) {
			Log.d(TAG, "Unable to load configuration for key "
					+ CONFIG_KEY_GAME_VIDEO_HIGHLIGHTS);
			if (mListener != null) {
				mListener.onDataFailure();
			}
			return;
		}
		// kick off request
		startRequest(cachedRequest, true, bypassThrottle);
	}
	
	/**
	 * Gets the game highlights.
	 * 
	 * @param listener the listener
	 * @param gameId the game id
	 * @param bypassThrottle if the request throttle should be bypassed
	 * @param updateAutomatically if a {@link VideoHighlightRequest}
	 * should be created to automatically update the video highlights in the
	 * future
	 */
	public void getGameHighlights(VideoHighlightDataListener listener,
			String gameId, boolean bypassThrottle, boolean updateAutomatically) {
		// The first fetch goes out straight away. With automatic updates, the same listener is
		// also registered on the scheduled request so it hears later refreshes too.
		getGameHighlights(listener, gameId, bypassThrottle);
		if (updateAutomatically) {
			VideoHighlightRequest scheduledRequest = new VideoHighlightRequest(
					getContext(), gameId);
			// Scheduled requests are equal by request id, "videohighlights-" plus the game id, so
			// asking twice for one game yields equal requests.
			scheduleRequest(DataManager.FrequencyLevel.CRITICAL, scheduledRequest);
			getDataManager().registerListener(scheduledRequest, listener);
		}
	}
	
	/**
	 * Gets the last update time for match highlights.
	 * 
	 * @param gameId the game id of which to get the update time
	 * @return the last update time
	 */
	public long getLastUpdateTime(String gameId) {
		// build request to get notification name
		Bundle args = new Bundle();
		args.putString(CONFIG_PARAM_GAME_ID, gameId);
		// This builds the same request as getGameHighlights so the notification name, and with it
		// the stored update time, matches the one the fetch uses.
		CachedRequest cachedRequest = CachedRequest.createForConfigKey(
				getContext(), CONFIG_KEY_GAME_VIDEO_HIGHLIGHTS, args);
		if (cachedRequest == null) {
			Log.d(TAG, "Unable to load configuration for key "
					+ CONFIG_KEY_GAME_VIDEO_HIGHLIGHTS);
			return 0;
		}
		return getUpdateTimeFromPrefs(cachedRequest.notificationName());
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processData(final String data) {
		// Parsing runs on a background thread. onPostExecute delivers the result on the main
		// thread.
		new AsyncTask<Void, Void, ArrayList<VideoHighlight>>() {
			
			/**
			 * {@inheritDoc}
			 */
			@Override
			protected ArrayList<VideoHighlight> doInBackground(Void... params) {
				ArrayList<VideoHighlight> result = null;
				try {
					// make json root object
					JSONObject root = new JSONObject(data);
					
					// get highlights array node
					JSONArray highlights = root.optJSONArray("highlights");
					// A missing "highlights" array leaves the result null and is reported as
					// failure. An empty array gives an empty list and is reported as success.
					if (highlights != null) {
						
						// make a video highlight objects for each video in the array
						result = new ArrayList<VideoHighlight>();
						for (int i = 0; i < highlights.length(); ++i) {
							JSONObject node = highlights.getJSONObject(i);
							VideoHighlight video =
									VideoHighlight.createVideoHighlightFromJson(node);
							result.add(video);
						}
					}
				} catch (Exception e) {
					// Any error in any entry drops the whole list, so the listener gets a failure
					// rather than a partial result.
					Log.e(TAG, "Invalid video highlight data returned", e);
				}
				return result;
			}
			
			/**
			 * {@inheritDoc}
			 */
			@Override
			protected void onPostExecute(ArrayList<VideoHighlight> processed) {
				// Without a listener the parsed result is discarded.
				if (mListener != null) {
					if (processed != null) {
						mListener.onDataSuccess(processed);
					} else {
						mListener.onDataFailure();
					}
				}
			}
		}.execute();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleError(String data) {
		// call the failure listener method
		if (mListener != null) {
			mListener.onDataFailure();
		}
	}
}
