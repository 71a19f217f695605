/*
 * Turns a match JSON object into lists of goals, assists, cards, stats and per-team substitutions,
 * with each event list put in minute order. createBoxscore takes the homeTeam and visitorTeam
 * objects and passes them to a populate step per kind. Each step builds items through the nested
 * factory methods, marks goals, assists and cards with their side, and then sorts its list.
 * Sorting goes through BoxscoreOrderComparator, which compares the integer each item returns from
 * the BoxscoreSortable interface. An item whose minute can't be read as a whole number gets
 * MAX_SORTABLE_INT, so it lands after every minute below that value.
 */
package com.lantador.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class Boxscore {
	// Misc
	public static final int MAX_SORTABLE_INT = 1000;

	// Holds Goals, Assists, Cards, Stats, and Substitutions.
	private ArrayList<BoxscoreGoal> mGoals = new ArrayList<BoxscoreGoal>();
	private ArrayList<BoxscoreAssist> mAssists = new ArrayList<BoxscoreAssist>();
	private ArrayList<BoxscoreCard> mCards = new ArrayList<BoxscoreCard>();
	/**
	 * Filled by populateStats from both team objects; getStats exposes its list.
	 */
	private GenericStats mStats = new GenericStats();
	private ArrayList<BoxscoreSubstitution> mHomeSubstitutions = new ArrayList<BoxscoreSubstitution>();
	private ArrayList<BoxscoreSubstitution> mVisitorSubstitutions = new ArrayList<BoxscoreSubstitution>();

	// Standard Getters:
	public ArrayList<BoxscoreGoal> getGoals() {
		// Returns the live list, not a copy, so changes made by a caller show up in this Boxscore.
		return mGoals;
	}

	public ArrayList<BoxscoreAssist> getAssists() {
		return mAssists;
	}

	public ArrayList<BoxscoreCard> getCards() {
		return mCards;
	}

	public ArrayList<GenericStats.GenericStat> getStats() {
		return mStats.getStats();
	}

	public ArrayList<BoxscoreSubstitution> getHomeSubstitutions() {
		return mHomeSubstitutions;
	}

	public ArrayList<BoxscoreSubstitution> getVisitorSubstitutions() {
		return mVisitorSubstitutions;
	}

	/*
	 * Data sorting methods:
	 */
	public void sortGoals() {
		// Ascending by sort key. Collections.sort is stable, so goals in the same minute keep
		// insertion order, with home goals before visitor goals because home goals are added
		// first.
		Collections.sort(mGoals, new BoxscoreOrderComparator(true));
	}

	public void sortAssists() {
		Collections.sort(mAssists, new BoxscoreOrderComparator(true));
	}

	public void sortCards() {
		Collections.sort(mCards, new BoxscoreOrderComparator(true));
	}

	/**
	 * Takes the list to sort because substitutions live in two per-team lists. It sorts in place.
	 */
	public void sortSubstitutions(ArrayList<BoxscoreSubstitution> substitutions) {
		Collections.sort(substitutions, new BoxscoreOrderComparator(true));
	}

	/*
	 * Boxscore factory - Takes JSON, returns a fully parsed and populated Boxscore.
	 */
	public static Boxscore createBoxscore(JSONObject json, String matchID) {

		Boxscore boxscore = new Boxscore();

		// Gather references to our team.
		JSONObject homeTeam = json.optJSONObject("homeTeam");
		JSONObject visitorTeam = json.optJSONObject("visitorTeam");

		// populate our goal, assist, and card arrays. Create positional json arrays, and then populate each component individually:
		populateGoals(boxscore, homeTeam, visitorTeam);
		populateAssists(boxscore, homeTeam, visitorTeam);
		populateCards(boxscore, homeTeam, visitorTeam);

		// Stat, Substitution arrays
		boxscore.mStats.populateStats(homeTeam, visitorTeam);
		// The boolean selects which of the two substitution lists receives the team's entries and
		// gets sorted.
		populateSubstitutions(boxscore, homeTeam, true);
		populateSubstitutions(boxscore, visitorTeam, false);

		return boxscore;
	}

	/*
	 * Goal Creation:
	 */
	private static void populateGoals(Boxscore boxscore, JSONObject homeTeam, JSONObject visitorTeam) {
		// A missing "goals" array gives null, which the loop condition turns into zero iterations.
		JSONArray homeGoals = homeTeam.optJSONArray("goals");

		// The null check sits in the loop condition, so an absent array is the same as an empty
		// one.
		for (int i = 0; homeGoals != null && i < homeGoals.length(); i++) {
			BoxscoreGoal goal = BoxscoreGoal.createGoal(homeGoals.optJSONObject(i), true);
			boxscore.mGoals.add(goal);
		}
		JSONArray visitorGoals = visitorTeam.optJSONArray("goals");

		for (int i = 0; visitorGoals != null && i < visitorGoals.length(); i++) {
			BoxscoreGoal goal = BoxscoreGoal.createGoal(visitorGoals.optJSONObject(i), false);
			boxscore.mGoals.add(goal);
		}

		boxscore.sortGoals();
	}

	/*
	 * Assist Creation:
	 */
	private static void populateAssists(Boxscore boxscore, JSONObject homeTeam, JSONObject visitorTeam) {
		JSONArray homeAssists = homeTeam.optJSONArray("assists");

		for (int i = 0; homeAssists != null && i < homeAssists.length(); i++) {
			BoxscoreAssist assist = BoxscoreAssist.createAssist(homeAssists.optJSONObject(i), true);
			boxscore.mAssists.add(assist);
		}
		JSONArray visitorAssists = visitorTeam.optJSONArray("assists");

		for (int i = 0; visitorAssists != null && i < visitorAssists.length(); i++) {
			BoxscoreAssist assist = BoxscoreAssist.createAssist(visitorAssists.optJSONObject(i), false);
			boxscore.mAssists.add(assist);
		}

		boxscore.sortAssists();
	}

	/*
	 * Card Creation:
	 */
	private static void populateCards(Boxscore boxscore, JSONObject homeTeam, JSONObject visitorTeam) {
		JSONArray homeCards = homeTeam.optJSONArray("cards");

		for (int i = 0; homeCards != null && i < homeCards.length(); i++) {
			BoxscoreCard card = BoxscoreCard.createCard(homeCards.optJSONObject(i), true);
			boxscore.mCards.add(card);
		}
		JSONArray visitorCards = visitorTeam.optJSONArray("cards");

		for (int i = 0; visitorCards != null && i < visitorCards.length(); i++) {
			BoxscoreCard card = BoxscoreCard.createCard(visitorCards.optJSONObject(i), false);
			boxscore.mCards.add(card);
		}

		boxscore.sortCards();
	}

	/*
	 * Substitution Creation:
	 */
	private static void populateSubstitutions(Boxscore boxscore, JSONObject team, Boolean isHomeTeam) {
		JSONArray subs = team.optJSONArray("substitutions");

		for (int i = 0; subs != null && i < subs.length(); i++) {
			BoxscoreSubstitution sub = BoxscoreSubstitution.createSubstitution(subs.optJSONObject(i));
			if (isHomeTeam) {
				boxscore.mHomeSubstitutions.add(sub);
			} else {
				boxscore.mVisitorSubstitutions.add(sub);
			}
		}

		if (isHomeTeam) {
			boxscore.sortSubstitutions(boxscore.mHomeSubstitutions);
		} else {
			boxscore.sortSubstitutions(boxscore.mVisitorSubstitutions);
		}

	}

	/**
	 * Appends a minute sign, so "45" becomes "45'". Null and "" come back unchanged because
	 * TextUtils.isEmpty accepts both.
	 */
	public static String formatMinuteMark(String minuteMark) {
		if (!TextUtils.isEmpty(minuteMark)) {
			minuteMark += "'";
		}
		return minuteMark;
	}

	/*
	 * 
	 * Helper Classes - BoxscoreGoal, BoxscoreAssist, BoxscoreCard, BoxscoreSubstitution
	 * 
	 */
	public static class BoxscoreGoal extends BoxscoreTeamItem {
		/*
		 * We have this method for readability when building out the root object - Each class has a "creation factory" class method that builds out the class based on a JSONObject.
		 * But basically, we're just piggybacking on to BoxscoreTeamItem because these items have no special attributes.
		 */
		public static BoxscoreGoal createGoal(JSONObject json, Boolean isHomeTeam) {
			BoxscoreGoal goal = new BoxscoreGoal();

			// optString yields "" for a missing key, so unset text fields stay empty strings
			// rather than null.
			goal.setEventID(json.optString("eventID"));
			goal.setMinuteMark(json.optString("minuteMark"));
			goal.setName(json.optString("name"));
			// optInt converts numeric text, so "45" gives 45. Text such as "45+2" is not a number,
			// so the field falls back to 1000; getSortInteger's parse then also fails, and that
			// goal sorts after all plain minutes.
			goal.mMinuteMarkInt = json.optInt("minuteMark", MAX_SORTABLE_INT);
			goal.playerID = json.optString("playerID");
			goal.isHomeTeam = isHomeTeam;

			return goal;
		}
	}

	/**
	 * Carries the same fields as a goal and is built the same way.
	 */
	public static class BoxscoreAssist extends BoxscoreTeamItem {
		public static BoxscoreAssist createAssist(JSONObject json, Boolean isHomeTeam) {
			BoxscoreAssist assist = new BoxscoreAssist();

			assist.setEventID(json.optString("eventID"));
			assist.setMinuteMark(json.optString("minuteMark"));
			assist.setName(json.optString("name"));
			assist.mMinuteMarkInt = json.optInt("minuteMark", MAX_SORTABLE_INT);
			assist.playerID = json.optString("playerID");
			assist.isHomeTeam = isHomeTeam;

			return assist;
		}
	}

	public static class BoxscoreCard extends BoxscoreTeamItem {
		/**
		 * Card details; the three flags default to false when the JSON omits them.
		 */
		public String cardReason = "";
		public Boolean isDoubleYellowCard = false;
		public Boolean isRedCard = false;
		public Boolean isYellowCard = false;

		public static BoxscoreCard createCard(JSONObject json, Boolean isHomeTeam) {
			BoxscoreCard card = new BoxscoreCard();

			card.setEventID(json.optString("eventID"));
			card.setMinuteMark(json.optString("minuteMark"));
			card.setName(json.optString("name"));
			card.mMinuteMarkInt = json.optInt("minuteMark", MAX_SORTABLE_INT);
			card.cardReason = json.optString("cardReason");
			card.isDoubleYellowCard = json.optBoolean("isDoubleYellowCard", false);
			card.isRedCard = json.optBoolean("isRedCard", false);
			card.isYellowCard = json.optBoolean("isYellowCard", false);
			card.playerID = json.optString("playerID");
			card.isHomeTeam = isHomeTeam;

			return card;
		}
	}

	/**
	 * Carries no side of its own: the team is known only from the list it sits in. eventNumber is
	 * read but takes no part in the sort key.
	 */
	public static class BoxscoreSubstitution implements BoxscoreSortable {
		private String mEventID = "";
		private String mMinuteMark = "";

		public String getMinuteMark() {
			return mMinuteMark;
		}

		public void setMinuteMark(String minuteMark) {
			this.mMinuteMark = minuteMark;
		}

		public String getEventID() {
			return mEventID;
		}

		public void setEventID(String ID) {
			this.mEventID = ID;
		}

		public int eventNumber = MAX_SORTABLE_INT;
		public String onPlayerID = "";
		public String onPlayerName = "";
		public String offPlayerID = "";
		public String offPlayerName = "";

		// Interface requirement: Sorting

		@Override
		public int getSortInteger() {

			// Reparses the text on every call. For example, "67" gives 67, while "" or "90+1"
			// stays at 1000.
			int minuteInt = MAX_SORTABLE_INT;
			try {
				minuteInt = Integer.parseInt(mMinuteMark);
			} catch (Exception e) {
				// fall back to using MAX_SORTABLE_INT value.
			}

			return minuteInt;
		}

		public static BoxscoreSubstitution createSubstitution(JSONObject json) {
			BoxscoreSubstitution sub = new BoxscoreSubstitution();

			sub.setEventID(json.optString("eventID"));
			sub.setMinuteMark(json.optString("minuteMark"));
			// Falls back to the sentinel when the JSON has no eventNumber.
			sub.eventNumber = json.optInt("eventNumber", MAX_SORTABLE_INT);
			sub.onPlayerID = json.optString("onPlayerID");
			sub.onPlayerName = json.optString("onPlayerName");
			sub.offPlayerID = json.optString("offPlayerID");
			sub.offPlayerName = json.optString("offPlayerName");

			return sub;
		}
	}

	/**
	 * Common base for goals, assists and cards. The factories set mMinuteMarkInt, playerID and
	 * isHomeTeam directly, because those fields are public.
	 */
	public static class BoxscoreTeamItem implements BoxscoreSortable {
		private String mEventID = "";
		private String mMinuteMark = "";
		private String mName = "";

		public String getMinuteMark() {
			return mMinuteMark;
		}

		public void setMinuteMark(String minuteMark) {
			this.mMinuteMark = minuteMark;
		}

		public String getName() {
			return mName;
		}

		public void setName(String name) {
			this.mName = name;
		}

		public String playerID = "";
		public Boolean isHomeTeam = false;
		/**
		 * Holds the sentinel until a factory sets it or getSortInteger parses the text.
		 */
		public int mMinuteMarkInt = MAX_SORTABLE_INT; // used for sorting.

		public Boolean getIsHomeTeam() {
			return isHomeTeam;
		}

		public String getEventID() {
			return mEventID;
		}

		public void setEventID(String ID) {
			this.mEventID = ID;
		}

		@Override
		public int getSortInteger() {

			// parse the minute mark text if no integer minute mark was set
			if (mMinuteMarkInt == MAX_SORTABLE_INT) {
				try {
					mMinuteMarkInt = Integer.parseInt(mMinuteMark);
				} catch (Exception e) {
					// fall back to using MAX_SORTABLE_INT value.
				}
			}

			return mMinuteMarkInt;
		}
	}

	/**
	 * An inner class, so it needs an enclosing Boxscore instance; that is why the sort methods are
	 * instance methods. mAscending true puts smaller keys first, false puts larger keys first.
	 */
	public class BoxscoreOrderComparator implements Comparator<BoxscoreSortable> {
		@Override
		public int compare(BoxscoreSortable statOne, BoxscoreSortable statTwo) {
			// Every branch below overwrites this initial value.
			int returnInteger = -1;
			if (mAscending) {
				if (statOne.getSortInteger() < statTwo.getSortInteger()) {
					returnInteger = -1;
				} else if (statOne.getSortInteger() == statTwo.getSortInteger()) {
					returnInteger = 0;
				} else {
					// statOne has a higher order than stat2 so, come later...
					returnInteger = 1;
				}
			} else {
				// Descending order: the operands are swapped, so a larger key sorts earlier.
				if (statTwo.getSortInteger() < statOne.getSortInteger()) {
					returnInteger = -1;
				} else if (statTwo.getSortInteger() == statOne.getSortInteger()) {
					returnInteger = 0;
				} else {
					// statTwo has a higher order than statOne so, statOne comes later...
					returnInteger = 1;
				}
			}

			return returnInteger;
		}

		private Boolean mAscending = true;

		public BoxscoreOrderComparator(Boolean isAscending) {
			mAscending = isAscending;
		}
	}

	/**
	 * Implemented by team items and substitutions so that one comparator can order both.
	 */
	public interface BoxscoreSortable {
		// sort key used by BoxscoreOrderComparator
		int getSortInteger();
	}
}
