/*
 * Shows a club's tweets in a pull-to-refresh list and keeps that list in step with the selected
 * club. The activity asks TwitterController for tweets when it resumes, when the club changes and
 * when the user pulls the list; only the pull bypasses the controller's update throttle. Results
 * come back through onDataSuccess or onDataFailure, and the mPulledToRefresh flag links a pull
 * gesture to ending the refresh indicator in whichever callback arrives. TweetListAdapter fills
 * recycled rows through a cached view holder and loads avatars with the shared remote image
 * loader.
 */
package com.lantador.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellelio.detools.utils.DateUtils;
import com.github.bellatix.support.images.remote.RemoteImageLoader;
import com.github.bellatix.support.images.remote.RemoteImageLoaderHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantador.R;
import com.lantador.controls.RoundedImageView;
import com.lantador.controls.TwitterTextView;
import com.lantador.data.Club;
import com.lantador.data.Tweet;
import com.lantador.data.TwitterController;

import java.util.Date;
import java.util.List;

public class TweetsActivity extends BaseSubActivity implements TwitterController.TweetDataListener {

    private PullToRefreshListView mPullToRefreshListView;
    private TweetListAdapter mTweetListAdapter;
    private TwitterController mTweetController;
    private Club mClub;
    private RemoteImageLoader mRemoteImageLoader;
    /**
     * Set only by the pull gesture and cleared in both callbacks, so onRefreshComplete runs only
     * after a pull; throttled loads from resume or a club change leave it false.
     */
    private boolean mPulledToRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tweets_view);

        // Cached so setClub can compare the new club against the one currently shown.
        mClub = getClub();

        mTweetListAdapter = new TweetListAdapter(this);
        mTweetController = new TwitterController(this);
        mRemoteImageLoader = new RemoteImageLoader(this);

        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.tweets_list_view);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            public void onRefresh() {
                mPulledToRefresh = true;
                updateTweets(mClub, true); // bypass the update throttle on pull-to-refresh
            }
        });
        // The adapter goes on the inner refreshable ListView, not on the pull-to-refresh wrapper.
        mPullToRefreshListView.getRefreshableView().setAdapter(mTweetListAdapter);
        // Shows the controller's last update time for this club before any request has been made.
        mPullToRefreshListView.setUpdateTime(mTweetController.getLastUpdateTime(mClub));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Title and icon are set again on every resume, and then a throttled tweet request is
        // made.
        setActionBarTitleAndIcon(R.string.club_tweets, getClub().getLargeIconId(this));
        updateTweets(mClub, false); // don't bypass the update throttle for activity resume
    }

    @Override
    protected int getNavigationSection() {
        return 0;
    }

    @Override
    protected Intent createUpActionIntent() {
        return new Intent(this, ClubActivity.class);
    }

    public void setClub(Club club)
    {
        // Selecting the club that is already shown does nothing, so the list is not reset or
        // reloaded.
        if (!mClub.equals(club))
        {
            super.setClub(club);

            mClub = club;
            // The old club's tweets are cleared first so they are not shown while the new club's
            // request is pending.
            mTweetListAdapter.clear();
            mTweetListAdapter.notifyDataSetChanged();

            setActionBarTitleAndIcon(R.string.club_tweets, mClub.getLargeIconId(this));
            updateTweets(mClub, false); // don't bypass the update throttle on club change
            mPullToRefreshListView.setUpdateTime(mTweetController.getLastUpdateTime(mClub));
        }
    }

    /**
     * Passes this activity as the listener, so the results arrive in onDataSuccess or
     * onDataFailure.
     */
    private void updateTweets(Club club, boolean bypassThrottle ) {
        if (mTweetController != null) {
            mTweetController.getClubTweets(club, this, bypassThrottle);
        }
    }

    public void onDataSuccess(List<Tweet> data) {
        // The update time is refreshed on every success, even when data is null.
        mPullToRefreshListView.setUpdateTime(mTweetController.getLastUpdateTime(mClub));

        // Null data leaves the current list as it is; a non-null list replaces it completely.
        if (data != null) {
            mTweetListAdapter.setTweetList(data);
        }

        if (mPulledToRefresh) {
            mPullToRefreshListView.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    /**
     * A failure keeps the current list and update time and only ends a pull-to-refresh that is in
     * progress.
     */
    public void onDataFailure() {

        if (mPulledToRefresh) {
            mPullToRefreshListView.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    /**
     * Holds the child views of a row, found once when the row is inflated and stored as the row's
     * tag.
     */
    static class TweetItemHolder {
        public RoundedImageView avatarImageView;
        public TextView userNameTextView;
        public TextView dateTimeTextView;
        public TwitterTextView messageTextView;
    }

    class TweetListAdapter extends ArrayAdapter<Tweet> {

        private Context mContext;


        public TweetListAdapter(Context context) {
            // Resource id 0 is passed because getView inflates its own row layout.
            super(context, 0);
            mContext = context;
        }

        /**
         * Replaces the whole contents of the list; a null list leaves it empty.
         */
        public void setTweetList(List<Tweet> tweetList) {
            clear();

            if (tweetList != null) {
                for (Tweet tweet : tweetList) {
                    add(tweet);
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning false for every position makes the rows neither clickable nor selectable.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TweetItemHolder holder;

            // Only a new row is inflated. It is inflated against the parent without being
            // attached, so the parent's layout params apply; a recycled row reuses its tagged
            // holder.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.tweet_list_item, parent, false);
                holder = new TweetItemHolder();
                holder.avatarImageView = (RoundedImageView) convertView.findViewById(R.id.avatar_image_view);
                holder.userNameTextView = (TextView) convertView.findViewById(R.id.user_screen_name_text_view);
                holder.dateTimeTextView = (TextView) convertView.findViewById(R.id.date_time_text_view);
                holder.messageTextView = (TwitterTextView) convertView.findViewById(R.id.message_text_view);
                convertView.setTag(holder);
            } else {
                holder = (TweetItemHolder) convertView.getTag();
            }

            Tweet tweet = getItem(position);

            // The handler is given the avatar URL and a placeholder drawable for the avatar view
            // of this row.
            mRemoteImageLoader.loadImage(tweet.getAvatarUrl(), holder.avatarImageView,
                                             new RemoteImageLoaderHandler(holder.avatarImageView,
                                                                          tweet.getAvatarUrl(),
                                                                          getResources().getDrawable(R.drawable.mls_placeholder_twitteravatar)));

            holder.userNameTextView.setText(tweet.getUserName().toUpperCase());

            if (tweet != null) {

                Date dateTime = tweet.getDateTime();

                // A null date writes empty text, so a recycled row does not keep the date of the
                // previous tweet.
                if (dateTime != null){
                    holder.dateTimeTextView.setText(DateUtils.relativeDateString(TweetsActivity.this, dateTime));
                } else {
                    holder.dateTimeTextView.setText("");
                }

                holder.messageTextView.setTwitterText(tweet.getMessage());
            }

            return convertView;
        }
    }

    @Override
    protected String getAnalyticsViewName() {
        return "Tweets";
    }
}
