package com.lantador.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lantador.R;
import com.lantador.controls.MediaListContainer;
import com.lantador.data.Channel;
import com.lantador.data.ChannelVideo;
import com.lantador.data.ChannelVideoController;

import java.util.List;

/**
 * Videos view for a specific channel.
 */
public class ChannelVideosActivity extends BaseActivity implements ChannelVideoController.ChannelVideoDataListener {

    public static final String CHANNEL_ID = "channel_id";

    private Channel mChannel;

    private ChannelVideoController mChannelVideoController;
    private MediaListContainer mMediaListContainer;

    private boolean mPulledToRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.channel_videos_view);

        RelativeLayout tabContainer = (RelativeLayout)findViewById(R.id.tab_container);
        TextView channelNameTextView = (TextView)findViewById(R.id.channel_name_text_view);

        // Always selected tab on this screen.
        tabContainer.setSelected(true);

        // Get the intent
        Intent intent = getIntent();
        // Without this extra nothing is set up, and the controller and container stay null;
        // updateChannelVideos checks for that.
        if (intent.hasExtra(CHANNEL_ID)) {
            int channelId = intent.getIntExtra(CHANNEL_ID, -1);

            // Get the channel
            mChannel = Channel.getChannel(getHelper(), channelId);

            // Update the channel name
            channelNameTextView.setText(mChannel.getName().toUpperCase());

            mMediaListContainer = (MediaListContainer)findViewById(R.id.media_list_container);
            mMediaListContainer.displayMediaItemDate(true);
            mMediaListContainer.setOnMediaClickListener(new MediaListContainer.OnMediaClickListener() {
                @Override
                public void onClick(MediaListContainer.Media item) {
                    // Check if video url exists
                    String videoUrl = item.getMediaData();
                    // A null or empty URL shows a toast instead of opening the player.
                    if (TextUtils.isEmpty(videoUrl)) {
                        Toast.makeText(ChannelVideosActivity.this, getString(R.string.video_unavailable), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(ChannelVideosActivity.this, VideoPlayerActivity.class);
                        intent.setData(Uri.parse(videoUrl));
                        startActivity(intent);
                    }
                }
            });
            mMediaListContainer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Set before the request so the callbacks know to stop the pull animation.
                    mPulledToRefresh = true;
                    updateChannelVideos(true);
                }
            });
            mMediaListContainer.init();

            // Instantiate the controller to update videos
            mChannelVideoController = new ChannelVideoController(this);
            // The first load passes false, so the update throttle applies.
            updateChannelVideos(false);

            // Update the updated time
            mMediaListContainer.setUpdatedTime(mChannelVideoController.getLastUpdateTime(mChannel));
        }
    }

    @Override
    protected int getNavigationSection() {
        return 3;
    }

    /**
     * Update the media list when channel video items are retrieved.
     *
     * @param items The channel video items.
     */
    @Override
    public void onDataSuccess(List<ChannelVideo> items) {
        mMediaListContainer.setUpdatedTime(mChannelVideoController.getLastUpdateTime(mChannel));
        for (ChannelVideo channelVideo : items) {
            // Set on every item before setMediaList hands the list to the container.
            channelVideo.setUseVideoData(true);
        }
        mMediaListContainer.setMediaList(items);

        // onRefreshComplete is called only after a pull to refresh. The flag is then cleared so a
        // later load does not call it again.
        if (mPulledToRefresh) {
            mMediaListContainer.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    /**
     * Failed to update the media list. If the user pulled down to
     * refresh then ensure the animation is stopped.
     */
    @Override
    public void onDataFailure() {
        if (mPulledToRefresh) {
            mMediaListContainer.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    @Override
    protected String getAnalyticsViewName() {
        return "ChannelVideos";
    }

    /**
     * Gets channel videos from the controller.
     *
     * @param reset
     *            Whether or not to bypass the update throttle.
     */
    private void updateChannelVideos(boolean reset) {
        if (mChannelVideoController != null && mChannel != null) {
            mChannelVideoController.getChannelVideos(mChannel, this, reset);
        }
    }
}
