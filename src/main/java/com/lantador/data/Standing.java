package com.lantador.data;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import org.json.JSONObject;

/**
 * Stats of a particular club.
 */
@DatabaseTable(tableName = "standings")
public class Standing
{
	private static final String COLUMN_CONFERENCE = "conference"; 
	public static final String COLUMN_ID = "id"; 
	
    /** Tag for logging */
    private static final String TAG = Standing.class.getSimpleName();
    
	/**
	 * The database assigns the id when a row is created, so createStanding leaves it unset.
	 */
	@DatabaseField(columnName = COLUMN_ID, generatedId = true, uniqueIndex = true)
	private int id;
	
	/**
	 * Only the conference's id is filled in when a standing is read. Its other fields stay unset
	 * until the conference is refreshed.
	 */
	@DatabaseField(columnName = COLUMN_CONFERENCE, foreign = true, foreignAutoRefresh = false, index = true)
	private Conference conference;
	
	/**
	 * The club is fully loaded each time a standing is read.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Club club;
	
	@DatabaseField
	private int points;
	
	@DatabaseField
	private int wins;
	
	@DatabaseField
	private int losses;
	
	@DatabaseField
	private int ties;
	
	
	/** @return the club */
	public Club getClub()
    {
    	return club;
    }

	/** @param club the value to set */
    public void setClub(Club club)
    {
    	this.club = club;
    }
	
	
	/** @return the conference */
    public Conference getConference()
    {
    	return conference;
    }

	/** @param conference the value to set */
    public void setConference(Conference conference)
    {
    	this.conference = conference;
    }


	/** @return the points */
    public int getPoints()
    {
    	return points;
    }

	/** @param points the value to set */
    public void setPoints(int points)
    {
    	this.points = points;
    }


	/** @return the wins */
    public int getWins()
    {
    	return wins;
    }

	/** @param wins the value to set */
    public void setWins(int wins)
    {
    	this.wins = wins;
    }


	/** @return the losses */
    public int getLosses()
    {
    	return losses;
    }

	/** @param losses the value to set */
    public void setLosses(int losses)
    {
    	this.losses = losses;
    }


	/** @return the ties */
    public int getTies()
    {
    	return ties;
    }

	/** @param ties the value to set */
    public void setTies(int ties)
    {
    	this.ties = ties;
    }

    
    /** @return the number of games the club has played */
    public int getGamesPlayed()
    {
    	// Points are stored as the API sent them and are never derived here. For example, 10 wins,
    	// 5 losses and 3 ties give 18 games.
    	return wins + losses + ties;
    }
    
    
    /**
	 * Create a {@link Standing} from an API call. Will attempt to save
	 * to the database. Logs an error on failure and rethrows it.
	 * @param databaseHelper - {@link DatabaseHelper}
	 * @param result - json object describing the {@link Standing}
	 * @param conference - the {@link Conference} this is part of
	 */
	public static void createStanding(DatabaseHelper databaseHelper,
			JSONObject result, Conference conference) throws SQLException
	{
		try
        {
	        Standing standing = new Standing();
	        // optInt returns 0 when teamID is missing or not a number, so such a row looks up club
	        // 0.
	        standing.setClub(Club.getClub(databaseHelper, result.optInt("teamID")));
	        standing.setConference(conference);
	        // A missing count is stored as 0.
	        standing.setWins(result.optInt("wins"));
	        standing.setLosses(result.optInt("losses"));
	        standing.setTies(result.optInt("ties"));
	        standing.setPoints(result.optInt("points"));

			Dao<Standing, Integer> standingDao = databaseHelper.getStandingDao();
		    // Every call inserts a new row and never checks for an existing one. Callers clear the
		    // table first, so a refresh does not duplicate a club.
		    standingDao.create(standing);
        }
        catch (SQLException e)
        {
            // Rethrown so that the caller's transaction rolls back.
            Log.e(TAG, "Failed to create standing", e);
            throw e;
        }
	}
	
	
	/**
	 * Delete all standings
	 * @param databaseHelper - our {@link DatabaseHelper}
	 */
	public static void deleteAll(DatabaseHelper databaseHelper) throws SQLException
	{
		try
        {
			Dao<Standing, Integer> standingDao = databaseHelper.getStandingDao();
			DeleteBuilder<Standing, Integer> db = standingDao.deleteBuilder();
			// The delete builder has no where clause, so every row in the table is removed.
			standingDao.delete(db.prepare());
        }
        catch (SQLException e)
        {
            Log.e(TAG, "Failed to delete standings", e);
            throw e;
        }
	}
}
