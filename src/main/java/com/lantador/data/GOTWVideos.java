/*
 * Parses a goal-of-the-week feed into the current poll's title, subtitle, image URLs, video URL
 * and end date, plus a list of past winners, and formats that end date for display.
 * createGOTWVideos reads the currentPoll object and passes its end-date string through
 * SetPollEndDate, which parses it in Eastern time. It then builds each past winner with
 * GOTWPastWinner.createGOTWPastWinner. GetPollDateForDiplay later turns the stored Date into a
 * display string with an upper-cased month.
 */
package com.lantador.data;

import android.content.Context;
import android.util.Log;

import com.lantador.utilities.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GOTWVideos {

  private static String JSON_KEY_CURRENTPOLL = "currentPoll";
  private static String JSON_KEY_TITLE = "title";
  private static String JSON_KEY_SUBTITLE = "subtitle";
  private static String JSON_KEY_POLLENDDATE = "pollEndDate";
  private static String JSON_KEY_VIDEOTHUMBURL = "thumbUrl";
  private static String JSON_KEY_VIDEOIMAGEURL = "imageUrl";
  private static String JSON_KEY_CONTENT = "content";
  private static String JSON_KEY_ANDROID = "android";

  private static String JSON_KEY_PASTWINNERS = "pastWinners";

  private static final String POLL_DISPLAY_DATE = "MMM dd, yyyy";
  /**
   * One formatter is shared by every instance, and SetPollEndDate sets its time zone before each
   * parse.
   */
  private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("MM/dd/yyyy");
  private static final TimeZone EASTERN_TIME_ZONE = TimeZone.getTimeZone("America/New_York");

  private String mTitle;
  private String mSubTitle;
  private Date mPollEndDate;
  private String mVideoThumbUrl;
  private String mVideoImageUrl;
  private String mVideoUrl;
  private List<GOTWPastWinner> mPastWinners;

  public GOTWVideos() {

    mPastWinners = new ArrayList<GOTWPastWinner>();

  }

  public void SetTitle(String aTitle) {
    mTitle = aTitle;
  }

  public String GetTitle() {
    return mTitle;
  }

  public void SetSubTitle(String aSubTitle) {
    mSubTitle = aSubTitle;
  }

  public String GetSubTitle() {
    return mSubTitle;
  }

  /**
   * Parses a date such as 03/15/2014 as midnight of that day in New York time. On a
   * ParseException, including the empty string that optString yields for a missing key, the error
   * is logged and mPollEndDate keeps its previous value, which is null for a new object.
   */
  public void SetPollEndDate(String aPollEndDate) {
    try {
      FORMATTER.setTimeZone(EASTERN_TIME_ZONE);
      mPollEndDate = FORMATTER.parse(aPollEndDate);
    } catch (ParseException e) {
      Log.e(toString(), "parseException: " + e.toString());
    }
  }

  /**
   * Returns Unknown when no end date was parsed. Otherwise, if the formatted text starts with
   * three word characters, every occurrence of those three characters is upper-cased, so Mar 15,
   * 2014 becomes MAR 15, 2014.
   */
  public String GetPollDateForDiplay(Context context) {

    String displayDate = "Unknown";

    if (mPollEndDate != null) {
      displayDate = DateUtils.formatDateForUserPrefs(context, mPollEndDate, POLL_DISPLAY_DATE);
      Matcher m = Pattern.compile("^(\\w{3})").matcher(displayDate);
      if (m.find()) {
        String month = m.group(1);
        String capitalizedMonth = month.toUpperCase();
        displayDate = displayDate.replace(month, capitalizedMonth);
      }
    }

    return displayDate;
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

  public List<GOTWPastWinner> GetPastWinners() {
    return mPastWinners;
  }

  public static GOTWVideos createGOTWVideos(JSONObject json) {
    GOTWVideos lPoll = null;
    try {
      // A missing currentPoll throws before the object is built, so the method returns null. A
      // missing content or pastWinners entry throws later, and the object comes back with the
      // fields set so far.
      JSONObject lCurrentPollJSON = json.getJSONObject(JSON_KEY_CURRENTPOLL);

      lPoll = new GOTWVideos();

      lPoll.SetTitle(lCurrentPollJSON.optString(JSON_KEY_TITLE));
      lPoll.SetSubTitle(lCurrentPollJSON.optString(JSON_KEY_SUBTITLE));
      lPoll.SetVideoThumbUrl(lCurrentPollJSON.optString(JSON_KEY_VIDEOTHUMBURL));
      lPoll.SetVideoImageUrl(lCurrentPollJSON.optString(JSON_KEY_VIDEOIMAGEURL));
      lPoll.SetPollEndDate(lCurrentPollJSON.optString(JSON_KEY_POLLENDDATE));

      JSONObject lContentJSON = lCurrentPollJSON.getJSONObject(JSON_KEY_CONTENT);
      lPoll.SetVideoUrl(lContentJSON.optString(JSON_KEY_ANDROID));

      JSONArray lPastWinners = json.getJSONArray(JSON_KEY_PASTWINNERS);

      for (int i = 0; i < lPastWinners.length(); i++) {
        GOTWPastWinner lPastWinner = GOTWPastWinner.createGOTWPastWinner(lPastWinners.getJSONObject(i));

        lPoll.mPastWinners.add(lPastWinner);
      }

    } catch (JSONException e) {
      Log.e("Failed to Parse GOTW JSON", e.getMessage());
    }

    return lPoll;
  }
}
