/*
 * Stores standings conferences keyed by a string id, and loads each conference's Standing rows
 * eagerly, ordered by their id. getConference fetches a conference or creates an empty row for a
 * new id. getConferences lists every conference by ascending id. Equality and hashing depend on
 * the id alone.
 */
package com.lantador.data;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.lantador.R;

import java.sql.SQLException;
import java.util.List;

@DatabaseTable(tableName = "conferences")
public final class Conference {

	private static final String COLUMN_ID = "id";

	private static final String TAG = Conference.class.getSimpleName();

	@DatabaseField(id = true, uniqueIndex = true, columnName = COLUMN_ID)
	private String id;

	/**
	 * Eager loading fills the standings whenever a conference is queried, so no separate query is
	 * needed to read them.
	 */
	@ForeignCollectionField(eager = true, orderColumnName = "id")
	private ForeignCollection<Standing> standings;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ForeignCollection<Standing> getStandings() {
		return standings;
	}

	/**
	 * "0001" maps to the first string resource; any other id, including null, maps to the second.
	 */
	public int getConferenceNameResource() {
		return "0001".equals(id) ? R.string.standings_conference_0001
				: R.string.standings_conference_0002;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		Conference that = (Conference) o;
		// equals and hashCode require id to be set, because both call methods on it directly.
		return id.equals(that.id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	/**
	 * Returns null if queryForId throws. If only the create fails, it returns the new conference
	 * even though it was not saved.
	 */
	public static Conference getConference(DatabaseHelper helper, String id) {
		Conference conference = null;
		try {
			Dao<Conference, String> conferenceDao = helper.getConferenceDao();

			conference = conferenceDao.queryForId(id);
			if (conference == null) {
				conference = new Conference();
				conference.setId(id);
				conferenceDao.create(conference);
			}
		} catch (SQLException e) {
			Log.d(TAG, String.format("unable to get/create conference \"%s\"", id), e);
		}

		return conference;
	}

	/**
	 * Sorted by id ascending, so "0001" comes before "0002". Returns null on failure.
	 */
	public static List<Conference> getConferences(DatabaseHelper helper) {
		List<Conference> conferences = null;
		try {
			Dao<Conference, String> conferenceDao = helper.getConferenceDao();
			QueryBuilder<Conference, String> qb = conferenceDao.queryBuilder();
			qb.orderBy(COLUMN_ID, true);
			conferences = conferenceDao.query(qb.prepare());
		} catch (SQLException e) {
			Log.e(TAG, "Failed to query for conferences", e);
		}

		return conferences;
	}
}
