/*
 * Sends SDK analytics to RudderStack. init must run first: it builds the client, stores the client
 * id and app version, identifies the device, then identifies the signed-in user or falls back to
 * the app id. One RudderTraits object is shared by every call, so each identify re-sends all
 * traits collected so far, and sign-out clears only the profile fields.
 */
package com.belrelia.sdk.analytics.rudderstack

import android.content.Context
import android.os.Build
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.AXSUserProfile
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits

class RudderStackAnalyticsProvider(
    private val context: Context,
    private val writeKey: String,
    private val dataPlaneUrl: String): AnalyticsProvider {

    /**
     * Set only in init, so any tracking or identify call made before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rudderClient: RudderClient
    private lateinit var appClientId: String
    private lateinit var appVersionCode: String
    private val traits = RudderTraits()

    override fun init(clientId: String,
                      appVersion: String,
                      identity: AXSIdentity,
                      user: AXSUserProfile?,
                      isNotificationEnabled: Boolean) {

        rudderClient = RudderClient.getInstance(
            context, writeKey,
            RudderConfig.Builder()
                .withDataPlaneUrl(dataPlaneUrl)
                .withLogLevel(0)
                .withRecordScreenViews(false)
                .withTrackLifecycleEvents(false)
                .build()
        )
        // These must be assigned before identifyDevice runs, because it copies them into the
        // traits.
        appClientId = clientId
        appVersionCode = appVersion


        identifyDevice(identity, isNotificationEnabled)

        // Every init ends in one user-level identify: under the profile id when signed in,
        // otherwise under the app id from identity.
        if(user != null) {
            onSignedIn(user)
        } else {
            onSignedOut(identity.axsAppId)
        }

    }

    override fun trackEvent(eventName: String) {
        rudderClient.track(eventName)
    }

    override fun trackEventWithValue(eventName: String, mapping: Map<String, Any?>) {
        // Each entry of the mapping becomes one property of the event.
        rudderClient.track(eventName, RudderProperty().putValue(mapping))
    }

    override fun onSignedIn(profile: AXSUserProfile) {
        traits.put("email", profile.email)
        traits.put("firstName", profile.firstName)
        traits.put("lastName", profile.lastName)
        rudderClient.identify(profile.id, traits, null)
    }

    /**
     * Nulls the profile traits instead of removing them, while device, push and location traits
     * stay set, then identifies under the app id.
     */
    override fun onSignedOut(appId: String) {
        traits.put("email", null)
        traits.put("firstName", null)
        traits.put("lastName", null)
        rudderClient.identify(appId, traits, null)
    }

    /**
     * Runs from init before any user identify, so every later identify call carries these device
     * traits.
     */
    private fun identifyDevice(identity: AXSIdentity, isNotificationEnabled: Boolean) {
        traits.put("devicePlatform", "Android")
        traits.put("deviceType", Build.MODEL)
        traits.put("osVersion", Build.VERSION.RELEASE)
        traits.put("appVersion", appVersionCode)
        traits.put("clientId", appClientId)
        traits.put("appId", identity.axsAppId)
        traits.put("pushNotifications", isNotificationEnabled)

        rudderClient.identify(traits, null)
    }

    /**
     * Adds the push token to the shared traits and re-sends the full set.
     */
    override fun identifyPushClient(deviceId: String) {
        traits.put("pushToken", deviceId)
        rudderClient.identify(traits, null)
    }

    override fun identifyLocation(location: AXSLocation) {
        traits.put("geoCity", location.city)
        traits.put("geoState", location.stateProvince)
        traits.put("geoCountry", location.countryCode)
        rudderClient.identify(traits, null)
    }

    override fun identifyLocationPermission(locationService: String) {
        traits.put("locationServices", locationService)
        rudderClient.identify(traits, null)
    }
}
