/*
 * Maps a player row in the ORMLite "players" table and builds it from three kinds of JSON.
 * createPlayer handles roster entries and keeps each one's position in the roster list as order.
 * createPlayerFromFormation handles formation entries and marks them with ROSTER_ORDER_NONE.
 * updatePlayerWithCardInfo later adds card details to a row that must already exist. getPlayers
 * reads back only rows with a roster order, sorted by it, so formation-only players stay out of
 * rosters.
 */
package com.lantador.data;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable(tableName = "players")
public final class Player {
	
	private static final String TAG = Player.class.getSimpleName();
	
	private static final String COLUMN_CLUB = "club";
	private static final String COLUMN_ORDER = "order";

	/**
	 * Order value for players not placed in a roster list; getPlayers filters rows with this value
	 * out.
	 */
	private static final int ROSTER_ORDER_NONE = -1;
	
	@DatabaseField(id = true, uniqueIndex = true)
	private String id;
	
	@DatabaseField(columnName = COLUMN_CLUB, foreign = true, index = true)
	private Club club;

	@DatabaseField
	private String lastName;

	@DatabaseField
	private String fullName;

	@DatabaseField
	private String jerseyNumber;
	
	@DatabaseField
	private String position;

	/**
	 * Index in the roster JSON array, or ROSTER_ORDER_NONE; getPlayers sorts on it ascending.
	 */
	@DatabaseField(columnName = COLUMN_ORDER, index = true)
	private int order;

	@DatabaseField
	private String headShotUrl;

	@DatabaseField
	private int height;
	
	@DatabaseField
	private int weight;

	@DatabaseField
	private Date birthdate;

	@DatabaseField
	private String birthplace;

	@DatabaseField
	private String bio;
	
	@DatabaseField
	private String twitterHandle;
	
	@DatabaseField
	private boolean containsPlayerCard;

	/**
	 * Private, so instances come only from the static factories or from ORMLite, which needs a
	 * no-argument constructor to build the rows it reads.
	 */
	private Player() {
		
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Club getTeam() {
		return club;
	}

	public void setTeam(Club team) {
		this.club = team;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastname(String lastName) {
		this.lastName = lastName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * Null becomes an empty string so callers can show the value without a check.
	 */
	public String getJerseyNumber() {
		return jerseyNumber == null ? "" : jerseyNumber;
	}

	public void setJerseyNumber(String jerseyNumber) {
		this.jerseyNumber = jerseyNumber;
	}
	
	public String getPosition() {
		return position == null ? "" : position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	 /**
	  * Orders by last name with String.compareTo, so the comparison is case-sensitive and lastName
	  * must be non-null.
	  */
	 public int compareTo(Player player){
		 return this.lastName.compareTo(player.getLastName());
		}

	 /**
	  * Cuts the full name at the last space followed by the last name. For "Ana Maria Lopez" with
	  * "Lopez", " Lopez" is found at index 9 and "Ana Maria" is returned; if the pattern is absent
	  * the full name comes back unchanged.
	  */
	 public String getFirstName() {
		 int lIndex = this.fullName.lastIndexOf(String.format(" %s", this.lastName));
		 if (lIndex < 0) {
			 return this.fullName;
		 }
		 StringBuilder b = new StringBuilder(this.fullName);
		 b.delete(lIndex, this.fullName.length());
		 return b.toString();
	 }
	 
     public void setOrder(int order){
    	 this.order = order;
     }
     
     public int getOrder() {
    	 return this.order;
     }

     public String getHeadShotUrl() {
    	 return headShotUrl;
     }
     
     public int getHeight() {
    	 return height;
     }
    
     public int getWeight() {
    	 return weight;
     }
     
     public Date getBirthdate() {
    	 return birthdate;
     }
     
     public String getBirthplace() {
    	 return birthplace;
     }
     
     public String getBio() {
    	 return bio;
     }
     
     public String getTwitterHandle() {
    	 return twitterHandle;
     }
     
	/**
	 * Builds a player from a roster entry and writes it with createOrUpdate, so a later roster
	 * fetch overwrites the row with the same playerID from this object's fields. Missing string
	 * keys become empty strings and a missing teamID becomes 0 before the club lookup. Returns
	 * null when the database write fails.
	 */
	public static Player createPlayer(final DatabaseHelper databaseHelper, final JSONObject playerData, final int order) {
		Player lPlayer = null;
		try {
			lPlayer = new Player();
			lPlayer.setId(playerData.optString("playerID"));
			lPlayer.setLastname(playerData.optString("lastName"));
			lPlayer.setFullName(playerData.optString("name"));
			lPlayer.setJerseyNumber(playerData.optString("jerseyNumber", ""));
			lPlayer.setPosition(playerData.optString("position"));
			lPlayer.setTeam(Club.getClub(databaseHelper, playerData.optInt("teamID", 0)));
			lPlayer.setOrder(order);
			Dao<Player, String> lDao = databaseHelper.getPlayerDao();
			lDao.createOrUpdate(lPlayer);	
		}
		catch (SQLException e) {
			Log.e(TAG, "Failed to create player: " + lPlayer.getId(), e);
			lPlayer = null;
		}
		
		return lPlayer;
	}
	
	/**
	 * Builds a player with no roster order from a formation entry. The full name is "first last";
	 * with no first name it becomes " Lopez", and getFirstName then finds " Lopez" at index 0 and
	 * returns an empty string. create only inserts, so an existing id raises SQLException and the
	 * method returns null.
	 */
	public static Player createPlayerFromFormation(final DatabaseHelper databaseHelper, final JSONObject playerData, final Club aClub) {
		Player lPlayer = null;
		try {
			lPlayer = new Player();
			lPlayer.setId(playerData.optString("playerID"));
			lPlayer.setLastname(playerData.optString("playerLastName"));
			lPlayer.setFullName(String.format("%s %s", playerData.optString("playerFirstName"), lPlayer.getLastName()));
			lPlayer.setJerseyNumber(playerData.optString("jersey", ""));
			lPlayer.setTeam(aClub);
			lPlayer.setOrder(ROSTER_ORDER_NONE);
			Dao<Player, String> lDao = databaseHelper.getPlayerDao();
			lDao.create(lPlayer);
		}
		catch (SQLException e) {
			Log.e(TAG, "Failed to create player: " + lPlayer.getId(), e);
			lPlayer = null;
		}

		return lPlayer;
	}
	
	/**
	 * Adds card details to the player already stored under playerId and saves them with update;
	 * returns null when there is no such row or the update fails.
	 */
	public static Player updatePlayerWithCardInfo(final DatabaseHelper databaseHelper, final JSONObject playerCardData, final String playerId) {
		Player lPlayer = null;
		try {
			lPlayer = Player.getPlayer(databaseHelper, playerId);
			if (lPlayer == null) {
				return null;
			}
			lPlayer.bio = playerCardData.optString("field_player_bio");
			// A missing or malformed birth date makes parse throw ParseException, which abandons
			// the update and returns null; missing height and weight become 0.
			SimpleDateFormat lDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
			lPlayer.birthdate = lDateFormatter.parse(playerCardData.optString("field_player_birth_date"));
			lPlayer.birthplace = playerCardData.optString("field_player_birth_country");
			lPlayer.headShotUrl = playerCardData.optString("field_player_head_shot");
			lPlayer.height = playerCardData.optInt("height");
			lPlayer.weight = playerCardData.optInt("weight");
			lPlayer.twitterHandle = playerCardData.optString("field_player_twitter_username");
			lPlayer.containsPlayerCard = true;
			Dao<Player, String> lDao = databaseHelper.getPlayerDao();
			lDao.update(lPlayer);	
		}
		catch (SQLException e) {
			Log.e(TAG, "Failed to create player: " + lPlayer.getId(), e);
			lPlayer = null;
		} catch (ParseException e) {
			Log.e(TAG, "Failed to create player: " + lPlayer.getId(), e);
			lPlayer = null;
		}

		return lPlayer;
	}

	/**
	 * Returns null both when no row has this id and when the query fails.
	 */
	public static Player getPlayer(final DatabaseHelper databaseHelper, final String aPlayerId) {
	    Player lPlayer = null;
	    try {
			Dao<Player, String> lDao = databaseHelper.getPlayerDao();
			lPlayer = lDao.queryForId(aPlayerId);
		} 
		catch (SQLException e) {
			Log.e(TAG, "Failed to get player: " + aPlayerId, e);
		}

		return lPlayer;
	}
	
	/**
	 * Roster players of one club sorted by the order set in createPlayer; returns null on a
	 * database error.
	 */
	public static List<Player> getPlayers(final DatabaseHelper databaseHelper, final Club aClub) {
		List<Player> lPlayers = null;
		try {
			QueryBuilder<Player, String> lQueryBuilder = databaseHelper.getPlayerDao().queryBuilder();
			lQueryBuilder.where().eq(COLUMN_CLUB, aClub).and().ne(COLUMN_ORDER, ROSTER_ORDER_NONE);
			lQueryBuilder.orderBy(COLUMN_ORDER, true);
			lPlayers = lQueryBuilder.query();
		} catch (SQLException e) {
			Log.e(TAG, "Failed to get players: " + aClub.getFullname(), e);
		}

		return lPlayers;
	}
}
