package com.lantador.data;

import android.content.Context;
import android.util.Log;

import com.tellelio.detools.utils.StorageUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import org.json.JSONObject;

/**
 * This class is used to get Chants.
 */
@DatabaseTable(tableName = "chants")
public final class Chant {
    private static final String TAG = Chant.class.getSimpleName();

    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_CLUB = "club";

    @DatabaseField(uniqueIndex = true, generatedId = true)
    private int id;

    /**
     * No foreignAutoRefresh, so a Chant read by ORMLite has a Club holding only its id.
     */
    @DatabaseField(columnName = COLUMN_CLUB, foreign = true, index = true)
    private Club club;

    @DatabaseField(columnName = COLUMN_NAME, index = true)
    private String name;

    @DatabaseField
    private String url;

    // No-arg constructor required for ORMLite
    private Chant() { }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Club getClub() {
        return club;
    }

    public void setClub(Club club) {
        this.club = club;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile(Context context) {
        File parentDir = StorageUtils.getAppDir(context, "/chants/");
        return new File(parentDir, url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * Reads the chants for a given club from the database.
     * @param databaseHelper
     * @param club The club to query.
     * @return A list of Chants or null if unsuccessful.
     */
    public static List<Chant> getChants(DatabaseHelper databaseHelper, Club club) {
        // Returns null only when the query throws; a club with no chants gives an empty list.
        List<Chant> chants = null;

        try {
            Dao<Chant, Integer> chantDao = databaseHelper.getChantDao();

            QueryBuilder<Chant, Integer> chantQb = chantDao.queryBuilder();
            Where<Chant, Integer> where = chantQb.where();
            where.eq(COLUMN_CLUB, club);

            // Sort alphabetically.
            chantQb.orderBy(COLUMN_NAME, true);

            chants = chantDao.query(chantQb.prepare());
        } catch (SQLException e) {
            Log.d(TAG, String.format("Failed fetching chants for club \"%s\", id: \"%d\"", club.getFullname(), club.getId()), e);
        }

        return chants;
    }

    /**
     * Creates a Chant from the supplied JSON object.
     * @param databaseHelper
     * @param club The club of this chant.
     * @param chantJson The JSON representation of the Chant.
     * @return The newly created Chant or null if unsuccessful.
     */
    public static Chant createChant(DatabaseHelper databaseHelper, Club club, JSONObject chantJson) {
        Chant chant = null;

        try {
            chant = new Chant();
            chant.setClub(club);
            chant.setName(chantJson.optString("name"));
            chant.setUrl(chantJson.optString("url"));

            Dao<Chant, Integer> chantDao = databaseHelper.getChantDao();
            chantDao.create(chant);
        } catch (SQLException e) {
            Log.e(TAG, "Failed to create chant: " + chant.getUrl(), e);
            chant = null;
        }

        return chant;
    }

    /**
     * Removes all the chants from the database.
     * @param databaseHelper
     */
    public static void deleteAll(DatabaseHelper databaseHelper) {
        try {
            Dao<Chant, Integer> chantDao = databaseHelper.getChantDao();

            DeleteBuilder<Chant, Integer> chantDb = chantDao.deleteBuilder();
            chantDao.delete(chantDb.prepare());
        } catch (SQLException e) {
            Log.e(TAG, "Failed to delete chants", e);
        }
    }
}
