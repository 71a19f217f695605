package com.tellelio.detools.backend;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Properties;

/**
 * The remote configuration: a JSON object whose keys name feeds ({"url", "cache"}) and other
 * settings. The last copy fetched is kept in the cache folder and read at start, so the app
 * works offline with what it saw last. The entry "config.url" of assets/config.properties, when
 * present, replaces the URL the app passes in (so a run can point it at a local server).
 */
public class DEConfig {
    private static final String TAG = "DETools.DEConfig";
    private static final String FILE_NAME = "deconfig.json";
    private static final String SETTING_URL = "config.url";

    private static DEConfig sharedInstance;

    public JSONObject configObj;
    private final Context context;
    private String configUrl;

    private DEConfig(Context context, String configUrl) {
        this.context = context.getApplicationContext();
        this.configUrl = configUrl;
        try {
            configObj = new JSONObject(read(new InputStreamReader(new FileInputStream(cacheFile()))));
        } catch (Exception e) {
            // No copy yet: stays null until the first fetch.
        }
    }

    public static synchronized DEConfig getSharedInstance(Context context) {
        return getSharedInstance(context, null);
    }

    public static synchronized DEConfig getSharedInstance(Context context, String configUrl) {
        if (configUrl != null) {
            configUrl = setting(context, configUrl);
        }
        if (sharedInstance == null) {
            sharedInstance = new DEConfig(context, configUrl);
        } else if (configUrl != null) {
            sharedInstance.configUrl = configUrl;
        }
        return sharedInstance;
    }

    /**
     * Fetches the configuration on a background thread and replaces the current one with it.
     */
    public void updateConfigFromNetwork() {
        final String url = configUrl;
        if (url == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String text = read(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
                    JSONObject obj = new JSONObject(text);
                    FileOutputStream out = new FileOutputStream(cacheFile());
                    out.write(text.getBytes("UTF-8"));
                    out.close();
                    configObj = obj;
                } catch (Exception e) {
                    Log.e(TAG, "Unable to update the config from " + url, e);
                }
            }
        }).start();
    }

    public JSONObject configForKey(String key) {
        return jsonObjectForKey(key);
    }

    public JSONObject jsonObjectForKey(String key) {
        JSONObject obj = configObj;
        return obj == null ? null : obj.optJSONObject(key);
    }

    public JSONArray jsonArrayForKey(String key) {
        JSONObject obj = configObj;
        return obj == null ? null : obj.optJSONArray(key);
    }

    /**
     * A relative feed URL is resolved against the config's own URL.
     */
    public String getAbsoluteURL(String url) {
        try {
            return configUrl == null ? url : new URL(new URL(configUrl), url).toString();
        } catch (Exception e) {
            return url;
        }
    }

    private File cacheFile() {
        return new File(context.getCacheDir(), FILE_NAME);
    }

    private static String setting(Context context, String configUrl) {
        try {
            InputStream in = context.getAssets().open("config.properties");
            Properties properties = new Properties();
            properties.load(in);
            in.close();
            return properties.getProperty(SETTING_URL, configUrl);
        } catch (Exception e) {
            return configUrl;
        }
    }

    private static String read(Reader reader) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            for (int n; (n = reader.read(buffer)) != -1;) {
                sb.append(buffer, 0, n);
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }
}
