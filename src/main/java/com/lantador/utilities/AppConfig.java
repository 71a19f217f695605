/*
 * Reads string settings from a properties file in the app's assets, loading it on first use and
 * caching it in a static field. config.properties is used when present at the asset root, and
 * debug.properties otherwise. If loading fails, nothing is cached, so the next call tries again
 * and getString returns null meanwhile.
 */
package com.lantador.utilities;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

public class AppConfig {
    private static final String FILE_CONFIG = "config.properties";
    private static final String FILE_FALLBACK = "debug.properties";

    /**
     * Property key names to pass to getString, not the values themselves.
     */
    public static final String API_KEY_ADMARVEL = "api.key.admarvel";
    public static final String API_KEY_FLURRY = "api.key.flurry";
    public static final String API_KEY_HOCKEY = "api.key.hockey";
    public static final String API_KEY_PUSH = "api.key.push";
    public static final String PUSH_SENDER = "push.sender";
    public static final String PUSH_HOST = "push.host";

    private static final String TAG = AppConfig.class.getSimpleName();
    /**
     * Stays null until a load succeeds. It is shared by every caller in the process.
     */
    private static Properties sProperties;

    private static Properties getProperties(final Context context) {
        if (sProperties == null) {
            Resources resources = context.getResources();
            AssetManager assetManager = resources.getAssets();
            InputStream inputSteam = null;
            try {
                // Lists the root asset directory, to choose the file before opening it instead of
                // relying on a failed open.
                ArrayList<String> fileList = new ArrayList<String>(Arrays.asList(assetManager.list("")));
                if (fileList.contains(FILE_CONFIG)) {
                    inputSteam = assetManager.open(FILE_CONFIG);
                } else {
                    // If the fallback file is missing too, the open throws an IOException, which
                    // is caught below and leaves the cache empty.
                    inputSteam = assetManager.open(FILE_FALLBACK);
                }

                Properties properties = new Properties();
                properties.load(inputSteam);
                // Assigned only after a complete load, so a file that fails partway is never
                // cached.
                sProperties = properties;
            } catch (Resources.NotFoundException e) {
                Log.d(TAG, "Unable to load properties file", e);
            } catch (IOException e) {
                Log.d(TAG, "Unable to load properties file", e);
            } finally {
                // The stream is closed whether or not loading succeeded. A failure to close is
                // only logged.
                if (inputSteam != null) {
                    try {
                        inputSteam.close();
                    } catch (IOException e) {
                        Log.d(TAG, "Unable to close properties file", e);
                    }
                }
            }
        }

        return sProperties;
    }

    public static String getString(final Context context, final String key) {
        Properties properties = getProperties(context);
        // Returns null when the file could not be loaded or when the key is absent.
        return properties == null ? null : properties.getProperty(key);
    }
}
