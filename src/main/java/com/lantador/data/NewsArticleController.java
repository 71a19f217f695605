/*
 * Keeps league and club news in the local database in step with the server. The public get methods
 * first hand cached rows to the listener unless bypassThrottle is set. They then start a
 * CachedRequest built from the date and, for clubs, the team id. When a response arrives,
 * processData uses the request hash recorded in mClubNewsMap to tell club news from league news,
 * replaces the stored set in one transaction and reloads it for the latest listener. The two
 * update-time methods rebuild the same request to read its last update time.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.j256.ormlite.misc.TransactionManager;
import com.lantador.utilities.DateUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsArticleController extends DataController {

    private static final String TAG = NewsArticleController.class.getSimpleName();

    private static final String CONFIG_PARAM_TEAM_ID = "[teamid]";
    private static final String CONFIG_PARAM_YEAR = "[year]";
    private static final String CONFIG_PARAM_MONTH = "[month]";
    private static final String CONFIG_PARAM_DAY = "[day]";

    private static final String JSON_KEY_NEWS_ARTICLES = "newsArticles";

    private static final String CONFIG_KEY_LEAGUE_ARTICLES = "leagueArticles";
    private static final String CONFIG_KEY_TEAM_ARTICLES = "teamArticles";

    private Club mClub;

    private LeagueNewsArticleDataListener mLeagueNewsArticleDataListener;
    private ClubNewsArticleDataListener mClubNewsArticleDataListener;
    /**
     * Maps the hash of a club request's notification name to the Club it was made for. League
     * requests add nothing, so a missing hash means league news. Synchronized because it is
     * written on the calling thread and read in doInBackground.
     */
    private Map<String, Object> mClubNewsMap = Collections.synchronizedMap(new HashMap<String, Object>());

    public NewsArticleController(Context context) {
        super(context);
    }

    /**
     * Queries on a background thread between getDatabaseHelper and releaseDatabaseHelper, then
     * calls the listener on the UI thread. A null list from a failed query becomes onDataFailure,
     * while an empty list still counts as success.
     */
    private void getLocalNewsArticlesForLeague(final LeagueNewsArticleDataListener leagueNewsArticleDataListener) {
        new AsyncTask<Void, Void, List<NewsArticle>>() {

            @Override
            protected List<NewsArticle> doInBackground(Void... voids) {
                DatabaseHelper helper = getDatabaseHelper();
                List<NewsArticle> newsArticles = NewsArticle.getNewsArticlesForLeague(helper);
                releaseDatabaseHelper();
                return newsArticles;
            }

            @Override
            protected void onPostExecute(List<NewsArticle> data) {
                if (leagueNewsArticleDataListener != null) {
                    if (data != null) {
                        leagueNewsArticleDataListener.onDataSuccess(data);
                    } else {
                        leagueNewsArticleDataListener.onDataFailure();
                    }
                }
            }
        }.execute();
    }

    private void getLocalNewsArticlesForClub(final Club club,
            final ClubNewsArticleDataListener clubNewsArticleDataListener) {
        new AsyncTask<Void, Void,
                List<NewsArticle>>() {

            @Override
            protected List<NewsArticle> doInBackground(Void... voids) {
                DatabaseHelper helper = getDatabaseHelper();
                List<NewsArticle> newsArticles
                        = NewsArticle.getNewsArticlesForClub(helper, club);
                releaseDatabaseHelper();
                return newsArticles;
            }

            @Override
            protected void onPostExecute(List<NewsArticle> data) {
                if (clubNewsArticleDataListener != null) {
                    if (data != null) {
                        clubNewsArticleDataListener.onDataSuccess(data);
                    } else {
                        clubNewsArticleDataListener.onDataFailure();
                    }
                }
            }
        }.execute();
    }

    public void getNewsArticlesForLeague(Date newsDate,
            LeagueNewsArticleDataListener leagueNewsArticleDataListener,
                final boolean bypassThrottle) {

        mLeagueNewsArticleDataListener = leagueNewsArticleDataListener;

        // Without bypassThrottle, the cached rows are shown right away and the request below may
        // refresh them. With it, the local read is skipped and the flag is passed on to
        // startRequest.
        if (!bypassThrottle) {
            getLocalNewsArticlesForLeague(leagueNewsArticleDataListener);
        }

        // Date parts are taken in DateUtils.MLS_TIME_ZONE rather than the device zone. %tm and %td
        // are zero-padded, so month 3 and day 7 become "03" and "07".
        Calendar cal = Calendar.getInstance(DateUtils.MLS_TIME_ZONE);
        cal.setTime(newsDate);
        Bundle bundle = new Bundle();
        bundle.putString(CONFIG_PARAM_YEAR,
            String.format(Locale.ENGLISH, "%tY", cal));
        bundle.putString(CONFIG_PARAM_MONTH,
            String.format(Locale.ENGLISH, "%tm", cal));
        bundle.putString(CONFIG_PARAM_DAY,
            String.format(Locale.ENGLISH, "%td", cal));

        CachedRequest request
         = CachedRequest.createForConfigKey(getContext(),
                CONFIG_KEY_LEAGUE_ARTICLES, bundle);
        // A missing configuration is only logged, and the listener hears nothing beyond the local
        // read above, if that ran.
        if (request == null) {
            Log.d(TAG, String.format("unable to load configuration for key %s",
                    CONFIG_KEY_LEAGUE_ARTICLES));
        } else {
            startRequest(request, true, bypassThrottle);
        }
    }

    public void getNewsArticlesForClub(Club club, Date newsDate,
            ClubNewsArticleDataListener clubNewsArticleDataListener,
                final boolean bypassThrottle) {

        // Only the latest club and listener are kept for reloading; processData stores each club
        // response under the club its request was made for.
        mClub = club;
        mClubNewsArticleDataListener = clubNewsArticleDataListener;

        if (!bypassThrottle) {
            getLocalNewsArticlesForClub(club, clubNewsArticleDataListener);
        }

        Calendar cal = Calendar.getInstance(DateUtils.MLS_TIME_ZONE);
        cal.setTime(newsDate);
        Bundle bundle = new Bundle();
        bundle.putString(CONFIG_PARAM_TEAM_ID,
                String.valueOf(club.getId()));
        bundle.putString(CONFIG_PARAM_YEAR,
            String.format(Locale.ENGLISH, "%tY", cal));
        bundle.putString(CONFIG_PARAM_MONTH,
            String.format(Locale.ENGLISH, "%tm", cal));
        bundle.putString(CONFIG_PARAM_DAY,
            String.format(Locale.ENGLISH, "%td", cal));

        CachedRequest request
                = CachedRequest.createForConfigKey(getContext(),
                        CONFIG_KEY_TEAM_ARTICLES, bundle);
        if (request == null) {
            Log.d(TAG, String.format("unable to load configuration for key %s",
                    CONFIG_KEY_TEAM_ARTICLES));
        } else {
            // Recorded before the request starts so the response, which arrives with the same
            // notification name, can be matched to this club.
            mClubNewsMap.put(getHashFromRequestNotification(request.notificationName()), club);
            startRequest(request, true, bypassThrottle);
        }
    }

    /**
     * Does nothing. Responses are handled by the two-argument overload below, whose action is
     * hashed the same way as request.notificationName().
     */
    @Override
    protected void processData(String data) {}

    @Override
    protected void processData(final String data, final String action) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... params) {
                String requestHash = getHashFromRequestNotification(params[1]);
                // club is null for league requests. isClubNews and club come from the same map, so
                // the two agree.
                final boolean isClubNews = mClubNewsMap.containsKey(requestHash);
                final Club club = (Club) mClubNewsMap.get(requestHash);
                try {
                    JSONObject newsArticleDataJs = new JSONObject(params[0]);
                    final JSONArray newsArticles = newsArticleDataJs.optJSONArray
                        (JSON_KEY_NEWS_ARTICLES);
                    // When the key is missing, the stored rows are left untouched, but
                    // onPostExecute still reloads them for the listener.
                    if (newsArticles != null) {
                        try {
                            final DatabaseHelper helper
                                    = getDatabaseHelper();
                            // Delete and re-create run in one transaction. An exception from
                            // getJSONObject leaves call and rolls the batch back. Errors inside
                            // the NewsArticle helpers are caught and logged there and do not roll
                            // it back.
                            TransactionManager.callInTransaction(helper.getConnectionSource(),
                            new Callable<Object>() {
                                @Override
                                public Object call() throws Exception {
                                    if (isClubNews) {
                                        NewsArticle.deleteNewsArticlesForClub(helper, club);
                                    } else {
                                        NewsArticle.deleteNewsArticlesForLeague(helper);
                                    }

                                    // Entries are written in array order, so for a repeated media
                                    // id the later entry's values end up stored.
                                    for (int i = 0; i < newsArticles.length(); i++) {
                                        JSONObject newsArticleJson = newsArticles.getJSONObject(i);
                                        if (isClubNews) {
                                            NewsArticle.createNewsArticleForClubFromJSON(helper, club, newsArticleJson);
                                        } else {
                                            NewsArticle.createNewsArticleForLeagueFromJSON(helper, newsArticleJson);
                                        }
                                    }
                                    return null;
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TAG, "unable to load NewsArticle data", e);
                        } finally {
                            // Paired with getDatabaseHelper above, and placed in finally so it
                            // runs even when the transaction fails.
                            releaseDatabaseHelper();
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Invalid news article data returned", e);
                }
                // Returned even after invalid JSON, so the listener is still given the stored
                // rows.
                return isClubNews;
            }

            @Override
            protected void onPostExecute(Boolean isClubNews) {
                // Reads back from the database using mClub and the stored listeners rather than
                // this response's club, so the listener receives the rows now stored for the
                // latest requested club.
                if (isClubNews) {
                    getLocalNewsArticlesForClub(mClub,
                            mClubNewsArticleDataListener);
                } else {
                    getLocalNewsArticlesForLeague(mLeagueNewsArticleDataListener);
                }
            }
        }.execute(data, action);
    }

    /**
     * Errors are ignored, so the listener gets only whatever local read was made before the
     * request.
     */
    @Override
    protected void handleError(String errorMessage) {}

    /**
     * Builds the same bundle as getNewsArticlesForLeague so that the request's notification name,
     * and with it the stored update time, matches. Returns 0 when the configuration cannot be
     * loaded.
     */
    public long getLastLeagueUpdateTime(Date newsDate) {
        Calendar cal = Calendar.getInstance(DateUtils.MLS_TIME_ZONE);
        cal.setTime(newsDate);
        Bundle bundle = new Bundle();
        bundle.putString(CONFIG_PARAM_YEAR,
            String.format(Locale.ENGLISH, "%tY", cal));
        bundle.putString(CONFIG_PARAM_MONTH,
            String.format(Locale.ENGLISH, "%tm", cal));
        bundle.putString(CONFIG_PARAM_DAY,
            String.format(Locale.ENGLISH, "%td", cal));

        CachedRequest request
            = CachedRequest.createForConfigKey(getContext(),
                CONFIG_KEY_LEAGUE_ARTICLES, bundle);
        if (request == null) {
            return 0;
        }

        return getUpdateTimeFromPrefs(request.notificationName());
    }

    /**
     * Club counterpart of getLastLeagueUpdateTime. It adds the team id the same way
     * getNewsArticlesForClub does, so the notification name matches that request.
     */
    public long getLastClubUpdateTime(Club club, Date newsDate) {
        Calendar cal = Calendar.getInstance(DateUtils.MLS_TIME_ZONE);
        cal.setTime(newsDate);
        Bundle bundle = new Bundle();
        bundle.putString(CONFIG_PARAM_TEAM_ID,
            String.valueOf(club.getId()));
        bundle.putString(CONFIG_PARAM_YEAR,
            String.format(Locale.ENGLISH, "%tY", cal));
        bundle.putString(CONFIG_PARAM_MONTH,
            String.format(Locale.ENGLISH, "%tm", cal));
        bundle.putString(CONFIG_PARAM_DAY,
            String.format(Locale.ENGLISH, "%td", cal));

        CachedRequest request
            = CachedRequest.createForConfigKey(getContext(),
                CONFIG_KEY_TEAM_ARTICLES, bundle);
        if (request == null) {
            return 0;
        }

        return getUpdateTimeFromPrefs(request.notificationName());
    }

    public interface ClubNewsArticleDataListener
            extends DataListener<NewsArticle> {}

    public interface LeagueNewsArticleDataListener
            extends DataListener<NewsArticle> {}
}
