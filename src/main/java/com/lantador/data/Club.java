/*
 * Stores one club per row in the ORMLite "clubs" table, keyed by team id, and supplies static
 * helpers that insert or refresh rows from feed JSON or from a bare match entry, and that query
 * MLS clubs sorted by full name. Both insert paths turn a '^'-marked name into a joined full name
 * plus two display halves. Icon lookups build a drawable name from the lowercased abbreviation and
 * fall back to a placeholder. The background URL has a resolution token replaced according to
 * device density. Database errors are logged, and the method returns null instead of throwing.
 */
package com.lantador.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tellelio.detools.utils.AndroidUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.lantador.R;
import com.lantador.utilities.ResourceUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

@DatabaseTable(tableName = "clubs")
public final class Club {
    private static final String TAG = Club.class.getSimpleName();

    /**
     * Column that getAllMLSClubs and getDefaultClub sort on, ascending.
     */
    private static final String COLUMN_NAME = "fullname";
    /**
     * Column that both MLS queries filter on, matching rows whose value is true.
     */
    private static final String COLUMN_IS_MLS = "isMLS";

    /**
     * Token inside the stored background URL that getBackgroundImage replaces with one of the
     * three resolutions below.
     */
    private static final String URL_PARAM_RES = "[res]";
    private static final String IMAGE_RES_MDPI = "320x426";
    private static final String IMAGE_RES_HDPI = "480x639";
    private static final String IMAGE_RES_XHDPI = "640x852";

	/**
	 * Primary key. It is not generated: it comes from "teamID" in feed JSON, or from the caller in
	 * createClubFromMatch.
	 */
	@DatabaseField(id = true, uniqueIndex = true)
	private int id;

    /**
     * Holds the display name with any '^' already turned into a space. It is indexed because both
     * MLS queries order by it.
     */
    @DatabaseField(columnName = COLUMN_NAME, index = true)
    private String fullname;

    /**
     * namePart1 and namePart2 are set together by the factories, and both stay null when the name
     * has no single '^'.
     */
    @DatabaseField
    private String namePart1;

    @DatabaseField
    private String namePart2;

    @DatabaseField
    private String nickname;

    @DatabaseField
    private String abbreviation;

    @DatabaseField(columnName = COLUMN_IS_MLS, index = true)
    private boolean isMLS;

    @DatabaseField
    private String largeIconUrl;

    @DatabaseField
    private String smallIconUrl;

    @DatabaseField
    private String twitterScreenName;

    @DatabaseField
    private String twitterListName;

    @DatabaseField
    private String backgroundImage;

    /**
     * Instances come only from ORMLite loading rows or from the static factories in this class.
     */
    private Club() {
    	// No-arg constructor for initialization in ORMLite
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
    	this.fullname = fullname;
    }

    public String getNamePart1() {
        return namePart1;
    }

    public void setNamePart1(String namePart1) {
        this.namePart1 = namePart1;
    }

    public String getNamePart2() {
        return namePart2;
    }

    public void setNamePart2(String namePart2) {
        this.namePart2 = namePart2;
    }

    /**
     * True only when both halves are present, which the factories guarantee by setting them as a
     * pair.
     */
    public boolean isNameSplit() {
        return namePart1 != null && namePart2 != null;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * A null or empty nickname falls back to fullname. Feed JSON without "nickname" stores ""
     * through optString, so those clubs show their full name.
     */
    public String getNicknameWithFallback() {
    	return TextUtils.isEmpty(nickname) ? fullname : nickname;
    }

    public void setNickname(String nickname) {
    	this.nickname = nickname;
    }

    public String getAbbreviation() {
    	return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
    	this.abbreviation = abbreviation;
    }

    public boolean isMLS() {
        return isMLS;
    }

    public void setIsMLS(boolean isMLS) {
        this.isMLS = isMLS;
    }

    /**
     * MLS clubs count as having an icon even with no URLs stored; any other club needs both URLs
     * set.
     */
    public boolean hasIcon() {
    	return isMLS || (this.largeIconUrl != null && this.smallIconUrl != null);
    }

    public void setLargeIconUrl(String url) {
    	this.largeIconUrl = url;
    }

    public String getLargeIconUrl() {
        return largeIconUrl;
    }

    /**
     * For abbreviation "ABC", this looks up "mls_shield_large_abc". A result of 0 means no such
     * drawable, so the placeholder is used. The abbreviation must be non-null, and Locale.ROOT
     * keeps the lowercasing the same on every device locale.
     */
    public int getLargeIconId(final Context context) {
        final String resourceName = String.format("mls_shield_large_%s", abbreviation.toLowerCase(Locale.ROOT));
        int resId = ResourceUtils.getDrawableResourceByName(context, resourceName);
        if (resId == 0) {
            resId = R.drawable.mls_shield_large_placeholder;
        }
        return resId;
    }

    public void setSmallIconUrl(String url) {
    	this.smallIconUrl = url;
    }

    public String getSmallIconUrl() {
        return smallIconUrl;
    }

    /**
     * Same lookup as getLargeIconId, using the small shield name and the small placeholder.
     */
    public int getSmallIconId(final Context context) {
        final String resourceName = String.format("mls_shield_small_%s", abbreviation.toLowerCase(Locale.ROOT));
        int resId = ResourceUtils.getDrawableResourceByName(context, resourceName);
        if (resId == 0) {
            resId = R.drawable.mls_shield_small_placeholder;
        }
        return resId;
    }

    public String getTwitterScreenName() {
        return twitterScreenName;
    }

    public void setTwitterScreenName(String screenName) {
        this.twitterScreenName = screenName;
    }

    public String getTwitterListName() {
        return this.twitterListName;
    }

    public void setTwitterListName(String listName) {
        this.twitterListName = listName;
    }

    /**
     * Density code 2 selects 480x639 and code 3 selects 640x852; any other code gets 320x426. For
     * example, "bg_[res].jpg" on code 3 becomes "bg_640x852.jpg". A URL without the token is
     * returned unchanged, and backgroundImage must be non-null.
     */
    public String getBackgroundImage(final Context context) {
    	final String backgroundImageURL;
    	switch (AndroidUtils.getDeviceDensity(context)) {
    		case 2:
    			backgroundImageURL = backgroundImage.replace(Club.URL_PARAM_RES, Club.IMAGE_RES_HDPI);
    			break;
    		case 3:
    			backgroundImageURL = backgroundImage.replace(Club.URL_PARAM_RES, Club.IMAGE_RES_XHDPI);
    			break;
			default:
                // Supply the mdpi image for any other density
    			backgroundImageURL = backgroundImage.replace(Club.URL_PARAM_RES, Club.IMAGE_RES_MDPI);
    			break;
    	}
    	return backgroundImageURL;
    }

    public void setBackgroundImage(String imageURL) {
    	this.backgroundImage = imageURL;
    }

    /**
     * Writes every field to the row with this id. A failure is only logged, so the caller cannot
     * tell whether the write happened.
     */
    public void update(DatabaseHelper helper) {
        try {
            final Dao<Club, Integer> dao = helper.getClubDao();
            dao.update(this);
        } catch (SQLException e) {
            Log.e(TAG, "Failed to update club: " + getId(), e);
        }
    }

    /**
     * Equality uses only the id, so a freshly built club and a loaded one with the same id are
     * equal; hashCode returns that same id.
     */
    @Override
    public boolean equals(final Object o) {
        return o instanceof Club && id == ((Club)o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

	/**
	 * Loads the row for "teamID", or builds a new one, treating a missing id as 0 via optInt.
	 * Every field below is overwritten even when absent from the JSON: optString gives "" and
	 * optBoolean gives false. Returns the saved club, or null if the database fails.
	 */
	public static Club createOrUpdateClub(final DatabaseHelper helper, final JSONObject json) {
        Club club = null;
		try {
			final Dao<Club, Integer> dao = helper.getClubDao();
			club = dao.queryForId(json.optInt("teamID"));
			if (club == null) {
				club = new Club();
				club.setId(json.optInt("teamID"));
			}
			club.setNickname(json.optString("nickname"));
			club.setAbbreviation(json.optString("abbr", ""));
            club.setIsMLS(json.optBoolean("isMls"));
			club.setTwitterScreenName(json.optString("twitterScreenName"));
            club.setTwitterListName(json.optString("twitterListName"));
            club.setBackgroundImage(json.optString("backgroundImage"));
            // A missing "fullname" becomes "", which splits into a single piece, so the stored
            // full name is "".
            String name = json.optString("fullname");
            // A '^' splits the name into two display halves, e.g. "Real^Salt Lake" gives fullname
            // "Real Salt Lake" and parts "Real" / "Salt Lake". Any other count of pieces keeps the
            // whole name, with both parts null, so isNameSplit is false.
            final String[] parts = name.split("\\^");
            // The halves are cleared explicitly so that an existing row whose old name had a '^'
            // loses its stale parts.
            if (2 != parts.length) {
                club.setFullname(name);
                club.setNamePart1(null);
                club.setNamePart2(null);
            }
            else {
                club.setFullname(String.format("%s %s", parts[0], parts[1]));
                club.setNamePart1(parts[0]);
                club.setNamePart2(parts[1]);
            }
			// Inserts when no row has this id, otherwise updates it.
			dao.createOrUpdate(club);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to create club: " + json.optInt("teamID"), e);
			club = null;
		}
        return club;
	}

    /**
     * Builds a minimal non-MLS club from a match, with empty strings for the text fields, and
     * replaces any existing row with the same id. It then flags the club controller so the next
     * refresh is not throttled.
     */
    public static Club createClubFromMatch(final DatabaseHelper helper, final int id, final String name) {
        Club club = null;
        try {
            club = new Club();
    		club.setId(id);
    		club.setNickname("");
    		club.setAbbreviation("");
            club.setIsMLS(false);
    		club.setTwitterScreenName("");
            club.setTwitterListName("");
            club.setBackgroundImage("");
            final String[] parts = name.split("\\^");
            // Unlike createOrUpdateClub, this path does not null the halves, because a new object
            // already has them null.
            if (2 != parts.length) {
                club.setFullname(name);
            }
            else {
                club.setFullname(String.format("%s %s", parts[0], parts[1]));
                club.setNamePart1(parts[0]);
                club.setNamePart2(parts[1]);
            }

            final Dao<Club, Integer> dao = helper.getClubDao();
            dao.createOrUpdate(club);
    	} catch (SQLException e) {
            Log.e(TAG, "Failed to create club: " + club.getId(), e);
            club = null;
    	}

        // Runs even when the save failed. getInstance(null) returns the existing singleton, or
        // builds one with a null context if none exists yet.
        ClubDataController.getInstance(null).setNeedsUpdate();

        return club; /* Yes, this can be null */
    }

	/**
	 * Returns MLS clubs in ascending full-name order: an empty list when there are none, and null
	 * only on a database error.
	 */
	public static List<Club> getAllMLSClubs(final DatabaseHelper helper) {
		List<Club> teams = null;
		try {
			final Dao<Club, Integer> dao = helper.getClubDao();
			QueryBuilder<Club, Integer> qb = dao.queryBuilder();
			Where<Club, Integer> where = qb.where();
			where.eq(COLUMN_IS_MLS, true);

			qb.orderBy(COLUMN_NAME, true);

			final PreparedQuery<Club> pq = qb.prepare();
			teams = dao.query(pq);
		} catch (SQLException e) {
			Log.e(TAG, "Failed to query for all clubs", e);
		}

		return teams;
	}

    /**
     * Returns null both when no row has this id and when the query fails.
     */
    public static Club getClub(final DatabaseHelper helper, int id) {
        Club club = null;
        try {
            final Dao<Club, Integer> dao = helper.getClubDao();
            club = dao.queryForId(id);
        } catch (SQLException ex) {
            Log.e(TAG, "Failed to get club: " + id, ex);
        }
        return club;
    }

    /**
     * Runs the same filter and order as getAllMLSClubs but takes only the first row, so it returns
     * the alphabetically first MLS club, or null if there is none.
     */
    public static Club getDefaultClub(final DatabaseHelper helper) {
        Club club = null;
        try {
            final Dao<Club, Integer> dao = helper.getClubDao();
            QueryBuilder<Club, Integer> qb = dao.queryBuilder();
			Where<Club, Integer> where = qb.where();
			where.eq(COLUMN_IS_MLS, true);

			qb.orderBy(COLUMN_NAME, true);

			final PreparedQuery<Club> pq = qb.prepare();
            club = dao.queryForFirst(pq);
        } catch (SQLException e) {
            Log.e(TAG, "Failed to get default club", e);
        }

        return club;
    }
}
