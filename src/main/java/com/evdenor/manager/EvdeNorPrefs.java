/*
 * Each setter stages its value in one shared editor, and nothing is saved until commit. The other
 * getters read the saved values, so a host set without commit still reads as the old one. ASIDs
 * are the exception, because they are also cached in a field.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The push SDK's stored state: registration host, API key, C2DM registration id, registered
 * ASIDs and a generated device UUID. Changes are written by commit().
 */
public class EvdeNorPrefs {
    private static final String FILE = "evdenor";
    private static final String KEY_HOST = "host";
    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_ASIDS = "asids";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;
    /**
     * setASIDs updates this cache immediately, so getASIDs reflects a staged list before commit.
     */
    private Set<String> asids;

    public EvdeNorPrefs(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getRegistrationHost() { return prefs.getString(KEY_HOST, null); }
    public void setRegistrationHost(String host) { editor.putString(KEY_HOST, host); }
    public String getAPIKey() { return prefs.getString(KEY_API_KEY, null); }
    public void setAPIKey(String apiKey) { editor.putString(KEY_API_KEY, apiKey); }
    public String getRegistrationId() { return prefs.getString(KEY_REGISTRATION_ID, null); }
    public void setRegistrationId(String id) { editor.putString(KEY_REGISTRATION_ID, id); }

    /**
     * A UUID is generated on first use and committed through a separate editor, independently of
     * staged changes.
     */
    public String getFallbackUUID() {
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).commit();
        }
        return uuid;
    }

    public Set<String> getASIDs() {
        if (asids == null) {
            // The set from getStringSet must not be modified, so it is copied.
            asids = new HashSet<String>(prefs.getStringSet(KEY_ASIDS, new HashSet<String>()));
        }
        // A copy is returned, so callers can change it without touching the cache.
        return new HashSet<String>(asids);
    }

    public void setASIDs(Set<String> asids) {
        this.asids = new HashSet<String>(asids);
        editor.putStringSet(KEY_ASIDS, new HashSet<String>(asids));
    }

    /**
     * The removal is only staged. It is saved by the next commit.
     */
    public void removeASID(String asid) {
        Set<String> remaining = getASIDs();
        remaining.remove(asid);
        setASIDs(remaining);
    }

    public void commit() { editor.commit(); }
}
