/*
 * Holds one poll nominee's name, team and text-message code, filled from a nominee JSON object by
 * createGOTWPollOption.
 */
package com.lantador.data;

import org.json.JSONObject;

public class GOTWPollOption {

  private static String JSON_KEY_NAME = "name";
  private static String JSON_KEY_TEAM = "team";
  private static String JSON_KEY_CODE = "code";
  
  private String mPlayerName;
  private String mPlayerTeam;
  private String mTextMessageCode;
  
  public void SetPlayerName ( String aPlayerName ) {
    mPlayerName = aPlayerName;
  }
  
  public String GetPlayerName ( ) {
    return mPlayerName;
  }
  
  public void SetPlayerTeam ( String aPlayerTeam ) {
    mPlayerTeam = aPlayerTeam;
  }
  
  public String GetPlayerTeam ( ) {
    return mPlayerTeam;
  }
  
  public void SetTextMessageCode ( String aTextMessageCode ) {
    mTextMessageCode = aTextMessageCode;
  }
  
  public String GetTextMessageCode ( ) {
    return mTextMessageCode;
  }
  
  /**
   * Never throws JSONException, because optString returns an empty string for each missing key, so
   * a nominee without a name, team or code still yields an option with those fields empty; a null
   * argument fails on the first lookup.
   */
  public static GOTWPollOption createGOTWPollOption (JSONObject nomineeJSON) {
    GOTWPollOption lPollOption = new GOTWPollOption ();
    
    lPollOption.SetPlayerName(nomineeJSON.optString(JSON_KEY_NAME));
    lPollOption.SetPlayerTeam(nomineeJSON.optString(JSON_KEY_TEAM));
    lPollOption.SetTextMessageCode(nomineeJSON.optString(JSON_KEY_CODE));
    
    return lPollOption;
  }
}
