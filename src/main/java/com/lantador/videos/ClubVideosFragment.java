/*
 * Shows one club's videos in a pull-to-refresh media list and opens VideoPlayerActivity for a
 * tapped video. The club is identified by an id in the fragment arguments, loaded lazily from the
 * database and cached in mClub; setClub replaces both and requests that club's videos. Data
 * arrives through the ClubVideoController listener callbacks, which fill the list and the
 * last-updated time. mPulledToRefresh decides whether a callback also ends the pull-to-refresh
 * indicator.
 */
package com.lantador.videos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lantador.R;
import com.lantador.activities.VideoPlayerActivity;
import com.lantador.controls.MediaListContainer;
import com.lantador.data.Club;
import com.lantador.data.ClubVideo;
import com.lantador.data.ClubVideoController;
import com.lantador.data.DatabaseHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubVideosFragment extends Fragment implements ClubVideoController.ClubVideoDataListener {

    /**
     * Bundle key for the club id. Only the id is stored, so the fragment can rebuild its Club from
     * the database whenever it is recreated from its arguments.
     */
    private static final String ARGUMENT_KEY_CLUB_ID = "club_id";


    private MediaListContainer mVideoListContainer;
    private ClubVideoController mClubVideoController;

    private Club mClub;

    /**
     * Set only by a user pull and cleared by the next data callback, so only user-started
     * refreshes complete the refresh indicator.
     */
    private boolean mPulledToRefresh = false;

    /**
     * Method to create a new instance of ClubVideosFragment.
     * @param club the club from which to retrieve videos.
     */
    public static ClubVideosFragment newInstance(Club club) {
        ClubVideosFragment fragment = new ClubVideosFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_KEY_CLUB_ID, club.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Extracts the club object from fragment arguments bundle 
     * @return returns a club object
     */
    private Club getClub() {
    	// Loads at most once: while mClub is set, later calls return it without touching the
    	// database. Each getHelper is matched by releaseHelper so that the helper's reference
    	// count stays balanced.
    	if(mClub == null){
    		int clubId = getArguments().getInt(ARGUMENT_KEY_CLUB_ID);
            DatabaseHelper databaseHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
            mClub = Club.getClub(databaseHelper, clubId);
            OpenHelperManager.releaseHelper();
    	}
    	return mClub;    	 
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videos_fragment_view, null);

        mClubVideoController = new ClubVideoController(getActivity());


        mVideoListContainer = (MediaListContainer)view.findViewById(R.id.media_list_container);
        mVideoListContainer.displayMediaItemDate(true);
        mVideoListContainer.setOnMediaClickListener(new MediaListContainer.OnMediaClickListener() {
            @Override
            public void onClick(MediaListContainer.Media media) {
                String mediaData= media.getMediaData();
                // A null or empty media data string means there is no playable source, so a toast
                // is shown instead of launching the player.
                if (TextUtils.isEmpty(mediaData)) {
                    // Show some feedback to the user that this video isn't available.
                    String errorMessage = getString(R.string.video_unavailable);
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                    intent.setData(Uri.parse(mediaData));
                    startActivity(intent);

                    // The analytics event with the media id is logged only after the player has
                    // been started.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Media_ID", String.valueOf(media.getId()));
                    FlurryAgent.logEvent("Club_Video_Play", params);
                }
            }
        });
        
        // This call also fills mClub, which the updated-time call below reads directly; without it
        // that call would receive null.
        final Club club = getClub(); 
        mVideoListContainer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The flag is set before the request, so the callback that the request triggers
                // completes the indicator.
                mPulledToRefresh = true;
                mClubVideoController.getClubVideos(getClub(), ClubVideosFragment.this, true);
            }
        });

        mVideoListContainer.init();

        mClubVideoController.getClubVideos(club, this, false);
        mVideoListContainer.setUpdatedTime(mClubVideoController.getLastUpdateTime(mClub));
        return view;
    }
 

    @Override
    public void onResume() {
        super.onResume();

        Map<String, String> params = new HashMap<String, String>();
        params.put("Club_Name", getClub().getFullname());
        FlurryAgent.logEvent("Club_Videos", params);
    }

    //////////////////////////////////////////////////////////
    // Callbacks from ClubVideoController
    //////////////////////////////////////////////////////////
    @Override
    public void onDataSuccess(List<ClubVideo> clubVideos) {

        // mClub is already set here because onCreateView loaded it before making any request.
        mVideoListContainer.setUpdatedTime(mClubVideoController.getLastUpdateTime(mClub));

        mVideoListContainer.setMediaList(clubVideos);
        
        // Loads started from onCreateView or setClub leave the flag false, so they do not call
        // onRefreshComplete.
        if (mPulledToRefresh) {
            mVideoListContainer.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    @Override
    public void onDataFailure() {
        // On failure the list keeps its current contents; only the refresh indicator is reset.
        if (mPulledToRefresh) {
            mVideoListContainer.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    /**
     * Changes the club being displayed and starts a request to retrieve the associated videos.
     * @param club the club to display videos for.
     */
    public final void setClub(Club club) {
        mClub = club;
        // Writing the new id into the arguments keeps getClub and any recreated fragment on the
        // same club as mClub.
        Bundle arguments = getArguments();
        arguments.putInt(ARGUMENT_KEY_CLUB_ID, club.getId());
        // This needs onCreateView to have run first, because the controller and the list container
        // are created there.
        mClubVideoController.getClubVideos(mClub, this, false);
        mVideoListContainer.setUpdatedTime(mClubVideoController.getLastUpdateTime(mClub));
    }
}
