/*
 * Turns a match-preview JSON object into a MatchPreview holding team stats and editorial texts.
 * createMatchPreview hands the "homeTeam" and "visitorTeam" objects to GenericStats, then copies
 * each "editorial" entry into a map keyed by its id. The has* methods let callers check for
 * content before reading it.
 */
package com.lantador.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchPreview {

    private GenericStats mStats = new GenericStats();
    /**
     * Stays null unless "editorial" has at least one entry. A TreeMap orders the values by id
     * compared as strings, so "10" comes before "9", and a repeated id keeps the text read last.
     */
    private TreeMap<String, String> mEditorialsMap;

    public final Collection<String> getEditorials() {
        return mEditorialsMap.values();
    }

    public boolean hasEditorials() {
        return mEditorialsMap != null && !mEditorialsMap.isEmpty();
    }

    public ArrayList<GenericStats.GenericStat> getStats() {
        return mStats.getStats();
    }

    public boolean hasStats() {
        return mStats != null && !(getStats().isEmpty());
    }

    public int getStatCount() {
        return hasStats() ? getStats().size() : 0;
    }

    public static MatchPreview createMatchPreview(JSONObject matchPreviewJson) {
        MatchPreview matchPreview = new MatchPreview();
        JSONObject homeTeamMatchPreviewJson = matchPreviewJson.optJSONObject("homeTeam");
        JSONObject visitingTeamMatchPreviewJson = matchPreviewJson.optJSONObject("visitorTeam");
        matchPreview.mStats.populateStats(homeTeamMatchPreviewJson, visitingTeamMatchPreviewJson);

        JSONArray editorialJson = matchPreviewJson.optJSONArray("editorial");
        if (editorialJson != null && editorialJson.length() > 0) {
            matchPreview.mEditorialsMap = new TreeMap<String,String>();
            for (int i = 0; i < editorialJson.length(); i++) {
                try {
                    JSONObject editorialObj = editorialJson.getJSONObject(i);
                    matchPreview.mEditorialsMap.put(editorialObj.optString("id"),
                        editorialObj.optString("text"));
                } catch (JSONException e) {
                    // An entry that is not a JSON object is logged and skipped, and the remaining
                    // entries are still read.
                    e.printStackTrace();
                }
            }
        }
        return matchPreview;
    }
}
