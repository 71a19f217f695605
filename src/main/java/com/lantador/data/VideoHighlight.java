package com.lantador.data;

import android.util.Log;

import java.util.Date;

import org.json.JSONObject;

/**
 * This is a plain value object built from JSON. It is never stored in the database.
 */
public class VideoHighlight
{
	private static final String TAG = VideoHighlight.class.getSimpleName();
	
	private int mId;

	private Date mPublishedDate;
	private boolean mIsFeatured;
	private boolean mIsFullHighlight;

	private String mTitle;
	private String mDescription;
	private String mDuration;

	private String mImageURL;
	private String mThumbImageURL;
	private String mVideoURL;

	// Matches Json names.
	static final String JSON_KEY_ID = "clipID";
	static final String JSON_KEY_PUBLISH_DATE = "publishDate";
	static final String JSON_KEY_IS_FEATURED = "isFeatured";
	static final String JSON_KEY_IS_FULL_HIGHLIGHT = "isFullHighlight";
	static final String JSON_KEY_TITLE = "title";
	static final String JSON_KEY_DESCRIPTION = "desc";
	static final String JSON_KEY_DURATION = "duration";
	static final String JSON_KEY_IMAGE_URL = "imageUrl";
	static final String JSON_KEY_THUMB_IMAGE_URL = "thumbUrl";
	static final String JSON_KEY_URL = "url";
	static final String JSON_KEY_URL_ANDROID = "android";

	private VideoHighlight()
	{
	}

	/** @return the id */
	public int getId()
	{
		return mId;
	}

	/** @param id
	 *            the value to set */
	public void setId(int id)
	{
		mId = id;
	}

	/** @return the description */
	public String getDescription()
	{
		return mDescription;
	}

	/** @param description
	 *            the value to set */
	public void setDescription(String description)
	{
		mDescription = description;
	}

	/** @return the mDuration */
	public String getDuration()
	{
		return mDuration;
	}

	/** @param duration
	 *            the value to set */
	public void setDuration(String duration)
	{
		mDuration = duration;
	}

	/** @return the imageURL */
	public String getImageURL()
	{
		return mImageURL;
	}

	/** @param imageURL
	 *            the value to set */
	public void setImageURL(String imageURL)
	{
		mImageURL = imageURL;
	}

	/** @return the isFullHighlight */
	public boolean isFullHighlight()
	{
		return mIsFullHighlight;
	}

	/** @param isFullHighlight
	 *            the value to set */
	public void setIsFullHighlight(boolean isFullHighlight)
	{
		mIsFullHighlight = isFullHighlight;
	}

	/** @return the thumb image URL */
	public String getThumbImageURL()
	{
		return mThumbImageURL;
	}

	/** @param thumbImageURL
	 *            the value to set */
	public void setThumbImageURL(String thumbImageURL)
	{
		mThumbImageURL = thumbImageURL;
	}

	/** @return the title */
	public String getTitle()
	{
		return mTitle;
	}

	/** @param title
	 *            the value to set */
	public void setTitle(String title)
	{
		mTitle = title;
	}

	/** @return the published date */
	public Date getPublishedDate()
	{
		return mPublishedDate;
	}

	/** @param date
	 *            the value to set */
	public void setPublishedDate(Date date)
	{
		mPublishedDate = date;
	}

	/** @return the isFeatured */
	public boolean isFeatured()
	{
		return mIsFeatured;
	}

	/** @param isFeatured
	 *            the value to set */
	public void setIsFeatured(boolean isFeatured)
	{
		mIsFeatured = isFeatured;
	}

	/** @return the video URL */
	public String getVideoURL()
	{
		return mVideoURL;
	}

	/** @param videoURL
	 *            the value to set */
	public void setVideoURL(String videoURL)
	{
		mVideoURL = videoURL;
	}

	/**
	 * Create a video highlight object from an API call.
	 * 
	 * @param jsonObject
	 *            - a {@link JSONObject} representing a video highlight
	 * @return {@link VideoHighlight}
	 */
	public static VideoHighlight createVideoHighlightFromJson(JSONObject jsonObject)
	{
		VideoHighlight videoHighlight = null;
		try
		{
			videoHighlight = new VideoHighlight();
			// optInt gives 0 when clipID is missing or not a number.
			videoHighlight.setId(jsonObject.optInt(JSON_KEY_ID));
			videoHighlight.setDescription(jsonObject.optString(JSON_KEY_DESCRIPTION));
			videoHighlight.setDuration(jsonObject.optString(JSON_KEY_DURATION));
			videoHighlight.setImageURL(jsonObject.optString(JSON_KEY_IMAGE_URL));
			// optBoolean gives false when the key is missing.
			videoHighlight.setIsFullHighlight(jsonObject.optBoolean(JSON_KEY_IS_FULL_HIGHLIGHT));
			videoHighlight.setThumbImageURL(jsonObject.optString(JSON_KEY_THUMB_IMAGE_URL));
			videoHighlight.setTitle(jsonObject.optString(JSON_KEY_TITLE));
			
			// Treat every highlight as featured and published today.
			videoHighlight.setPublishedDate(new Date());
			videoHighlight.setIsFeatured(true);

			// The url object is optional.
			JSONObject urlJsonObject = jsonObject.optJSONObject(JSON_KEY_URL);
			// Without a url object the video URL stays null. With one that lacks android, it is
			// "".
			if (urlJsonObject != null)
			{
				videoHighlight.setVideoURL(urlJsonObject.optString(JSON_KEY_URL_ANDROID));
			}
		}
		catch (Exception e)
		{
			// The object already exists here, so a partly filled highlight is returned rather than
			// null, unlike Video.
			Log.e(TAG, "Failed to create VideoHighlight.", e);
		}

		return videoHighlight;
	}
}
