package com.tellelio.detools.backend;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Date;

import org.apache.http.auth.UsernamePasswordCredentials;
import org.json.JSONObject;

/**
 * This class is a subclass of Request which adds saving and fetching of results to a local
 * cache. This will usually be faster than fetching data via an HTTP request. If the cached version
 * that is returned is expired, a second notification will be sent once the HTTP request completes.
 * 
 */
public class CachedRequest extends Request {
    /**
     * Our log tag
     */
    private static final String TAG = "DETools.CachedRequest";

    /**
     * Size of the temporary read buffer we use when reading in the file
     */
    private static final int BUFSIZE = 4096;
    
    /**
     * How long to cache if the cache duration cannot be read from the config.
     */
    private static final int DEFAULT_CACHE_DURATION = 60;

    /**
     * How long the cache should be considered valid once it is written.
     * This value is in seconds.
     */
    public Integer cacheDuration = DEFAULT_CACHE_DURATION;

    /**
     * Used internally by the createRaw* and createForConfigKey* factory methods.
     *
     * Designed to be subclassed to allow additional work in the factory,
     * instead of just instantiating the instance and returning it.
     *
     * See javadoc for the request factory method for more information.
     *
     * @param context Context to use for the request.
     */
    public CachedRequest(Context context) {
        super(context);
    }

    /**
     * <p>Creates an object that can be used for making an HTTP GET request
     * against a URL.</p>
     *
     * <p>The returned CachedRequest has no authentication information attached to it
     * and caching defaults to DEFAULT_CACHE_DURATION.</p>
     *
     * <p>To make the request, call performRequest() on the returned instance.</p>
     *
     * <p>See documentation for performRequest method for further information.</p>
     *
     * @param context Context to use for the request.
     * @param url Name of the URL to use for the request.
     */
    public CachedRequest(Context context, String url) {
        super(context, url);
    }

    /**
     * <p>Creates an object that can be used for making an HTTP GET request
     * against a URL.</p>
     *
     * <p>The returned CachedRequest has no authentication information attached to it
     * and caching will be based on the values found in the configuration associated with the
     * specified configKey.</p>
     *
     * <p>If the specified key does not exist, this method will log an error and return null.</p>
     *
     * <p>Note: This method is preferred over instantiating the instance directly
     * using new.</p>
     *
     * <p>To make the request, call performRequest() on the returned instance.</p>
     * <p>See documentation for performRequest method for further information.</p>
     *
     * @param context Context to use for the request.
     * @param configKey Key to lookup in DEConfig
     */
    public static CachedRequest createForConfigKey(Context context, String configKey)
    {
        return createForConfigKey(context, configKey, null);
    }
    
    /**
     * <p>Creates an object that can be used for making an HTTP GET request
     * against a URL.</p>
     *
     * <p>If the optional url bundle parameter is specified, during creation this method will 
     * replace entries in the url string based upon the key-value pairs specified in the bundle. 
     * In this case, the keys will be the placeholder string, and the values
     * will be the replacement string.</p>
     *
     * <p>The returned CachedRequest has no authentication information attached to it
     * and caching will be based on the values found in the configuration associated with the
     * specified configKey.</p>
     *
     * <p>If the specified key does not exist, this method will log an error and return null.</p>
     *
     * <p>Note: This method is preferred over instantiating the instance directly
     * using new.</p>
     *
     * <p>To make the request, call performRequest() on the returned instance.</p>
     * <p>See documentation for performRequest method for further information.</p>
     *
     * @param context Context to use for the request.
     * @param configKey Key to lookup in DEConfig
     * @param bundle Bundle containing url replacement parameters.
     */
    public static CachedRequest createForConfigKey(Context context, String configKey,
            Bundle bundle)
    {
        return createForConfigKey(context, configKey, bundle, null);
    }

    /**
     * <p>Creates an object that can be used for making an HTTP GET request
     * against a URL.</p>
     *
     * <p>If the optional url bundle parameter is specified, during creation this method will 
     * replace entries in the url string based upon the key-value pairs specified in the bundle. 
     * In this case, the keys will be the placeholder string, and the values
     * will be the replacement string.</p>
     *
     * <p>The configuration associated with the specified configKey will be used to 
     * derive an expiration date for the cached data.</p>
     *
     * <p>If the specified key does not exist, this method will log an error and return null.</p>
     *
     * <p>Note: This method is preferred over instantiating the instance directly
     * using new.</p>
     *
     * <p>To make the request, call performRequest() on the returned instance.</p>
     * <p>See documentation for performRequest method for further information.</p>
     *
     * @param context Context to use for the request.
     * @param configKey Key to lookup in DEConfig
     * @param bundle Bundle containing url replacement parameters.
     * @param credentials Authentification credentials
     */
    public static CachedRequest createForConfigKey(Context context, String configKey,
            Bundle bundle, UsernamePasswordCredentials credentials)
    {
        CachedRequest request = new CachedRequest(context);
        request.credentials = credentials;

        // Attempt to look up the config the specified key.
        JSONObject config = DEConfig.getSharedInstance(context).configForKey(configKey);

        if (config == null)
        {
            Log.e("DETools.CachedRequest", "Config key not found: " + configKey);
            request = null;
        }
        else
        {
            try
            {
                request.cacheDuration = config.getInt("cache");
            }
            catch (Exception e)
            {
                Log.w("DETools.CachedRequest", 
                        "Unable to load cache duration from config for: " + configKey + 
                        " (using default)");
            }

            try
            {                
                request.url = 
                    DEConfig.getSharedInstance(context).getAbsoluteURL(config.getString("url"));

                if (bundle == null) 
                {
                    return request;
                } 
            }
            catch (Exception e)
            {
                Log.e("DETools.CachedRequest", "No url specified for config key: " + configKey);
                return null;
            }

            // Replace the placeholders with actual values found in the bundle.
            String[] keyArray = new String[bundle.keySet().size()];
            String[] keyNames = bundle.keySet().toArray(keyArray);

            for (int x = 0; x < keyNames.length; x++)
            {
                request.url = request.url.replace(keyNames[x], bundle.getString(keyNames[x]));
            }
        }

        return request;
    }

    /**
     * <p>Creates an object that can be used for making an HTTP GET request
     * against a URL.</p>
     *
     * <p>The returned CachedRequest has no authentication information attached to it
     * and caching defaults to DEFAULT_CACHE_DURATION.</p>
     *
     * <p>Note: This method is preferred over instantiating the instance directly
     * using new.</p>
     *
     * <p>To make the request, call performRequest() on the returned instance.</p>
     * <p>See documentation for the request factory method for further information.</p>
     *
     * @param context Context to use for the request.
     * @param raw Name of the URL to use for the request.
     */
    public static CachedRequest createRaw(Context context, String raw) {
        return createRaw(context, raw, null);
    }

    /**
     * <p>Creates an object that can be used for making an HTTP GET request
     * against a URL.</p>
     *
     * <p>Caching defaults to DEFAULT_CACHE_DURATION.</p>
     *
     * <p>Note: This method is preferred over instantiating the instance directly
     * using new.</p>
     *
     * <p>To make the request, call performRequest() on the returned instance.</p>
     * <p>See documentation for the request factory method for further information.</p>
     *
     * @param context Context to use for the request.
     * @param raw Name of the URL to use for the request.
     * @param credentials Authentication credentials to use for the request.
     */
    public static CachedRequest createRaw(Context context, String raw, 
            UsernamePasswordCredentials credentials)
    {
        CachedRequest request = new CachedRequest(context);
        request.credentials = credentials;
        request.cacheDuration = DEFAULT_CACHE_DURATION;
        request.url = raw;

        return request;
    }

    @Override
    public void performRequest() {
        performRequest(true);
    }

    /**
     * Signals the Request object to fetch its data.
     * Fetch may check the cache or do an actual HTTP request, depending on the parameters
     * passed in.
     *
     * <p>If a cached version of the data is found (for Requests that support it),
     * it will automatically be returned via a notification even if it is expired.</p>
     * 
     * <p>If the cached version is expired (for Requests that support caching), the HTTP request
     * will automatically be made. If the Request has no cached version yet, this method will
     * result in the HTTP request being made.</p> 
     *
     * @param fetchLocal Boolean indicating whether or not the request should check its cache
     *                    or do an actual HTTP request.
     */
    public void performRequest(Boolean fetchLocal)
    {
        performRequest(fetchLocal, false);
    }

    /**
     * Signals the Request object to fetch its data.
     * Fetch may check the cache or do an actual HTTP request, depending on the parameters
     * passed in.
     *
     * <p>If a cached version of the data is found (for Requests that support it),
     * it will automatically be returned via a notification even if it is expired.</p>
     * 
     * <p>If the cached version is expired (for Requests that support caching), the HTTP request
     * will automatically be made. If the Request has no cached version yet, this method will
     * result in the HTTP request being made.</p> 
     *
     * @param fetchLocal Boolean indicating whether or not the request should check its cache
     *                    or do an actual HTTP request.
     * @param bypassThrottle Boolean indicating whether or not to bypass the standard
     *                        HTTP request/cache throttle.
     */
    public void performRequest(Boolean fetchLocal, Boolean bypassThrottle)
    {
        Boolean isDataExpired = DECache.itemExpired(MD5.hashString(url));

        if (bypassThrottle || (!fetchLocal && isDataExpired))
        {
            super.performRequest();
        }
        else
        {
            // See if local data exists
            String localData = fetchLocalData();

            Boolean localDataReturned = false;
            if (localData != null)
                localDataReturned = true;

            // Send a notification if local data was found.
            if (localDataReturned)
                sendNotification(localData, true, isDataExpired, false);

            // if local data was found and is not expired, return.
            if (localDataReturned && !isDataExpired)
            {
                Log.d("DETools.CachedRequest", "cached version is not expired");
            }
            else
            {
                super.performRequest();
            }
        }
    }

    /**
     * Saves the data as the local copy and sends the data in a notification.
     */
    @Override
    public void processData(String data)
    {
        Log.d("DETools.CachedRequest", "processing data");
        Log.d("DETools.CachedRequest", data);

        // Save the data locally
        Boolean saved = saveData(data);

        // Add to the cache.
        if (saved)
        {
            Date expiration = new Date(new Date().getTime() + (cacheDuration * 1000L));
            DECache.getSharedInstance().addOrUpdateItem(MD5.hashString(url), expiration);
        }

        // Send a notification to listeners.
        sendNotification(data, false, false, !saved);
    }

    /**
     * Saves the String data using writeDataToFile.
     * Subclasses may override this method if they wish to store and/or process the data
     * using a different method.
     *
     * @param data String to be written to the file.
     */
    public Boolean saveData(String data)
    {
        return writeDataToFile(context, MD5.hashString(url) + ".txt", data);
    }

    /**
     * Fetches the locally cached version of data from the cache path.
     *
     * @return  Entire content read from the data file as a String or null if no file exists
     *          or it could not be read.
     */
    public synchronized String fetchLocalData() {
        File dataFile = getCacheFile();

        StringBuilder buff = new StringBuilder();
        if (dataFile != null && dataFile.exists())
        {
            BufferedReader bfr = null;
            try {
                FileInputStream fis = new FileInputStream(dataFile);
                InputStreamReader isr = new InputStreamReader(fis);
                bfr = new BufferedReader(isr, BUFSIZE);
                char[] chunk = new char[BUFSIZE];
                int count;

                while ((count = bfr.read(chunk)) != -1) {
                    buff.append(chunk, 0, count);
                }
                return buff.toString();
            }
            catch (Exception e)
            {
                Log.e("DETools.CachedRequest", e.getMessage());
            }
            finally
            {
                if (bfr != null) {
                    try {
                        bfr.close();
                    } catch (Exception e) {
                        Log.e("DETools.CachedRequest", e.getMessage());
                    }
                }
            }
        }
        return null;
    }
}
