/*
 * Loads league video channels from the local database and from the service, and reports them to a
 * listener. getChannels reads the stored channels unless a service request is forced, and then
 * starts the cached request. The response text reaches processData, which replaces all stored
 * channels inside one transaction on a background thread and then reads the database again to
 * notify the stored listener. A non-forced call can therefore notify the listener twice: once with
 * the old stored data and once after the refresh.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelController extends DataController {
	private static final String TAG = ChannelController.class.getSimpleName();
	private static final String CONFIG_KEY_LEAGUE_CHANNELS = "leagueVideos";
	private static final String JSON_KEY_CHANNELS = "channels";
	private ChannelDataListener mChannelDataListener;
	
	public interface ChannelDataListener extends DataListener<Channel> {
	}

	public ChannelController(Context context) {
		super(context);
	}
	
	public DatabaseHelper getHelper() {
		return getDatabaseHelper();
	}
	
	/**
	 * The query runs off the main thread, with the database helper taken and released around it. A
	 * null result means a read error and is reported as failure; an empty list counts as success.
	 */
	private void getLocalChannels(final ChannelDataListener channelDataListener) {
		AsyncTask<Void, Void, List<Channel>> task = new AsyncTask<Void, Void, List<Channel>>() {
			@Override
			protected List<Channel> doInBackground(Void... params) {
				DatabaseHelper helper = getDatabaseHelper();
				List<Channel> channels = Channel.getChannels(helper);
				releaseDatabaseHelper();
				return channels;
			}
			
			@Override
			protected void onPostExecute(List<Channel> channels) {
				if (channelDataListener != null) {
					if (channels != null) {
						channelDataListener.onDataSuccess(channels);
					} else {
						channelDataListener.onDataFailure();
					}
				}
			}
			
		};
		task.execute();
	}

	public void getChannels(final ChannelDataListener channelDataListener, boolean forceServiceRequest) {
		// Stored so that processData and handleError reach the most recent caller.
		mChannelDataListener = channelDataListener;
		
		if (!forceServiceRequest) {
			getLocalChannels(channelDataListener);
		}
		
		CachedRequest sr = CachedRequest.createForConfigKey(getContext(), CONFIG_KEY_LEAGUE_CHANNELS);
		if (sr == null) {
			Log.d(TAG, String.format("unable to load configuration for key %s", CONFIG_KEY_LEAGUE_CHANNELS));
			// A missing configuration reports failure at once, even though the local read started
			// above may still deliver data afterwards.
			channelDataListener.onDataFailure();
		} else {
			startRequest(sr, false, forceServiceRequest);
		}
	}
	
	/**
	 * Gives 0 when the configuration can't be loaded.
	 */
	public long getLastUpdateTime() {
		CachedRequest sr = CachedRequest.createForConfigKey(getContext(),
				CONFIG_KEY_LEAGUE_CHANNELS);
		if (sr == null) {
			Log.d(TAG, String.format("unable to load configuration for key %s", CONFIG_KEY_LEAGUE_CHANNELS));
			return 0;
		}
		return getUpdateTimeFromPrefs(sr.notificationName());
	}

	@Override
	protected void processData(final String data) {
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					JSONObject root = new JSONObject(data);
					final JSONArray channelsJsonArray = root.optJSONArray(JSON_KEY_CHANNELS);
					// A response without a "channels" array leaves the stored data untouched.
					if (channelsJsonArray != null) {
						try {
							final DatabaseHelper helper = getDatabaseHelper();
							// The delete and all inserts run in one transaction, and an exception
							// thrown from the callable rolls back the whole batch. deleteAll and
							// createChannelFromJson log and swallow their own errors, so only
							// getJSONObject failures reach the transaction.
							TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Object>() {
								@Override
								public Object call() throws Exception {
									Channel.deleteAll(helper);
									for (int i = 0; i < channelsJsonArray.length(); i++) {
										JSONObject channelJson = channelsJsonArray.getJSONObject(i);
										Channel.createChannelFromJson(helper, channelJson);
									}
									return null;
								}
							});
						} catch (SQLException e) {
							Log.e(TAG, "unable to load Channel data", e);
						} finally {
							// Releases the helper even when the transaction fails, which balances
							// the getDatabaseHelper call above.
							releaseDatabaseHelper();
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "Invalid Channel data returned.", e);
				}
				return null;
			}
			
			// Runs even when parsing or storing failed, so the listener then receives whatever the
			// database still holds.
			@Override
			protected void onPostExecute(Void result) {
				// Reload the stored channels and hand them to the listener.
				getLocalChannels(mChannelDataListener);
			}
		};
		task.execute();
	}

	@Override
	protected void handleError(String error) {
		// Any request error is reported as failure to the last stored listener, if one was given.
		if (mChannelDataListener != null) {
			mChannelDataListener.onDataFailure();
		}
	}
}
