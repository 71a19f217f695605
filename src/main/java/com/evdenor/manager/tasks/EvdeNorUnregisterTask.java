package com.evdenor.manager.tasks;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.evdenor.manager.EvdeNorManagerListener;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Asynchronous task to unregister an ASID (or and array of ASIDs) from the
 * Push.IO servers.
 */
public class EvdeNorUnregisterTask extends EvdeNorTask<Void, Void, Boolean> {
    private static final String TAG = EvdeNorUnregisterTask.class.getSimpleName();

    /* Url to perform unregistration */
    private static final String UNREGISTER_URL = "https://@@REG_HOST@@/u.xml";

    /* ASIDs to unregister */
    private String[] asids;

    /* Listener for call back */
    private EvdeNorManagerListener listener;

    /* Holds the response string for the unregistration HTTP request */
    private String responseStr;

    /* Holds the response code for the unregistration HTTP request */
    private int responseCode;

    /* Holds the response exception for the unregistration HTTP request */
    private Exception responseException;

    /**
     * The array is copied, so later changes by the caller do not alter the request or which ASIDs
     * are removed from prefs.
     */
    public EvdeNorUnregisterTask(Context ctx, EvdeNorManagerListener listener, String[] asids) {
        super(ctx);

        this.asids = asids.clone();
        this.listener = listener;
    }

    /**
     * Override added to perform the operation on a background thread.
     * Returns true if unregistration succeeded, else returns false
     */
    @Override
    protected Boolean doInBackground(Void... unusedParams) {
        /* Make sure we have ASIDs to work with */
        if(asids == null || asids.length == 0) {
            // An empty list counts as success, so onPostExecute removes nothing and still reports
            // success to the listener.
            return true;
        }

        String unregisterURL = UNREGISTER_URL.replaceFirst("@@REG_HOST@@", prefs.getRegistrationHost());

        boolean unregistrationSuccessful = false;
        OutputStreamWriter writer = null;
        BufferedReader bufReader = null;
        HttpsURLConnection connection = null;
        try {
            URL url;
            url = new URL(unregisterURL);

            connection = (HttpsURLConnection)url.openConnection();

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");

            writer = new OutputStreamWriter(connection.getOutputStream());

            /* Compose the request param string. Make sure each component is terminated by '&' */
            StringBuffer requestParams = new StringBuffer();
            requestParams.append(String.format("dt=%s&", prefs.getRegistrationId()));

            /* Add a flag name "di" to denote the data being sent is the device ID/UUID */
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            // The device ID is resolved in order: the telephony ID, then Build.SERIAL on releases
            // after Froyo, then ANDROID_ID, then the stored fallback UUID.
            String uuid = telephonyManager.getDeviceId();
            if(uuid == null && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
                uuid = android.os.Build.SERIAL;
            }
            if(uuid == null || uuid.equals("") || uuid.equals("unknown")) {
                uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            /* Fall back to a generated UUID for missing or well-known shared Android IDs */
            if(uuid == null || uuid.equals("9774d56d682e549c") || uuid.equals("")) {
                uuid = prefs.getFallbackUUID();
            }

            requestParams.append(String.format("di=%s&", uuid));

            //flag denoting the next part of the string is composed of channel info
            requestParams.append("ch=");
            // For example, asids {"a1","b2"} becomes "ch=a1,b2" once the trailing comma is
            // dropped.
            for(String iASID : asids) {
                requestParams.append(iASID + ",");
            }
            // asids is never empty here, so the deleted character is always the last comma.
            requestParams.deleteCharAt(requestParams.length()-1);
            requestParams.append("&");
            // api_key must stay the final parameter, because the log masking cuts everything from
            // the last "api_key=" onward.
            requestParams.append("api_key=" + prefs.getAPIKey());

            /* The API key is masked in the log output */
            Log.v(TAG, "Request param string: "
                    + requestParams.substring(0, requestParams.lastIndexOf("api_key=")) + "api_key=***");

            writer.write(requestParams.toString());
            // The body must be complete before getResponseCode sends the request and reads the
            // reply.
            writer.close();

            /* Execute the request */
            responseCode = connection.getResponseCode();

            /* Analyze response */
            if(responseCode == 200) { //OK
                InputStreamReader reader = new InputStreamReader(connection.getInputStream());
                bufReader = new BufferedReader(reader);

                responseStr = bufReader.readLine();

                /* Figure out "ok" is returned in the response */
                if(responseStr.equals("ok")) {
                    unregistrationSuccessful = true;
                } else {
                    Log.d(TAG, "Push.IO Unregistration " + "received status " + responseStr);
                }
            } else {
                Log.d(TAG, "Push.IO Unregistration " + "received HTTP " + responseCode);
            }

        } catch (Exception ex) {
            // The exception is kept so onPostExecute can hand it to the listener.
            responseException = ex;
            if(responseStr != null) {
                Log.d(TAG, "Push.IO Unregistration failed with message: " + responseStr);
            } else {
                Log.d(TAG, "Push.IO Unregistration failed with exception: " + ex.toString());
            }

        } finally {
            closeQuietly(writer);
            closeQuietly(bufReader);
            if(connection != null) {
                connection.disconnect();
            }
        }

        return unregistrationSuccessful;
    }

    private static void closeQuietly(Closeable c) {
        if(c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Override added to pass on the result received to listener
     */
    @Override
    protected void onPostExecute(Boolean isSuccess) {
        // ASIDs are removed from prefs only when a listener is set, so with a null listener a
        // successful unregistration leaves them stored.
        if(listener != null) {
            if (isSuccess) {
                for(String iASID : asids) {
                    prefs.removeASID(iASID);
                }
                // This commits once, after all removals.
                prefs.commit();

                listener.unregistrationWithASIDSucceeded(asids);
                if(asids.length > 0) {
                    Log.v(TAG, String.format("ASID(s) '%s%s' successfully unregistered.", asids[0], asids.length > 1 ? "..." : ""));
                }
            } else {
                // responseCode stays 0 and responseStr stays null when the failure happened before
                // a response arrived.
                listener.unregistrationWithASIDFailedWithError(asids, responseException, responseStr, responseCode);
                if(asids.length > 0) {
                    Log.d(TAG, String.format("ASID(s) '%s%s' failed to unregister.", asids[0], asids.length > 1 ? "..." : ""));
                }
            }
        }
    }

}
