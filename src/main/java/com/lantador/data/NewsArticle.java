/*
 * Stores news articles in the "newsArticles" table through ORMLite, one row per media id, with a
 * flag for league news and ClubNewsArticle rows linking articles to clubs. The create methods
 * parse a JSON article and save it with createOrUpdate, and for a club they also add the link row.
 * The get methods return league or club articles with the newest updated date first. The delete
 * methods clear one set while keeping rows the other set still needs. NewsArticleController runs a
 * delete followed by the matching creates for each downloaded batch.
 */
package com.lantador.data;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.lantador.controls.FeaturedMediaContainer;
import com.lantador.controls.MediaListContainer;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable(tableName = "newsArticles")
public final class NewsArticle
        implements FeaturedMediaContainer.FeaturedMedia,
            MediaListContainer.Media, MediaListContainer.Sharable {

    private static final String TAG = NewsArticle.class.getSimpleName();

    public static final String COLUMN_MEDIA_ID = "media_id";
    public static final String COLUMN_IS_LEAGUE = "is_league_news";
    public static final String COLUMN_UPDATED_DATE = "updated_date";

    static final String JSON_KEY_MEDIA_ID = "mediaID";
    static final String JSON_KEY_TITLE = "title";
    static final String JSON_KEY_PUBLISH_DATE = "publishDate";
    static final String JSON_KEY_UPDATED_DATE = "updatedDate";
    static final String JSON_KEY_BODY = "body";
    static final String JSON_KEY_IS_FEATURED = "isFeatured";
    static final String JSON_KEY_IMAGE_URL = "imageURLString";
    static final String JSON_KEY_THUMBNAIL_URL = "thumbnailURLString";
    static final String JSON_KEY_ARTICLE_URL = "path";

    /**
     * The media id is the primary key, so an article that appears in both the league and club
     * feeds is a single row, and saving it again overwrites that row.
     */
    @DatabaseField(id = true, columnName = COLUMN_MEDIA_ID, uniqueIndex = true)
    private int mId;
    @DatabaseField
    private String mBody;
    @DatabaseField
    private String mTitle;
    @DatabaseField
    private String mImageURL;
    @DatabaseField
    private String mThumbnailImageURL;
    @DatabaseField
    private String mArticleURL;
    /**
     * Both dates are stored as epoch milliseconds in long columns. The updated date column also
     * orders every query here.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date mPublishDate;
    @DatabaseField(columnName = COLUMN_UPDATED_DATE, dataType = DataType.DATE_LONG)
    private Date mUpdatedDate;
    @DatabaseField
    private boolean mIsFeatured;
    /**
     * Set when the article is saved through the league path and carried over when the same id is
     * saved through the club path. The delete methods read it to decide which rows each feed owns.
     */
    @DatabaseField(columnName = COLUMN_IS_LEAGUE)
    private boolean mIsLeagueNews;

    private NewsArticle() {}

    @Override
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * The JSON gives seconds and Date wants milliseconds. The product is a long, so it cannot
     * overflow an int: 1500000000 s becomes 1500000000000 ms. A missing value arrives as 0, the
     * epoch.
     */
    public void setPublishedDateFromEpochSecs(long epochSecs) {
        mPublishDate = new Date(epochSecs * 1000);
    }

    public void setUpdatedDateFromEpochSecs(long epochSecs) {
        mUpdatedDate = new Date(epochSecs * 1000);
    }

    @Override
    public boolean hasBeenUpdated() {
        // True only when the updated time is strictly later than the published one. Equal times
        // count as not updated, and so does an updated date missing from the JSON, since it is set
        // to the epoch. Both dates must be set first, as createNewsArticleFromJSON always does.
        return mUpdatedDate.after(mPublishDate);
    }

    public Date getPublishedDate() {
        return mPublishDate;
    }

    public Date getUpdatedDate() {
        return mUpdatedDate;
    }

    public boolean isFeatured() {
        return mIsFeatured;
    }

    public void setIsFeatured(boolean isFeatured) {
        mIsFeatured = isFeatured;
    }

    @Override
    public String getImageURL(Context context) {
        return mImageURL;
    }

    public void setImageURL(String url) {
        mImageURL = url;
    }

    @Override
    public String getThumbnailImageURL(Context context) {
        return mThumbnailImageURL;
    }

    public void setThumbnailImageURL(String url) {
        mThumbnailImageURL = url;
    }

    public String getArticleURL() {
        return mArticleURL;
    }

    @Override
    public String getSharableURL() {
        return getArticleURL();
    }

    public void setArticleURL(String articleURL) {
        mArticleURL = articleURL;
    }

    public boolean isLeagueNews() {
        return mIsLeagueNews;
    }

    public void setIsLeagueNews(boolean isLeagueNews) {
        mIsLeagueNews = isLeagueNews;
    }

    @Override
    public String getMediaData() {
        return getBody();
    }

    /**
     * Shows the updated date when hasBeenUpdated is true and the published date otherwise, so the
     * later of the two is always shown.
     */
    @Override
    public Date getDate() {
        return hasBeenUpdated()
                ? getUpdatedDate()
                : getPublishedDate();
    }

    /**
     * Builds the article from JSON, decides its league flag and writes the row. Missing keys fall
     * back to the opt defaults (0, "" or false), so every article without a media id lands on id
     * 0. The thumbnail URL alone is read with getString, which throws when the key is missing. Any
     * JSON or database exception is logged and makes the method return null.
     */
    private static NewsArticle createNewsArticleFromJSON(DatabaseHelper helper, boolean isLeagueNews, JSONObject newsArticleJson) {
        NewsArticle newsArticle;
        try {
            newsArticle = new NewsArticle();
            newsArticle.setId(newsArticleJson.optInt(JSON_KEY_MEDIA_ID));
            newsArticle.setBody(newsArticleJson.optString(JSON_KEY_BODY));
            newsArticle.setTitle(newsArticleJson.optString(JSON_KEY_TITLE));
            newsArticle.setPublishedDateFromEpochSecs(
                newsArticleJson.optLong(JSON_KEY_PUBLISH_DATE));
            newsArticle.setUpdatedDateFromEpochSecs(
                newsArticleJson.optLong(JSON_KEY_UPDATED_DATE));
            newsArticle.setIsFeatured(
                newsArticleJson.optBoolean(JSON_KEY_IS_FEATURED));
            newsArticle.setImageURL(newsArticleJson.optString(JSON_KEY_IMAGE_URL));
            newsArticle.setThumbnailImageURL(newsArticleJson.getString(JSON_KEY_THUMBNAIL_URL));
            newsArticle.setArticleURL(newsArticleJson.optString(JSON_KEY_ARTICLE_URL));
            // createOrUpdate rewrites the whole row, so saving through the club path keeps the
            // stored value of this flag.
            Dao<NewsArticle, Integer> newsArticleDao = helper.getNewsArticleDao();
            if (isLeagueNews) {
                newsArticle.setIsLeagueNews(true);
            } else {
                // For a club save, reads the existing row so that a league flag set earlier
                // survives. An id not yet stored gets false.
                NewsArticle stored = newsArticleDao.queryForId(newsArticle.getId());
                newsArticle.setIsLeagueNews(stored != null && stored.isLeagueNews());
            }
            newsArticleDao.createOrUpdate(newsArticle);
        } catch (Exception e) {
            Log.e(TAG, "Failed to create NewsArticle.", e);
            newsArticle = null;
        }
        return newsArticle;
    }

    /**
     * Saves the article as non-league, then records the club link through ClubNewsArticle. Returns
     * the article, or null if createNewsArticleFromJSON failed.
     */
    public static NewsArticle createNewsArticleForClubFromJSON(DatabaseHelper helper, Club club, JSONObject newsArticleJson) {
        NewsArticle newsArticle =
                createNewsArticleFromJSON(helper, false, newsArticleJson);
        ClubNewsArticle.createClubNewsArticle(helper, club, newsArticle);
        return newsArticle;
    }

    public static NewsArticle createNewsArticleForLeagueFromJSON(DatabaseHelper helper, JSONObject newsArticleJson) {
        return createNewsArticleFromJSON(helper, true, newsArticleJson);
    }

    /**
     * Selects rows with the league flag set, newest updated date first. Returns null when the
     * query throws and an empty list when nothing matches; the controller treats these as failure
     * and success respectively.
     */
    public static List<NewsArticle> getNewsArticlesForLeague(DatabaseHelper helper) {
        List<NewsArticle> newsArticles = null;
        try {
            Dao<NewsArticle, Integer> newsArticleDao = helper.getNewsArticleDao();
            QueryBuilder<NewsArticle, Integer> newsArticleQB =
                    newsArticleDao.queryBuilder();
            newsArticleQB.where().eq(COLUMN_IS_LEAGUE, true);
            newsArticleQB.orderBy(COLUMN_UPDATED_DATE, false);
            newsArticles = newsArticleDao.query(newsArticleQB.prepare());
        } catch (Exception e) {
            Log.e(TAG, "Failed to get NewsArticles for league.", e);
        }
        return newsArticles;
    }

    public static List<NewsArticle> getNewsArticlesForClub(DatabaseHelper helper, Club club) {
        List<NewsArticle> newsArticles = null;
        try {
            Dao<ClubNewsArticle, Integer> clubNewsArticleDao
                = helper.getClubNewsArticleDao();
            QueryBuilder<ClubNewsArticle, Integer> clubNewsArticleQB
                = clubNewsArticleDao.queryBuilder();
            // The inner query selects only the linked article ids for this club, and the outer
            // query keeps rows whose media id is in that set. For example, links to 4 and 9 return
            // those two articles, newest updated first.
            clubNewsArticleQB.selectColumns("newsArticle");
            clubNewsArticleQB.where()
                .eq("club", club);

            Dao<NewsArticle, Integer> newsArticleDao
                = helper.getNewsArticleDao();
            QueryBuilder<NewsArticle, Integer> newsArticleQB
                = newsArticleDao.queryBuilder();
            newsArticleQB.where()
                .in(COLUMN_MEDIA_ID, clubNewsArticleQB);
            newsArticleQB.orderBy(COLUMN_UPDATED_DATE, false);
            newsArticles = newsArticleDao.query(newsArticleQB.prepare());
        } catch (Exception e) {
            Log.e(TAG, "Failed to get NewsArticles for Club.", e);
        }
        return newsArticles;
    }

    /**
     * Removes league-flagged rows unless some ClubNewsArticle row, for any club, still points to
     * them. A league refresh therefore never drops an article that a club list shows.
     */
    public static void deleteNewsArticlesForLeague(DatabaseHelper helper) {
        try {
            Dao<NewsArticle, Integer> newsArticleDao
                    = helper.getNewsArticleDao();
            DeleteBuilder<NewsArticle, Integer> artDB
                    = newsArticleDao.deleteBuilder();
            Where<NewsArticle, Integer> where = artDB.where();
            where.eq(COLUMN_IS_LEAGUE, true);

            QueryBuilder<ClubNewsArticle, Integer> clubNewsQB
                    = helper.getClubNewsArticleDao().queryBuilder();
            clubNewsQB.selectColumns("newsArticle");
            where.and();
            where.notIn(COLUMN_MEDIA_ID, clubNewsQB);

            newsArticleDao
                .delete(artDB.prepare());
        } catch (Exception e) {
            Log.e(TAG, "Failed to delete NewsArticles for league.", e);
        }
    }

    public static void deleteNewsArticlesForClub(DatabaseHelper helper, Club club) {
        try {
            Dao<ClubNewsArticle, Integer> clubNewsArticleDao
                    = helper.getClubNewsArticleDao();
            QueryBuilder<ClubNewsArticle, Integer> clubNewsArticleQB
                    = clubNewsArticleDao.queryBuilder();
            clubNewsArticleQB.selectColumns("newsArticle");
            clubNewsArticleQB.where()
                    .eq("club", club);

            // Delete all news articles for this club that aren't also for the
            // league
            Dao<NewsArticle, Integer> newsArticleDao
                    = helper.getNewsArticleDao();
            // This runs before the link rows are deleted because the IN subquery reads those
            // links. In the other order it would match nothing and leave the articles behind.
            DeleteBuilder<NewsArticle, Integer> newsArticlesDB
                    = newsArticleDao.deleteBuilder();
            newsArticlesDB
                    .where().in(COLUMN_MEDIA_ID, clubNewsArticleQB).and()
                    .eq(COLUMN_IS_LEAGUE, false);

            newsArticleDao.delete(newsArticlesDB.prepare());

            // Delete the club content relation.
            DeleteBuilder<ClubNewsArticle, Integer> clubNewsArtDB
                    = clubNewsArticleDao.deleteBuilder();
            // Removes every link row for the club, so the next batch of creates starts from an
            // empty club list.
            clubNewsArtDB
                    .where().eq("club", club);
            clubNewsArticleDao.delete(clubNewsArtDB.prepare());
        } catch (Exception e) {
            Log.e(TAG, "Failed to delete NewsArticles for league.", e);
        }
    }
}
