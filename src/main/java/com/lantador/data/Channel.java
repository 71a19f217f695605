/*
 * Stores video channels in the "channels" table through ORMLite and builds them from JSON.
 * createChannelFromJson writes or overwrites a channel by its ID. It then creates or updates each
 * video in the channel's items and passes both to ChannelVideo.createChannelVideo, with true only
 * for the item at index 0. getChannels and getChannel read the rows back, and deleteAll removes
 * every ChannelVideo row before the channels. Each method catches and logs its own exceptions, so
 * callers get null or a silent no-op instead of an exception.
 */
package com.lantador.data;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@DatabaseTable(tableName = "channels")
public class Channel {
	private static final String TAG = Channel.class.getSimpleName();
	static final String URL_PARAM_RES = "[res]";

	// JSON keys
	static final String JSON_KEY_CHANNELS = "channels";
	static final String JSON_KEY_CHANNEL_ID = "channelID";
	static final String JSON_KEY_NAME = "name";
	static final String JSON_KEY_TILE = "tile";
	static final String JSON_KEY_ITEMS = "items";

	/**
	 * Primary key taken from the JSON channelID; createOrUpdate matches on it, so repeated IDs
	 * overwrite the same row.
	 */
	@DatabaseField(id = true, uniqueIndex = true)
	private int mId;

	@DatabaseField
	private String mName;

	@DatabaseField
	private String mTileURLPattern;
	
	public int getId() {
		return mId;
	}

	public void setId(int id) {
		this.mId = id;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public void setTileURLPattern(String tileURLPattern) {
		this.mTileURLPattern = tileURLPattern;
	}

	public String getTileURLPattern() {
		return mTileURLPattern;
	}
	
	public static void createChannelFromJson(DatabaseHelper helper, JSONObject json) {
		try {
			Channel channel = new Channel();
			// A missing channelID becomes 0.
			channel.setId(json.optInt(JSON_KEY_CHANNEL_ID));
			channel.setName(json.optString(JSON_KEY_NAME));
			channel.setTileURLPattern(json.optString(JSON_KEY_TILE));
			
			Dao<Channel, Integer> dao = helper.getChannelDao();
			dao.createOrUpdate(channel);
					
			JSONArray videosJsonArray = json.optJSONArray(JSON_KEY_ITEMS);
			if (videosJsonArray != null) {
				for (int i = 0; i < videosJsonArray.length(); i++) {
					// Each item has its own try, so one bad video skips only that entry. The
					// first-item flag still depends on the JSON index, so it is never moved to a
					// later item.
					try {
						JSONObject videoJson = videosJsonArray.getJSONObject(i);
						Video video = Video.createOrUpdateVideoFromJson(helper, videoJson);
						ChannelVideo.createChannelVideo(helper, channel, video, i == 0);
					} catch (Exception e) {
						Log.e(TAG, "Failed to add ChannelVideo", e);
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to create Channel.", e);
		}
	}
	
	public static List<Channel> getChannels(DatabaseHelper helper) {
		// Null means the query failed. A table with no rows gives an empty list instead.
		List<Channel> channels = null;
		try {
			Dao<Channel, Integer> dao = helper.getChannelDao();
			channels = dao.queryForAll();
		} catch (Exception e) {
			Log.d(TAG, String.format("Failed featching Channels"), e);
		}
		return channels;
	}
	
	public static Channel getChannel(DatabaseHelper helper, int channelId) {
		Channel channel = null;
		try {
			Dao<Channel, Integer> dao = helper.getChannelDao();
			channel = dao.queryForId(channelId);
		} catch (Exception e) {
			Log.e(TAG, "Failed to get Channel.", e);
		}
		return channel;
	}
	
	public static void deleteAll(DatabaseHelper helper) {
		try {
			// ChannelVideo rows are deleted before the channels.
			Dao<ChannelVideo, Integer> channelVideoDao = helper.getChannelVideoDao();
			DeleteBuilder<ChannelVideo, Integer> channelVideoDeleteBuilder = channelVideoDao.deleteBuilder();
			channelVideoDao.delete(channelVideoDeleteBuilder.prepare());
			
			Dao<Channel, Integer> channelDao = helper.getChannelDao();
			DeleteBuilder<Channel, Integer> channelDeleteBuilder = channelDao.deleteBuilder();
			channelDao.delete(channelDeleteBuilder.prepare());
		} catch (Exception e) {
			Log.e(TAG, "Failed to delete Channels", e);
		}
	}
}
