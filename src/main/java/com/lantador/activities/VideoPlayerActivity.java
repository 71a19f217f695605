/*
 * Plays the video URI carried by the launching intent in a VideoView with media controls. When the
 * activity is left, it forwards to a follow-up screen and finishes. An optional channel id extra
 * is looked up in the database. If the channel is found, a fetch of that channel's videos starts
 * and, on leaving, the user goes to ChannelVideosActivity; otherwise the AUTO_FORWARD_TO_GOTW_VOTE
 * flag can send the user to GOTWVoteActivity. Because onPause always calls showChannel, the player
 * is finished whenever it loses the foreground.
 */
package com.lantador.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lantador.R;
import com.lantador.data.Channel;
import com.lantador.data.ChannelVideoController;
import com.lantador.data.DatabaseHelper;

public class VideoPlayerActivity extends Activity {
    private VideoView mVideoView;
    private MediaController mController;
    private boolean mAutoForwardToGOTWVote = false;

    /**
     * This key is read from the incoming intent and also reused when forwarding to
     * ChannelVideosActivity.
     */
    public static final String CHANNEL_ID = "channel_id";
    public static final String AUTO_FORWARD_TO_GOTW_VOTE = "auto_forward_to_gotw_vote";
    private Channel mChannel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_player_view);

        Intent intent = getIntent();
        Uri movie_uri = intent.getData();

        if ( intent.hasExtra(CHANNEL_ID) ){
            int channel_id = intent.getIntExtra(CHANNEL_ID, -1);
            // -1 is the default for a missing value, so no channel lookup happens and mChannel
            // stays null.
            if ( -1 != channel_id ){
                // The helper is obtained and released around this single lookup.
                DatabaseHelper databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
                mChannel = Channel.getChannel(databaseHelper, channel_id);
                OpenHelperManager.releaseHelper();
            }
        }

        mAutoForwardToGOTWVote = intent.getBooleanExtra(AUTO_FORWARD_TO_GOTW_VOTE, false);

        mVideoView = (VideoView)findViewById(R.id.video_view);

        // With a null or empty URI, playback never starts and the activity redirects and finishes
        // at once.
        if ( movie_uri == null || movie_uri.equals(Uri.EMPTY) ) {
            // Close this and go to channel video
            showChannel();
            return;
        }

        mVideoView.setVideoURI(movie_uri);

        mController = new MediaController(this);
        // The controller and the video view are bound both ways, so the controls drive this view.
        mController.setMediaPlayer(mVideoView);
        mVideoView.setMediaController(mController);
        mVideoView.start();

        if ( mChannel != null ){
            getChannelVideos();
        }
    }

    private void getChannelVideos(){
        ChannelVideoController controller = new ChannelVideoController(this);
        // Request the videos of the channel this video belongs to
        controller.getChannelVideos(mChannel, null, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        if ( mVideoView.isPlaying() ) {
            mVideoView.pause();
        }

        // Leaving for any reason redirects and finishes, so the player is not resumed later.
        showChannel();
    }


    private void showChannel(){
        // A channel takes precedence over the vote flag; with neither, the activity only finishes.
        if (mChannel != null) {
            Intent intent = new Intent(this, ChannelVideosActivity.class);
            intent.putExtra(CHANNEL_ID, mChannel.getId());
            startActivity(intent);
        } else if ( mAutoForwardToGOTWVote == true ) {
            Intent intent = new Intent(this, GOTWVoteActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mVideoView.stopPlayback();
    }
}
