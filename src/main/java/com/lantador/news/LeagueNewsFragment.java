/*
 * Shows league news as a pull-to-refresh article list with a featured-article header above it.
 * onCreateView builds both containers, wires their tap and refresh listeners, and asks
 * NewsArticleController for articles. The controller answers through onDataSuccess or
 * onDataFailure. On success the featured header is refilled and the remaining articles go to the
 * list. Tapping any article opens WebViewActivity with the article's body, title and date, then
 * logs a Flurry event. The refresh flag and the request date link the refresh listener to the two
 * callbacks.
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
import com.lantador.R;
import com.lantador.activities.WebViewActivity;
import com.lantador.controls.FeaturedMediaContainer;
import com.lantador.controls.MediaListContainer;
import com.lantador.data.NewsArticle;
import com.lantador.data.NewsArticleController;
import com.lantador.utilities.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeagueNewsFragment extends Fragment implements NewsArticleController.LeagueNewsArticleDataListener {

    /**
     * Placed as the list's header view, so it scrolls with the articles. It is emptied and
     * refilled on every successful load.
     */
    private FeaturedMediaContainer mFeaturedMediaContainer;
    private MediaListContainer mNonFeaturedMediaListContainer;
    private NewsArticleController mNewsArticleController;
    /**
     * Set only by the pull-to-refresh listener. Both data callbacks check it and clear it, so the
     * list's refresh indicator is closed only for loads the user pulled, never for the initial
     * load.
     */
    private boolean mPulledToRefresh = false;
    /**
     * Time of the latest request. It is passed to the controller again when reading the last
     * update time, so the "updated" label refers to the same request.
     */
    private Date mDate;

    public static LeagueNewsFragment newInstance() {
        final LeagueNewsFragment fragment = new LeagueNewsFragment();

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflating with a null parent ignores the layout root's XML layout params and leaves the
        // view unattached. The fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.news_fragment_view, null);

        // Must exist before the refresh listener can fire and before the initial request below. A
        // new controller is made each time the view is recreated.
        mNewsArticleController = new NewsArticleController(getActivity());

        mFeaturedMediaContainer = new FeaturedMediaContainer(getActivity(), null);
        mFeaturedMediaContainer.setHeaderText(getString(R.string.featured));
        mFeaturedMediaContainer.setFooterText(getString(R.string.latest));
        mFeaturedMediaContainer.showHeader(true);
        mFeaturedMediaContainer.showFooter(true);
        mFeaturedMediaContainer.showTextOverlay(true);
        mFeaturedMediaContainer.setOnFeaturedMediaClickListener(new FeaturedMediaContainer.OnFeaturedMediaClickListener() {
            @Override
            public void onClick(FeaturedMediaContainer.FeaturedMedia featuredMedia) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("article_body", featuredMedia.getMediaData());
                intent.putExtra("article_title", featuredMedia.getTitle());

                // Only featured items that are also list Media carry a date. Other featured items
                // open without the "article_date" extra.
                if (featuredMedia instanceof MediaListContainer.Media) {
                    int updated = ((MediaListContainer.Media) featuredMedia).hasBeenUpdated()
                            ? R.string.news_updated
                            : R.string.news_added;
                    // Produces the chosen resource text, a space, then the month abbreviation,
                    // day, '@', 12-hour time and AM/PM marker. The time zone comes from the user's
                    // preference in DateUtils.
                    intent.putExtra("article_date", String.format("%s %s",
                            getResources().getString(updated),
                            DateUtils.formatDateForUserPrefs(
                                    getActivity(),
                                    ((MediaListContainer.Media) featuredMedia).getDate(),
                                    DateUtils.MEDIA_DISPLAY_DATE_PATTERN)));
                }
                intent.putExtra("siteId", getString(R.string.site_id_news_article));
                intent.putExtra("icon_id", R.drawable.mls_icon_news);
                intent.putExtra("title_id", R.string.navigation_news);
                // The share URL is added only when the item supports sharing. Otherwise
                // WebViewActivity receives no "sharing_url" extra.
                if (featuredMedia instanceof MediaListContainer.Sharable) {
                    intent.putExtra("sharing_url", ((MediaListContainer.Sharable) featuredMedia).getSharableURL());
                }

                startActivity(intent);

                // Both tap handlers log the same event name. "Featured" is the only field that
                // tells header taps from list taps.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Media_ID", String.valueOf(featuredMedia.getId()));
                params.put("Featured", "Yes");

                FlurryAgent.logEvent("League_News_Article_Read", params);
            }
        });

        mNonFeaturedMediaListContainer = (MediaListContainer) view.findViewById(R.id.media_list_container);
        mNonFeaturedMediaListContainer.addHeaderView(mFeaturedMediaContainer);
        mNonFeaturedMediaListContainer.displayMediaItemDate(true);
        mNonFeaturedMediaListContainer.setOnMediaClickListener(new MediaListContainer.OnMediaClickListener() {
            @Override
            public void onClick(MediaListContainer.Media media) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("article_body", media.getMediaData());
                intent.putExtra("article_title", media.getTitle());
                int updated = media.hasBeenUpdated()
                        ? R.string.news_updated
                        : R.string.news_added;
                intent.putExtra("article_date", String.format("%s %s",
                        getResources().getString(updated),
                        DateUtils.formatDateForUserPrefs(
                                getActivity(), media.getDate(), DateUtils.MEDIA_DISPLAY_DATE_PATTERN)));
                intent.putExtra("siteId", getString(R.string.site_id_news_article));
                intent.putExtra("icon_id", R.drawable.mls_icon_news);
                intent.putExtra("title_id", R.string.navigation_news);
                if (media instanceof MediaListContainer.Sharable) {
                    intent.putExtra("sharing_url", ((MediaListContainer.Sharable) media).getSharableURL());
                }

                startActivity(intent);

                Map<String, String> params = new HashMap<String, String>();
                params.put("Media_ID", String.valueOf(media.getId()));
                params.put("Featured", "No");

                FlurryAgent.logEvent("League_News_Article_Read", params);
            }
        });
        mNonFeaturedMediaListContainer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Normally non-null, because onCreateView assigns the controller before installing
                // this listener.
                if (mNewsArticleController != null) {
                    mPulledToRefresh = true;
                    mDate = new Date();
                    // A pull passes true as the third argument and the initial load passes false.
                    // In both cases the result comes back to this fragment's callbacks.
                    mNewsArticleController.getNewsArticlesForLeague(mDate, LeagueNewsFragment.this, true);
                }
            }
        });
        mNonFeaturedMediaListContainer.init();

        mDate = new Date();
        mNewsArticleController.getNewsArticlesForLeague(mDate, this, false);
        // Shows the last known update time at once, before any callback arrives. onDataSuccess
        // refreshes it after each load.
        mNonFeaturedMediaListContainer.setUpdatedTime(
            mNewsArticleController.getLastLeagueUpdateTime(mDate));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logged on every resume, so each return to this screen counts again.
        FlurryAgent.logEvent("League_News");
    }

    @Override
    public void onDataSuccess(List<NewsArticle> newsArticleList) {
        mNonFeaturedMediaListContainer.setUpdatedTime(
            mNewsArticleController.getLastLeagueUpdateTime(mDate));

        // Clearing first makes each load replace the header contents rather than append to them.
        mFeaturedMediaContainer.clearFeaturedMediaList();
        List<NewsArticle> nonFeaturedNewsArticles = new ArrayList<NewsArticle>();
        for (NewsArticle newsArticle : newsArticleList) {
            if (newsArticle.isFeatured()) {
                // A featured article that the header refuses still appears in the list, so no
                // article is dropped. For example, if the header takes two featured articles and
                // refuses a third, the list shows the third plus all non-featured ones, in input
                // order.
                if (!mFeaturedMediaContainer.addFeaturedMedia(newsArticle)) {
                    nonFeaturedNewsArticles.add(newsArticle);
                }
            } else {
                nonFeaturedNewsArticles.add(newsArticle);
            }
        }
        mNonFeaturedMediaListContainer.setMediaList(nonFeaturedNewsArticles);

        if (mPulledToRefresh) {
            mNonFeaturedMediaListContainer.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }

    @Override
    public void onDataFailure() {
        // A failed load leaves the shown articles untouched and only stops a pull-to-refresh
        // indicator.
        if (mPulledToRefresh) {
            mNonFeaturedMediaListContainer.onRefreshComplete();
            mPulledToRefresh = false;
        }
    }
}
