/*
 * Stores one commentary entry per row, tied to a match through its match_id foreign key, and
 * provides static helpers that build a row from a JSON object, read a match's rows back and delete
 * them. createCommentary stamps each row with the current time in dateUpdated, and getCommentary
 * sorts by that column in ascending order, so rows come back in the order they were saved. Every
 * helper logs and swallows its SQLException.
 */
package com.lantador.data;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable(tableName = "commentary")
public class Commentary {

	private static final String COLUMN_MATCH_ID = "match_id";
	private static final String COLUMN_DATE_UPDATED = "date_updated";

	private static final String TAG = Commentary.class.getSimpleName();

	/**
	 * Primary key taken from the JSON "commentID"; createOrUpdate matches on it, so a repeated ID
	 * replaces the earlier row instead of adding a second one.
	 */
	@DatabaseField(uniqueIndex = true, id = true)
	private String id;

	/**
	 * Only the Match's id is stored in match_id, which is why the queries below can filter on that
	 * column with a plain match-id string.
	 */
	@DatabaseField(columnName = COLUMN_MATCH_ID, foreign = true)
	private Match match;

	@DatabaseField
	private String comment;

	@DatabaseField
	private String commentType;

	@DatabaseField
	private String minuteMark;

	/**
	 * The date when the comment was initially parsed out; comments are
	 * ordered by this date.
	 */
	@DatabaseField(columnName = COLUMN_DATE_UPDATED)
	private long dateUpdated;

	private Commentary() {
		// no public constructor
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Match getMatch() {
		return match;
	}

	public void setMatch(Match match) {
		this.match = match;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCommentType() {
		return commentType;
	}

	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}

	/**
	 * Get the minute marking for this comment.
	 */
	public String getMinuteMark() {
		return minuteMark;
	}

	public void setMinuteMark(String minuteMark) {
		this.minuteMark = minuteMark;
	}

	public long getDateUpdated() {
		return dateUpdated;
	}

	public void setDateUpdated(long dateUpdated) {
		this.dateUpdated = dateUpdated;
	}

	/**
	 * Missing JSON keys become empty strings through optString, including an empty id. Returns
	 * null if the write fails.
	 */
	public static Commentary createCommentary(DatabaseHelper helper, JSONObject jsonObject,
			String matchId) {
		Commentary commentary = null;
		try {
			commentary = new Commentary();
			commentary.setId(jsonObject.optString("commentID"));
			commentary.setComment(jsonObject.optString("comment"));
			commentary.setCommentType(jsonObject.optString("commentType"));
			commentary.setMinuteMark(jsonObject.optString("minuteMark"));
			commentary.setMatch(Match.getMatch(helper, matchId));
			commentary.setDateUpdated(new Date().getTime());

			Dao<Commentary, String> commentaryDao = helper.getCommentaryDao();
			commentaryDao.createOrUpdate(commentary);
		} catch (SQLException e) {
			// commentary is non-null here because it is constructed before any call that can throw
			// SQLException.
			Log.e(TAG, "Failed to create commentary: " + commentary.getId(), e);
			commentary = null;
		}
		return commentary;
	}

	/**
	 * Returns null on a query failure but an empty list when the match has no rows, so callers can
	 * tell the two apart.
	 */
	public static List<Commentary> getCommentary(DatabaseHelper helper, String matchId) {
		List<Commentary> commentaries = null;
		try {
			Dao<Commentary, String> commentaryDao = helper.getCommentaryDao();

			QueryBuilder<Commentary, String> qb = commentaryDao.queryBuilder();
			qb.where().eq(COLUMN_MATCH_ID, matchId);
			qb.orderBy(COLUMN_DATE_UPDATED, true);
			commentaries = commentaryDao.query(qb.prepare());
		} catch (SQLException e) {
			Log.e(TAG, "Failed to get commentary for match: " + matchId, e);
		}

		return commentaries;
	}

	/**
	 * Removes every row for the match; a failure is only logged, so the caller cannot tell whether
	 * anything was deleted.
	 */
	public static void deleteCommentary(DatabaseHelper helper, String matchId) {
		try {
			Dao<Commentary, String> commentaryDao = helper.getCommentaryDao();

			DeleteBuilder<Commentary, String> qb = commentaryDao.deleteBuilder();
			qb.where().eq(COLUMN_MATCH_ID, matchId);
			commentaryDao.delete(qb.prepare());
		} catch (SQLException e) {
			Log.e(TAG, "Failed to delete commentary for match: " + matchId, e);
		}
	}

}
