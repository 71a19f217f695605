/*
 * Fetches the goal-of-the-week configuration through a CachedRequest, parses the response into a
 * GOTWPoll on a background thread, and reports success or failure to the listener through the
 * overridden processData and handleError.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class GOTWVoteController extends DataController {

  private static final String TAG = GOTWVoteController.class.getSimpleName();
  private static final String CONFIG_KEY_GOALOFTHEWEEK = "goaloftheweek";

  public GOTWVoteController(Context context) {
    super(context);
  }

  public interface GOTWPollDataListener extends DataListener<GOTWPoll> {
    public void onDataSuccess(GOTWPoll data);
  }

  private GOTWPollDataListener mDataListener;

  /**
   * The listener is kept in a single field, so a second call replaces it and any earlier request
   * reports to the new listener. If no request can be built for the key, only a log line is
   * written and the listener is not called.
   */
  public void getGOTWPoll(GOTWPollDataListener listener) {
    mDataListener = listener;

    CachedRequest request = CachedRequest.createForConfigKey(getContext(), CONFIG_KEY_GOALOFTHEWEEK);

    if (request == null) {
      Log.d(TAG, String.format("unable to load configuration for key %s", CONFIG_KEY_GOALOFTHEWEEK));
    } else {
      startRequest(request, false, false);
    }
  }

  @Override
  protected void processData(String data) {

    new AsyncTask<String, Void, GOTWPoll>() {

      @Override
      protected GOTWPoll doInBackground(String... params) {
        GOTWPoll lGOTWPoll = null;

        try {
          JSONObject json = new JSONObject(params[0]);
          lGOTWPoll = GOTWPoll.createGOTWPoll(json);
        } catch (JSONException e) {
          Log.e(TAG, "Invalid GOTW json", e);
        }

        return lGOTWPoll;
      }

      @Override
      protected void onPostExecute(GOTWPoll poll) {
        // onPostExecute runs on the main thread. A null poll covers both invalid JSON and a feed
        // whose currentPoll or nominees entry is missing.
        if (mDataListener != null) {
          if (poll != null) {
            mDataListener.onDataSuccess(poll);
          } else {
            mDataListener.onDataFailure();
          }
        }
      }

    }.execute(data);
  }

  @Override
  protected void handleError(String error) {
    Log.e(TAG, String.format("Error fetching GOTW poll: \"%s\"", error));

    if (mDataListener != null) {
      mDataListener.onDataFailure();
    }
  }

}
