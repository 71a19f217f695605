/*
 * Join row linking one Club to one NewsArticle in the "clubNewsArticles" table. Both links are
 * ORMLite foreign fields, so each is stored as the referenced row's id.
 */
package com.lantador.data;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "clubNewsArticles")
public class ClubNewsArticle {

	private static final String TAG = ClubNewsArticle.class.getSimpleName();

	public static final String COLUMN_CLUB = "club";
	public static final String COLUMN_NEWS_ARTICLE = "newsArticle";

	/**
	 * Generated id, so create never collides and the same club and article pair can be stored more
	 * than once.
	 */
	@DatabaseField(generatedId = true)
	private int mId;

	/**
	 * Without foreignAutoRefresh, a loaded row's club holds only its id.
	 */
	@DatabaseField(columnName = COLUMN_CLUB, foreign = true)
	private Club mClub;

	@DatabaseField(columnName = COLUMN_NEWS_ARTICLE, foreign = true)
	private NewsArticle mNewsArticle;

	private ClubNewsArticle() {
		// No-arg constructor for initialization in ORMLite
	}

	public void setClub(Club team) {
		mClub = team;
	}

	public void setNewsArticle(NewsArticle newsArticle) {
		mNewsArticle = newsArticle;
	}

	/**
	 * Any exception is logged and swallowed, so the caller gets no sign of whether the row was
	 * written.
	 */
	public static void createClubNewsArticle(final DatabaseHelper helper, Club team, NewsArticle newsArticle) {
		try {
			ClubNewsArticle clubNewsArticle = new ClubNewsArticle();
			clubNewsArticle.setClub(team);
			clubNewsArticle.setNewsArticle(newsArticle);
			final Dao<ClubNewsArticle, Integer> dao = helper.getClubNewsArticleDao();
			dao.create(clubNewsArticle);
		} catch (Exception e) {
			Log.e(TAG, "Failed to create ClubNewsArticle.", e);
		}
	}
}
