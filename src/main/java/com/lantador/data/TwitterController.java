/*
 * Fetches a club's Twitter list timeline and turns it into Tweet objects for a listener.
 * getClubTweets fills the list URL with the club's screen name and list name, stores the listener
 * and starts a raw cached request. The response text reaches processData, which parses it on a
 * background thread and reports success or failure on the main thread. getLastUpdateTime builds
 * the same URL to look up the time stored for that request.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.lantador.utilities.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Controller class for retrieving twitter data.
 */
public class TwitterController extends DataController
{
    /** Tag for logging */
    private static final String TAG = TwitterController.class.getSimpleName();
    
    /**
     * Two placeholders filled in order, owner screen name then list slug; for example "club" and
     * "news" give owner_screen_name=club&slug=news.
     */
    private final static String TWITTER_LISTS_URL = "https://api.twitter.com/1/lists/statuses.json?owner_screen_name=%s&slug=%s";
    
    /**
     * Set by getClubTweets before its request starts, so results go to the last caller's listener.
     */
    private TweetDataListener mTweetDataListener;
    
    /**
     * Constructor.
     * @param context - {@link Context}
     */
    public TwitterController(Context context)
    {
        super(context);
    }
    
    
    /**
     * Retrieve tweets for a club.
     * @param club - {@link Club}
     * @param tweetDataListener - {@link TweetDataListener}
     * @param bypassThrottle true to get the data without hitting the throttle
     */
    public void getClubTweets(Club club, TweetDataListener tweetDataListener, 
    		boolean bypassThrottle)
    {
    	String temp = String.format(listsUrl(), 
    		club.getTwitterScreenName(),
    		club.getTwitterListName());
        CachedRequest request = CachedRequest.createRaw(getContext(), temp);
        mTweetDataListener = tweetDataListener;
        startRequest(request, true, bypassThrottle);
    }
    
    /**
     * Get the last time we updated 
     * @param club - {@link Club}
     * @return the last time we updated the club's tweets
     */
    public long getLastUpdateTime(Club club)
    {
    	// Must build the URL exactly as getClubTweets does, because the notification name that
    	// keys the stored time comes from it.
    	String temp = String.format(listsUrl(), 
        	club.getTwitterScreenName(),
        	club.getTwitterListName());
        CachedRequest request = CachedRequest.createRaw(getContext(), temp);
        return getUpdateTimeFromPrefs(request.notificationName());
    }
    
    
    /**
     * The "twitter.lists.url" setting of config.properties, when present, replaces the default feed.
     */
    private String listsUrl()
    {
        String url = AppConfig.getString(getContext(), "twitter.lists.url");
        // A configured URL replaces the default and must carry the same two placeholders in the
        // same order.
        return url != null ? url : TWITTER_LISTS_URL;
    }

    @Override
    protected void processData(final String data)
    {
        new AsyncTask<Void, Void, List<Tweet>>()
        {
            @Override
            protected List<Tweet> doInBackground(Void... params)
            {
                List<Tweet> result = null;
                try
                {
                	Log.d(TAG, data);
                	
                    // The response must be a top-level JSON array; anything else throws and ends
                    // as a failure.
                    JSONArray tweetsJsonArray = new JSONArray(data);
                    
                    result = new ArrayList<Tweet>();
                    
                    for (int i = 0; i < tweetsJsonArray.length(); i++)
                    {
                    	JSONObject jsonObjectTweet = tweetsJsonArray.getJSONObject(i);
                    	Tweet tweet = Tweet.createTweetFromJson(jsonObjectTweet);
                        
                        if (tweet != null)
                        {
                            result.add(tweet);
                        }
                    }

                }
                catch (Exception e) 
                {
                	// Any exception on any element, such as a tweet without a user object,
                	// discards the whole list rather than returning the tweets parsed so far.
                	e.printStackTrace();
                    result = null;
                }
                return result;
            }
            
            @Override
            protected void onPostExecute(List<Tweet> result)
            {
                // A null list means parsing failed; an empty array still reports success with no
                // tweets.
                if (result != null)
                {
                    mTweetDataListener.onDataSuccess(result);
                }
                else
                {
                    mTweetDataListener.onDataFailure();
                }
            }
            
        }.execute();
    }
    
    
    @Override
    protected void handleError(String error)
    {
        if (mTweetDataListener != null)
        {
            mTweetDataListener.onDataFailure();
        }
    }
    
    public interface TweetDataListener extends DataListener<Tweet>
    {
    }
}
