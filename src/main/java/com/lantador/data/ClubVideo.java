/*
 * Join row linking a Club to a Video in the "clubVideos" table, which also serves as a media item
 * for MediaListContainer by passing each getter through to the linked video. Both foreign links
 * auto-refresh, so queried rows come back with their video fully loaded. createClubVideo adds one
 * link, and getVideosForClub lists a club's links.
 */
package com.lantador.data;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.lantador.controls.MediaListContainer;

import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "clubVideos")
public class ClubVideo implements MediaListContainer.Media {

	private static final String TAG = ClubVideo.class.getSimpleName();

	public static final String COLUMN_CLUB = "club";
	public static final String COLUMN_VIDEO = "video";

	@DatabaseField(generatedId = true)
	private int mId;

	/**
	 * Auto-refresh fills the full objects on load, which the media getters below rely on for
	 * mVideo.
	 */
	@DatabaseField(columnName = COLUMN_CLUB, foreign = true, foreignAutoRefresh = true)
	private Club mClub;

	@DatabaseField(columnName = COLUMN_VIDEO, foreign = true, foreignAutoRefresh = true)
	private Video mVideo;

	private ClubVideo() {
		// No-arg constructor for initialization in ORMLite
	}

	public void setClub(Club team) {
		mClub = team;
	}

    public Club getClub() {
        return mClub;
    }

	public void setVideo(Video video) {
		mVideo = video;
	}

    public Video getVideo() {
        return mVideo;
    }

    /**
     * Media id is the linked video's id, or 0 when there is none, so list items are identified by
     * video rather than by this row.
     */
    @Override
	public int getId() {
        return (mVideo != null ? mVideo.getId() : 0);
    }

	/**
	 * The context is unused, and mVideo must be non-null.
	 */
	@Override
	public String getThumbnailImageURL(Context context) {
		return mVideo.getThumbnailImageURL();
	}

	@Override
	public String getTitle() {
		return mVideo.getTitle();
	}

	@Override
	public Date getDate() {
		return mVideo.getDate();
	}

    /**
     * Always false for club videos.
     */
    @Override
    public boolean hasBeenUpdated() {
        return false;
    }

    /**
     * For a video, the media data is its URL.
     */
    @Override
	public String getMediaData() {
		return mVideo.getVideoURL();
	}

	/**
	 * Exceptions are logged and swallowed, so a failed link is silently missing from later
	 * queries.
	 */
	public static void createClubVideo(final DatabaseHelper helper, Club team, Video video) {
		try {
			ClubVideo clubVideo = new ClubVideo();
			clubVideo.setClub(team);
			clubVideo.setVideo(video);
			final Dao<ClubVideo, Integer> dao = helper.getClubVideoDao();
			dao.create(clubVideo);
		} catch (Exception e) {
			Log.e(TAG, "Failed to create ClubVideo.", e);
		}
	}

	/**
	 * Requests only the video column, filtered by club, so results carry the auto-refreshed video
	 * but not mClub. Returns null on any error.
	 */
	public static List<ClubVideo> getVideosForClub(final DatabaseHelper helper, Club team) {
		List<ClubVideo> clubVideos = null;
		try {
        	QueryBuilder<ClubVideo, Integer> clubVideoQB = helper.getClubVideoDao().queryBuilder();
        	clubVideoQB.selectColumns(COLUMN_VIDEO).where().eq(COLUMN_CLUB, team);
        	clubVideos = clubVideoQB.query();
		} catch (Exception e) {
			Log.e(TAG, "Failed to get ClubVideos.", e);
		}
		return clubVideos;
	}

}
