/*
 * Links one Channel row to one Video row in the channelVideos table, with a flag marking the
 * channel's featured video, and presents that link to the media list and featured-media views. The
 * display getters draw on either the channel or the video, depending on mUseVideoData, which is
 * not stored and starts as channel data. The static helpers insert links and query them by
 * channel, and they log database errors instead of throwing them; the two queries return null on
 * failure.
 */
package com.lantador.data;

import android.content.Context;
import android.util.Log;

import com.tellelio.detools.utils.AndroidUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.lantador.controls.FeaturedMediaContainer;
import com.lantador.controls.MediaListContainer;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "channelVideos")
public class ChannelVideo implements MediaListContainer.Media, FeaturedMediaContainer.FeaturedMedia {


    private static final String TAG = ChannelVideo.class.getSimpleName();


    /**
     * Queries use these column names; COLUMN_CHANNEL and COLUMN_VIDEO hold the ids of the linked
     * Channel and Video rows.
     */
    public static final String COLUMN_CHANNEL = "channel";
    public static final String COLUMN_VIDEO = "video";
    public static final String COLUMN_IS_FEATURED = "is_featured";

    /**
     * getThumbnailImageURL picks one of these sizes by device density and puts it in place of
     * "[res]" in the channel's tile URL pattern.
     */
    private static final String THUMBNAIL_RES_MDPI = "48x28";
    private static final String THUMBNAIL_RES_HDPI = "72x42";
    private static final String THUMBNAIL_RES_XHDPI = "96x56";

    /**
     * getImageURL uses these larger sizes in the same way.
     */
    private static final String IMAGE_RES_MDPI = "140x80";
    private static final String IMAGE_RES_HDPI = "210x120";
    private static final String IMAGE_RES_XHDPI = "280x160";

    /**
     * This is not a database field, so every row read from the database starts out using channel
     * data; call setUseVideoData before reading titles or thumbnails.
     */
    private boolean mUseVideoData = false;

    @DatabaseField(generatedId = true)
    private int mId;

    /**
     * foreignAutoRefresh makes ORMLite load the full Channel and Video when a row is read, so the
     * getters below can read their fields without a separate fetch.
     */
    @DatabaseField(columnName = COLUMN_CHANNEL, foreign = true, foreignAutoRefresh = true)
    private Channel mChannel;

    @DatabaseField(columnName = COLUMN_VIDEO, foreign = true, foreignAutoRefresh = true)
    private Video mVideo;

    @DatabaseField(columnName = COLUMN_IS_FEATURED)
    private boolean mIsFeatured = false;

    // No-arg constructor required for ORMLite
    private ChannelVideo() {
    }

    public void setChannel(Channel channel) {
        mChannel = channel;
    }

    public Channel getChannel() {
        return mChannel;
    }

    public void setVideo(Video video) {
        mVideo = video;
    }

    public Video getVideo() {
        return mVideo;
    }

    public void setIsFeatured(boolean featured) {
        mIsFeatured = featured;
    }

    public boolean isFeatured() {
        return mIsFeatured;
    }

    @Override
    public int getId() {
        // The media containers get the channel's id, not this row's generated mId, so all links
        // for one channel report the same id.
        return mChannel.getId();
    }

    @Override
    public String getImageURL(Context context) {
        String imageURL;
        // Density 3 takes the largest size, 2 the middle one, and any other value the smallest;
        // for example, at density 2 a pattern ending in "/[res].jpg" becomes "/210x120.jpg".
        switch (AndroidUtils.getDeviceDensity(context)) {
            case 3:
                imageURL = mChannel.getTileURLPattern().replace("[res]", IMAGE_RES_XHDPI);
                break;
            case 2:
                imageURL = mChannel.getTileURLPattern().replace("[res]", IMAGE_RES_HDPI);
                break;
            default:
                imageURL = mChannel.getTileURLPattern().replace("[res]", IMAGE_RES_MDPI);
                break;
        }
        return imageURL;
    }

    @Override
    public String getThumbnailImageURL(Context context) {
        String thumbnailImageURL;

        // With video data the thumbnail comes straight from the Video and density is ignored;
        // otherwise the channel tile is sized as in getImageURL, using the smaller thumbnail
        // sizes.
        if(mUseVideoData) {
            thumbnailImageURL = mVideo.getThumbnailImageURL();
        } else {
            switch (AndroidUtils.getDeviceDensity(context)) {
                case 3:
                    thumbnailImageURL = mChannel.getTileURLPattern().replace("[res]", THUMBNAIL_RES_XHDPI);
                    break;
                case 2:
                    thumbnailImageURL = mChannel.getTileURLPattern().replace("[res]", THUMBNAIL_RES_HDPI);
                    break;
                default:
                    thumbnailImageURL = mChannel.getTileURLPattern().replace("[res]", THUMBNAIL_RES_MDPI);
                    break;
            }
        }

        return thumbnailImageURL;
    }

    @Override
    public String getTitle() {
        // This uses the same switch as the thumbnail, so the title and the image describe the same
        // item.
        return mUseVideoData ? mVideo.getTitle() : mChannel.getName();
    }

    @Override
    public String getMediaData() {
        // Media data and the date always come from the video, whatever mUseVideoData is set to.
        return mVideo.getVideoURL();
    }

    @Override
    public Date getDate() {
        return mVideo.getDate();
    }

    @Override
    public boolean hasBeenUpdated() {
        return false;
    }

    public void setUseVideoData(boolean mUseVideoData) {
        this.mUseVideoData = mUseVideoData;
    }

    /**
     * Each call inserts a new row without checking for an existing link, so calling it twice for
     * the same pair stores two rows. Any exception is logged and not rethrown, and nothing is
     * returned.
     */
    public static void createChannelVideo(DatabaseHelper databaseHelper, Channel channel, Video video, boolean featured) {
        try {
            ChannelVideo channelVideo = new ChannelVideo();
            channelVideo.setChannel(channel);
            channelVideo.setVideo(video);
            channelVideo.setIsFeatured(featured);

            Dao<ChannelVideo, Integer> channelVideoDao = databaseHelper.getChannelVideoDao();
            channelVideoDao.create(channelVideo);

        } catch (Exception e) {
            Log.e(TAG, "Failed to create ChannelVideo.", e);
        }
    }

    /**
     * Returns the first row for the channel whose featured flag is set, or null when there is none
     * or the query fails.
     */
    public static ChannelVideo getFeaturedVideoForChannel(DatabaseHelper databaseHelper, Channel channel) {
        ChannelVideo channelVideo = null;

        try {
            Dao<ChannelVideo, Integer> channelVideoDao = databaseHelper.getChannelVideoDao();

            QueryBuilder<ChannelVideo, Integer> channelVideoQb = channelVideoDao.queryBuilder();
            Where<ChannelVideo, Integer> where = channelVideoQb.where();
            where.eq(COLUMN_CHANNEL, channel).and().eq(COLUMN_IS_FEATURED, true);

            PreparedQuery<ChannelVideo> preparedQuery = channelVideoQb.prepare();
            channelVideo = channelVideoDao.queryForFirst(preparedQuery);

        } catch (Exception e) {
            Log.e(TAG, "Failed to get Videos for Channel.", e);
        }

        return channelVideo;
    }

    /**
     * Returns every link for the channel, an empty list when there are none, or null after an
     * SQLException; ChannelVideoController treats null as a failure.
     */
    public static List<ChannelVideo> getVideosForChannel(DatabaseHelper databaseHelper, Channel channel) {
        List<ChannelVideo> channelVideos = null;

        try {
            Dao<ChannelVideo, Integer> channelVideoDao = databaseHelper.getChannelVideoDao();

            QueryBuilder<ChannelVideo, Integer> channelVideoQB = channelVideoDao.queryBuilder();
            Where<ChannelVideo, Integer> where = channelVideoQB.where();
            where.eq(COLUMN_CHANNEL, channel);

            channelVideos = channelVideoQB.query();

        } catch (SQLException e) {
            Log.e(TAG, "Failed to get Videos for Channel.", e);
        }

        return channelVideos;
    }
}
