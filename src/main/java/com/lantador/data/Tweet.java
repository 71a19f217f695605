package com.lantador.data;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This is a plain value object built from JSON. It is never stored in the database.
 */
public class Tweet
{
	static final String JSON_KEY_CREATED_AT = "created_at";
	static final String JSON_KEY_USER = "user";
	static final String JSON_KEY_TEXT = "text";
	static final String JSON_KEY_USER_NAME = "name";
	static final String JSON_KEY_USER_SCREEN_NAME = "screen_name";
	static final String JSON_KEY_USER_PROFILE_IMAGE_URL = "profile_image_url";
	static final String JSON_KEY_ID = "id_str";
	
	private static final String TAG = Tweet.class.getSimpleName();
	
	/**
	 * Controls what size Twitter image we want.
	 */
	private static final String TWITTER_NORMAL_IMAGE_SIZE_TAG = "_normal";
	/**
	 * The avatar URL is rewritten from the _normal size to _bigger. For example, "abc_normal.png"
	 * becomes "abc_bigger.png". replace changes every occurrence, and a URL without the tag is
	 * left as is.
	 */
	private static final String TWITTER_BIGGER_IMAGE_SIZE_TAG = "_bigger";
	
	private String mId;
	private String mUserName;
	private String mAvatarURL;
	private String mMessage;
	private String mLink;
	private Date mDateTime;
	private String mUserScreenName;
	
	/**
	 * An example matching this pattern is "Wed Aug 27 13:08:45 +0000 2008". Locale.US keeps day
	 * and month names parsing the same on any device locale.
	 */
	private static final SimpleDateFormat TWITTER_DATE_FORMAT = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy",  Locale.US);
	
	private Tweet()
	{
		
	}
	
	/** @return the id */
	public String getId()
	{
		return mId;
	}
	
	
	/** @param id the value to set */
	public void setId(String id)
	{
		this.mId = id;
	}
	
	
	/** @return the user name */
    public String getUserName()
    {
    	return mUserName;
    }

	/** @param userName the value to set */
    public void setUserName(String userName)
    {
    	this.mUserName = userName;
    }
	
	
	/** @return the userScreenName */
    public String getUserScreenName()
    {
    	return mUserScreenName;
    }

	/** @param userScreenName the value to set */
    public void setUserScreenName(String userScreenName)
    {
    	this.mUserScreenName = userScreenName;
    }


	/** @return the avatar url */
    public String getAvatarUrl()
    {
    	return mAvatarURL;
    }

	/** @param avatarUrl the value to set */
    public void setAvatarUrl(String avatarUrl)
    {
    	this.mAvatarURL = avatarUrl;
    }


	/** @return the date time */
    public Date getDateTime()
    {
    	return mDateTime;
    }

	/** @param date the value to set */
    public void setDateTime(Date date)
    {
    	this.mDateTime = date;
    }


	/** @return the link */
    public String getLink()
    {
    	return mLink;
    }

	/** @param link the value to set */
    public void setLink(String link)
    {
    	this.mLink = link;
    }


	/** @return the message */
    public String getMessage()
    {
    	return mMessage;
    }

	/** @param message the value to set */
    public void setMessage(String message)
    {
    	this.mMessage = message;
    }
	
	/**
	 * Create a tweet from a API call.
	 * @param jsonObjectTweet - a {@link JSONObject} representing a tweet
	 * @return {@link Tweet}
	 */
	public static Tweet createTweetFromJson(JSONObject jsonObjectTweet)
	{
        Tweet tweet = new Tweet();
        
        // optString gives "" when the key is missing.
        tweet.setId(jsonObjectTweet.optString(JSON_KEY_ID));
        
        JSONObject userJson = jsonObjectTweet.optJSONObject(JSON_KEY_USER);
        tweet.setUserName(userJson.optString(JSON_KEY_USER_NAME));
        tweet.setUserScreenName(userJson.optString(JSON_KEY_USER_SCREEN_NAME));
        
        String avatarUrl = userJson.optString(JSON_KEY_USER_PROFILE_IMAGE_URL);
        String biggerAvatarURL = avatarUrl.replace(TWITTER_NORMAL_IMAGE_SIZE_TAG, TWITTER_BIGGER_IMAGE_SIZE_TAG);
        
        tweet.setAvatarUrl(biggerAvatarURL);
        tweet.setMessage(jsonObjectTweet.optString(JSON_KEY_TEXT));
        
        try
        {
        	// A missing or malformed created_at fails to parse. The date then stays null and the
        	// tweet is still returned.
        	tweet.setDateTime(TWITTER_DATE_FORMAT.parse(jsonObjectTweet.optString(JSON_KEY_CREATED_AT)));
        }
        catch (ParseException e)
        {
	        Log.e(TAG, "Failed to Tweet date.", e);
        }
        return tweet;
	}
}
