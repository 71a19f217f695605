/*
 * Loads a player card in two passes for one listener. A background read of the stored player and
 * stats is delivered first. A network request follows, and processData parses and stores its
 * response in one transaction before delivering again, so a listener can get onDataSuccess twice.
 * mPlayerId and mListener are instance state read when the background work and callbacks run, so
 * the latest getPlayerCard call decides which player and listener they use.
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

public class PlayerCardController extends DataController{
	
	private static final String TAG = PlayerCardController.class.getSimpleName();
	/**
	 * Key under which the player id goes into the parameters passed to
	 * CachedRequest.createForConfigKey.
	 */
	private static final String PLAYER_ID_URL_PARAM_KEY = "[playerid]";
	private static final String PLAYER_CONFIG_KEY = "player";
	
	private static final String JSON_KEY_CAREER_TOTALS = "career_totals";
	private static final String JSON_KEY_REGULAR_SEASON = "regular_season";
	
	private PlayerCardDataListener mListener;
	private String mPlayerId;
	
	public PlayerCardController(Context context) {
		super(context);
	}

	/**
	 * Sends network errors to the listener stored by getPlayerCard.
	 */
	@Override
	protected void handleError(String error) {
		mListener.onDataFailure();
	}
	
	/**
	 * Reads the player, totals and season rows on a background thread and hands the card to
	 * listener on the main thread; the helper is released in finally so it is freed even if a
	 * query throws.
	 */
	private void getLocalPlayerCard(final PlayerCardDataListener listener) {
		AsyncTask<Void, Void, PlayerCard> task = new AsyncTask<Void, Void, PlayerCard>() {
			@Override
			protected PlayerCard doInBackground(Void... voids) {
				DatabaseHelper databaseHelper = getDatabaseHelper();
				try {
					PlayerCard lPlayerCard = new PlayerCard();
					lPlayerCard.setPlayer(Player.getPlayer(databaseHelper, mPlayerId));
					lPlayerCard.setPlayerTotals(PlayerStat.getPlayerTotals(databaseHelper, mPlayerId));
					lPlayerCard.setPlayerStats(PlayerStat.getPlayerStats(databaseHelper, mPlayerId));
					return lPlayerCard;
				} finally {
					releaseDatabaseHelper();
				}
			}

			@Override
			protected void onPostExecute(PlayerCard playerCard) {
				if (listener != null) {
					if (playerCard == null) {
						listener.onDataFailure();
					} else {
						List<PlayerCard> lList = new ArrayList<PlayerCard>();
						lList.add(playerCard);
						listener.onDataSuccess(lList);
					}
				}
			}
		};
		task.execute();
	}
	
	/**
	 * When no request config exists for the player key, only the stored card is delivered and
	 * mListener is left as it was.
	 */
	public void getPlayerCard(String playerId, PlayerCardDataListener playerCardDataListener) {
		mPlayerId = playerId;
		
		getLocalPlayerCard(playerCardDataListener);
		
		Bundle parameters = new Bundle();
		parameters.putString(PLAYER_ID_URL_PARAM_KEY, String.valueOf(mPlayerId));
		CachedRequest request = CachedRequest.createForConfigKey(getContext(), PLAYER_CONFIG_KEY, parameters);
		
		if(request == null) {
			Log.d(TAG, String.format("unable to load configuration for key %s", PLAYER_CONFIG_KEY));
		} else {
			mListener = playerCardDataListener;
			startRequest(request, false, false);
		}
	}

	@Override
	protected void processData(final String data) {
		AsyncTask<String, Void, PlayerCard> playerCardProcesingTask = new AsyncTask<String, Void, PlayerCard>() {
			@Override
			protected PlayerCard doInBackground(final String... params) {
				PlayerCard lPlayerCard = null;
				try{
					final DatabaseHelper dbHelper = getDatabaseHelper();
					
					try {
						// The database work runs in one transaction. A JSONException is caught
						// inside the callable, which then returns null so the listener gets
						// onDataFailure.
						lPlayerCard = TransactionManager.callInTransaction(dbHelper.getConnectionSource(),
							    new Callable<PlayerCard>() {
							public PlayerCard call() {
								PlayerCard lInternalPlayerCard = new PlayerCard();
								try{
									final JSONObject lJson = new JSONObject(params[0]);
									final JSONObject lCareerTotals = lJson.getJSONObject(JSON_KEY_CAREER_TOTALS);
									PlayerStat lTotals = PlayerStat.createPlayerStat(dbHelper, lCareerTotals, mPlayerId, true);
									lInternalPlayerCard.setPlayerTotals(lTotals);

									final JSONArray lStatsArray = lJson.getJSONArray(JSON_KEY_REGULAR_SEASON);
									PlayerStat lStat = null;
									List<PlayerStat> lStatList = lInternalPlayerCard.getPlayerStats();
									lStatList.clear();
									for(int i = 0; i < lStatsArray.length(); i++) {
										lStat = PlayerStat.createPlayerStat(dbHelper, lStatsArray.getJSONObject(i), mPlayerId, false);
										lStatList.add(lStat);
									}
									
									// Player rows come from roster or formation data; if none
									// exists for mPlayerId this returns null and the card is
									// delivered with a null player.
									Player lPlayer = Player.updatePlayerWithCardInfo(dbHelper, lJson, mPlayerId);
									lInternalPlayerCard.setPlayer(lPlayer);
								} catch (JSONException e) {
									Log.e(TAG, "Invalid player data returned", e);
									lInternalPlayerCard = null;
								}
								return lInternalPlayerCard;
							}
						});
					} catch (SQLException e) {
						Log.e(TAG, "failed saving player card", e);
					}
				}
				finally{
					releaseDatabaseHelper();
				}
				return lPlayerCard;
			}
			
			@Override
			protected void onPostExecute(PlayerCard aPlayerCard) {
				if (aPlayerCard != null) {
					List<PlayerCard> lList = new ArrayList<PlayerCard>();
					lList.add(aPlayerCard);
					mListener.onDataSuccess(lList);
				} else {
					mListener.onDataFailure();
				}
			}
		};
		playerCardProcesingTask.execute(data);
	}

	public interface PlayerCardDataListener extends DataListener<PlayerCard> {
	}
}
