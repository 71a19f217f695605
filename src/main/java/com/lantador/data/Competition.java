/*
 * Stores one competition per row, keyed by its numeric id, with static helpers that update a row
 * from JSON, list visible competitions by title, look one up by id and collect the ids the user
 * has filtered. getCompetition never returns null: when no row is found it creates an invisible
 * placeholder with empty titles, which createCompetition then fills from JSON and writes back.
 * Icon URLs are built by replacing "[res]" in the stored logo URL with a size string. That size is
 * picked from the device density on first use and cached in static fields for every instance.
 */
package com.lantador.data;

import android.content.Context;
import android.util.Log;

import com.tellelio.detools.utils.AndroidUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable(tableName = "competitions")
public final class Competition {

	/**
	 * Placeholder inside logoUrl that the icon getters replace with a size such as "90x90".
	 */
	private static final String URL_KEY_RESOLUTION = "[res]";

	private static final String LARGE_ICON_MDPI = "60x60";
	private static final String LARGE_ICON_HDPI = "90x90";
	private static final String LARGE_ICON_XHDPI = "120x120";

	private static final String SMALL_ICON_MDPI = "20x20";
	private static final String SMALL_ICON_HDPI = "30x30";
	private static final String SMALL_ICON_XHDPI = "40x40";

	public static final String COLUMN_ID = "id";
	private static final String COLUMN_TITLE = "title";

	private static final String COLUMN_VISIBLE = "isVisible";
	public static final String COLUMN_IS_FILTERED = "isFilteredByUser";

	/**
	 * These are computed once and then shared by all competitions; later calls never read the
	 * density again.
	 */
	private static String sLargeIconRes;
	private static String sSmallIconRes;

	private static final String TAG = Competition.class.getSimpleName();

	public static final int MLS_ID = 98;

	/**
	 * Primary key, filled from the JSON "competitionID".
	 */
	@DatabaseField(id = true, uniqueIndex = true, columnName = COLUMN_ID)
	private int id;

	@DatabaseField(index = true, columnName = COLUMN_TITLE)
	private String title;

	@DatabaseField
	private String shortTitle;

	@DatabaseField
	private String logoUrl;

	@DatabaseField(columnName = COLUMN_VISIBLE)
	private boolean isVisible;

	@DatabaseField
	private boolean isSelected;

	/**
	 * This flag is not read from JSON. Because createCompetition starts from the stored row, an
	 * update from the server keeps the user's existing value.
	 */
	@DatabaseField(columnName = COLUMN_IS_FILTERED, index = true)
	private boolean isFilteredByUser;

	private Competition() {
		// Public members should use "get" method
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShortTitle() {
		return shortTitle;
	}

	public void setShortTitle(String shortTitle) {
		this.shortTitle = shortTitle;
	}

	/**
	 * Placeholder rows from createBaseCompetition never set logoUrl, so these getters need a
	 * competition that createCompetition has filled in.
	 */
	public String getSmallIconUrl(Context context) {
		return logoUrl.replace(URL_KEY_RESOLUTION, getSmallIconResolution(context));
	}

	public String getLargeIconUrl(Context context) {
		return logoUrl.replace(URL_KEY_RESOLUTION, getLargeIconResolution(context));
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setVisible(boolean visible) {
		this.isVisible = visible;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}

	public boolean isFilteredByUser() {
		return isFilteredByUser;
	}

	public void setFilteredByUser(boolean isSaved) {
		isFilteredByUser = isSaved;
	}

	/**
	 * Writes every field back by id; a failure is only logged.
	 */
	public void update(DatabaseHelper helper) {
		try {
			Dao<Competition, Integer> competitionDao = helper.getCompetitionDao();
			competitionDao.update(this);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to update competition: " + getId(), e);
		}
	}

	/**
	 * Example: if the first call sees density 3, it caches "120x120", and later calls return that
	 * directly. Any density other than 2 or 3 gives "60x60".
	 */
	private static String getLargeIconResolution(Context context) {
		if (sLargeIconRes == null) {
			switch (AndroidUtils.getDeviceDensity(context)) {
			case 2: // hdpi
				sLargeIconRes = LARGE_ICON_HDPI;
				break;

			case 3: // xhdpi
				sLargeIconRes = LARGE_ICON_XHDPI;
				break;

			default:
				// default to mdpi
				sLargeIconRes = LARGE_ICON_MDPI;
				break;
			}
		}

		return sLargeIconRes;
	}

	private static String getSmallIconResolution(Context context) {
		if (sSmallIconRes == null) {
			switch (AndroidUtils.getDeviceDensity(context)) {
			case 2: // hdpi
				sSmallIconRes = SMALL_ICON_HDPI;
				break;

			case 3: // xhdpi
				sSmallIconRes = SMALL_ICON_XHDPI;
				break;

			default:
				// default to mdpi
				sSmallIconRes = SMALL_ICON_MDPI;
				break;
			}
		}

		return sSmallIconRes;
	}

	/**
	 * Uses create, not createOrUpdate, so it fails if a row with this id already exists. The
	 * failure is logged and the unsaved object is still returned.
	 */
	public static Competition createBaseCompetition(DatabaseHelper helper, int competitionId) {
		Log.d(TAG, "Creating placeholder Competition object for id " + competitionId);
		Competition competition = new Competition();
		competition.setId(competitionId);
		competition.setTitle("");
		competition.setShortTitle("");
		competition.setVisible(false);
		competition.setSelected(false);
		try {
			Dao<Competition, Integer> competitionDao = helper.getCompetitionDao();
			competitionDao.create(competition);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to create base competition: " + competition.getId(), e);
		}
		return competition;
	}

	/**
	 * optInt gives 0 when "competitionID" is missing, so that JSON updates competition 0. Missing
	 * booleans become false. update is enough here because getCompetition has already created any
	 * missing row.
	 */
	public static Competition createCompetition(DatabaseHelper helper, JSONObject jsonObject) {
		int id = jsonObject.optInt("competitionID");
		Competition competition = Competition.getCompetition(helper, id);
		try {
			competition.setTitle(jsonObject.optString("title"));
			competition.setShortTitle(jsonObject.optString("shortTitle"));
			competition.setVisible(jsonObject.optBoolean("isVisible"));
			competition.setSelected(jsonObject.optBoolean("isSelected"));
			competition.setLogoUrl(jsonObject.optString("logoImage"));

			// update competition.
			Dao<Competition, Integer> competitionDao = helper.getCompetitionDao();
			competitionDao.update(competition);
		} catch (SQLException e) {
			// competition is non-null here, since getCompetition never returns null.
			Log.e(TAG, "Failed to create competition: " + competition.getId(), e);
			competition = null;
		}
		return competition;
	}

	/**
	 * Returns only rows with isVisible true, sorted by title ascending, or null if the query
	 * fails.
	 */
	public static List<Competition> getAllVisibleCompetitions(DatabaseHelper helper) {
		List<Competition> competitions = null;
		try {
			Dao<Competition, Integer> competitionDao = helper.getCompetitionDao();
			QueryBuilder<Competition, Integer> qb = competitionDao.queryBuilder();
			qb.orderBy(COLUMN_TITLE, true);

			Where<Competition, Integer> where = qb.where();
			where.eq(Competition.COLUMN_VISIBLE, true);

			competitions = competitionDao.query(qb.prepare());
		} catch (SQLException e) {
			Log.e(TAG, "Failed to query for all competition", e);
		}

		return competitions;
	}

	/**
	 * A query failure is treated like a missing row, so it also leads to a placeholder being
	 * created.
	 */
	public static Competition getCompetition(DatabaseHelper helper, Integer competitionId) {
		Competition competition = null;
		try {
			Dao<Competition, Integer> competitionDao = helper.getCompetitionDao();
			competition = competitionDao.queryForId(competitionId);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to query for all competition", e);
		}

		if (competition == null) {
			competition = createBaseCompetition(helper, competitionId);
		}
		return competition;
	}

	public static List<Integer> getCompetitionIdsFilteredByUser(DatabaseHelper helper) {
		List<Integer> ids = new ArrayList<Integer>();
		try {
			Dao<Competition, Integer> competitionDao = helper.getCompetitionDao();
			QueryBuilder<Competition, Integer> qb = competitionDao.queryBuilder();

			// Only the id column is selected, so the loaded objects carry just their id.
			qb.selectColumns(COLUMN_ID);
			qb.where().eq(COLUMN_IS_FILTERED, true);

			List<Competition> results = competitionDao.query(qb.prepare());

			for (Competition competition : results) {
				ids.add(competition.getId());
			}

		} catch (SQLException e) {
			// Errors leave the list empty rather than null, so a failure looks the same as having
			// no filtered competitions.
			Log.e(TAG, "Failed to query for filtered competitions.", e);
		}

		return ids;
	}
}
