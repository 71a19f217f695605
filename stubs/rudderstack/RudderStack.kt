// Stand-in for the RudderStack Android SDK (com.rudderstack.android.sdk:core), which no reachable
// registry serves. It holds only the members RudderStackAnalyticsProvider calls and sends nothing:
// identified traits and tracked events are kept in memory on the client.
package com.rudderstack.android.sdk.core

import android.content.Context

class RudderClient private constructor(val writeKey: String, val config: RudderConfig) {

    /** Events in the order they were tracked: name and properties. */
    val trackedEvents = mutableListOf<Pair<String, Map<String, Any?>>>()
    var userId: String? = null
        private set
    val traits = mutableMapOf<String, Any?>()

    fun track(event: String) = track(event, null)

    fun track(event: String, property: RudderProperty?) {
        trackedEvents.add(event to (property?.map?.toMap() ?: emptyMap()))
    }

    fun identify(traits: RudderTraits, options: Any?) {
        this.traits.putAll(traits.map)
    }

    fun identify(userId: String, traits: RudderTraits, options: Any?) {
        this.userId = userId
        identify(traits, options)
    }

    companion object {
        private var instance: RudderClient? = null

        @JvmStatic
        fun getInstance(context: Context, writeKey: String, config: RudderConfig): RudderClient =
            instance?.takeIf { it.writeKey == writeKey } ?: RudderClient(writeKey, config).also { instance = it }
    }
}

class RudderConfig private constructor(val dataPlaneUrl: String?, val logLevel: Int) {
    class Builder {
        private var dataPlaneUrl: String? = null
        private var logLevel = 0

        fun withDataPlaneUrl(url: String) = apply { dataPlaneUrl = url }
        fun withLogLevel(level: Int) = apply { logLevel = level }
        fun withRecordScreenViews(record: Boolean) = this
        fun withTrackLifecycleEvents(track: Boolean) = this
        fun build() = RudderConfig(dataPlaneUrl, logLevel)
    }
}

class RudderProperty {
    val map = mutableMapOf<String, Any?>()

    fun putValue(values: Map<String, Any?>) = apply { map.putAll(values) }
}

class RudderTraits {
    val map = mutableMapOf<String, Any?>()

    fun put(key: String, value: Any?) = apply { map[key] = value }
}
