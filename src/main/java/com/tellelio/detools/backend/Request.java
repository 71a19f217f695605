package com.tellelio.detools.backend;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The Request class is a utility for performing an HTTP GET request asynchronously 
 * against the specified URL. After the request is completed, a notification is sent
 * to a BroadcastReceiver. 
 * 
 * Request should be used to fetch data from web service APIs.
 * 
 * Notifications can be sent for an HTTP error during a GET or the response from the
 * URL everything is ok. For a response, it will be a String sent as the "data" Intent extra. 
 */
public class Request {
    
    private static final String TAG = "DETools.Request";
    
    /**
     * Connection tiemout for an http request. 1 minute.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 60000;
    
    /**
     * Socket timeout for an http request. 1 minute.
     */
    private static final int DEFAULT_SOCKET_TIMEOUT = 60000;
    
    /**
     * Size of the temporary read buffer we use when reading in the file.
     */
    protected static final int BUFSIZE = 4096;
    
    /**
     * Size of the temporary read buffer we use when reading in the file.
     */
    protected static final int SMALL_BUFSIZE = 1024;
    
    /**
     * Maximum amount of data sent directly in an Intent; larger data is passed as a file.
     */
    public static final int DATA_SIZE_LIMIT = 65536;
    
    /**
     * Intent action used to trigger an request started broadcast
     */
    public static final String REQUEST_STARTED_NOTIFICATION_NAME = 
            "com.tellelio.detools.requeststarted";
    
    /**
     * Intent action used to trigger an request ended broadcast
     */
    public static final String REQUEST_ENDED_NOTIFICATION_NAME = 
            "com.tellelio.detools.requestended";
    
    /**
     * The url to fetch.
     */
    public String url;
    
    /**
     * Authentication credentials for the request.
     */
    protected UsernamePasswordCredentials credentials;
    
    /**
     * A handler for asynchronously requesting data.
     */
    protected AsyncRequestTask requestTask;
    
    /**
     * The Context used for interacting with the broadcast queue, as passed
     * into the constructor.
     */
    protected Context context;
    
    /**
     * Used internally by the public factory methods in Request and subclasses.
     *
     * Designed to be subclassed to allow additional work in the factory,
     * instead of just instantiating the instance and returning it.
     * See javadoc for the request factory method for more information.
     *
     * @param context Context to use for the request.
     */
    public Request(Context context) {
        this.context = context;
    }
    
    /**
     * <p>Creates an object that can be used for making an HTTP GET request
     * against a URL.</p>
     * 
     * <p>The returned Request has no authentication information attached to it.</p>
     *
     * <p>To make the request, call <code>performRequest()</code> on the returned instance.</p>
     *
     * @param context Context to use for the request.
     * @param url Name of the URL to use for the request.
     */
    public Request(Context context, String url) {
        this.url = url;
        this.context = context;
    }
    
    /**
     * Call this method to request data via HTTP.
     */
    public void performRequest() {
        if (this.url != null && !this.url.equals(""))
        {
            sendRequestStartedNotification();
            
            requestTask = new AsyncRequestTask();
            requestTask.execute(url);
        } else {
            Log.d(TAG, "url not specified");
        }
    }
    
    /**
     * Subclasses override to provide a particular method for processing the raw data 
     * before it is sent.  Otherwise, the raw data is sent out in a notification.
     * @param data The string returned
     */
    public void processData(String data) {
        Log.d (TAG, "process data");
        
        // Pass along the data to notification receivers.
        sendNotification(data, false, false, true);
    }

    /**
     * Send a notification containing the passed in data to listeners.
     * 
     * @param data String data to include in the notification.
     * @param isCachedData True if the data being returned is cached. False otherwise.
     * @param dataExpired Only used if isCachedData == true.
     *                       True if the returned cached data is expired. False otherwise.
     * @param fileNotCached Set false if the Request performing the data notification 
     *                       has already marked the data as cached and no action is necessary.
     */
    protected void sendNotification(String data, Boolean isCachedData, 
            Boolean dataExpired, Boolean fileNotCached)
    {
        if (data.length() < Request.DATA_SIZE_LIMIT) {
            // Pass along the data to notification receivers.
            Intent i = new Intent(notificationName());
            i.setPackage(context.getPackageName());
            i.putExtra("data", data);
            i.putExtra("is_cached_data", isCachedData);
            context.sendBroadcast(i);
        } else {
            // Pass along the filename to notification receivers. The filename is in the
            // context's cache directory. Make sure they know.
            Intent i = new Intent(notificationName());
            if (fileNotCached) {
                Boolean successful = writeDataToFile(context, 
                        MD5.hashString(url) + ".txt", data);
                if (!successful) {
                    Log.e(TAG, "Unable to write large data file to disk");
                    // Receivers hear of the failure instead of reading a stale or missing file.
                    sendHttpErrorNotification("Unable to write large data file to disk");
                    return;
                }
            }
            
            i.putExtra("datafile", getCacheFile().getAbsolutePath());
            i.putExtra("is_cached_data", isCachedData);
            i.putExtra("is_data_expired", dataExpired);
            context.sendBroadcast(i);
        }
    }
    
    /**
     * Sends a notification that and HTTP error occurred.
     */
    protected void sendHttpErrorNotification(String message) {
        // Pass along the data to notification receivers.
        Intent i = new Intent(httpErrorNotificationName());
        if (message != null)
            i.putExtra("error", message);
        context.sendBroadcast(i);
        }
    
    /**
     * Sends the broadcast intent to any listeners that the data request has started.
     */
    protected void sendRequestStartedNotification() {
        // We pass along the notification name in case the receiver is listening for 
        // several different requests, and they need to prevent hiding every time one finishes.
        // Pass along the data to notification receivers.
        Intent i = new Intent(REQUEST_STARTED_NOTIFICATION_NAME);
        i.putExtra("name", notificationName());
        context.sendBroadcast(i);
    }
    
    /**
     * Sends the broadcast intent to any listeners that the data request has ended.
     */
    protected void sendRequestEndedNotification() {
        // We pass along the notification name in case the receiver is listening for 
        // several different requests, and they need to prevent hiding every time one finishes.
        // Pass along the data to notification receivers.
        Intent i = new Intent(REQUEST_ENDED_NOTIFICATION_NAME);
        i.putExtra("name", notificationName());
        context.sendBroadcast(i);
    }
    
    /**
     * Get the cache file for this Request.
     * @return The File object for the data file this Request would write to.
     */
    protected File getCacheFile() {
        return new File(context.getCacheDir(), MD5.hashString(url) + ".txt");
    }
    
    /**
     * An all encompassing name for where this request is to be sent. In this case, it is
     * hashed to prevent name collisions.
     * 
     * @return the name for this notification as a string.
     */
    public String notificationName() {
        return "com.tellelio.detools.response." + MD5.hashString(url);
    }
    
    /**
     * Similar to notificationName. Used to send an notification on an HTTP error.
     */
    public String httpErrorNotificationName() {
        return "com.tellelio.detools.httperror." + MD5.hashString(url);
    }
    
    /**
     * <p>Returns the string associated with the "data" Intent extra and performs
     * any necessary reading from disk.</p>
     * 
     * <p>Returns an empty string if the data file could not be read.</p>
     * 
     * <p>Use for Intents sent out by Request or Request subclasses
     * when the Intent's intended listener does not know if the Intent extra
     * was dumped to disk or not.</p>
     * 
     * @param intent The Intent with the associated data extra or
     *               a reference to a data file.
     * @return The data returned from all HTTP requests is in the form of a String.
     */
    public static String getIntentData(Intent intent) {
        String data = "";
        if (intent.hasExtra("datafile")) {
            Log.d(TAG, "Intent data passed as file: " + intent.getStringExtra("datafile"));
            try {
                data = readDataFromFile(intent.getStringExtra("datafile"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            data = intent.getStringExtra("data");
        }
        
        return data;
    }
    
    /**
     * A utility method which returns the contents of a data file as a String, decoded
     * with the platform default charset.
     * This can be used to read the contents of a huge search return without respects to the
     * limit imposed by Intents.
     * 
     * @param filename The name of the data file to read from.
     * @return The entire contents of the file as a String.
     * @throws IOException if the filename specified is not readable.
     */
    protected static String readDataFromFile(String filename) throws IOException {
        File f = new File(filename);
        InputStream is = new BufferedInputStream(new FileInputStream(f), SMALL_BUFSIZE);
        byte[] data = new byte[(int) f.length()];
        int offset = 0;
        try {
        for (int count = is.read(data, offset, SMALL_BUFSIZE); 
                count != -1; 
                count = is.read(data, offset, SMALL_BUFSIZE)) {
            offset += count;
            if (offset + SMALL_BUFSIZE >= data.length) {
                is.read(data, offset, data.length - offset);
                break;
            }
        }
        } finally {
            is.close();
        }
        
        return new String(data);
    }
    
    /**
     * Writes the provided data to the specified filename in the cache directory. Primarily
     * used to save large amounts of data obtained from the search requests.
     * 
     * @param context The Context from where the data is to be read and written.
     * @param filename The name of the file as a String.
     * @param data The data to be written to disk as a String.
     * @return Whether the data file has been successfully written.
     */
    protected static Boolean writeDataToFile(Context context, String filename, String data) {
        Boolean fileOutSuccessful = true;
        
        try {
            File file = new File(context.getCacheDir(), filename);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data.getBytes());
            fos.close();
        } catch (Exception e) {
            fileOutSuccessful = false;
            Log.e(TAG, e.getMessage());
        }
        
        return fileOutSuccessful;
    }
    
    /**
     * <p>A private inner class that handles asynchronous request for data.  This class
     * will honor a Request's credentials attribute and use the credentials when
     * performing the request.</p>
     *
     * <p>This request task sends a request ended notification when it completes,
     * and an HTTP error notification if the request fails.</p>
     */
    private class AsyncRequestTask extends AsyncTask<String, Void, String> {
        
        private String url;
        
        /**
         * Returns null if there was an HTTP error. Otherwise, the data from the URL.
         */
        @Override
        protected String doInBackground(String... params) {
            String responseString = null;
            
            if (params.length == 0) {
                Log.d(TAG, "params length is 0");
                responseString = "";
            } else {
                url = params[0];
                
                try {
                    HttpClient httpclient = new DefaultHttpClient();
                    try {
                    // Set timeout values on the default httpClient.
                    HttpParams param = httpclient.getParams();
                    HttpConnectionParams.setConnectionTimeout(param, DEFAULT_CONNECTION_TIMEOUT);
                    HttpConnectionParams.setSoTimeout(param, DEFAULT_SOCKET_TIMEOUT);
                    
                    HttpGet request = new HttpGet(url);
                    
                    // Associate credentials with the request context
                    if (credentials != null)
                    {
                        URL target_url = new URL(url);
                        ((AbstractHttpClient)httpclient).getCredentialsProvider().setCredentials (
                                new AuthScope(target_url.getHost(), target_url.getPort()),
                                    credentials);
                    }
                    
                    // Set up a response handler.
                    ResponseHandler<String> responseHandler = new BasicResponseHandler();
                    // Finally, execute the GET request. This is a synchronous statement.
                    String result = httpclient.execute(request, responseHandler);
                    
                    Log.d ("LauncherActivity", "convert utf8");
                    responseString = new String(result.getBytes (), "UTF8");
                    } finally {
                        httpclient.getConnectionManager().shutdown();
                    }
                    
                } catch (HttpResponseException e) {
                    Log.e(TAG, "http response exception to " + url + ": " + e.getMessage());
                    sendHttpErrorNotification(e.getMessage());
                } catch (Exception e) {
                    sendHttpErrorNotification(e.getMessage());
                    Log.e(TAG, "exception: " + e.toString());
                }
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            sendRequestEndedNotification();
            
            if (result == null || result.equals("")) {
                Log.d (TAG, "no data or empty data returned");
            } else {
                Log.d (TAG, "get request completed");
                Log.d (TAG, result);
                processData(result);
            }
        }
    };

}
