/*
 * Receives Firebase Cloud Messaging callbacks for refreshed registration tokens and incoming
 * messages, logs each one through gaur.badger, and hands it to the handler that
 * dingo.aardvark_3().aardvark_9() returns.
 */
package com.dortevia.sdk.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dortevia.dingo;
import com.dortevia.ferret;
import com.dortevia.gaur;
import com.dortevia.gecko;

public class TLFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        // The superclass call comes before the early return, so it runs even when the token is
        // dropped.
        super.onNewToken(token);
        // The new token is not forwarded when the SDK's push feature check says so
        if (gecko.aardvark(ferret.PUSH)) {
            return;
        }
        gaur.badger("Got new FCM Push Token: " + token);
        dingo.aardvark_3().aardvark_9().aardvark(token, false);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        gaur.badger("FCM Message received");
        // The service is passed along with the message, which gives the handler an Android
        // Context.
        dingo.aardvark_3().aardvark_9().aardvark(remoteMessage, this);
    }
}
