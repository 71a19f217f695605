/*
 * Defines the analytics contract the SDK codes against: init sets up identity and the starting
 * sign-in state, then events and device, push and location traits are reported. Sign-in tracking
 * comes from SignInTracker.
 */
package com.belrelia.sdk.analytics

import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.models.common.SignInTracker

interface AnalyticsProvider: SignInTracker {

    /**
     * A null user means no one is signed in when tracking starts.
     */
    fun init(clientId: String, appVersion: String, identity: AXSIdentity, user: AXSUserProfile?, isNotificationEnabled: Boolean)
    fun onSignedOut(appId: String)
    fun trackEvent(eventName: String)
    fun trackEventWithValue(eventName: String, mapping: Map<String, Any?>)
    fun identifyPushClient(deviceId: String)
    fun identifyLocation(location: AXSLocation)
    fun identifyLocationPermission(locationService: String)

}
