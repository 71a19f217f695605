/*
 * The app first calls registerWithC2DM, which stores the host and API key and then asks the
 * messaging service for a registration id. C2DMManager.handle receives that id, stores it and
 * calls registerWithASIDs with the stored list. registerWithASIDs always saves the list it gets.
 * Once the device has an id, it also posts the whole list to the host through RegisterTask and
 * unregisters dropped ASIDs through EvdeNorUnregisterTask. Results reach the optional listener on
 * the main thread.
 */
package com.evdenor.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evdenor.manager.tasks.EvdeNorTask;
import com.evdenor.manager.tasks.EvdeNorTrackEngagementTask;
import com.evdenor.manager.tasks.EvdeNorUnregisterTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Push registration: asks C2DM for a registration id, then registers the device's ASIDs (the
 * channels it wants pushes for) with the push host; ASIDs no longer wanted are unregistered.
 */
public class EvdeNorManager {
    private static final String TAG = EvdeNorManager.class.getSimpleName();
    public static final String ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER";
    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    /**
     * replaceFirst in RegisterTask fills the host part of this URL with the stored registration
     * host.
     */
    private static final String REGISTER_URL = "https://@@REG_HOST@@/r.xml";

    private final Context context;
    private final EvdeNorPrefs prefs;
    /**
     * The listener may be null. RegisterTask then skips its callback.
     */
    private EvdeNorManagerListener listener;

    public EvdeNorManager(Context context) {
        // The manager keeps the application context, so it can outlive the caller's activity.
        this.context = context.getApplicationContext();
        this.prefs = new EvdeNorPrefs(this.context);
    }

    /**
     * The registration id is stored only when C2DMManager handles a REGISTRATION intent that
     * carries one.
     */
    public boolean isRegistered() {
        return prefs.getRegistrationId() != null;
    }

    public void setEvdeNorManagerListener(EvdeNorManagerListener listener) {
        this.listener = listener;
    }

    /**
     * The host and API key are committed before registration starts, so RegisterTask can read them
     * once the id arrives.
     */
    public void registerWithC2DM(String senderId, String registrationHost, String apiKey) {
        prefs.setRegistrationHost(registrationHost);
        prefs.setAPIKey(apiKey);
        prefs.commit();
        Intent intent = new Intent(ACTION_REGISTER);
        intent.setPackage("com.google.android.gsf");
        intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        intent.putExtra("sender", senderId);
        try {
            // If the service can't be started, the failure is logged and not thrown. In that case
            // no registration id arrives.
            context.startService(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "C2DM registration could not be started", e);
        }
    }

    /**
     * Makes asids the device's full ASID list: new ones are registered, dropped ones unregistered.
     */
    public void registerWithASIDs(ArrayList<String> asids) {
        // getASIDs returns a copy, so removeAll leaves the stored set alone. If the old list is
        // {a,b} and the new one is [b,c], then dropped is {a}.
        Set<String> dropped = prefs.getASIDs();
        dropped.removeAll(asids);
        prefs.setASIDs(new HashSet<String>(asids));
        prefs.commit();
        // Before an id exists, only the list is saved. C2DMManager calls this method again once
        // the id arrives.
        if (!isRegistered()) {
            return;
        }
        // The whole list is posted, not only the additions. With the example above, both b and c
        // are sent.
        new RegisterTask(asids.toArray(new String[0])).execute();
        if (!dropped.isEmpty()) {
            new EvdeNorUnregisterTask(context, listener, dropped.toArray(new String[0])).execute();
        }
    }

    public void trackEngagement(Intent notificationIntent) {
        new EvdeNorTrackEngagementTask(context, notificationIntent).execute();
    }

    /**
     * Handles what C2DM sends the app: a registration id (then the stored ASIDs are registered),
     * or a message (kept as the last one received).
     */
    public class C2DMManager {
        public void handle(Intent intent) {
            String action = intent.getAction();
            if (ACTION_REGISTRATION.equals(action)) {
                String registrationId = intent.getStringExtra("registration_id");
                if (registrationId != null) {
                    prefs.setRegistrationId(registrationId);
                    prefs.commit();
                    // The stored set is passed back in, so nothing is dropped and only
                    // RegisterTask runs.
                    registerWithASIDs(new ArrayList<String>(prefs.getASIDs()));
                } else {
                    Log.e(TAG, "C2DM registration failed: " + intent.getStringExtra("error"));
                }
            } else if (ACTION_RECEIVE.equals(action)) {
                // The message extra is written straight to the same preferences file that
                // EvdeNorPrefs uses, under its own key.
                context.getSharedPreferences("evdenor", Context.MODE_PRIVATE).edit()
                        .putString("last_ei", intent.getStringExtra("ei")).commit();
            }
        }
    }

    /**
     * The response fields are filled on the background thread and read in onPostExecute.
     */
    private class RegisterTask extends EvdeNorTask<Void, Void, Boolean> {
        private final String[] asids;
        private String responseStr;
        private int responseCode;
        private Exception responseException;

        RegisterTask(String[] asids) {
            super(EvdeNorManager.this.context);
            this.asids = asids;
        }

        @Override
        protected Boolean doInBackground(Void... unused) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(REGISTER_URL.replaceFirst("@@REG_HOST@@", prefs.getRegistrationHost()));
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
                try {
                    StringBuilder channels = new StringBuilder();
                    for (String asid : asids) {
                        // The ASIDs are joined with commas, so [a,b] becomes "a,b".
                        channels.append(channels.length() > 0 ? "," : "").append(asid);
                    }
                    writer.write(String.format("dt=%s&di=%s&ch=%s&api_key=%s", prefs.getRegistrationId(),
                            prefs.getFallbackUUID(), channels, prefs.getAPIKey()));
                } finally {
                    writer.close();
                }
                // Any code other than 200 leaves responseStr null and ends in the false return
                // below.
                responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    try {
                        responseStr = reader.readLine();
                    } finally {
                        reader.close();
                    }
                    // The request succeeds only when the first response line is exactly "ok".
                    return "ok".equals(responseStr);
                }
            } catch (Exception e) {
                // The exception is kept so the failure callback can report it.
                responseException = e;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            if (listener == null) {
                return;
            }
            if (isSuccess) {
                listener.registrationWithASIDSucceeded(asids);
            } else {
                listener.registrationWithASIDFailedWithError(asids, responseException, responseStr, responseCode);
            }
        }
    }
}
