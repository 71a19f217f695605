/*
 * Builds one past-winner entry from a JSON object: createGOTWPastWinner copies the title, subtitle
 * and two image URLs from the top level, then the video URL from the nested content object,
 * through the setters, and the getters serve the stored values.
 */
package com.lantador.data;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GOTWPastWinner {

  private static String JSON_KEY_CONTENT = "content";
  private static String JSON_KEY_TITLE = "title";
  private static String JSON_KEY_SUBTITLE = "subtitle";
  private static String JSON_KEY_ANDROID = "android";
  private static String JSON_KEY_VIDEOTHUMBURL = "thumbUrl";
  private static String JSON_KEY_VIDEOIMAGEURL = "imageUrl";

  private String mTitle;
  private String mSubTitle;
  private String mVideoThumbUrl;
  private String mVideoImageUrl;
  private String mVideoUrl;

  public String GetTitle() {
    return mTitle;
  }

  public void SetTitle(String title) {
    mTitle = title;
  }

  public String GetSubTitle() {
    return mSubTitle;
  }

  public void SetSubTitle(String subtitle) {
    mSubTitle = subtitle;
  }

  public void SetVideoThumbUrl(String aVideoThumbUrl) {
    mVideoThumbUrl = aVideoThumbUrl;
  }

  public String GetVideoThumbUrl() {
    return mVideoThumbUrl;
  }

  public void SetVideoImageUrl(String aVideoImageUrl) {
    mVideoImageUrl = aVideoImageUrl;
  }

  public String GetVideoImageUrl() {
    return mVideoImageUrl;
  }

  public void SetVideoUrl(String aVideoUrl) {
    mVideoUrl = aVideoUrl;
  }

  public String GetVideoUrl() {
    return mVideoUrl;
  }

  /**
   * The winner is constructed before any lookup that can throw, so the result is never null, and
   * optString turns a missing key into an empty string.
   */
  public static GOTWPastWinner createGOTWPastWinner(JSONObject json) {
    GOTWPastWinner lWinner = null;
    try {
      lWinner = new GOTWPastWinner();
      
      lWinner.SetTitle(json.optString(JSON_KEY_TITLE));
      lWinner.SetSubTitle(json.optString(JSON_KEY_SUBTITLE));
      lWinner.SetVideoThumbUrl(json.optString(JSON_KEY_VIDEOTHUMBURL));
      lWinner.SetVideoImageUrl(json.optString(JSON_KEY_VIDEOIMAGEURL));
      
      // getJSONObject throws JSONException when content is absent or not an object; the four
      // fields set above stay filled and only the video URL stays null.
      JSONObject lContentJSON = json.getJSONObject(GOTWPastWinner.JSON_KEY_CONTENT);
      lWinner.SetVideoUrl(lContentJSON.optString(JSON_KEY_ANDROID));
    } catch (JSONException e) {
      Log.e("Failed to Parse GOTW JSON", e.getMessage());
    }

    return lWinner;
  }

}
