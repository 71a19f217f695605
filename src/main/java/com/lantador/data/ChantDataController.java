package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.tellelio.detools.utils.StorageUtils;
import com.j256.ormlite.misc.TransactionManager;

import java.io.File;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processes Chant Data requests and sends back the result to either a ChantDataListener or ChantLoadedListener.
 */
public class ChantDataController extends DataController {
    private static final String TAG = ChantDataController.class.getSimpleName();

    private static final String CLUB_CHANTS_CONFIG_KEY = "chants";

    private static final String SEASON_ID_URL_PARAM_KEY = "[seasonid]";

    private ChantDataListener mListener;

    private Club mClub;

    public ChantDataController(Context context) {
        super(context);
    }

    /**
     * Clients of this Data Controller must implement this Listener interface to receive Chant data.
     */
    public interface ChantDataListener extends DataListener<Chant> {}

    /**
     * Asynchronously loads chants from the database.
     * @param club The club to fetch Chants for.
     * @param listener The listener to send the Chants to.
     */
    private void getLocalChants(final Club club, final ChantDataListener listener) {
        // Each call gets its own task, so the club and listener are fixed per call.
        new AsyncTask<Club, Void, List<Chant>>() {

            @Override
            protected List<Chant> doInBackground(Club... clubs) {
                DatabaseHelper databaseHelper = getDatabaseHelper();
                List<Chant> chants = Chant.getChants(databaseHelper, clubs[0]);
                releaseDatabaseHelper();

                return chants;
            }

            @Override
            protected void onPostExecute(List<Chant> chants) {
                if (listener != null) {
                    if (chants == null) {
                        listener.onDataFailure();
                    } else {
                        listener.onDataSuccess(chants);
                    }
                }
            }
        }.execute(club);
    }

    /**
     * Asynchronously fetches Chants for a given Club.
     * @param club The Club whose chants to fetch.
     * @param listener The listener that will receive the Chants when complete.
     */
    public void getChants(Club club, ChantDataListener listener) {
        // Kept so processData and handleError can reach the latest caller. A later call replaces
        // the earlier one's listener.
        mListener = listener;
        mClub = club;

        // Load Chants from DB first, and then will reload them once they have been updated from the remote resource.
        getLocalChants(club, listener);

        // Setup the request parameters.
        Bundle parameters = new Bundle();
        // Every request uses the same season id.
        parameters.putString(SEASON_ID_URL_PARAM_KEY, "2012");

        // Request the chant data.
        CachedRequest chantsRequest = CachedRequest.createForConfigKey(getContext(), CLUB_CHANTS_CONFIG_KEY, parameters);

        // Only logged: the listener gets no failure callback here, just the local result already
        // queued.
        if (chantsRequest == null) {
            Log.d(TAG, String.format("unable to load configuration for key %s", CLUB_CHANTS_CONFIG_KEY));
        } else {
            startRequest(chantsRequest, false);
        }
    }

    @Override
    protected void processData(final String result) {
        new AsyncTask<String, Void, Void>() {

            @Override
            protected Void doInBackground(String... params) {
                // Acquired before the try and released after both catches. A JSONException thrown
                // before the transaction still reaches releaseDatabaseHelper.
                DatabaseHelper databaseHelper = getDatabaseHelper();

                try {
                    final JSONObject chantsJson = new JSONObject(params[0]);

                    // Get all the keys contained in the Chants data.
                    // These keys are the Club Ids that correspond to the chant data.
                    final JSONArray keys = chantsJson.names();

                    if (keys != null) {
                        try {
                            final DatabaseHelper helper = databaseHelper;
                            // Delete and re-create share one transaction, so an exception thrown
                            // out of the loop rolls back the deleteAll too. createChant swallows
                            // its own SQLException, so one failed insert does not.
                            TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Object>() {
                                @Override
                                public Object call() throws Exception {
                                    // The payload holds every club's chants, so the whole table is
                                    // replaced, not just mClub's rows.
                                    Chant.deleteAll(helper);

                                    JSONArray chantsArray;
                                    JSONObject chantJson;
                                    String key;
                                    int len = keys.length();
                                    int chantsArraylen;

                                    for (int i = 0; i < len; ++i) {
                                        key = keys.getString(i);

                                        // Get the Club for this set of chants.
                                        Club club = Club.getClub(helper, Integer.parseInt(key, 10));

                                        // Chants for clubs not yet in the database are dropped, so
                                        // clubs must be stored before chants arrive.
                                        if (club != null) {
                                            chantsArray = chantsJson.getJSONArray(key);

                                            chantsArraylen = chantsArray.length();
                                            for (int j = 0; j < chantsArraylen; ++j) {
                                                // Get the chant individually and create it.
                                                chantJson = chantsArray.getJSONObject(j);
                                                Chant.createChant(helper, club, chantJson);
                                            }
                                        }
                                    }

                                    return null;
                                }
                            });
                        } catch (SQLException ex) {
                            Log.e(TAG, "unable to load chants", ex);
                        }
                    }
                } catch (JSONException ex) {
                    Log.e(TAG, "Invalid chant data returned", ex);
                }

                releaseDatabaseHelper();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Always reloads, even after invalid data, so the listener sees the stored chants.
                getLocalChants(mClub, mListener);
            }
        }.execute(result);
    }

    /**
     * Note: All clients of this interface must provided an implementation for both methods.
     */
    public interface ChantLoadedListener {
        public void onChantLoaded(File chantFile);
        public void onChantDownloadFailure();
    }

    /**
     * Loads a Chant from the server or from local storage.
     * @param chant The chant to load.
     * @param listener The listener that will receive the Chant.
     */
    public void loadChant(Chant chant, final ChantLoadedListener listener) {
        // listener is called without a null check and must be non-null.
        final Context context = getContext();

        final File chantFile = chant.getFile(context);

        // Any existing file with this name is reused as-is and never downloaded again.
        if (chantFile.exists()) {
            listener.onChantLoaded(chantFile);
        } else {
            StorageUtils.downloadUrlToExternalDirectory(chant.getUrl(), chantFile, new StorageUtils.OnFileDownloadedListener() {
                @Override
                public void publishProgress(double progress) {
                }

                @Override
                public void downloadFinished() {
                    listener.onChantLoaded(chantFile);
                }

                @Override
                public void downloadFailed() {
                    listener.onChantDownloadFailure();
                }
            });
        }
    }

    @Override
    protected void handleError(String result) {
        if (mListener != null) {
            mListener.onDataFailure();
        }
    }
}
