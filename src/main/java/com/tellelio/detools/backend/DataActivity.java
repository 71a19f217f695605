package com.tellelio.detools.backend;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * <p>Abstract base class for Activities that need to listen for notifications.</p>
 * <p>Subclasses must fufill the following requirements:</p>
 * <ul>
 * <li>Implement the processBroadcast method to do activity-specific processing of incoming
 *     broadcast notifications.</li>
 * <li>Provide a default config url string via the getConfigUrl method.</li>
 * </ul>
 * Subclasses get the following features:
 * <ul>
 * <li>General purpose broadcast receiver ready for incoming intents.</li>
 * </ul>
 */
public abstract class DataActivity extends Activity {
    /**
     * A single receiver is active for any activity that extends DataActivity.
     * 
     * If a subclass wishes to receive other additional broadcasts, the subclass
     * must first unregister "receiver" and register their own.
     */
    protected BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            processBroadcast(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize the DEConfig shared instance with a base URL from the subclass.
        DEConfig.getSharedInstance(this, getConfigUrl());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Prevent listening if the activity is paused
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            // Probably already unregistered
        }
    }

    /**
     * Implement this method to do any specific processing of incoming intents.
     */
    public abstract void processBroadcast(Intent intent);

    /**
     * Default base URL for the DEConfig shared instance associated with this activity.
     * @return Default base URL for the DEConfig shared instance associated with this activity. 
     */
    public abstract String getConfigUrl();
}
