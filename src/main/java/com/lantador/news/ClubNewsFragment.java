/*
 * Shows news for one club, identified by an id in the fragment arguments and loaded from the
 * database on first use. onCreateView builds a featured-media header above a pull-to-refresh media
 * list and then requests the club's articles. A tap on either one opens WebViewActivity with the
 * article's body, title, date label and optional sharing URL, and logs a Flurry event. The
 * fragment itself receives the results: onDataSuccess moves featured articles into the header and
 * the rest into the list. mPulledToRefresh marks loads started by a pull so that only those end
 * the refresh indicator, and setClub switches the club and requests again once the view exists.
 */
package com.lantador.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.lantador.R;
import com.lantador.activities.WebViewActivity;
import com.lantador.controls.FeaturedMediaContainer;
import com.lantador.controls.MediaListContainer;
import com.lantador.data.Club;
import com.lantador.data.DatabaseHelper;
import com.lantador.data.NewsArticle;
import com.lantador.data.NewsArticleController;
import com.lantador.utilities.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * News fragment used for clubs.
 * <p>
 * This fragment requires a {@link Club} to be set to display the news for that particular team.
 * 
 */
public class ClubNewsFragment extends Fragment implements NewsArticleController.ClubNewsArticleDataListener
{
    private static final String ARGUMENT_KEY_CLUB_ID = "club_id";

    private NewsArticleController mNewsArticleController;

    /**
     * List that displays NewsArticle data
     */
    private MediaListContainer mNewsMediaListContainer;

    private FeaturedMediaContainer mFeaturedMediaContainer;

    /**
     * Cached club; filled lazily by getClub or directly by setClub.
     */
    private Club mClubs;

    /**
     * Time of the most recent request, passed both to the fetch and to getLastClubUpdateTime.
     */
    private Date mDate;

    /**
     * True only between a pull and its success or failure callback.
     */
    private boolean mPulledToRefresh = false;

    /**
     * Create a new Fragment
     */
    public static ClubNewsFragment newInstance(Club club)
    {
        ClubNewsFragment fragment = new ClubNewsFragment();
        Bundle args = new Bundle();
        // Only the id is stored, so the club is read back from the database later rather than kept
        // in the bundle.
        args.putInt(ARGUMENT_KEY_CLUB_ID, club.getId());
        fragment.setArguments(args);
        return fragment;
    }

    private Club getClub()
    {
        // Queries the database only once; later calls return the cached club until setClub
        // replaces it.
        if (mClubs == null)
        {
            int id = getArguments().getInt(ARGUMENT_KEY_CLUB_ID);
            DatabaseHelper databaseHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
            mClubs = Club.getClub(databaseHelper, id);
            // ORMLite counts helper use, so this getHelper is matched by releaseHelper right after
            // the single lookup.
            OpenHelperManager.releaseHelper();
        }
        return mClubs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.news_fragment_view, null);

        // A new controller per view creation; setClub and the refresh listener depend on it, so
        // they only work after onCreateView.
        mNewsArticleController = new NewsArticleController(getActivity());

        mFeaturedMediaContainer = new FeaturedMediaContainer(getActivity(), null);
        mFeaturedMediaContainer.setHeaderText(getString(R.string.featured));
        mFeaturedMediaContainer.setFooterText(getString(R.string.latest));
        mFeaturedMediaContainer.showHeader(true);
        mFeaturedMediaContainer.showFooter(true);
        mFeaturedMediaContainer.showTextOverlay(true);
        mFeaturedMediaContainer.setOnFeaturedMediaClickListener(new FeaturedMediaContainer.OnFeaturedMediaClickListener()
        {
            @Override
            public void onClick(FeaturedMediaContainer.FeaturedMedia featuredMediaArticle)
            {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("article_body", featuredMediaArticle.getMediaData());
                intent.putExtra("article_title", featuredMediaArticle.getTitle());

                // A featured item may not be a Media, so the date label is added only for Media;
                // other items open without a date.
                if (featuredMediaArticle instanceof MediaListContainer.Media)
                {
                    int resId;
                    if (((MediaListContainer.Media) featuredMediaArticle).hasBeenUpdated())
                    {
                        resId = R.string.news_updated;
                    }
                    else
                    {
                        resId = R.string.news_added;
                    }
                    // The date extra is the added or updated string followed by the formatted
                    // time, with the at-sign quoted as a literal in the pattern.
                    intent.putExtra("article_date", String.format(
                        "%s %s",
                        getResources().getString(resId),
                        DateUtils.formatDateForUserPrefs(getActivity(),
                            ((MediaListContainer.Media) featuredMediaArticle).getDate(),
                            "MMM d '@' h:mm aa")));
                }

                intent.putExtra("siteId", getString(R.string.site_id_news_article));
                intent.putExtra("icon_id", R.drawable.mls_icon_news);
                intent.putExtra("title_id", R.string.navigation_news);

                // The sharing URL is sent only when the item implements Sharable.
                if (featuredMediaArticle instanceof MediaListContainer.Sharable)
                {
                    intent.putExtra("sharing_url",
                        ((MediaListContainer.Sharable) featuredMediaArticle).getSharableURL());
                }

                startActivity(intent);

                // Featured taps log League_News_Article_Read with Featured set to Yes.
                Map<String, String> logData = new HashMap<String, String>();
                logData.put("Media_ID", String.valueOf(featuredMediaArticle.getId()));
                logData.put("Featured", "Yes");
                FlurryAgent.logEvent("League_News_Article_Read", logData);
            }
        });

        // Set-up list and adapter
        mNewsMediaListContainer = (MediaListContainer) view.findViewById(R.id.media_list_container);
        mNewsMediaListContainer.addHeaderView(mFeaturedMediaContainer);
        mNewsMediaListContainer.displayMediaItemDate(true);
        mNewsMediaListContainer.setOnMediaClickListener(new MediaListContainer.OnMediaClickListener()
        {
            @Override
            public void onClick(MediaListContainer.Media media)
            {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("article_body", media.getMediaData());
                intent.putExtra("article_title", media.getTitle());

                int resId;
                // Updated articles are labelled with news_updated, others with news_added.
                if (media.hasBeenUpdated())
                {
                    resId = R.string.news_updated;
                }
                else
                {
                    resId = R.string.news_added;
                }
                intent.putExtra(
                    "article_date",
                    String.format("%s %s", getResources().getString(resId),
                        DateUtils.formatDateForUserPrefs(getActivity(), media.getDate(), "MMM d '@' h:mm aa")));
                intent.putExtra("siteId", getString(R.string.site_id_news_article));
                intent.putExtra("icon_id", R.drawable.mls_icon_news);
                intent.putExtra("title_id", R.string.navigation_news);

                if (media instanceof MediaListContainer.Sharable)
                {
                    intent.putExtra("sharing_url", ((MediaListContainer.Sharable) media).getSharableURL());
                }

                startActivity(intent);

                // List taps log Club_News_Article_Read with only the media id.
                Map<String, String> logData = new HashMap<String, String>();
                logData.put("Media_ID", String.valueOf(media.getId()));
                FlurryAgent.logEvent("Club_News_Article_Read", logData);
            }
        });

        // The club is resolved once here for the initial fetch. The refresh listener looks it up on
        // each pull, so a later setClub changes the club that pull-to-refresh requests.
        final Club club = getClub();
        mNewsMediaListContainer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                if (mNewsArticleController != null)
                {
                    // Set before the request so the callback knows to end the pull indicator.
                    mPulledToRefresh = true;
                    mDate = new Date();
                    // The last argument is true for pulls and false for the initial and setClub
                    // loads.
                    mNewsArticleController.getNewsArticlesForClub(getClub(), mDate, ClubNewsFragment.this, true);
                }
            }
        });

        // Runs only after the header and both listeners are attached.
        mNewsMediaListContainer.init();

        // Fetch the news articles
        mDate = new Date();
        // The pull flag stays false here, so this load's callback leaves the refresh indicator
        // untouched; getClub above has already filled mClubs for the update-time label.
        mNewsArticleController.getNewsArticlesForClub(club, mDate, this, false);

        // Set up updated time display
        mNewsMediaListContainer.setUpdatedTime(mNewsArticleController.getLastClubUpdateTime(mClubs, mDate));

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        Map<String, String> logData = new HashMap<String, String>();
        // getClub may query the database here if no club is cached.
        logData.put("Club_Name", this.getClub().getFullname());
        FlurryAgent.logEvent("Club_News", logData);
    }

    @Override
    public void onDataSuccess(List<NewsArticle> results)
    {
        // mDate is the time of the request that produced these results, unless a newer request has
        // replaced it.
        mNewsMediaListContainer.setUpdatedTime(mNewsArticleController.getLastClubUpdateTime(mClubs, mDate));

        // Clear the featured news article data.
        mFeaturedMediaContainer.clearFeaturedMediaList();

        // Set up our local list
        List<NewsArticle> nonFeaturedNewsArticles = new ArrayList<NewsArticle>();

        // The featured container is emptied just above, so repeated loads replace the featured set
        // instead of adding to it; within the list, articles keep the order of results.
        for (NewsArticle newsArticle : results)
        {
            // Pull out the featured news articles.
            if (newsArticle.isFeatured())
            {
                // Attempt to add the featured article, if the request fails then it isn't
                // a valid featured article, so put it back into the overall news article list.
                if (!mFeaturedMediaContainer.addFeaturedMedia(newsArticle))
                    nonFeaturedNewsArticles.add(newsArticle);
            }
            else
            {
                // It's not a featured article, so it goes into the overall news article list.
                nonFeaturedNewsArticles.add(newsArticle);
            }
        }

        // Set up the non-featured news articles.
        mNewsMediaListContainer.setMediaList(nonFeaturedNewsArticles);
        // Only a load started by a pull ends the indicator, and the flag is reset for the next
        // pull.
        if (mPulledToRefresh)
        {
            mNewsMediaListContainer.onRefreshComplete();
            mPulledToRefresh = false;
        }

    }

    @Override
    public void onDataFailure()
    {
        // Failed initial or setClub loads leave the shown articles unchanged; a failed pull only
        // ends its indicator.
        if (mPulledToRefresh)
        {
            mNewsMediaListContainer.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    public void setClub(Club club)
    {
        // Setting mClubs here also changes what getClub returns for later pulls.
        mClubs = club;
        Bundle args = getArguments();
        // Updating the argument id lets a recreated fragment load the new club; this needs the
        // arguments bundle set by newInstance.
        args.putInt("club_id", club.getId());

        mDate = new Date();
        // Uses the passed club directly and a fresh request time, without the pull flag.
        mNewsArticleController.getNewsArticlesForClub(club, mDate, this, false);

        mNewsMediaListContainer.setUpdatedTime(mNewsArticleController.getLastClubUpdateTime(mClubs, mDate));
    }
}
