/*
 * Keeps conference standings in the local database in step with a remote feed and hands them to a
 * listener. getStandings may first deliver what the database already holds, then starts a cached
 * request; its response reaches processData, which replaces every stored standing in one
 * transaction and then rereads the database. Listeners therefore only ever receive conferences
 * read back from the database, never the parsed response itself. Request errors go to handleError.
 * The listener from the latest getStandings call is kept in a field that these callbacks share.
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controller for MLS standings data.
 */
public class StandingsController extends DataController
{
    /** Tag for logging */
    private static final String TAG = StandingsController.class.getSimpleName();
    
    /**
     * Top-level key of the response whose value is the array of per-conference objects.
     */
    private static final String JSON_KEY_CONFERENCES = "conferences";
    
    /**
     * Key in each conference object holding the ID passed to Conference.getConference; getString
     * makes it mandatory.
     */
    private static final String JSON_KEY_CONFERENCE_ID = "conferenceID";
    
    /**
     * Key in each conference object holding the array of club standing objects.
     */
    private static final String JSON_KEY_STANDINGS = "standings";
    
    /**
     * getStandings and getLastUpdateTime must use this same key so that the stored update time
     * belongs to the same request.
     */
    private static final String CONFIG_KEY_STANDINGS = "standings";
    
    /**
     * Listener from the most recent getStandings call; a later call replaces it, and processData
     * and handleError notify whichever one is current when they run.
     */
    private StandingsDataListener mListener;
    
    public interface StandingsDataListener extends DataListener<Conference> {}
    
    
    /**
     * Constructor.
     * @param context - {@link Context}
     */
    public StandingsController(Context context)
    {
        super(context);
    }
    
    
    /**
     * Extract conference standings from database and notify listener.
     * @param listener - {@link StandingsDataListener}
     */
    private void getLocalStandings(final StandingsDataListener listener)
    {
        // The read runs on a background thread and the listener is called on the main thread, as
        // AsyncTask does; getDatabaseHelper and releaseDatabaseHelper are paired inside the
        // background step.
        new AsyncTask<Void, Void, List<Conference>>()
        {
            @Override
            protected List<Conference> doInBackground(Void... params)
            {
                DatabaseHelper	helper	  = getDatabaseHelper();
                List<Conference> standings = Conference.getConferences(helper);
                releaseDatabaseHelper();
                return standings;
            }
            
            @Override
            protected void onPostExecute(List<Conference> standings)
            {
                if (listener != null)
                {
                    // Null from Conference.getConferences is reported as a failure, while an empty
                    // list still counts as success.
                    if (standings == null)
                    {
                        listener.onDataFailure();
                    }
                    else
                    {
                        listener.onDataSuccess(standings);
                    }
                }
            }
        }.execute();
    }
    
    
    /**
     * Request all standings information. If data is cached, then returned
     * list will be the most up to date information.
     * @param listener - {@link StandingsDataListener}
     * @param bypassThrottle - bypass throttle setting
     */
    public void getStandings(StandingsDataListener listener, boolean bypassThrottle)
    {
        // Unless the throttle is bypassed, stored standings are delivered at once, so the listener
        // can be called twice: now with the old data and again after a refresh.
        if (bypassThrottle == false)
        {
            getLocalStandings(listener);
        }
        mListener = listener;

        CachedRequest request = CachedRequest.createForConfigKey(getContext(), 
        	CONFIG_KEY_STANDINGS);
        // Without a configuration for the key no request starts; with bypassThrottle true the
        // listener then gets no callback at all.
        if (request == null)
        {
            Log.d(TAG, String.format("unable to load configuration for key %s", CONFIG_KEY_STANDINGS));
        }
        else
        {
            startRequest(request, false, bypassThrottle);
        }
    }
    
    
    /**
     * Request all standings information. If data is cached, then returned
     * list will be the most up to date information.
     * @param listener - {@link StandingsDataListener}
     */
    public void getStandings(StandingsDataListener listener)
    {
        getStandings(listener, false);
    }
    
    
    /** @return the last time we updated the standings
     * information or zero if we never have */
    public long getLastUpdateTime()
    {
        CachedRequest request = CachedRequest.createForConfigKey(getContext(), 
        	CONFIG_KEY_STANDINGS);
        // Zero when the request configuration cannot be built; otherwise the time stored under the
        // request's notification name.
        return request == null ? 0 : getUpdateTimeFromPrefs(request.notificationName());
    }
    
    
    @Override
    protected void processData(String data)
    {
        new AsyncTask<String, Void, Void>()
        {
            @Override
            protected Void doInBackground(String... params)
            {
                final DatabaseHelper	helper = getDatabaseHelper();
                try
                {
                    // Parsing happens before the transaction, so malformed JSON or a missing
                    // conferences array leaves the stored standings untouched.
                    JSONObject dataJsonObject = new JSONObject(params[0]);
                    final JSONArray conferenceList = dataJsonObject.getJSONArray(JSON_KEY_CONFERENCES);
                    
                    // Deletion and re-creation share one transaction: an exception from any step,
                    // including the SQLException that Standing.createStanding rethrows, rolls
                    // everything back and keeps the previous standings.
                    TransactionManager.callInTransaction(
                    	helper.getConnectionSource(), 
                    	new Callable<Object>() {
						@Override
                    	public Object call() throws Exception
						{
                    		Standing.deleteAll(helper);
                    	
                            int len = conferenceList.length();
                            for (int i = 0; i < len; i++)
                            {
                                final JSONObject conferenceStandings = conferenceList.getJSONObject(i);
                                final Conference conference = Conference.getConference(helper, 
                                	conferenceStandings.getString(JSON_KEY_CONFERENCE_ID));
                                
                                // A conference the database does not know is skipped together with
                                // its standings.
                                if (conference != null)
                                {
                                	final JSONArray standingList =
                                		conferenceStandings.getJSONArray(JSON_KEY_STANDINGS);
                                	
                                	int jLen = standingList.length();
                                	for (int j = 0; j < jLen; j++)
                                	{
                                		Standing.createStanding(helper, 
                                			standingList.getJSONObject(j), conference);
                                	}
                                }
                            }
							return null;
                    	}
                    });
                }
                catch (JSONException e)
                {
                    Log.e(TAG, "Invalid clubs json", e);
                }
                catch (SQLException e)
                {
                    Log.e(TAG, "failed to save a club", e);
                }
                // Reached after either caught exception, so each getDatabaseHelper call here is
                // matched by a release.
                releaseDatabaseHelper();
                return null;
            }
            
            // Reloads from the database whether or not the save succeeded, so after a rollback the
            // listener receives the old standings rather than a failure.
            @Override
            protected void onPostExecute(Void aVoid)
            {
                //get data from local storage
                getLocalStandings(mListener);
            }
        }.execute(data);
    }
    
    
    @Override
    protected void handleError(String error)
    {
        // Errors are dropped without notice when getStandings has never set a listener.
        if (mListener != null)
        {
            Log.e(TAG, String.format("Error fetching standings: \"%s\"", error));
            mListener.onDataFailure();
        }
    }
}
