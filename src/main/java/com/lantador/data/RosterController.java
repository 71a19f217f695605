/*
 * Loads a club's roster. Unless the throttle is bypassed, it first delivers the players already
 * stored. It then starts a network request for the team roster, and processData stores the
 * response in one transaction and delivers again. Each stored player gets its index in the
 * response array as roster order. getLastUpdateTime builds the same request only to look up the
 * time stored for it.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RosterController extends DataController {
	private static final String TAG = RosterController.class.getSimpleName();
	private static final String TEAM_ROSTER_CONFIG_KEY = "teamroster";
	private static final String TEAM_ID_URL_PARAM_KEY = "[teamid]";
	private static final String PLAYERS_JSON_PARAM_KEY = "players";

	private RosterDataListener mRosterDataListener;
	
	public RosterController(Context context) {
		super(context);
	}
	
	/**
	 * Runs Player.getPlayers off the main thread; a null list, which means a database error,
	 * becomes onDataFailure.
	 */
	private void getLocalRoster(final Club club, final RosterDataListener listener) {
		AsyncTask<Club, Void, List<Player>> task = new  AsyncTask<Club, Void, List<Player>>() {
			@Override
			protected List<Player> doInBackground(Club... clubs) {
				final DatabaseHelper databaseHelper = getDatabaseHelper();
				List<Player> chants = Player.getPlayers(databaseHelper, clubs[0]);
				releaseDatabaseHelper();
				return chants;
			}

			@Override
			protected void onPostExecute(List<Player> players) {
				if (listener != null) {
					if (players == null) {
						listener.onDataFailure();
					} else {
						listener.onDataSuccess(players);
					}
				}
			}
		};
		task.execute(club);
	}
	
	/**
	 * bypassThrottle both skips the stored read and is passed on to startRequest. Without a
	 * request config, only the stored roster, if read, is delivered.
	 */
	public void getClubRoster(Club club, RosterDataListener rosterDataListener, boolean bypassThrottle) {
		if (!bypassThrottle) {
			getLocalRoster(club, rosterDataListener);
		}
		
		Bundle parameters = new Bundle();
		parameters.putString(TEAM_ID_URL_PARAM_KEY, String.valueOf(club.getId()));
		CachedRequest request = CachedRequest.createForConfigKey(getContext(), TEAM_ROSTER_CONFIG_KEY, parameters);
		
		if(request == null) {
			Log.d(TAG, String.format("unable to load configuration for key %s", TEAM_ROSTER_CONFIG_KEY));
		} else {
			mRosterDataListener = rosterDataListener;
			startRequest(request, false, bypassThrottle);
		}
	}
	
	/**
	 * Returns 0 when no request config exists; otherwise returns the time saved in preferences
	 * under the request's notification name.
	 */
	public long getLastUpdateTime(Club club) {
		Bundle parameters = new Bundle();
		parameters.putString(TEAM_ID_URL_PARAM_KEY, String.valueOf(club.getId()));
		CachedRequest request = CachedRequest.createForConfigKey(getContext(), TEAM_ROSTER_CONFIG_KEY, parameters);
		if(request == null) {
			Log.d(TAG, String.format("unable to load configuration for key %s", TEAM_ROSTER_CONFIG_KEY));
			return 0;
		}
		return getUpdateTimeFromPrefs(request.notificationName());
	}

	@Override
	protected void handleError(String error) {
		mRosterDataListener.onDataFailure();
	}

	@Override
	protected void processData(final String data) {
		AsyncTask<String, Void, ArrayList<Player>> task = new AsyncTask<String, Void, ArrayList<Player>>() {
			@Override
			protected ArrayList<Player> doInBackground(final String... params) {
				ArrayList<Player> players = null;
				try{
					final DatabaseHelper dbHelper = getDatabaseHelper();
					try {
						players = TransactionManager.callInTransaction(dbHelper.getConnectionSource(),
							    new Callable<ArrayList<Player>>() {
							public ArrayList<Player> call() {
								JSONObject json;
								ArrayList<Player> workingPlayers = null;
								try{
									json = new JSONObject(params[0]);
									// getJSONArray throws JSONException when the key is missing,
									// so the callable returns null and the listener gets
									// onDataFailure.
									JSONArray playersJsonArray = json.getJSONArray(PLAYERS_JSON_PARAM_KEY);
									if(playersJsonArray != null) {
										workingPlayers = new ArrayList<Player>(playersJsonArray.length());

										for (int i = 0; i < playersJsonArray.length(); i++) {
											JSONObject playerJson = playersJsonArray.getJSONObject(i);
											// The order is the array index, not a count of saved
											// players: with five entries where entry 3 fails, the
											// stored orders run 0, 1, 2, 4. A failed entry is left
											// out of the list while the rest go on.
											Player player = Player.createPlayer(dbHelper, playerJson, i);
											if(player != null) {
												workingPlayers.add(player);
											}
										}
									}
								} catch (JSONException e) {
									Log.e(TAG, "Invalid roster data returned", e);
								}
								// No rows are deleted here, so players missing from a newer
								// response keep their earlier rows and order.
								return workingPlayers;
							}
						});
					} catch (SQLException e) {
						Log.e(TAG, "failed saving roster", e);
					}
				}
				finally{
					releaseDatabaseHelper();
				}
				return players;
			}
			
			@Override
			protected void onPostExecute(ArrayList<Player> players) {
				if (players != null) {
					mRosterDataListener.onDataSuccess(players);
				} else {
					mRosterDataListener.onDataFailure();
				}
			}
		};
		
		task.execute(data);
	}
	
	public interface RosterDataListener extends DataListener<Player> {
	}
}
