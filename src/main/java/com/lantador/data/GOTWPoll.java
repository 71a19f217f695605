/*
 * Parses the current poll's nominee array into an ordered list of GOTWPollOption, one per array
 * element, kept in the list the constructor creates.
 */
package com.lantador.data;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GOTWPoll {
  
  private static String JSON_KEY_CURRENTPOLL = "currentPoll";
  private static String JSON_KEY_NOMINEES = "nominees";
  
  private List<GOTWPollOption> mPollOptions;
  
  public GOTWPoll () {
    
    mPollOptions = new ArrayList<GOTWPollOption> ();
    
  }
  
  public List<GOTWPollOption> GetPollOptions ( ) {
    return mPollOptions;
  }
  
  public static GOTWPoll createGOTWPoll(JSONObject json) {
    GOTWPoll lPoll = null;
    try {
      // A missing currentPoll or nominees entry throws before the poll exists, so the method
      // returns null in that case.
      JSONObject lCurrentPollJSON = json.getJSONObject(GOTWPoll.JSON_KEY_CURRENTPOLL);
      
      JSONArray lNominees = lCurrentPollJSON.getJSONArray(JSON_KEY_NOMINEES);

      lPoll = new GOTWPoll();

      // If an element is not an object, parsing stops there and the poll keeps the options read so
      // far.
      for (int i = 0; i < lNominees.length(); i++) {
        GOTWPollOption lOption = GOTWPollOption.createGOTWPollOption(lNominees.getJSONObject(i));
        
        lPoll.mPollOptions.add(lOption);
      }
      
    } catch (JSONException e) {
      Log.e("Failed to Parse GOTW JSON", e.getMessage());
    }

    return lPoll;
  }
}
