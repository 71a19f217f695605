/*
 * Loads the two team line-ups for one match. getFormations reads what is already stored on a
 * background thread and can schedule a repeating refresh, while refreshFormations fetches fresh
 * JSON through a configured CachedRequest. processData parses that JSON off the main thread, saves
 * each player's position through FormationPosition, and passes the resulting arrays to the
 * listener stored by refreshFormations. Each background task pairs getDatabaseHelper with
 * releaseDatabaseHelper on its return paths, and both paths hand the listener a list of 11-slot
 * arrays or report failure on null.
 */
package com.lantador.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.tellelio.detools.backend.CachedRequest;
import com.lantador.data.scheduledrequests.FormationRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormationController extends DataController {

    private static final String TAG = FormationController.class.getSimpleName();

    private static final String FORMATION_CONFIG_KEY = "gameformation";
    private static final String MATCH_ID_URL_PARAM_KEY = "[gameid]";

    private static final String HOME_TEAM_JSON_PARAM_KEY = "homeTeam";
    private static final String AWAY_TEAM_JSON_PARAM_KEY = "visitorTeam";

    /**
     * Identifies the match for both the database lookup and the request parameter; it is fixed at
     * construction.
     */
    private String mMatchId;
    /**
     * Set only by refreshFormations and read by processData's result callback; a later refresh
     * replaces it, and getFormations never sets it.
     */
    private FormationDataListener mListener;

    public FormationController(Context context, String matchId) {
        super(context);
        mMatchId = matchId;
    }

    public void getFormations(final FormationDataListener listener, boolean autoRefresh) {
        // The stored-data read runs off the main thread and onPostExecute delivers on the main
        // thread; the list is null, and failure is reported, unless both full formations of 11 are
        // stored.
        new AsyncTask<Void, Void, List<FormationPosition[]>>() {
            @Override
            protected List<FormationPosition[]> doInBackground(Void... params) {
                List<FormationPosition[]> formations = null;
                DatabaseHelper db = getDatabaseHelper();
                formations = FormationPosition.getFormations(db, mMatchId);
                releaseDatabaseHelper();
                return formations;
            }

            @Override
            protected void onPostExecute(List<FormationPosition[]> commentaries) {
                if (listener != null) {
                    if (commentaries != null) {
                        listener.onDataSuccess(commentaries);
                    } else {
                        listener.onDataFailure();
                    }
                }
            }
        }.execute();

        // schedule a refresh, combining all the listeners for dispatch
        if (autoRefresh) {
            // Scheduling happens right after the task is started, whatever the outcome of the
            // stored read.
            FormationRequest request = new FormationRequest(getContext(), mMatchId);
            scheduleRequest(DataManager.FrequencyLevel.CRITICAL, request);
            getDataManager().registerListener(request, listener);
        }
    }

    public void refreshFormations(final FormationDataListener listener) {
        // The match id travels in the bundle under the key "[gameid]" to createForConfigKey; with
        // no configuration for "gameformation" the call only logs and returns, without informing
        // the listener.
        Bundle params = new Bundle();
        params.putString(MATCH_ID_URL_PARAM_KEY, mMatchId);
        CachedRequest request;
        request = CachedRequest.createForConfigKey(getContext(), FORMATION_CONFIG_KEY, params);
        if (request == null) {
            Log.d(TAG, "Unable to load configuration for key " + FORMATION_CONFIG_KEY);
            return;
        }
        // Stored before the request starts so that processData's callback reports to this
        // listener.
        mListener = listener;
        startRequest(request, false);
    }

    @Override
    protected void processData(String data) {
        // Parsing and database writes happen in the background; a team's array reaches the result
        // only if all 11 entries produce a position with a player, so the list may hold both
        // teams, one or neither.
        new AsyncTask<String, Void, ArrayList<FormationPosition[]>>() {

            @Override
            protected ArrayList<FormationPosition[]> doInBackground(String... params) {
                ArrayList<FormationPosition[]> formationData = null;
                DatabaseHelper db = getDatabaseHelper();

                try {
                    JSONObject rawData = new JSONObject(params[0]);
                    JSONObject homeTeam = rawData.optJSONObject(HOME_TEAM_JSON_PARAM_KEY);
                    JSONObject awayTeam = rawData.optJSONObject(AWAY_TEAM_JSON_PARAM_KEY);
                    // With either team object missing, formationData stays null and the listener
                    // gets onDataFailure.
                    if (homeTeam != null && awayTeam != null) {
                        Match match = Match.getMatch(db, mMatchId);
                        // An unknown match or club aborts the whole parse with null, releasing the
                        // helper first because this return skips the release at the end.
                        if (match == null) {
                            releaseDatabaseHelper();
                            return null;
                        }
                        formationData = new ArrayList<FormationPosition[]>(2);

                        // home team
                        JSONArray formationJson = homeTeam.optJSONArray("players");
                        // ensure we have all 11 players
                        if (formationJson != null && formationJson.length() == 11) {
                            FormationPosition[] formation = new FormationPosition[11];
                            // A non-numeric "formation", "teamID" or per-player "formationPlace"
                            // throws NumberFormatException, caught below; formationData is then
                            // returned as it stood, e.g. an empty list if the home team's
                            // "formation" failed.
                            int formationType = Integer.parseInt(homeTeam.optString("formation"));
                            Club homeClub = Club.getClub(db, Integer.parseInt(homeTeam.optString("teamID")));
                            if (homeClub == null) {
                                releaseDatabaseHelper();
                                return null;
                            }
                            boolean error = false;
                            for (int i = 0; i < formationJson.length(); i++) {
                                JSONObject positionJson = formationJson.getJSONObject(i);
                                FormationPosition formationPosition = FormationPosition.createFormationPosition(db, positionJson,
                                        match, homeClub, formationType);
                                // On the first bad entry the loop stops and this team's array is
                                // dropped; positions already saved by createFormationPosition stay
                                // in the database.
                                if (formationPosition == null || formationPosition.getPlayer() == null) {
                                    error = true;
                                    break;
                                }
                                // Positions are 1-based: formationPlace 1 fills index 0 and 11
                                // fills index 10, so the array is ordered by position whatever
                                // order the JSON lists players in.
                                formation[formationPosition.getPosition() - 1] = formationPosition;
                            }
                            if (!error) {
                                formationData.add(formation);
                            }
                        }

                        // away team
                        formationJson = awayTeam.optJSONArray("players");
                        // ensure we have all 11 players
                        if (formationJson != null && formationJson.length() == 11) {
                            FormationPosition[] formation = new FormationPosition[11];
                            int formationType = Integer.parseInt(awayTeam.optString("formation"));
                            Club awayClub = Club.getClub(db, Integer.parseInt(awayTeam.optString("teamID")));
                            if (awayClub == null) {
                                releaseDatabaseHelper();
                                return null;
                            }

                            boolean error = false;
                            for (int i = 0; i < formationJson.length(); i++) {
                                JSONObject positionJson = formationJson.getJSONObject(i);
                                FormationPosition formationPosition = FormationPosition.createFormationPosition(db, positionJson,
                                        match, awayClub, formationType);
                                if (formationPosition == null || formationPosition.getPlayer() == null) {
                                    error = true;
                                    break;
                                }
                                formation[formationPosition.getPosition() - 1] = formationPosition;
                            }
                            // The away array is appended after the home one, so it is the second
                            // element only when the home team parsed.
                            if (!error) {
                                formationData.add(formation);
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Invalid formation data returned", e);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Invalid formation data returned", e);
                }
                releaseDatabaseHelper();
                return formationData;
            }

            @Override
            protected void onPostExecute(ArrayList<FormationPosition[]> formations) {
                // Success is reported even for an empty or one-team list; failure only for null.
                if (mListener != null) {
                    if (formations != null) {
                        mListener.onDataSuccess(formations);
                    } else {
                        mListener.onDataFailure();
                    }
                }
            }
        }.execute(data);
    }

    @Override
    protected void handleError(String message) {

    }

    public interface FormationDataListener extends DataListener<FormationPosition[]> {
    }
}
