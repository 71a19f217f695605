/*
 * Stores one player's statistics in the ORMLite "playerstats" table as a single career-totals row
 * and one row per season and club. createPlayerStat maps the short keys of a stats JSON object
 * onto columns and upserts the row under an id built from the player id. The two queries split
 * rows by isCareerTotals. PlayerCardController writes these rows from the network and reads them
 * back for the stored card.
 */
package com.lantador.data;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable(tableName = "playerstats")
public final class PlayerStat {
	private static final String TAG = PlayerStat.class.getSimpleName();

	/**
	 * Built in createPlayerStat so the same season entry always maps to the same row.
	 */
	@DatabaseField(id = true, uniqueIndex = true, columnName = "player_stats_id")
	private String player_stats_id;
	
	@DatabaseField
	private String playerId;

	@DatabaseField
	private int year;
	
	/**
	 * Tells apart rows of the same player and year and is part of the id.
	 */
	@DatabaseField
	private int teamSequence;
	
	@DatabaseField
	private int assists;
	
	@DatabaseField
	private int gamesStarted;
	
	@DatabaseField
	private int shotsOnGoal;
	
	@DatabaseField
	private int goals;
	
	@DatabaseField
	private int gamesPlayed;
	
	@DatabaseField
	private String club;
	
	@DatabaseField
	private int minutesPlayed;
	
	@DatabaseField
	private int foulsCommitted;
	
	@DatabaseField
	private int yellowCards;
	
	@DatabaseField
	private int shots;
	
	@DatabaseField
	private int redCards;
	
	@DatabaseField
	private int offsides;
	
	/**
	 * Package-private and queried by its field name, which ORMLite uses as the column name since
	 * none is given.
	 */
	@DatabaseField
	boolean isCareerTotals;
	
	public String getPlayer_stats_id() {
		return player_stats_id;
	}
	
	public String getPlayerId() {
		return playerId;
	}

	public int getYear() {
		return year;
	}
	
	public int getTeamSequence() {
		return teamSequence;
	}
	
	public int getAssists() {
		return assists;
	}
	
	public int getGamesStarted() {
		return gamesStarted;
	}

	public int getShotsOnGoal() {
		return shotsOnGoal;
	}
	
	public int getGoals() {
		return goals;
	}
	
	public int getGamesPlayed() {
		return gamesPlayed;
	}
	
	public String getClub() {
		return club;
	}
	
	public int getMinutesPlayed() {
		return minutesPlayed;
	}
	
	public int getFoulsCommitted() {
		return foulsCommitted;
	}
	
	public int getYellowCards() {
		return yellowCards;
	}
	
	public int getShots() {
		return shots;
	}
	
	public int getRedCards() {
		return redCards;
	}
	
	public int getOffsides() {
		return offsides;
	}

	/**
	 * totalsRow is a Boolean that is unboxed, so null throws NullPointerException. Missing numeric
	 * keys become 0 and a missing CLUB becomes an empty string. Returns null if the database write
	 * fails.
	 */
	public static PlayerStat createPlayerStat(final DatabaseHelper databaseHelper, final JSONObject playerStatData, final String aPlayerId, 
			Boolean totalsRow) {
		PlayerStat lPlayerStat = null;
		try {
			lPlayerStat = new PlayerStat();
			if (totalsRow) {
				lPlayerStat.isCareerTotals = true;
			} else {
				lPlayerStat.isCareerTotals = false;
			}
			lPlayerStat.year = playerStatData.optInt("Year");
			lPlayerStat.playerId = aPlayerId;
			lPlayerStat.teamSequence = playerStatData.optInt("team_sequence");
			lPlayerStat.assists = playerStatData.optInt("A");
			lPlayerStat.gamesStarted = playerStatData.optInt("GS");
			lPlayerStat.shotsOnGoal = playerStatData.optInt("SOG");
			lPlayerStat.goals = playerStatData.optInt("G");
			lPlayerStat.gamesPlayed = playerStatData.optInt("GP");
			lPlayerStat.club = playerStatData.optString("CLUB");
			lPlayerStat.minutesPlayed = playerStatData.optInt("MIN");
			lPlayerStat.foulsCommitted = playerStatData.optInt("FC");
			lPlayerStat.yellowCards = playerStatData.optInt("Y");
			lPlayerStat.shots = playerStatData.optInt("SHT");
			lPlayerStat.redCards = playerStatData.optInt("R");
			lPlayerStat.offsides = playerStatData.optInt("OFF");
			// For player "p7", the totals id is "p7_totals", and a 2012 row with team_sequence 2
			// gets "p7_2012_2". createOrUpdate then replaces that row on each new fetch instead of
			// adding a copy.
			if (totalsRow) {
				lPlayerStat.player_stats_id = lPlayerStat.playerId + "_totals";	
			} else {
				lPlayerStat.player_stats_id = lPlayerStat.playerId + "_" + lPlayerStat.year + "_" +
						lPlayerStat.teamSequence;
			}
			Dao<PlayerStat, String> lDao = databaseHelper.getPlayerStatDao();
			lDao.createOrUpdate(lPlayerStat);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to create player stat: " + aPlayerId, e);
			lPlayerStat = null;
		}
		
		return lPlayerStat;
		
	}
	
	/**
	 * Filters on playerId and excludes the totals row. Newest year comes first, then
	 * ascending team sequence within a year. Returns null on failure.
	 */
	public static List<PlayerStat> getPlayerStats(final DatabaseHelper databaseHelper, final String aPlayerId) {
		List<PlayerStat> lPlayerStats = null;
		try {
			QueryBuilder<PlayerStat, String> lQueryBuilder = databaseHelper.getPlayerStatDao().queryBuilder();
			lQueryBuilder.where().eq("playerId", aPlayerId).and().eq("isCareerTotals", false);
			lQueryBuilder.orderBy("year", false).orderBy("teamSequence", true);
			lPlayerStats = lQueryBuilder.query();
		} catch (SQLException e) {
			Log.e(TAG, "Failed to get player stats for: " + aPlayerId, e);
		}

		return lPlayerStats;
	}
	
	/**
	 * Returns the first matching totals row, or null when none exists or the query fails; with the
	 * fixed totals id there is at most one such row per player.
	 */
	public static PlayerStat getPlayerTotals(final DatabaseHelper databaseHelper, final String aPlayerId) {
		PlayerStat lStat = null;
		try {
			QueryBuilder<PlayerStat, String> lQueryBuilder = databaseHelper.getPlayerStatDao().queryBuilder();
			lQueryBuilder.where().eq("playerId", aPlayerId).and().eq("isCareerTotals", true);
			lQueryBuilder.orderBy("year", false).orderBy("teamSequence", true);
			List<PlayerStat> lStatList = lQueryBuilder.query();
			if (lStatList.size() > 0) {
				lStat = lStatList.get(0);
			}
		} catch (SQLException e) {
			Log.e(TAG, "Failed to get total player stats for: " + aPlayerId, e);
		}

		return lStat;
	}

}
