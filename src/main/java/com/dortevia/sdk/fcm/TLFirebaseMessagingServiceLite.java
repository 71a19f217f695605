/*
 * Overrides only message delivery, passing each message and this service to the same handler chain
 * as TLFirebaseMessagingService; token refreshes keep the default FirebaseMessagingService
 * behaviour.
 */
package com.dortevia.sdk.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dortevia.dingo;
import com.dortevia.gaur;

public class TLFirebaseMessagingServiceLite extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        gaur.badger("FCM Message received");
        dingo.aardvark_3().aardvark_9().aardvark(remoteMessage, this);
    }
}
