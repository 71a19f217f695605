/*
 * Keeps a channel's video list in the local database in step with a remote feed. getChannelVideos
 * can first deliver the stored rows, then starts a cached request. The base class hands the
 * response to processData, which replaces the channel's links in one transaction and then reloads
 * them for the listener; on an error it calls handleError instead. Both callbacks read the channel
 * and listener from fields that getChannelVideos sets, so that call must come first, and the most
 * recent call wins.
 */
package com.lantador.data;

import android.content.Context;
import java.sql.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.j256.ormlite.misc.TransactionManager;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelVideoController extends DataController {

    private static final String TAG = ChannelVideoController.class.getSimpleName();

    /**
     * This config key builds the request and names its stored update time; the channel id is
     * passed under the "[channelid]" key.
     */
    private static final String CONFIG_KEY_VIDEOS_FOR_CHANNEL = "videosForSpecificChannel";
    private static final String CONFIG_PARAM_CHANNEL_ID = "[channelid]";
    private static final String JSON_KEY_ITEMS = "items";

    private ChannelVideoDataListener mChannelVideoDataListener;

    private Channel mChannel;

    public interface ChannelVideoDataListener extends DataListener<ChannelVideo> {

    }

    public ChannelVideoController(Context context) {
        super(context);
    }

    /**
     * Queries on a background thread and calls the listener on the main thread. A null result,
     * which getVideosForChannel returns after a database error, becomes onDataFailure, while an
     * empty list still counts as a success.
     */
    private void getLocalChannelVideos(final Channel channel, final ChannelVideoDataListener channelVideoDataListener) {
        new AsyncTask<Void, Void, List<ChannelVideo>>() {

            @Override
            protected List<ChannelVideo> doInBackground(Void... params) {
                DatabaseHelper databaseHelper = getDatabaseHelper();
                List<ChannelVideo> channelVideos = ChannelVideo.getVideosForChannel(databaseHelper, channel);
                releaseDatabaseHelper();
                return channelVideos;
            }

            @Override
            protected void onPostExecute(List<ChannelVideo> channelVideos) {
                if (channelVideoDataListener != null) {
                    if (channelVideos != null) {
                        channelVideoDataListener.onDataSuccess(channelVideos);
                    } else {
                        channelVideoDataListener.onDataFailure();
                    }
                }
            }
        }.execute();
    }

    public void getChannelVideos(Channel channel, ChannelVideoDataListener channelVideoDataListener, boolean forceRefresh) {
        mChannel = channel;
        mChannelVideoDataListener = channelVideoDataListener;

        // Without a forced refresh, the stored rows reach the listener first, so the listener can
        // be called twice: once now and again after processData reloads.
        if (!forceRefresh) {
            getLocalChannelVideos(channel, channelVideoDataListener);
        }

        Bundle parameters = new Bundle();
        parameters.putString(CONFIG_PARAM_CHANNEL_ID, String.valueOf(channel.getId()));

        CachedRequest cachedRequest = CachedRequest.createForConfigKey(getContext(), CONFIG_KEY_VIDEOS_FOR_CHANNEL, parameters);
        // A missing config ends here with one failure callback, even though the local load above
        // may still deliver a success.
        if (cachedRequest == null) {
            Log.d(TAG, String.format("unable to load configuration for key %s", CONFIG_KEY_VIDEOS_FOR_CHANNEL));
            if (channelVideoDataListener != null) {
                channelVideoDataListener.onDataFailure();
            }
            return;
        }

        startRequest(cachedRequest, false, forceRefresh);
    }

    /**
     * Returns the time stored under the request's notification name, or 0 when no configuration
     * exists for the key.
     */
    public long getLastUpdateTime(Channel channel) {

        Bundle parameters = new Bundle();
        parameters.putString(CONFIG_PARAM_CHANNEL_ID, String.valueOf(channel.getId()));

        CachedRequest cachedRequest = CachedRequest.createForConfigKey(getContext(), CONFIG_KEY_VIDEOS_FOR_CHANNEL, parameters);
        if (cachedRequest == null) {
            Log.d(TAG, String.format("unable to load configuration for key %s", CONFIG_KEY_VIDEOS_FOR_CHANNEL));
            return 0;
        }

        return getUpdateTimeFromPrefs(cachedRequest.notificationName());
    }

    @Override
    protected void processData(final String data) {
        // Parsing and writing run off the main thread. onPostExecute reloads from the database
        // even when parsing or the transaction failed, so the listener then gets whatever rows
        // remain.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                DatabaseHelper databaseHelper = null;
                try {
                    JSONObject dataObject = new JSONObject(data);

                    // Without an "items" array nothing is deleted or written, and the reload shows
                    // the existing rows.
                    JSONArray channelVideosJsonArray = dataObject.optJSONArray(JSON_KEY_ITEMS);

                    if (channelVideosJsonArray != null) {
                        try {
                            databaseHelper = getDatabaseHelper();

                            final DatabaseHelper helper = databaseHelper;
                            final JSONArray videos = channelVideosJsonArray;
                            // The delete and the inserts commit together, and an exception thrown
                            // inside the callable rolls back the whole batch. createChannelVideo
                            // logs its own errors without rethrowing, so a failed link does not
                            // cause a rollback.
                            TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Object>() {
                                @Override
                                public Object call() throws Exception {

                                    // Remove the old Channel Videos
                                    Video.deleteVideosForChannel(helper, mChannel);

                                    JSONObject videoJson;
                                    // Feed order decides the featured video: index 0 is stored as
                                    // featured and the rest are not. For example, items [A, B, C]
                                    // mark only A, which getFeaturedVideoForChannel then returns.
                                    for (int i = 0; i < videos.length(); i++) {
                                        videoJson = videos.getJSONObject(i);

                                        Video video = Video.createOrUpdateVideoFromJson(helper, videoJson);

                                        if (i == 0) {
                                            ChannelVideo.createChannelVideo(helper, mChannel, video, true);
                                        } else {
                                            ChannelVideo.createChannelVideo(helper, mChannel, video, false);
                                        }
                                    }
                                    return null;
                                }
                            });

                        } catch (SQLException e) {
                            Log.e(TAG, "unable to load Video data", e);
                        } finally {
                            // The helper is released only on this path because it is acquired only
                            // when an items array exists.
                            releaseDatabaseHelper();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Invalid Video data returned.", e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // This reads the fields, so a later getChannelVideos call for another channel
                // changes which channel is reloaded and which listener is told.
                getLocalChannelVideos(mChannel, mChannelVideoDataListener);
            }
        }.execute();
    }

    @Override
    protected void handleError(String resultString) {
        // The failure goes to the listener from the latest getChannelVideos call.
        if (mChannelVideoDataListener != null) {
            mChannelVideoDataListener.onDataFailure();
        }
    }
}
