/*
 * Base for controllers that fetch data through Request objects and hand the results to subclasses,
 * plus a one-off preload of bundled JSON assets into the database. A subclass calls startRequest,
 * which first registers a DataReceiver for the request's success and HTTP-error broadcast actions
 * and only then starts the request. The receiver routes a success broadcast to processData and
 * anything else to handleError. Periodic requests go through scheduleRequest into the shared
 * DataManager and are also remembered here, so cleanupScheduler can withdraw all of them.
 * preloadAllData runs a fixed list of DataLoadCallables on a background task, each reading its
 * asset file and writing inside its own database transaction.
 */
package com.lantador.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.tellelio.detools.backend.Request;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.misc.TransactionManager;
import com.lantador.data.scheduledrequests.ScheduledRequest;
import com.lantador.utilities.UpdateTimePrefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DataController {
    public static interface OnPreloadCompleteListener {
        public abstract void onPreloadComplete();
    }

    /**
     * Unit of work for the preload: DataLoader injects the JSON parsed from getJsonFileName's
     * asset and a database helper through the setters just before call() runs, so call() must not
     * rely on them earlier; the JSON is null if the asset could not be read or parsed.
     */
    public static abstract class DataLoadCallable implements Callable<Void> {
        private DatabaseHelper mHelper;
        private JSONObject mJson;

        protected DatabaseHelper getDatabaseHelper() {
            return mHelper;
        }

        protected void setDatabaseHelper(DatabaseHelper helper) {
            mHelper = helper;
        }

        protected JSONObject getJsonObject() {
            return mJson;
        }

        protected void setJsonObject(JSONObject json) {
            mJson = json;
        }

        public abstract String getJsonFileName();
    }

    private static final String TAG = DataController.class.getSimpleName();
    private final Context mContext;
    /**
     * Requests this controller handed to DataManager, kept so cleanupScheduler can remove exactly
     * those from the shared scheduler.
     */
    private Set<ScheduledRequest> mScheduledRequests;

    public DataController(Context context) {
        // Holding the application context rather than the given one keeps an Activity from being
        // retained by this controller and the receivers registered on it.
        mContext = context.getApplicationContext();
        mScheduledRequests = new HashSet<ScheduledRequest>();
    }

    protected Context getContext() {
        return mContext;
    }

    protected DatabaseHelper getDatabaseHelper() {
        // Returns the helper instance shared through OpenHelperManager, whose use count the
        // release call below lowers again.
        return OpenHelperManager.getHelper(getContext(), DatabaseHelper.class);
    }

    //To ensure we don't leak a lock on the database, this should be called every time we get a DatabaseHelper instance
    protected void releaseDatabaseHelper() {
        OpenHelperManager.releaseHelper();
    }

    protected DataManager getDataManager() {
        return DataManager.getInstance();
    }

    protected abstract void processData(String data);
    protected abstract void handleError(String error);
    
    //Default behavior is for when inheriting classes make a single request
    protected void processData(String data, String hashString) {
        // The second argument, which DataReceiver fills with the success action, is dropped here;
        // controllers running several requests override this overload to tell their responses
        // apart.
        processData(data);
    }

    /**
     * A new receiver is created for each request and listens for both the success and the
     * HTTP-error action; it remembers only the success name, so it treats any other delivered
     * action as an error.
     */
    private void registerReceiver(Request request) {
        String successName = request.notificationName();
        String errorName = request.httpErrorNotificationName();
        IntentFilter filter = new IntentFilter(successName);
        filter.addAction(errorName);
        mContext.registerReceiver(new DataReceiver(this, successName), filter);
    }

    protected void startRequest(Request request) {
        //We need to register the receiver before the request begins because not every
        //Request finishes immediately in their creation
        registerReceiver(request);
        request.performRequest();
    }

    /**
     * Same register-first order as above; updateLists and ignoreExpiredCache are passed to the
     * CachedRequest unchanged.
     */
    protected void startRequest(CachedRequest request, boolean updateLists) {
        registerReceiver(request);
        request.performRequest(updateLists);
    }
    
    protected void startRequest(CachedRequest request, boolean updateLists, boolean ignoreExpiredCache) {
        registerReceiver(request);
        request.performRequest(updateLists, ignoreExpiredCache);
    }

    protected void scheduleRequest(DataManager.FrequencyLevel frequency, ScheduledRequest request) {
        // The request goes to the shared DataManager under the given frequency and is recorded
        // locally so cleanupScheduler can undo it.
        DataManager.getInstance().addScheduledRequest(frequency, request);
        mScheduledRequests.add(request);
    }

    /**
     * Removing each request from DataManager also drops every listener registered for it there;
     * the local set is then emptied so later scheduleRequest calls start fresh.
     */
    public void cleanupScheduler() {
        for(ScheduledRequest request : mScheduledRequests) {
            DataManager.getInstance().removeScheduledRequest(request);
        }
        mScheduledRequests.clear();
    }
    
    protected String getHashFromRequestNotification(String successName) {
        // Takes the text after the last dot, e.g. "app.data.abc" gives "abc"; with no dot,
        // lastIndexOf returns -1 and the whole name is returned.
        return successName.substring(successName.lastIndexOf(".") + 1);
    }

    protected long getUpdateTimeFromPrefs(String successIntent) {
        // Reads the time DataReceiver stored under this request's hash when its last non-cached
        // response arrived, or whatever UpdateTimePrefs returns when none was stored.
        return UpdateTimePrefs.getUpdateTime(getContext(), getHashFromRequestNotification(successIntent));
    }

    public static void preloadAllData(Context context, DatabaseHelper helper, OnPreloadCompleteListener listener) {
        // The callables run in this array order, one after another, inside a single background
        // task.
        DataLoadCallable[] callables = {
            CompetitionDataController.getClubDataLoadCallable(),
            ClubDataController.getClubDataLoadCallable(),
            MatchController.getMatchDataLoadCallable()
        };

        DataLoader loader = new DataLoader(context, listener);
        // The listener fires on the main thread once all callables have been attempted, even if
        // some of them failed.
        loader.execute(callables);
    }

    /**
     * Receiver bound to one request: mAction is that request's success action, and every other
     * action it receives is reported as an error.
     */
    private static class DataReceiver extends BroadcastReceiver {
        private final DataController mController;
        private final String mAction;

        public DataReceiver(DataController controller, String action) {
            mController = controller;
            mAction = action;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                //If this is not cached data or the data is not expired
                //We want to stop caring after this 
                if ( !(intent.getBooleanExtra("is_cached_data", false))
                        || !(intent.getBooleanExtra("is_data_expired", false))) {
                    // The receiver stays registered only when the broadcast carries cached data
                    // that is also marked expired, so a later broadcast for the same request can
                    // still arrive; any other broadcast ends it.
                    context.unregisterReceiver(this);
                }
            }
            catch(IllegalArgumentException exception) {
                // unregisterReceiver throws IllegalArgumentException when this receiver is no
                // longer registered; the broadcast is still processed below.
                Log.e("Receiver is not registered!", exception.toString());
            }

            if(intent.getAction().equals(mAction)) {
                //Check if this is cached data
                //If it isn't, store the update time.
                //If it is we don't know if its the same as we have in prefs or older
                if(!intent.getBooleanExtra("is_cached_data", false)) {
                    // Only fresh network data stamps the current time under the request's hash,
                    // which getUpdateTimeFromPrefs later reads.
                    UpdateTimePrefs.putUpdateTime(context, mController.getHashFromRequestNotification(mAction), new Date().getTime());
                }
                // The success action is passed as the second argument so subclasses with several
                // requests can tell which one answered.
                mController.processData(Request.getIntentData(intent), mAction);
            }
            else {
                // error stays null when the broadcast has no error extra, so handleError must
                // accept null.
                String error = null;
                if(intent.hasExtra("error")) {
                    error = intent.getStringExtra("error");
                }

                mController.handleError(error);
            }
        }
    }

    private static class DataLoader extends AsyncTask<DataLoadCallable, Void, Void> {
        private final Context mContext;
        private final OnPreloadCompleteListener mListener;

        public DataLoader(Context context, OnPreloadCompleteListener listener) {
            mContext = context.getApplicationContext();
            mListener = listener;
        }

        @Override
        protected Void doInBackground(DataLoadCallable... params) {
            // One helper reference is taken for the whole loop and released once after it, keeping
            // the get/release pairing balanced.
            DatabaseHelper helper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);

            for(DataLoadCallable callable : params) {
                String jsonFileName = callable.getJsonFileName();
                JSONObject json = loadJson(mContext, jsonFileName);

                callable.setJsonObject(json);
                callable.setDatabaseHelper(helper);

                try {
                    // Each callable gets its own transaction, so a failure rolls back only that
                    // file's writes and the loop continues with the next callable.
                    TransactionManager.callInTransaction(helper.getConnectionSource(), callable);
                }
                catch(SQLException e) {
                    Log.e(TAG, "Failed to save data from " + jsonFileName, e);
                }
            }

            OpenHelperManager.releaseHelper();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the main thread after doInBackground has returned.
            mListener.onPreloadComplete();
        }
    }

    /**
     * Returns the parsed asset, or null when it cannot be opened, read or parsed; errors are
     * logged, not thrown.
     */
    private static JSONObject loadJson(Context context, String filename) {
        InputStream input = null;
        JSONObject json = null;
    
        try {
            input = context.getAssets().open(filename);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
    
            // Copies in 4096-byte chunks until read returns -1 at end of stream, so an asset of
            // any size is read whole.
            while((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
    
            // The bytes are decoded with the platform default charset.
            String data = new String(output.toByteArray());
            json = new JSONObject(data);
        }
        catch(IOException e) {
            Log.e(TAG, "Failed to read " + filename, e);
        }
        catch(JSONException e) {
            Log.e(TAG, "Failed to parse " + filename, e);
        }
        finally {
            // Closing in finally releases the stream after read and parse failures too; a failure
            // to close is only logged.
            if(input != null) {
                try {
                    input.close();
                }
                catch(Exception e) {
                    Log.e(TAG, "Failed to close " + filename, e);
                }
            }
        }
    
        return json;
    }
}
