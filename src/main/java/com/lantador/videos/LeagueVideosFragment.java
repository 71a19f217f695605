/*
 * Shows league channel videos: a channel's featured video may go into a header container, and the
 * remaining videos go into a pull-to-refresh list below it. ChannelController hands the channel
 * list to onDataSuccess, which looks up each channel's featured video in the database and splits
 * the results between FeaturedMediaContainer and ChannelMediaAdapter. Tapping in either area opens
 * VideoPlayerActivity with the video's media data, or shows a toast when there is none, and logs
 * an analytics event marked as featured or not. mPulledToRefresh links a user pull to the next
 * callback so that only that callback ends the refresh indicator.
 */
package com.lantador.videos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.github.bellatix.core.widgets.RemoteImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lantador.R;
import com.lantador.activities.VideoPlayerActivity;
import com.lantador.controls.FeaturedMediaContainer;
import com.lantador.controls.MediaListContainer;
import com.lantador.data.Channel;
import com.lantador.data.ChannelController;
import com.lantador.data.ChannelVideo;
import com.lantador.data.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeagueVideosFragment extends Fragment implements ChannelController.ChannelDataListener {

    private PullToRefreshListView mNonFeaturedChannelMediaList;
    private FeaturedMediaContainer mFeaturedChannelMediaContainer;

    private ChannelController mChannelController;

    /**
     * True from a user pull until the next data callback, which then ends the refresh animation.
     */
    private boolean mPulledToRefresh = false;

    private ChannelMediaAdapter mChannelMediaAdapter;

    public static LeagueVideosFragment newInstance() {
        return new LeagueVideosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_videos_fragment_view, null);

        mChannelController = new ChannelController(getActivity());

        mChannelMediaAdapter = new ChannelMediaAdapter(getActivity());

        // Built in code with a null attribute set because it is attached as a list header rather
        // than inflated from the layout.
        mFeaturedChannelMediaContainer = new FeaturedMediaContainer(getActivity(), null);
        mFeaturedChannelMediaContainer.setOnFeaturedMediaClickListener(new FeaturedMediaContainer.OnFeaturedMediaClickListener() {
            @Override
            public void onClick(FeaturedMediaContainer.FeaturedMedia featuredMedia) {
                // The intent is built before the check but is only started when media data exists.
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                String mediaData = featuredMedia.getMediaData();
                if (TextUtils.isEmpty(mediaData)) {
                    // Show some feedback to the user that this video isn't available.
                    String errorMessage = getString(R.string.video_unavailable);
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                } else {
                    intent.setData(Uri.parse(mediaData));
                    // The extra named channel_id carries the featured media's id, the same value
                    // that is logged as Media_ID.
                    intent.putExtra("channel_id", featuredMedia.getId());
                    startActivity(intent);


                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Channel_Name", featuredMedia.getTitle());
                    params.put("Media_ID", String.valueOf(featuredMedia.getId()));
                    params.put("Featured", "Yes");
                    FlurryAgent.logEvent("League_Video_Play", params);
                }
            }
        });

        mNonFeaturedChannelMediaList = (PullToRefreshListView)view.findViewById(R.id.media_list_view);
        // The header is attached before setAdapter because ListView on older Android versions
        // rejects headers added after an adapter is set. It then scrolls as the first row above
        // the non-featured rows.
        mNonFeaturedChannelMediaList.getRefreshableView().addHeaderView(mFeaturedChannelMediaContainer);
        mNonFeaturedChannelMediaList.getRefreshableView().setAdapter(mChannelMediaAdapter);
        mNonFeaturedChannelMediaList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Do work to refresh the list here.
                mChannelController.getChannels(LeagueVideosFragment.this, false);
                // The flag is raised after the request is issued. The pull passes false to
                // getChannels, while the first load passes true.
                mPulledToRefresh = true;
            }
        });

        // First load when the view is created. The update time shown next is whatever the
        // controller holds at this moment, and onDataSuccess updates it later.
        mChannelController.getChannels(this, true);
        mNonFeaturedChannelMediaList.setUpdateTime(mChannelController.getLastUpdateTime());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        FlurryAgent.logEvent("League_Videos");
    }

    @Override
    public void onDataSuccess(List<Channel> channels) {

        mNonFeaturedChannelMediaList.setUpdateTime(mChannelController.getLastUpdateTime());

        // The header is emptied first, so repeated successes, such as after a pull, do not stack
        // featured items from earlier results.
        mFeaturedChannelMediaContainer.clearFeaturedMediaList();
        List<ChannelVideo> nonFeaturedChannelVideo = new ArrayList<ChannelVideo>();
        DatabaseHelper helper = mChannelController.getHelper();
        for (Channel channel : channels) {
            // One featured video is looked up per channel. When addFeaturedMedia returns false,
            // that video goes to the plain list instead; for example, with three channels of which
            // the container accepts one, the adapter receives two rows.
            ChannelVideo channelVideo = ChannelVideo.getFeaturedVideoForChannel(helper, channel);
            if (!mFeaturedChannelMediaContainer.addFeaturedMedia(channelVideo)) {
                nonFeaturedChannelVideo.add(channelVideo);
            }
        }
        // The database helper is released once, after every channel has been looked up.
        OpenHelperManager.releaseHelper();
        mChannelMediaAdapter.setMediaList(nonFeaturedChannelVideo);
        if (mPulledToRefresh) {
            mNonFeaturedChannelMediaList.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    @Override
    public void onDataFailure() {
        // Failure leaves both the header and the list unchanged.
        if (mPulledToRefresh) {
            mNonFeaturedChannelMediaList.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    /**
     * Adapter for the non-featured rows. It keeps its own copy of the media list and binds each
     * row's thumbnail, title and click handling.
     */
    class ChannelMediaAdapter extends BaseAdapter {

        private Context mContext;
        private List<MediaListContainer.Media> mMediaList;
        private LayoutInflater mInflater;

        public ChannelMediaAdapter(Context context) {
            mContext = context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mMediaList = new ArrayList<MediaListContainer.Media>();
        }

        public void setMediaList(List<? extends MediaListContainer.Media> mediaList) {
            // Clears before copying, so rows from an older result never remain; a null list leaves
            // the adapter empty. Because it copies, later changes to the caller's list do not
            // reach the adapter until this is called again.
            mMediaList.clear();
            if (mediaList != null) {
                mMediaList.addAll(mediaList);
            }
            notifyDataSetChanged();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MediaListContainer.Media media = getItem(position);

            ChannelMediaHolder channelMediaHolder;
            // Rows are recycled. A new row is inflated and its child views are cached in a holder
            // tag only when convertView is null; otherwise the cached holder is reused, which
            // avoids findViewById on every bind.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.channel_media_list_row, parent, false);

                channelMediaHolder = new ChannelMediaHolder();
                channelMediaHolder.thumbnailImage = (RemoteImageView)convertView.findViewById(R.id.media_image_view);
                channelMediaHolder.text = (TextView)convertView.findViewById(R.id.media_title_text_view);
                convertView.setTag(channelMediaHolder);
            } else {
                channelMediaHolder = (ChannelMediaHolder)convertView.getTag();
            }

            String thumbnailURL = media.getThumbnailImageURL(mContext);
            // An empty thumbnail URL shows the placeholder drawable instead of starting a remote
            // load.
            if (TextUtils.isEmpty(thumbnailURL)) {
                channelMediaHolder.thumbnailImage.setNoImageDrawable(R.drawable.mls_placeholder_media);
            } else {
                channelMediaHolder.thumbnailImage.setImageUrl(media.getThumbnailImageURL(mContext));
                channelMediaHolder.thumbnailImage.loadImage();
            }

            channelMediaHolder.text.setText(media.getTitle());

            // The listener is set on every bind, not only on inflation, because a recycled row
            // must open the media now at this position rather than the media it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mediaData = media.getMediaData();
                    if (TextUtils.isEmpty(mediaData)) {
                        // Show some feedback to the user that this video isn't available.
                        String errorMessage = getString(R.string.video_unavailable);
                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                        intent.setData(Uri.parse(mediaData));
                        intent.putExtra("channel_id", media.getId());
                        startActivity(intent);

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Channel_Name", media.getTitle());
                        params.put("Media_ID", String.valueOf(media.getId()));
                        // Marks this play as non-featured, matching the Yes value sent from the
                        // header click.
                        params.put("Featured", "No");
                        FlurryAgent.logEvent("League_Video_Play", params);
                    }
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            return mMediaList.size();
        }

        @Override
        public MediaListContainer.Media getItem(int position) {
            return mMediaList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Cached child views of one row, stored as that row's tag.
         */
        private class ChannelMediaHolder {
            public RemoteImageView thumbnailImage;
            public TextView text;
        }
    }
}
