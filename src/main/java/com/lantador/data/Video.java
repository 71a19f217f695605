package com.lantador.data;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.lantador.utilities.DateUtils;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

@DatabaseTable(tableName = "videos")
public class Video
{
	/**
	 * This takes the digits between "video/" and the next slash. For example, "video/12345/" gives
	 * id 12345. Without the trailing slash there is no match.
	 */
	private static final Pattern VIDEO_ID_REGEX_PATTERN = Pattern.compile("video\\/(\\d+)\\/");

	private static final String TAG = Video.class.getSimpleName();

	private static final String COLUMN_VIDEO_ID = "video_id";

	/**
	 * The id is parsed from the video URL, not generated. A video with the same id replaces the
	 * stored row.
	 */
	@DatabaseField(id = true, columnName = COLUMN_VIDEO_ID)
	private int mId;

	@DatabaseField
	private String mVideoURL;

	/**
	 * The date is stored as epoch milliseconds.
	 */
	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date mDate;

	@DatabaseField
	private String mDuration;

	@DatabaseField
	private String mTitle;

	@DatabaseField
	private String mImageURL;
	
	@DatabaseField
	private String mThumbnailImageURL;

	@DatabaseField
	private String mDescription;

	static final String JSON_KEY_CONTENT = "content";
	static final String JSON_KEY_ANDROID = "android";
	static final String JSON_KEY_DATE = "date";
	static final String JSON_KEY_DURATION = "duration";
	static final String JSON_KEY_IMAGE_URL = "imageUrl";
	static final String JSON_KEY_TITLE = "title";
	static final String JSON_KEY_DESCRIPTION = "description";
	static final String JSON_KEY_THUMB_URL = "thumbUrl";

	private Video()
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

	/** @return the videoURL */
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

	/** @return the date */
	public Date getDate()
	{
		return mDate;
	}

	/** @param date
	 *            the value to set */
	public void setDate(Date date)
	{
		mDate = date;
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

	/** @return the thumbnailImageURL */
	public String getThumbnailImageURL()
	{
		return mThumbnailImageURL;
	}

	/** @param thumbnailImageURL
	 *            the value to set */
	public void setThumbnailImageURL(String thumbnailImageURL)
	{
		this.mThumbnailImageURL = thumbnailImageURL;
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
		this.mImageURL = imageURL;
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

	/**
	 * Create or update a video object. Will attempt to save to the database.
	 * 
	 * @param databaseHelper
	 * @param jsonObject
	 *            - a {@link JSONObject} representing a video
	 * @return {@link Video}, or null on failure
	 */
	public static Video createOrUpdateVideoFromJson(DatabaseHelper databaseHelper, JSONObject jsonObject)
	{
		Video video = null;
		try
		{

			video = new Video();

			// Without a content object, no URL is set and the id stays 0.
			JSONObject jsonObjectVideo = jsonObject.optJSONObject(JSON_KEY_CONTENT);
			
			// Sometimes this could be null.
			if (jsonObjectVideo != null)
			{
				String videoUrl = jsonObjectVideo.optString(JSON_KEY_ANDROID);
				
				video.setVideoURL(videoUrl);
				
				// If the URL has no match, group(1) throws. A number too large for an int makes
				// parseInt throw. Either way the catch below returns null and nothing is saved.
				Matcher m = VIDEO_ID_REGEX_PATTERN.matcher(videoUrl);
				m.find();
				String videoID = m.group(1);
				video.setId(Integer.parseInt(videoID));
			}

			// A date that fails to parse aborts the whole video, and null is returned.
			video.setDate(DateUtils.ISO_8601_DATE_TIME_FORMAT.parse(jsonObject.optString(JSON_KEY_DATE)));
			video.setDescription(jsonObject.optString(JSON_KEY_DESCRIPTION));
			video.setDuration(jsonObject.optString(JSON_KEY_DURATION));
			// This is the only required key, since getString throws when imageUrl is missing. The
			// video is then not saved.
			video.setImageURL(jsonObject.getString(JSON_KEY_IMAGE_URL));
			video.setThumbnailImageURL(jsonObject.optString(JSON_KEY_THUMB_URL));
			video.setTitle(jsonObject.optString(JSON_KEY_TITLE));

			Dao<Video, Integer> videoDao = databaseHelper.getVideoDao();
			// This inserts a new row or updates the row with the same id.
			videoDao.createOrUpdate(video);
		}
		catch (Exception e)
		{
			Log.e(TAG, "Failed to create Video.", e);
			// Null signals any parse or save failure to the caller.
			video = null;
		}

		return video;
	}

	/**
	 * Delete all videos (and their club associations) for a club
	 * 
	 * @param databaseHelper
	 *            - our {@link DatabaseHelper}
	 * @param club
	 *            - {@link Club} to delete for
	 */
	public static void deleteVideosForClub(DatabaseHelper databaseHelper, Club club)
	{
		try
		{

			// Get the list of video IDs that are for the requested club
			Dao<ClubVideo, Integer> clubVideoDao = databaseHelper.getClubVideoDao();
			QueryBuilder<ClubVideo, Integer> clubVideoQB = clubVideoDao.queryBuilder();
			// in() needs a one-column subquery. Here that is the foreign video id.
			clubVideoQB.selectColumns("video");
			clubVideoQB.where().eq("club", club);

			// Delete all videos and their associated club videos for those IDs
			Dao<Video, Integer> videoDao = databaseHelper.getVideoDao();
			DeleteBuilder<Video, Integer> videoDB = videoDao.deleteBuilder();
			videoDB.where().in(COLUMN_VIDEO_ID, clubVideoQB);
			// Videos are deleted before the join rows because the subquery reads those rows.
			// Reversed, it would match nothing. A video also linked elsewhere is deleted too.
			videoDao.delete(videoDB.prepare());

			DeleteBuilder<ClubVideo, Integer> clubVideoDB = clubVideoDao.deleteBuilder();
			clubVideoDB.where().eq("club", club);
			clubVideoDao.delete(clubVideoDB.prepare());
		}
		catch (Exception e)
		{
			// Errors are only logged and never rethrown.
			Log.e(TAG, "Failed to delete Videos for Club.", e);
		}
	}

	/**
	 * Delete all videos (and their channel associations) for a channel
	 * 
	 * @param databaseHelper
	 *            - our {@link DatabaseHelper}
	 * @param channel
	 *            - {@link Channel} to delete for
	 */
	public static void deleteVideosForChannel(DatabaseHelper databaseHelper, Channel channel)
	{
		try
		{

			// Get the list of video IDs that are for the requested channel
			Dao<ChannelVideo, Integer> channelVideoDao = databaseHelper.getChannelVideoDao();
			QueryBuilder<ChannelVideo, Integer> channelVideoQB = channelVideoDao.queryBuilder();
			// in() needs a one-column subquery. Here that is the foreign video id.
			channelVideoQB.selectColumns("video");
			channelVideoQB.where().eq("channel", channel);

			// Delete all videos and their associated channels videos for those
			// IDs
			Dao<Video, Integer> videoDao = databaseHelper.getVideoDao();
			DeleteBuilder<Video, Integer> videoDB = videoDao.deleteBuilder();
			videoDB.where().in(COLUMN_VIDEO_ID, channelVideoQB);
			// This must run before the join rows are deleted, because the subquery reads them.
			videoDao.delete(videoDB.prepare());

			DeleteBuilder<ChannelVideo, Integer> clubVideoDB = channelVideoDao.deleteBuilder();
			clubVideoDB.where().eq("channel", channel);
			channelVideoDao.delete(clubVideoDB.prepare());
		}
		catch (Exception e)
		{
			Log.e(TAG, "Failed to delete all for Channel.", e);
		}
	}
}
