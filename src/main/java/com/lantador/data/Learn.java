/*
 * Reads the learn array from the shared DEConfig and turns each element into a Learn item with an
 * icon, title and URL; instances are made only by getAllLearnItemsFromConfig.
 */
package com.lantador.data;

import android.content.Context;
import android.util.Log;

import com.tellelio.detools.backend.DEConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Learn {

  private static final String TAG = Learn.class.getSimpleName();

  private static final String CONFIG_KEY_LEARN = "learn";

  private static final String JSON_KEY_ICON = "icon";
  private static final String JSON_KEY_TITLE = "title";
  private static final String JSON_KEY_URL = "url";

  private static final String FILE_EXT_REGEX_PATTERN = "\\.\\w\\w\\w$";
  
  public String icon;
  public String title;
  public String url;
  
  private Learn() {}

  public static List<Learn> getAllLearnItemsFromConfig(Context context) {
    List<Learn> learnItems = null;
    try {
      learnItems = new ArrayList<Learn>();
  
      JSONArray jsonArray = DEConfig.getSharedInstance(context).jsonArrayForKey(CONFIG_KEY_LEARN);
      JSONObject o = null;
      for (int i=0; i<jsonArray.length(); i++) {
        o = jsonArray.getJSONObject(i);
        Learn learn = new Learn();
        // Trims the icon and strips a final dot plus three word characters, so whistle.png becomes
        // whistle, while a four-letter extension such as .jpeg stays.
        learn.icon = o.optString(JSON_KEY_ICON).trim().replaceAll(FILE_EXT_REGEX_PATTERN, "");
        learn.title = o.optString(JSON_KEY_TITLE);
        learn.url = o.optString(JSON_KEY_URL);
        learnItems.add(learn);
      }
    } catch (Exception e) {
      Log.e(TAG, "Failed to get Learn items from config.", e);
    }
    
    return learnItems;
  }
}
