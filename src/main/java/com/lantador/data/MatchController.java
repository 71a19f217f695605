/*
 * Supplies match lists to UI listeners: it first reads the local database in a background
 * AsyncTask, then schedules or starts network requests that refresh it. The refresh methods fill
 * the placeholders of a configured request and record the week date or club id it belongs to under
 * the hash of its notification name. They also keep the caller's listener in one shared field.
 * When a response arrives, processData uses that hash to cancel the stored week or club matches,
 * re-creates the returned ones in one transaction, and reports them to the most recently stored
 * listener. handleLiveWeek moves the week request to critical frequency until cleanupScheduler
 * resets the live flag.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.j256.ormlite.misc.TransactionManager;
import com.lantador.data.scheduledrequests.MatchClubRequest;
import com.lantador.data.scheduledrequests.MatchWeekRequest;
import com.lantador.utilities.DateUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchController extends DataController {
private static final String TAG = MatchController.class.getSimpleName();
	
	public static interface MatchDataListener extends DataListener<Match> {
		
	}
	
	/**
	 * Placeholder keys passed to CachedRequest.createForConfigKey as replacement strings for the
	 * week and club configuration keys.
	 */
	private static final String DAY_URL_PARAM_KEY = "[day]";
	private static final String WEEK_CONFIG_KEY = "gamesforweek";
	private static final String CLUB_URL_PARAM_KEY = "[teamid]";
	private static final String YEAR_URL_PARAM_KEY = "[year]";
	private static final String CLUB_CONFIG_KEY = "gamesforteam";
	private static final String MONTH_URL_PARAM_KEY = "[month]";
	private static final String MATCHES_JSON_PARAM_KEY = "games";
	
	/**
	 * Listener of the most recent refresh call. processData and handleError report to it, so when
	 * refreshes overlap, an earlier caller's results go to the later listener.
	 */
	private MatchDataListener mMatchDataListener;
	/**
	 * Guards handleLiveWeek so the critical-frequency request is scheduled at most once until
	 * cleanupScheduler clears it.
	 */
	private boolean mIsLive = false;
	/**
	 * Both maps are keyed by the hash of a request's notification name, and processData uses them
	 * to decide whether to cancel a week's or a club's stored matches. They are synchronized maps
	 * since the refresh methods write them on the caller's thread while call() reads them in the
	 * background.
	 */
	private Map<String, Date> mWeekRequestMap = Collections.synchronizedMap(new HashMap<String, Date>());
	private Map<String, Integer> mClubRequestMap = Collections.synchronizedMap(new HashMap<String, Integer>());
	
	public MatchController(Context context) {
		super(context);
	}
	
	/**
	 * Delivers stored matches at once through getWeekMatchesLocal, then schedules a low-frequency
	 * week request whose results DataManager sends to the same listener.
	 */
	public void getWeekMatches(Date date, MatchDataListener matchDataListener) {
		getWeekMatchesLocal(date, matchDataListener);
		
		MatchWeekRequest request = new MatchWeekRequest(getContext(), date);
		scheduleRequest(DataManager.FrequencyLevel.LOW, request);
		getDataManager().registerListener(request, matchDataListener);
	}
	
	
	/**
	 * Only the first call after cleanupScheduler acts: it asks DataManager to drop the scheduled
	 * request for this week and schedules it again at critical frequency. Later calls, even for
	 * another date, do nothing.
	 */
	public void handleLiveWeek(Date date, MatchDataListener matchDataListener) {
		if (!mIsLive) {
			mIsLive = true;
			MatchWeekRequest request = new MatchWeekRequest(getContext(), date);
			DataManager.getInstance().removeScheduledRequest(request);
			
			scheduleRequest(DataManager.FrequencyLevel.CRITICAL, request);
			getDataManager().registerListener(request, matchDataListener);
		}
	}


	/**
	 * The same local-then-scheduled pattern as getWeekMatches, for one club over the year of the
	 * given date.
	 */
	public void getClubMatches(int clubId, Date date, MatchDataListener matchDataListener) {
		getClubMatchesLocal(clubId, date, matchDataListener);
		
		MatchClubRequest request = new MatchClubRequest(getContext(), clubId, date);
		scheduleRequest(DataManager.FrequencyLevel.LOW, request);
		getDataManager().registerListener(request, matchDataListener);
	}
	
	/**
	 * Reads one match by id off the main thread; the listener gets a one-item list, or
	 * onDataFailure when the id is unknown or the query failed.
	 */
	public void getMatch(final String matchId, final MatchDataListener matchDataListener) {
		new AsyncTask<Void, Void, Match>() {

			@Override
			protected Match doInBackground(Void... params) {
				DatabaseHelper helper = getDatabaseHelper();
				Match match = Match.getMatch(helper, matchId);
				releaseDatabaseHelper();
				return match;
			}

			@Override
			protected void onPostExecute(Match queriedMatch) {
				if (matchDataListener != null) {
					if (queriedMatch != null) {
						List<Match> matchList = new ArrayList<Match>(1);
						matchList.add(queriedMatch);
						matchDataListener.onDataSuccess(matchList);
					} else {
						matchDataListener.onDataFailure();
					}						
				}
			}		
		}.execute();
	}
	
	@Override
	public void cleanupScheduler() {
		super.cleanupScheduler();
		mIsLive = false;
	}
	
	/**
	 * Builds the same request as refreshWeekMatches, keyed on the first day of the game week in
	 * DateUtils.MLS_TIME_ZONE. Returns the saved update time for its notification name, or 0 when
	 * the configuration key is missing.
	 */
	public long getLastWeekUpdateTime(Date date) {
		Bundle replacementStrings = new Bundle();
		Date adjustedDay = DateUtils.getFirstDayOfGameWeek(date);
        Calendar c = Calendar.getInstance(DateUtils.MLS_TIME_ZONE);
        c.setTime(adjustedDay);
		// %td and %tm give a two-digit day and month and %tY a four-digit year, so day 5 of month
		// 3 becomes "05" and "03".
		replacementStrings.putString(DAY_URL_PARAM_KEY, String.format("%td", c));
		replacementStrings.putString(MONTH_URL_PARAM_KEY, String.format("%tm", c));
		replacementStrings.putString(YEAR_URL_PARAM_KEY, String.format("%tY", c));
		
		CachedRequest cachedRequest = CachedRequest.createForConfigKey(getContext(), WEEK_CONFIG_KEY, replacementStrings);
		if (cachedRequest == null) {
			Log.d(TAG, "Unable to load configuration for key " + WEEK_CONFIG_KEY);
			return 0;
		}
		return getUpdateTimeFromPrefs(cachedRequest.notificationName());
	}
	
	
	/**
	 * bypassThrottle is passed straight to startRequest. The week map stores the date as passed
	 * in, not the adjusted first day, and processData later hands that date to
	 * Match.cancelWeekMatches. With a missing configuration nothing starts and no listener is
	 * called.
	 */
	public void refreshWeekMatches(final Date date, final MatchDataListener matchDataListener, boolean bypassThrottle) {
		Bundle replacementStrings = new Bundle();
		Date adjustedDay = DateUtils.getFirstDayOfGameWeek(date);
        Calendar c = Calendar.getInstance(DateUtils.MLS_TIME_ZONE);
        c.setTime(adjustedDay);
		replacementStrings.putString(DAY_URL_PARAM_KEY, String.format("%td", c));
		replacementStrings.putString(MONTH_URL_PARAM_KEY, String.format("%tm", c));
		replacementStrings.putString(YEAR_URL_PARAM_KEY, String.format("%tY", c));
		
		CachedRequest cachedRequest = CachedRequest.createForConfigKey(getContext(), WEEK_CONFIG_KEY, replacementStrings);
		if (cachedRequest == null) {
			Log.d(TAG, "Unable to load configuration for key " + WEEK_CONFIG_KEY);			
		} else {
			mWeekRequestMap.put(getHashFromRequestNotification(cachedRequest.notificationName()), date);
			mMatchDataListener = matchDataListener;
			startRequest(cachedRequest, false, bypassThrottle);
		}
	}
	
	/**
	 * Keyed on the club id and the four-digit year of date in MLS_TIME_ZONE. Unlike
	 * refreshWeekMatches it has no throttle bypass, and a missing configuration likewise calls no
	 * listener.
	 */
	public void refreshClubMatches(final int clubId, final Date date, final MatchDataListener matchDataListener) {
		Bundle replacementStrings = new Bundle();
        Calendar c = Calendar.getInstance(DateUtils.MLS_TIME_ZONE);
        c.setTime(date);
		replacementStrings.putString(CLUB_URL_PARAM_KEY, Integer.toString(clubId));
		replacementStrings.putString(YEAR_URL_PARAM_KEY, String.format("%tY", c));
		
		CachedRequest cachedRequest = CachedRequest.createForConfigKey(getContext(), CLUB_CONFIG_KEY, replacementStrings);
		if (cachedRequest == null) {
			Log.d(TAG, "Unable to load configuration for key " + CLUB_CONFIG_KEY);			
		} else {
			mClubRequestMap.put(getHashFromRequestNotification(cachedRequest.notificationName()), clubId);
			mMatchDataListener = matchDataListener;
			startRequest(cachedRequest, false);
		}
	}	
	
	/**
	 * A null result from Match.getWeekMatches means the query failed and is reported as
	 * onDataFailure; an empty list still counts as success.
	 */
	private void getWeekMatchesLocal(final Date date, final MatchDataListener matchDataListener) {
		new AsyncTask<Void, Void, List<Match>>() {

			@Override
			protected List<Match> doInBackground(Void... params) {
				DatabaseHelper helper = getDatabaseHelper();
				List<Match> matches = Match.getWeekMatches(helper, date);
				releaseDatabaseHelper();
				return matches;
			}

			@Override
			protected void onPostExecute(List<Match> queriedMatches) {
				if (matchDataListener != null) {
					if(queriedMatches != null) {
						matchDataListener.onDataSuccess(queriedMatches);
					} else {
						matchDataListener.onDataFailure();
					}
				}
			}		
		}.execute();
	}
	
	private void getClubMatchesLocal(final int clubId, final Date date, final MatchDataListener matchDataListener) {
		new AsyncTask<Void, Void, List<Match>>() {

			@Override
			protected List<Match> doInBackground(Void... params) {
				DatabaseHelper helper = getDatabaseHelper();
				List<Match> matches = Match.getClubMatches(helper, clubId, date);
				releaseDatabaseHelper();
				return matches;
			}

			@Override
			protected void onPostExecute(List<Match> queriedMatches) {
				if (matchDataListener != null) {
					if(queriedMatches != null) {
						matchDataListener.onDataSuccess(queriedMatches);
					} else {
						matchDataListener.onDataFailure();
					}
				}
			}		
		}.execute();
	}
	
	@Override
	protected void processData(String data) {
		
	}

	@Override
	protected void processData(final String data, final String action) {	 
		// The hash is computed before the task starts so call() can tie the response to the week
		// or club it was requested for.
		final String requestHash = getHashFromRequestNotification(action);
		new AsyncTask<String, Void, ArrayList<Match>>() {

			@Override
			protected ArrayList<Match> doInBackground(String... params) {
				final DatabaseHelper helper = getDatabaseHelper();
				ArrayList<Match> matches = null;
				try {
					// Invalid JSON, or a response without a games array, leaves matches null, and
					// onPostExecute reports that as a failure.
					JSONObject jsonObject = new JSONObject(params[0]);
					final JSONArray matchesJson = jsonObject.optJSONArray(MATCHES_JSON_PARAM_KEY);
					if (matchesJson != null) {
						try {
							Callable<ArrayList<Match>> createMatchesCallable = new Callable<ArrayList<Match>>() {
								@Override
								public ArrayList<Match> call() throws Exception {
	                                // Only the week or the club tied to this request is canceled;
	                                // a hash found in neither map cancels nothing, and the
	                                // returned matches are simply saved.
	                                if (mWeekRequestMap.containsKey(requestHash)) {
	                                    //mark stored matches canceled; the ones returned again are saved uncanceled below
	                                    Match.cancelWeekMatches(helper, mWeekRequestMap.get(requestHash));
	                                } else if (mClubRequestMap.containsKey(requestHash)) {
	                                    Match.cancelClubMatches(helper, mClubRequestMap.get(requestHash));
	                                }
	
	                                // Matches of user-filtered competitions are still saved but
	                                // are left out of the list passed to the listener.
	                                List<Integer> filteredCompetitionIds = Competition.getCompetitionIdsFilteredByUser(helper);
	                                ArrayList<Match> createdMatches = new ArrayList<Match>();
	                                for (int i = 0; i < matchesJson.length(); i++) {
	                                        JSONObject jsonMatch = matchesJson.getJSONObject(i);
	                                        Match newMatch = Match.createMatch(helper, jsonMatch);
	                                        if (!filteredCompetitionIds.contains(newMatch.getCompetition().getId())) {
	                                                createdMatches.add(newMatch);
	                                        }
	                                }
	                                return createdMatches;
								}
							};
							
							// Runs the cancel step and all creates in one database transaction. If
							// the callable throws, callInTransaction rolls back and throws
							// SQLException, which leaves matches null.
							matches = TransactionManager.callInTransaction(helper.getConnectionSource(), createMatchesCallable);
						} catch (SQLException e) {
							Log.e(TAG, "failed to save a matches", e);
						}			
					}
				} catch (JSONException e) {
					Log.e(TAG, "Invalid match data returned", e);
				}
				// Reached on every path, including JSON errors, so each getDatabaseHelper above is
				// balanced.
				releaseDatabaseHelper();	
				return matches;
			}

			@Override
			protected void onPostExecute(ArrayList<Match> matches) {
				// Reads the shared listener field at delivery time, not at the time of the
				// request.
				if (mMatchDataListener != null) {
					if (matches != null) {
						mMatchDataListener.onDataSuccess(matches);
					} else {
						mMatchDataListener.onDataFailure();
					}						
				}
			}
		}.execute(data);
	}
	
	@Override
	protected void handleError(String error) {
		if (mMatchDataListener != null) {
			mMatchDataListener.onDataFailure();
		}
	}
	
	/**
	 * Loads the bundled games.js data by running createMatch on each element of its games array.
	 * Unlike processData it cancels nothing, opens no transaction here and returns no list.
	 */
	public static DataLoadCallable getMatchDataLoadCallable() {
		DataLoadCallable dataLoadCallable = new DataLoadCallable() {
			
			@Override
			public String getJsonFileName() {
				return "games.js";
			}

			@Override
			public Void call() throws Exception {
				DatabaseHelper helper = getDatabaseHelper();
				
				JSONArray matches = getJsonObject().optJSONArray(MATCHES_JSON_PARAM_KEY);
				int len = matches.length();
				for(int i = 0; i < len; i++) {
					JSONObject jsonMatch = matches.optJSONObject(i);
					
					Match.createMatch(helper, jsonMatch);
				}
				return null;
			}
		};
		return dataLoadCallable;
	}

}
