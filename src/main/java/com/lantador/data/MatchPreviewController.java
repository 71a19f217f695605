/*
 * Fetches and parses the preview for one match. getMatchPreview fills the "[gameid]" placeholder
 * of the "gamepreview" request configuration with the match id and starts the request.
 * DataController then hands the response text to processData or an error to handleError. Parsing
 * runs on a background thread, and the result reaches the stored listener on the UI thread. Only
 * the listener of the latest getMatchPreview call is kept.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchPreviewController extends DataController {

    private static final String TAG
            = BoxscoreController.class.getSimpleName();

    private static final String MATCH_ID_URL_PARAM_KEY = "[gameid]";
    private static final String MATCH_PREVIEW_CONFIG_KEY = "gamepreview";

    private String mMatchId;
    private MatchPreviewDataListener mListener;

    public MatchPreviewController(Context context, String matchId) {
        super(context);
        mMatchId = matchId;
    }

    public void getMatchPreview(MatchPreviewDataListener listener) {
        mListener = listener;
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID_URL_PARAM_KEY, mMatchId);
        CachedRequest request = CachedRequest.createForConfigKey(getContext(),
            MATCH_PREVIEW_CONFIG_KEY, bundle);
        // A null request means no configuration could be loaded for the key, so failure is
        // reported at once and nothing is fetched.
        if (request == null) {
            Log.d(TAG, "Unable to load configuration for key "
                + MATCH_PREVIEW_CONFIG_KEY);
            if (mListener != null) {
                mListener.onDataFailure();
            }
        } else {
            startRequest(request, true);
        }
    }

    @Override
    protected void processData(String data) {
        new AsyncTask<String, Void, MatchPreview>() {
            @Override
            protected MatchPreview doInBackground(String... params) {
                // Stays null when the text is not valid JSON, which onPostExecute turns into
                // onDataFailure.
                MatchPreview matchPreview = null;
                try {
                    JSONObject scheduleJson = new JSONObject(params[0]);
                    matchPreview = MatchPreview.createMatchPreview(scheduleJson);
                } catch (JSONException e) {
                    Log.e(TAG, "Invalid match preview data returned", e);
                }
                return matchPreview;
            }

            @Override
            protected void onPostExecute(MatchPreview data) {
                // A null listener drops the result silently, whether it is a success or a failure.
                if (mListener != null) {
                    if (data != null) {
                        mListener.onDataSuccess(data);
                    } else {
                        mListener.onDataFailure();
                    }
                }
            }
        }.execute(data);
    }

    @Override
    protected void handleError(String errorMessage) {
        // Request errors end in the same failure callback as unparsable data.
        if (mListener != null) {
            mListener.onDataFailure();
        }
    }

    public interface MatchPreviewDataListener {
        void onDataFailure();

        void onDataSuccess(MatchPreview preview);
    }
}
