package com.evdenor.manager.tasks;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Asynchronous task to report engagement with a push notification to the
 * Push.IO server.
 */
public class EvdeNorTrackEngagementTask extends EvdeNorTask<Void, Void, Boolean> {
    private static final String TAG = EvdeNorTrackEngagementTask.class.getSimpleName();

    /* Url to perform engagement tracking */
    private static final String ENGAGEMENT_URL = "https://@@REG_HOST@@/e";

    /* Holds originating server code required for tracking */
    private String originatingServerCode = "a";

    /* Holds notification id required for tracking */
    private String notificationId = "-1";

    /* Flags for availability of push IO specific notification id */
    private boolean hasId = false;

    /* Holds the response string for the engagement tracking HTTP request */
    private String responseStr;

    /* Holds the response code for the engagement tracking HTTP request */
    private int responseCode;


    /**
     * hasId is set whenever the "ei" extra exists, even if it does not split into exactly two
     * parts. In that case the defaults "a" and "-1" are sent. For example, "x-42" gives s=x and
     * n=42, while "x-4-2" keeps the defaults.
     */
    public EvdeNorTrackEngagementTask(Context ctx, Intent notificationIntent) {
        super(ctx);

        /* Marshall the notification ID received into component parts */
        if(notificationIntent != null) {
            String fullID = notificationIntent.getStringExtra("ei");
            if (fullID != null) {
                hasId = true;

                String[] analyticsId = fullID.split("-");
                if (analyticsId.length == 2) {
                    originatingServerCode = analyticsId[0];
                    notificationId = analyticsId[1];
                }
            }
        }
    }

    /**
     * Override added to perform the operation on a background thread.
     * Returns true if tracking succeeded, else returns false
     */
    @Override
    protected Boolean doInBackground(Void... unusedParams) {
        /* Make sure we have a valid ID to work with */
        if(!hasId) {
            // Without an "ei" extra no request is made and the result is false.
            return false;
        }

        String engagementURL = ENGAGEMENT_URL.replaceFirst("@@REG_HOST@@", prefs.getRegistrationHost());

        /* Compose the as-is request param string. Make sure each component is terminated by '&' */
        String requestParams = String.format("s=%s&", originatingServerCode);
        requestParams += String.format("n=%s&", notificationId);
        // api_key must stay the final parameter, because the log masking cuts everything from the
        // last "api_key=" onward.
        requestParams += "api_key="+prefs.getAPIKey();
        /* The API key is masked in the log output */
        Log.v(TAG, "Request param string: "
                + requestParams.substring(0, requestParams.lastIndexOf("api_key=")) + "api_key=***");

        boolean trackSuccessful = false;
        HttpsURLConnection connection = null;
        try {
            engagementURL += "?" + requestParams;

            URL url;

            url = new URL(engagementURL);
            connection = (HttpsURLConnection)url.openConnection();

            connection.setDoOutput(true);

            /* Execute the request */
            responseCode = connection.getResponseCode();

            /* Analyze response */
            if(responseCode == 200) { //OK
                InputStreamReader reader = new InputStreamReader(connection.getInputStream());
                BufferedReader bufReader = new BufferedReader(reader);

                // Only the first line of the body is compared with "ok".
                responseStr = bufReader.readLine();
                bufReader.close();

                /* Figure out "ok" is returned in the response */
                if(responseStr.equals("ok")) {
                    trackSuccessful = true;
                } else {
                    Log.d(TAG, "Push.IO Engagement Tracking " + "received status " + responseStr);
                }
            } else {
                Log.d(TAG, "Push.IO Engagement Tracking " + "received HTTP " + responseCode);
            }

        } catch (Exception ex) {
            // responseStr is only assigned after a 200 response, so a non-null value means the
            // failure came after the body was read.
            if(responseStr != null) {
                Log.d(TAG, "Push.IO Engagement Tracking failed with message: " + responseStr);
            } else {
                Log.d(TAG, "Push.IO Engagement Tracking failed with exception: " + ex.toString());
            }

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        // This is false for any non-200 code, any body other than "ok", or any exception.
        return trackSuccessful;
    }

    /**
     * Override added to log the tracking result.
     */
    @Override
    protected void onPostExecute(Boolean isSuccess) {

        Log.d(TAG, "Push.IO Engagement Tracking status: "
                + (isSuccess ? "Successful" : "Failed"));

    }
}
