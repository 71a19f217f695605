/*
 * Maps one player's place in one team's line-up for one match to a row keyed by
 * "matchId-clubId-position". createFormationPosition builds that row from a JSON entry, finding or
 * creating the Player, and saves it with createOrUpdate, so re-parsing a line-up overwrites rows
 * rather than duplicating them. getFormations reads a match's rows back by key prefix and splits
 * them into home and away arrays of 11.
 */
package com.lantador.data;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable(tableName = "formation_position")
public class FormationPosition {

    private static final String COLUMN_MATCH_CLUB_POSITION_ID = "match_club_position_id";
    private static final String COLUMN_POSITION = "position";
    private static final String COLUMN_CLUB = "club";

    private static final String TAG = Commentary.class.getSimpleName();

    /**
     * Composite key: match "M1", club 7 and position 4 give "M1-7-4"; getFormations relies on the
     * match id being its prefix.
     */
    @DatabaseField(columnName = COLUMN_MATCH_CLUB_POSITION_ID, id = true, uniqueIndex = true)
    private String matchClubPositionId;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Match match;

    /**
     * Named column so getFormations can sort by club; as a foreign field it stores the club's id.
     */
    @DatabaseField(columnName = COLUMN_CLUB, foreign = true, foreignAutoRefresh = true)
    private Club club;

    /**
     * Second sort key in getFormations, after club.
     */
    @DatabaseField(columnName = COLUMN_POSITION)
    private int position;

    @DatabaseField
    private int formationType;

    /**
     * canBeNull is false, so a row is not saved without a player; the controller likewise rejects
     * positions whose player is null.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private Player player;

    @DatabaseField
    private boolean substituted;

    /**
     * Private, so instances are built through createFormationPosition or by OrmLite when it reads
     * rows.
     */
    private FormationPosition() {
    }

    public String getMatchClubPositionId() {
        return matchClubPositionId;
    }

    public void setMatchClubPositionId(String matchClubPositionId) {
        this.matchClubPositionId = matchClubPositionId;
    }

    public Match getMatch() {
        return match;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public Club getClub() {
        return club;
    }

    public void setClub(Club club) {
        this.club = club;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFormationType() {
        return formationType;
    }

    public void setFormationType(int formationType) {
        this.formationType = formationType;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public boolean isSubstituted() {
        return substituted;
    }

    public void setSubstituted(boolean substituted) {
        this.substituted = substituted;
    }

    public static FormationPosition createFormationPosition(DatabaseHelper db, JSONObject json, Match match,
                                                            Club club, int formationType) {
        FormationPosition position = null;
        try {
            position = new FormationPosition();

            // A non-numeric "formationPlace" throws NumberFormatException, which is not caught
            // here and reaches the caller.
            int playerPos = Integer.parseInt(json.optString("formationPlace"));
            position.setMatchClubPositionId(String.format("%s-%d-%d", match.getId(),
                    club.getId(), playerPos));
            position.setClub(club);
            position.setMatch(match);

            position.setPosition(playerPos);
            position.setFormationType(formationType);

            position.setSubstituted(json.optBoolean("substituted"));

            // Looks up the player by "playerID"; when none is stored yet, one is built from the
            // same JSON entry for this club.
            Player player = Player.getPlayer(db, json.optString("playerID"));
            if (player == null) {
                player = Player.createPlayerFromFormation(db, json, club);
            }
            position.setPlayer(player);

            Dao<FormationPosition, String> dao = db.getFormationPositionDao();
            // createOrUpdate inserts or overwrites by the composite id, so the same match, club
            // and position map to one row.
            dao.createOrUpdate(position);
        } catch (SQLException e) {
            // A database error returns null, which the controller treats as a failed team.
            Log.e(TAG, "Failed to create formation: " + position.getMatchClubPositionId(), e);
            return null;
        }

        return position;
    }

    /**
     * Retrieves the current formations for the given match, in the following order:
     * home, away. Returns null unless both full formations are stored.
     */
    public static List<FormationPosition[]> getFormations(DatabaseHelper db, String matchId) {
        List<FormationPosition> formationPositions = null;
        try {
            Dao<FormationPosition, String> dao = db.getFormationPositionDao();
            QueryBuilder<FormationPosition, String> qb = dao.queryBuilder();
            // The LIKE pattern is the match id followed by "-%": "M1-%" matches "M1-7-4" but not
            // "M12-7-4".
            qb.where().like(COLUMN_MATCH_CLUB_POSITION_ID, String.format("%s-%%", matchId));
            qb.orderBy(COLUMN_CLUB, true);
            qb.orderBy(COLUMN_POSITION, true);
            formationPositions = dao.query(qb.prepare());
        } catch (SQLException e) {
            Log.e(TAG, "Failed to get formations for match: " + matchId, e);
        }
        ArrayList<FormationPosition[]> formations = null;
        // Any row count other than exactly 22, including a failed query, yields null.
        if (formationPositions != null && formationPositions.size() == 22) {
            formations = new ArrayList<FormationPosition[]>(2);
            FormationPosition[] formation1 = new FormationPosition[11];
            FormationPosition[] formation2 = new FormationPosition[11];

            // since the lists comes back sorted first by club, then by position, we can assume
            // that if the first positions club is equal to the matches home team id, then the first
            // 11 entries is the home team
            int formation1Start;
            int formation2Start;
            // The first row decides: if its club is the match's home team, rows 0 to 10 are home
            // and 11 to 21 away; otherwise the halves are swapped.
            if (formationPositions.get(0).getMatch().getHomeTeam().getId() == formationPositions.get(0).getClub().getId()) {
                formation1Start = 0;
                formation2Start = 11;
            } else {
                formation1Start = 11;
                formation2Start = 0;
            }

            for (int i = 0; i < 11; i++) {
                formation1[i] = formationPositions.get(i + formation1Start);
                formation2[i] = formationPositions.get(i + formation2Start);
            }

            // return the home team formation first
            formations.add(formation1);
            formations.add(formation2);
        }
        return formations;
    }
}
