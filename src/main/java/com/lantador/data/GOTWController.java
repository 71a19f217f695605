/*
 * Fetches Goal of the Week data from the request configured for "goaloftheweek" and hands a parsed
 * GOTWVideos to the listener stored by getGOTW. processData parses in the background and reports
 * success or failure on the main thread; handleError and a missing configuration both report
 * failure to the same listener.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for getting the Goal of the Week videos.
 */
public class GOTWController extends DataController {

    private static final String TAG = GOTWController.class.getSimpleName();

    private static final String CONFIG_KEY_GOALOFTHEWEEK = "goaloftheweek";

    /**
     * The single listener for this controller; each getGOTW call replaces it.
     */
    private GOTWDataListener mDataListener;

    public GOTWController(Context context) {
        super(context);
    }

    @Override
    protected void processData(String data) {
        new AsyncTask<String, Void, GOTWVideos>() {
            @Override
            protected GOTWVideos doInBackground(String... params) {
                GOTWVideos gotwVideos = null;

                try {
                    // Malformed JSON leaves the result null, which becomes onDataFailure, as does
                    // a null from createGOTWVideos.
                    JSONObject json = new JSONObject(params[0]);
                    gotwVideos = GOTWVideos.createGOTWVideos(json);
                } catch (JSONException e) {
                    Log.e(TAG, "Invalid GOTW json", e);
                }

                return gotwVideos;
            }

            @Override
            protected void onPostExecute(GOTWVideos videos) {
                if (mDataListener != null) {
                    if (videos != null) {
                        mDataListener.onDataSuccess(videos);
                    } else {
                        mDataListener.onDataFailure();
                    }
                }
            }
        }.execute(data);
    }

    @Override
    protected void handleError(String error) {
        Log.e(TAG, String.format("Error fetching GOTW videos: \"%s\"", error));
        if (mDataListener != null) {
            mDataListener.onDataFailure();
        }
    }

    /**
     * The listener is stored before the configuration check, so a missing configuration reports
     * a failure.
     */
    public void getGOTW(GOTWDataListener listener) {
        mDataListener = listener;
        final CachedRequest request = CachedRequest.createForConfigKey(getContext(), CONFIG_KEY_GOALOFTHEWEEK);
        if (request == null) {
            Log.d(TAG, String.format("unable to load configuration for key %s", CONFIG_KEY_GOALOFTHEWEEK));
            if (mDataListener != null) {
                mDataListener.onDataFailure();
            }
            return;
        }
        // Reached only when a configuration exists for the key.
        startRequest(request, false, false);
    }

    public interface GOTWDataListener extends DataListener<GOTWVideos> {
        /**
         * Redeclares onDataSuccess with the concrete GOTWVideos type.
         */
        public void onDataSuccess(GOTWVideos data);
    }
}
