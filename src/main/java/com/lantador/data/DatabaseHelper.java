/*
 * Opens the SQLite database "mls.db" through OrmLite, creating one table per entity class on first
 * run and dropping and recreating only the player tables when upgrading from an older schema. Each
 * entity has a lazily created DAO cached in a field: the getters fill the cache on first use and
 * close() clears it, so DAOs requested after a close are fetched again from the base helper.
 * Callers must handle the SQLException each getter can throw.
 */
package com.lantador.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashSet;

/**
 * Helper class to interact with the database.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "mls.db";
    /**
     * Raising this number makes Android call onUpgrade with the stored version as oldVer on the
     * next open; onUpgrade acts only on old versions 1 and 2, so bumping it past 3 with no new
     * case there rebuilds no tables.
     */
    private static final int DATABASE_VERSION = 3;

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Holds the application context rather than the one passed in, so the helper does not keep a
     * shorter-lived context such as an Activity reachable.
     */
    private Context mContext;

    /**
     * Cached DAOs, one per entity, each null until its getter first runs and reset to null by
     * close(); the second type argument is the entity's id type, String for ids such as the
     * composite formation-position key.
     */
    private Dao<Competition, Integer> mCompetitionDao;
    private Dao<Club, Integer> mClubDao;
    private Dao<Match, String> mMatchDao;
    private Dao<Player, String> mPlayerDao;
    private Dao<PlayerStat, String> mPlayerStatDao;
    private Dao<Chant, Integer> mChantDao;
    private Dao<NewsArticle, Integer> mNewsArticleDao;
    private Dao<ClubNewsArticle, Integer> mClubNewsArticleDao;
    private Dao<Video, Integer> mVideoDao;
    private Dao<ClubVideo, Integer> mClubVideoDao;
    private Dao<Channel, Integer> mChannelDao;
    private Dao<ChannelVideo, Integer> mChannelVideoDao;
    private Dao<Commentary, String> mCommentaryDao;
    private Dao<FormationPosition, String> mFormationPositionDao;
    private Dao<Conference, String> mConferenceDao;
    private Dao<Standing, Integer> mStandingDao;

    public DatabaseHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Tables are created in the order listed; if one creation throws, the exception is only
        // logged and every table after it is skipped, leaving a partial schema.
        try {
            TableUtils.createTable(connectionSource, Competition.class);
            TableUtils.createTable(connectionSource, Club.class);
            TableUtils.createTable(connectionSource, Match.class);
            TableUtils.createTable(connectionSource, Player.class);
            TableUtils.createTable(connectionSource, PlayerStat.class);
            TableUtils.createTable(connectionSource, Chant.class);
            TableUtils.createTable(connectionSource, NewsArticle.class);
            TableUtils.createTable(connectionSource, ClubNewsArticle.class);
            TableUtils.createTable(connectionSource, Video.class);
            TableUtils.createTable(connectionSource, ClubVideo.class);
            TableUtils.createTable(connectionSource, Channel.class);
            TableUtils.createTable(connectionSource, ChannelVideo.class);
            TableUtils.createTable(connectionSource, Commentary.class);
            TableUtils.createTable(connectionSource, FormationPosition.class);
            TableUtils.createTable(connectionSource, Conference.class);
            TableUtils.createTable(connectionSource, Standing.class);
        } catch (SQLException e) {
            Log.e(TAG, "Unable to create tables", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
        // A set, so a table named by several upgrade steps is rebuilt only once; its iteration
        // order is not defined, so tables are rebuilt in no fixed order.
        HashSet<Class> tablesToRebuild = new HashSet<Class>();
        switch (oldVer) {
            // Cases fall through with no break: an upgrade from version 1 or 2 (e.g. 2 to 3)
            // rebuilds Player and PlayerStat, while any other old version leaves the set empty and
            // changes nothing.
            case 1:
            case 2:
                tablesToRebuild.add(Player.class);
                tablesToRebuild.add(PlayerStat.class);
        }
        try {
            for (Class cls : tablesToRebuild) {
                // Dropping with ignoreErrors true tolerates a missing table; drop plus create
                // discards every stored row of that table, so its data has to be fetched again.
                TableUtils.dropTable(connectionSource, cls, true);
                TableUtils.createTable(connectionSource, cls);
            }
        } catch (SQLException e) {
            // A failure on one table stops the loop, so tables later in the iteration keep their
            // old schema; the error is only logged.
            Log.e(TAG, String.format("Unable to upgrade database from version %d to %d:", oldVer, newVer), e);
        }
    }

    @Override
    public void close() {
        // Clearing after super.close() makes the next getter call getDao again instead of
        // returning a DAO cached before the close.
        super.close();
        mCompetitionDao = null;
        mClubDao = null;
        mMatchDao = null;
        mPlayerDao = null;
        mPlayerStatDao = null;
        mChantDao = null;
        mNewsArticleDao = null;
        mClubNewsArticleDao = null;
        mVideoDao = null;
        mClubVideoDao = null;
        mChannelDao = null;
        mChannelVideoDao = null;
        mCommentaryDao = null;
        mFormationPositionDao = null;
        mConferenceDao = null;
        mStandingDao = null;
    }

    /**
     * Lazy getter: the first call asks the base helper's getDao for the Competition DAO and caches
     * it, and later calls return the cached instance until close(). Every getter below follows the
     * same pattern.
     */
    public Dao<Competition, Integer> getCompetitionDao() throws SQLException {
        if (mCompetitionDao == null) {
            mCompetitionDao = getDao(Competition.class);
        }
        return mCompetitionDao;
    }

    public Dao<Club, Integer> getClubDao() throws SQLException {
        if (mClubDao == null) {
            mClubDao = getDao(Club.class);
        }
        return mClubDao;
    }

    public Dao<Match, String> getMatchDao() throws SQLException {
        if (mMatchDao == null) {
            mMatchDao = getDao(Match.class);
        }
        return mMatchDao;
    }

    /**
     * Player and PlayerStat are the tables onUpgrade rebuilds, so their stored rows do not survive
     * an upgrade from version 1 or 2.
     */
    public Dao<Player, String> getPlayerDao() throws SQLException {
        if (mPlayerDao == null) {
            mPlayerDao = getDao(Player.class);
        }
        return mPlayerDao;
    }

    public Dao<PlayerStat, String> getPlayerStatDao() throws SQLException {
        if (mPlayerStatDao == null) {
            mPlayerStatDao = getDao(PlayerStat.class);
        }
        return mPlayerStatDao;
    }

    public Dao<Chant, Integer> getChantDao() throws SQLException {
        if (mChantDao == null) {
            mChantDao = getDao(Chant.class);
        }
        return mChantDao;
    }

    public Dao<NewsArticle, Integer> getNewsArticleDao() throws SQLException {
        if (mNewsArticleDao == null) {
            mNewsArticleDao = getDao(NewsArticle.class);
        }
        return mNewsArticleDao;
    }

    public Dao<ClubNewsArticle, Integer> getClubNewsArticleDao() throws SQLException {
        if (mClubNewsArticleDao == null) {
            mClubNewsArticleDao = getDao(ClubNewsArticle.class);
        }
        return mClubNewsArticleDao;
    }

    public Dao<Video, Integer> getVideoDao() throws SQLException {
        if (mVideoDao == null) {
            mVideoDao = getDao(Video.class);
        }
        return mVideoDao;
    }

    public Dao<ClubVideo, Integer> getClubVideoDao() throws SQLException {
        if (mClubVideoDao == null) {
            mClubVideoDao = getDao(ClubVideo.class);
        }
        return mClubVideoDao;
    }

    public Dao<Channel, Integer> getChannelDao() throws SQLException {
        if (mChannelDao == null) {
            mChannelDao = getDao(Channel.class);
        }
        return mChannelDao;
    }

    public Dao<ChannelVideo, Integer> getChannelVideoDao() throws SQLException {
        if (mChannelVideoDao == null) {
            mChannelVideoDao = getDao(ChannelVideo.class);
        }
        return mChannelVideoDao;
    }

    public Dao<Commentary, String> getCommentaryDao() throws SQLException {
        if (mCommentaryDao == null) {
            mCommentaryDao = getDao(Commentary.class);
        }
        return mCommentaryDao;
    }

    /**
     * Returns the DAO that FormationPosition uses both to store positions and to query a match's
     * formations.
     */
    public Dao<FormationPosition, String> getFormationPositionDao() throws SQLException {
        if (mFormationPositionDao == null) {
            mFormationPositionDao = getDao(FormationPosition.class);
        }
        return mFormationPositionDao;
    }

    public Dao<Conference, String> getConferenceDao() throws SQLException {
        if (mConferenceDao == null) {
            mConferenceDao = getDao(Conference.class);
        }
        return mConferenceDao;
    }

    public Dao<Standing, Integer> getStandingDao() throws SQLException {
        if (mStandingDao == null) {
            mStandingDao = getDao(Standing.class);
        }
        return mStandingDao;
    }
}
