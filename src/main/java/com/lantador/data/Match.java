/*
 * Maps one row of the matches table through ORMLite and gathers the static queries and updates on
 * that table. createMatch turns a feed JSON object into a row: it looks up or creates its
 * Competition and both Clubs, keeps the stored start time when the feed date fails to parse, and
 * clears the canceled flag before createOrUpdate. The week, year and next-match queries skip
 * canceled rows. cancelWeekMatches and cancelClubMatches set that flag over a whole range, so a
 * caller can cancel a range and then re-create whatever the feed still lists. Start times are held
 * as UTC milliseconds in utcTicks, and the private helpers turn a day into the bounds compared
 * against that column.
 */
package com.lantador.data;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.lantador.utilities.DateUtils;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

@DatabaseTable(tableName = "matches")
public final class Match {
	/**
	 * Five minutes in milliseconds (1000 * 60 * 5 = 300000); isLiveOrImminent treats a non-final
	 * match starting within this span, or already started, as live or imminent.
	 */
	private static final int CRITICAL_REFRESH_BUFFER_TIME = 1000 * 60 * 5;
	
	private static final String TAG = Match.class.getSimpleName();
	
	public static final String STATUS_FINAL = "FINAL";
	public static final String STATUS_UPCOMING = "UPCOMING";
	
	/**
	 * Column names shared by the field annotations and the query builders, so a rename has to go
	 * through these constants for both to agree.
	 */
	private static final String COLUMN_UTC_TICKS = "utc_ticks";
	private static final String COLUMN_HOME_TEAM = "home_team";
	private static final String COLUMN_AWAY_TEAM = "away_team";
	private static final String COLUMN_COMPETITION = "competition";
	private static final String COLUMN_STATUS = "status";
	private static final String COLUMN_TELEVISION = "television";
	private static final String COLUMN_CANCELED = "canceled";
	

	/**
	 * Both formatters are static and shared by every Match, and setPoorlyFormattedGameDateString
	 * sets their time zone on each call before parsing. The first pattern takes compact text with
	 * no separators, the second the hyphen- and colon-separated form.
	 */
	private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyyMMdd'T'HHmmsszzz");
	private static final SimpleDateFormat FORMATTER_WITH_HYPHENS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sszzzz");
	
	private static final TimeZone EASTERN_TIME_ZONE = TimeZone.getTimeZone("America/New_York");
	private static final String MATCH_DISPLAY_DATE = "MMM dd, yyyy 'at' h:mm a z";
	
	/**
	 * The feed's gameID string is the primary key, so createOrUpdate replaces an existing row with
	 * the same id rather than adding a second one.
	 */
	@DatabaseField(id = true, uniqueIndex = true)
	private String id;
	
	/**
	 * Stored as the club's id, which getClubMatches and cancelClubMatches compare against;
	 * foreignAutoRefresh makes ORMLite load the full Club when a Match is read.
	 */
	@DatabaseField(columnName = COLUMN_HOME_TEAM, foreign = true, foreignAutoRefresh = true)
	private Club homeTeam;
	
	@DatabaseField(columnName = COLUMN_AWAY_TEAM, foreign = true, foreignAutoRefresh = true)
	private Club awayTeam;
	
	/**
	 * Scores stay as the feed's strings; a missing key gives an empty string from optString rather
	 * than null.
	 */
	@DatabaseField
	private String homeTeamScore;
	
	@DatabaseField
	private String awayTeamScore;
	
	/**
	 * Start time in milliseconds since the epoch; every date-range query and every ordering uses
	 * this column.
	 */
	@DatabaseField(columnName = COLUMN_UTC_TICKS)
	private long utcTicks;
	
	@DatabaseField(columnName = COLUMN_STATUS)
	private String status;
	
	@DatabaseField(columnName = COLUMN_TELEVISION)
	private String television;
	
	/**
	 * Indexed because getWeekMatches filters on it through a competition subquery.
	 */
	@DatabaseField(columnName = COLUMN_COMPETITION, index = true, foreign = true, foreignAutoRefresh = true)
	private Competition competition;
	
	/**
	 * Set true by the cancel helpers and back to false by createMatch; the list queries leave such
	 * rows out.
	 */
	@DatabaseField(columnName = COLUMN_CANCELED)
	private boolean canceled;
	
	/**
	 * Not a database field, so it is never persisted; getCalendar fills it lazily.
	 */
	private GregorianCalendar calendar;
	
	/**
	 * ormlite required no-arg constructor
	 */
	private Match() {
		
	}

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public Club getHomeTeam() {
		return homeTeam;
	}
	
	public void setHomeTeam(Club team) {
		this.homeTeam = team;
	}

	public Club getAwayTeam() {
		return awayTeam;
	}
	
	public void setAwayTeam(Club team) {
		this.awayTeam = team;
	}

	public String getHomeTeamScore() {
		return homeTeamScore;
	}
	
	public void setHomeTeamScore(String score) {
		this.homeTeamScore = score;
	}

	public String getAwayTeamScore() {
		return awayTeamScore;
	}
	
	public void setAwayTeamScore(String score) {
		this.awayTeamScore = score;
	}
	
	public String getStatus() {
		return status;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getTelevision() {
		return television;
	}

	public void setTelevision(String television) {
		this.television = television;
	}
	
	public long getUtcTicks() {
		return utcTicks;
	}

	public Date getDate() {
		// Builds a new Date on each call, so callers may change it without touching utcTicks.
		Date d = new Date();
		d.setTime(utcTicks);
		
		return d;
	}
	
	/**
	 * Formats the start time through DateUtils, then upper-cases the first three word characters
	 * when the text begins with them, so a result starting "Mar 05" becomes "MAR 05".
	 */
	public String getMatchDisplayDate(Context context) {
		String matchDate = DateUtils.formatDateForUserPrefs(context, getDate(), MATCH_DISPLAY_DATE);
		Pattern p = Pattern.compile("^(\\w{3})");
		Matcher m = p.matcher(matchDate);
		if(m.find()) {
			String monthIndicator = m.group(1);
			String upperCaseMonth = monthIndicator.toUpperCase();
			matchDate = matchDate.replace(monthIndicator, upperCaseMonth);
		}
		return matchDate;
	}
	
	/**
	 * Picks the hyphenated pattern whenever the text contains a hyphen, otherwise the compact one,
	 * sets America/New_York on it and stores the parsed instant in utcTicks. On a ParseException
	 * utcTicks keeps its previous value, which is why createMatch copies the stored row's ticks
	 * before calling this.
	 */
	public void setPoorlyFormattedGameDateString(String gameDateTimeString) {
		try {
			SimpleDateFormat inputFormatter = FORMATTER;
			if (gameDateTimeString.indexOf("-") != -1) {
				inputFormatter = FORMATTER_WITH_HYPHENS;
			}
			
			inputFormatter.setTimeZone(EASTERN_TIME_ZONE);
			Date gameDate= inputFormatter.parse(gameDateTimeString);
			utcTicks = gameDate.getTime();			
		}
		catch(ParseException e) {
			Log.e(toString(), "parseException: " + e.toString());
		}
	}
	
	/**
	 * Built from utcTicks on the first call and then reused, so later changes to utcTicks are not
	 * reflected, and a caller that changes the returned calendar changes it for every later
	 * caller.
	 */
	public GregorianCalendar getCalendar() {
		if (calendar == null) {
			calendar = new GregorianCalendar();
			calendar.setTime(getDate());
		}
		
		return calendar;
	}
	
	public boolean isUpcoming() {
		return STATUS_UPCOMING.equals(status);
	}
	
	public boolean isFinal() {
		return STATUS_FINAL.equals(status);
	}
	
	/**
	 * True when the match is not final and its start is less than five minutes away or already
	 * past. A start 3 minutes ahead gives 180000 < 300000, true; 10 minutes ahead gives 600000,
	 * false; a start an hour ago gives a negative difference, true until the status becomes FINAL.
	 */
	public boolean isLiveOrImminent() {
		long ticks = new Date().getTime();
		return !isFinal() && utcTicks - ticks < CRITICAL_REFRESH_BUFFER_TIME;
	}

	public Competition getCompetition() {
		return competition;
	}

	public void setCompetition(Competition competition) {
		this.competition = competition;
	}
	
	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	/**
	 * Returns the saved match, or null if a database call throws SQLException. Missing JSON keys
	 * fall back to empty strings or 0 through optString and optInt, so an absent competitionID
	 * looks up, or creates, competition 0.
	 */
	public static Match createMatch(DatabaseHelper helper, JSONObject jsonObject) {
		Match newMatch = null;
		try {
			Context context = helper.getContext();
			newMatch = new Match();
			newMatch.setId(jsonObject.optString("gameID"));
			
			int competitionId = jsonObject.optInt("competitionID", 0);
			// A competition unknown to the database is created as a base record, so the match has
			// a competition to reference and to borrow icons from.
			Competition competition = Competition.getCompetition(helper, competitionId);
			if (competition == null) {
				competition = Competition.createBaseCompetition(helper, competitionId);
			}
			newMatch.setCompetition(competition);
			
			Club homeTeam = Club.getClub(helper, jsonObject.optInt("homeTeamID"));
			if (homeTeam == null) {
				homeTeam = Club.createClubFromMatch(helper, jsonObject.optInt("homeTeamID"), jsonObject.optString("homeTeamName"));
			}
			//just so we don't have placeholders
			if (!homeTeam.hasIcon() && competition != null) {
				homeTeam.setSmallIconUrl(competition.getSmallIconUrl(context));
				homeTeam.setLargeIconUrl(competition.getLargeIconUrl(context));
				// The borrowed icon URLs are written back to the club row so later reads of that
				// club keep them.
				homeTeam.update(helper);
			}
			newMatch.setHomeTeam(homeTeam);
			newMatch.setHomeTeamScore(jsonObject.optString("homeTeamScore"));
			
			Club awayTeam = Club.getClub(helper, jsonObject.optInt("visitorTeamID")); 
			if (awayTeam == null) {
				awayTeam = Club.createClubFromMatch(helper, jsonObject.optInt("visitorTeamID"), jsonObject.optString("visitorTeamName"));
			}
			//just so we don't have placeholders
			if (!awayTeam.hasIcon() && competition != null) {
				awayTeam.setSmallIconUrl(competition.getSmallIconUrl(context));
				awayTeam.setLargeIconUrl(competition.getLargeIconUrl(context));
				awayTeam.update(helper);
			}
			newMatch.setAwayTeam(awayTeam);
			newMatch.setAwayTeamScore(jsonObject.optString("visitorTeamScore"));
			
			newMatch.setStatus(jsonObject.optString("gameStatus"));
			newMatch.setTelevision(jsonObject.optString("television"));
			
			// Copying the stored start time first means a gameDateTime that fails to parse leaves
			// the earlier time in place instead of zero.
			Match storedMatch = getMatch(helper, newMatch.getId());
			if (storedMatch != null) {
				newMatch.utcTicks = storedMatch.utcTicks;
			}
			newMatch.setPoorlyFormattedGameDateString(jsonObject.optString("gameDateTime"));
			
			// Clears any cancel mark set earlier in the same refresh, so matches the feed still
			// returns become visible again.
			newMatch.setCanceled(false);
			
			Dao<Match, String> matchDao = helper.getMatchDao();
			matchDao.createOrUpdate(newMatch);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to create match: " + newMatch.getId(), e);
			newMatch = null;
		}
		return newMatch;
	}
	
	/**
	 * Primary-key lookup; returns null both when no row has the id and when the query fails.
	 */
	public static Match getMatch(DatabaseHelper helper, String id) {
		Match match = null;
		try {
			Dao<Match, String> matchDao = helper.getMatchDao();
			match = matchDao.queryForId(id);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to get match: " + id, e);
		}
		return match;
	}
	
	public static List<Match> getWeekMatches(DatabaseHelper databaseHelper, Date date) {
		List<Match> matches = null;
		try {
			// Subquery selecting the ids of competitions the user has filtered out.
			QueryBuilder<Competition, Integer> competitionQuery = databaseHelper.getCompetitionDao().queryBuilder();
			competitionQuery.selectColumns("id");
			competitionQuery.where().eq("isFilteredByUser", true);
			
			Dao<Match, String> matchDao = databaseHelper.getMatchDao();
			QueryBuilder<Match, String> queryBuilder = matchDao.queryBuilder();
			// Keeps non-canceled matches whose start lies between getWeekBegin and getWeekEnd
			// inclusive and whose competition is not in the subquery, earliest first. Returns null
			// when the query throws.
			queryBuilder.where().ge(COLUMN_UTC_TICKS, getWeekBegin(date).getTime()).and().le(COLUMN_UTC_TICKS, getWeekEnd(date).getTime())
					.and().notIn(COLUMN_COMPETITION, competitionQuery).and().eq(COLUMN_CANCELED, false);			
			queryBuilder.orderBy(COLUMN_UTC_TICKS, true);
			PreparedQuery<Match> preparedQuery = queryBuilder.prepare();
			matches = matchDao.query(preparedQuery);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to get match for date: " + date.toString(), e);
		}
		return matches;
	}
	
	public static List<Match> getClubMatches(DatabaseHelper helper, int clubId, Date date) {
		List<Match> matches = null;
		try {
			Dao<Match, String> matchDao = helper.getMatchDao();
			QueryBuilder<Match, String> queryBuilder = matchDao.queryBuilder();
			// The varargs and() joins the four clauses built on this Where: the year bounds from
			// getYearBegin and getYearEnd, the club as either the home or the away side, and not
			// canceled.
			Where<Match, String> where = queryBuilder.where();
			where.and(where.ge(COLUMN_UTC_TICKS, getYearBegin(date).getTime()), where.le(COLUMN_UTC_TICKS, getYearEnd(date).getTime()),
					where.or(where.eq(COLUMN_HOME_TEAM, clubId), where.eq(COLUMN_AWAY_TEAM, clubId)), where.eq(COLUMN_CANCELED, false));			
			queryBuilder.orderBy(COLUMN_UTC_TICKS, true);
			PreparedQuery<Match> preparedQuery = queryBuilder.prepare();
			matches = matchDao.query(preparedQuery);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to get match for date: " + date.toString(), e);
		}
		return matches;
	}
	
	/**
	 * Returns the earliest non-canceled UPCOMING match where the club plays home or away and the
	 * start is at or after the current time. Returns null when either argument is null, when no
	 * such match exists, or when the query fails.
	 */
	public static Match getNextMatch(DatabaseHelper helper, Club club) {
		Match nextMatch = null;
		if (helper != null && club != null) {
			try {
				Dao<Match, String> matchDao = helper.getMatchDao();
				QueryBuilder<Match, String> queryBuilder = matchDao.queryBuilder();
				Where<Match, String> where = queryBuilder.where();
				where.and(where.or(where.eq(COLUMN_HOME_TEAM, club.getId()), where.eq(COLUMN_AWAY_TEAM, club.getId())),
						where.eq(COLUMN_STATUS, Match.STATUS_UPCOMING), where.ge(COLUMN_UTC_TICKS, new Date().getTime()),
						where.eq(COLUMN_CANCELED, false));
				
				queryBuilder.orderBy(COLUMN_UTC_TICKS, true);
				PreparedQuery<Match> preparedQuery = queryBuilder.prepare();
				
				nextMatch = matchDao.queryForFirst(preparedQuery);
			} catch (SQLException e) {
				Log.e(TAG, String.format("Failed to get next match for Club %s", club.getFullname()));
			}	
		}
		
		return nextMatch;
	}
	
	public static void cancelWeekMatches(DatabaseHelper helper, Date date) {
		try {
			Dao<Match, String> matchDao = helper.getMatchDao();
			UpdateBuilder<Match, String> updateBuilder = matchDao.updateBuilder();
			Where<Match, String> where = updateBuilder.where();
			// Marks every match in the same range that getWeekMatches reads as canceled, whatever
			// its competition or status; failures are only logged.
			updateBuilder.updateColumnValue(COLUMN_CANCELED, true);
			where.and(where.ge(COLUMN_UTC_TICKS, getWeekBegin(date).getTime()), where.le(COLUMN_UTC_TICKS, getWeekEnd(date).getTime()));
			matchDao.update(updateBuilder.prepare());
		} catch (SQLException e) {
			Log.e(TAG, String.format("Failed to update week matches to canceled for date: %s", date.toString()));
		}
	}
	
	public static void cancelClubMatches(DatabaseHelper helper, int clubId) {
		try {
			Dao<Match, String> matchDao = helper.getMatchDao();
			UpdateBuilder<Match, String> updateBuilder = matchDao.updateBuilder();
			Where<Match, String> where = updateBuilder.where();
			// Marks every match in which the club plays as canceled, at any date, which is wider
			// than the single year that getClubMatches reads.
			updateBuilder.updateColumnValue(COLUMN_CANCELED, true);
			where.or(where.eq(COLUMN_HOME_TEAM, clubId), where.eq(COLUMN_AWAY_TEAM, clubId));
			matchDao.update(updateBuilder.prepare());
		} catch (SQLException e) {
			Log.e(TAG, String.format("Failed to update club matches to canceled for clubId: %d", clubId));
		}
	}
	
    /**
     * Keeps the day in the default time zone and moves the time to 00:01, leaving seconds and
     * milliseconds unchanged; a day at 14:30:45 gives 00:01:45 of the same day.
     */
    private static Date getWeekBegin(Date day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 1);
        return cal.getTime();
    }
    
    /**
     * Six days after the given day at 23:59, keeping seconds and milliseconds, so together with
     * getWeekBegin the range spans seven calendar days; a day at 14:30:45 gives 23:59:45 six days
     * later.
     */
    private static Date getWeekEnd(Date day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);

        cal.add(Calendar.DATE, 6);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        return cal.getTime();
    }

    /**
     * January 1 of the day's year at 00:01, with seconds and milliseconds kept from the input.
     */
    private static Date getYearBegin(Date day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DATE, 1);
        return cal.getTime();
    }
    
    /**
     * December 31 of the day's year at 23:59, with seconds and milliseconds kept from the input.
     */
    private static Date getYearEnd(Date day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);

        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DATE, 31);
        return cal.getTime();
    }
}
