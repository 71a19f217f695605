/*
 * Implements CacheManager by binding each cached value to a property delegate, so reading or
 * assigning a property goes through that delegate rather than through fields held by this class.
 * Most values live in one private SharedPreferences file, with model objects converted to and from
 * JSON by a shared Gson instance. Order history instead uses a Gson-backed delegate over a JSON
 * file in the app's cache directory. The Gson instance, the preferences and the file are built
 * first and shared by every delegate. clearUserCache resets part of this state, and removes the
 * OTP cookie only on request.
 */
package com.belrelia.sdk.cache

import android.content.Context
import android.content.SharedPreferences
import com.belrelia.sdk.core.utils.GsonFileDelegate
import com.belrelia.sdk.core.utils.SharedPrefsDelegate
import com.belrelia.sdk.core.utils.SharedPrefsDelegate.Companion.fromJsonOrDefault
import java.lang.reflect.Type
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSForm1099Data
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSUserProfile
import com.google.gson.Gson
import java.io.File

class SDKCacheManager(context: Context): CacheManager {

    // Must be initialized before the delegates below, which use them
    private val gson = Gson()
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)
    /**
     * Android may delete files in cacheDir when storage runs low, so the order history kept here
     * can disappear between runs.
     */
    private val ordersFile = File(context.cacheDir, ORDERS_CACHE_FILE)

    override var version:String? by SharedPrefsDelegate.ofString(prefs, KEY_VERSION, "")
    /**
     * The Class is cast to Type so the Type overload of fromJsonOrDefault is used, and the
     * trailing lambda supplies null as the fallback value.
     */
    override var userProfile:AXSUserProfile? by SharedPrefsDelegate.ofObj(
        prefs = prefs,
        key = KEY_USER_PROFILE,
        deserializer = { gson.fromJsonOrDefault(it, AXSUserProfile::class.java as Type) { null } },
        serializer = { gson.toJson(it) },
        defaultProvider = { null },
        cache = true
    )
    override var identity:AXSIdentity? by SharedPrefsDelegate.ofObj(
        prefs = prefs,
        key = KEY_IDENTITY,
        deserializer = { gson.fromJsonOrDefault(it, AXSIdentity::class.java as Type) { null } },
        serializer = { gson.toJson(it) },
        defaultProvider = { null },
        cache = true
    )
    override var isIdentityPublished:Boolean by SharedPrefsDelegate.ofBool(prefs, KEY_IDENTITY_PUBLISHED,false, true)
    override var smsPermissionRequested: Boolean by SharedPrefsDelegate.ofBool(prefs, KEY_SMS_PERMISSION_REQUESTED,false, true)
    override var shownEventsTimestamp: Long by SharedPrefsDelegate.ofLong(prefs, KEY_LAST_NOTIFICATION_TIMESTAMP,0, true)
    override var form1099Data: AXSForm1099Data? by SharedPrefsDelegate.ofObj(
        prefs = prefs,
        key = KEY_FORM_1099,
        deserializer = { gson.fromJsonOrDefault(it, AXSForm1099Data::class.java as Type) { null } },
        serializer = { gson.toJson(it) },
        defaultProvider = { null },
        cache = true
    )
    override var authOtpCookie: String? by SharedPrefsDelegate.ofString(prefs, KEY_AUTH_OTP_COOKIE, "")
    /**
     * Unlike the profile, identity and 1099 properties, this one and localeData pass cache = false
     * to the delegate.
     */
    override var lastUsedToken: AXSAccessToken? by SharedPrefsDelegate.ofObj(
        prefs = prefs,
        key = KEY_LAST_TOKEN,
        deserializer = { gson.fromJsonOrDefault(it, AXSAccessToken::class.java as Type) { null } },
        serializer = { gson.toJson(it) },
        defaultProvider = { null },
        cache = false
    )
    override var localeData: AXSLegalData? by SharedPrefsDelegate.ofObj(
        prefs = prefs,
        key = KEY_LOCALE_DATA,
        deserializer = { gson.fromJsonOrDefault(it, AXSLegalData::class.java as Type) { null } },
        serializer = { gson.toJson(it) },
        defaultProvider = { null },
        cache = false
    )

    override var lastIdentityPublishedTimestamp: Long by SharedPrefsDelegate.ofLong(prefs, KEY_IDENTITY_PUBLISH_TIMESTAMP, 0, true)
    override var lastIdentityLinkedTimestamp: Long by SharedPrefsDelegate.ofLong(prefs, KEY_IDENTITY_LINK_TIMESTAMP, 0, true)
    /**
     * Reads any key from the same preferences file as the delegated properties and returns null
     * when the key is absent.
     */
    override fun getCustomValueByKey(key: String): String? = prefs.getString(key, null)

    override var orderHistory: AXSOrderHistory? by GsonFileDelegate(gson, AXSOrderHistory::class.java, ordersFile, null, true)

    /**
     * Resets profile, order history, 1099 data and the SMS permission flag, while identity,
     * version, token, locale data, the publish flag and all timestamps stay as they are.
     */
    override fun clearUserCache(clearUserSession: Boolean) {
        userProfile = null
        orderHistory = null
        smsPermissionRequested = false
        form1099Data = null
        // With false, the OTP cookie survives, so clearing user data leaves the auth session in
        // place.
        if (clearUserSession) {
            authOtpCookie = null
        }
    }

    /**
     * Changing any of these names orphans values already stored under the old name, and later
     * reads return the delegates' defaults.
     */
    companion object {
        private const val PREFERENCES_KEY        = "com.belrelia.sdk.core.shared_preferences"
        private const val ORDERS_CACHE_FILE      = "com.belrelia.sdk.core.orders.json"

        private const val KEY_VERSION            = "axs_sdk_version"
        private const val KEY_USER_PROFILE       = "com.axssdk.cached.user_preferences"
        private const val KEY_IDENTITY            = "com.axssdk.cached.identity"
        private const val KEY_IDENTITY_PUBLISHED  = "identity_published"
        private const val KEY_SMS_PERMISSION_REQUESTED =  "com.axssdk.auth.sms.permission.requested"
        private const val KEY_LAST_NOTIFICATION_TIMESTAMP = "com.axssdk.notifications.last_notification_time"
        private const val KEY_FORM_1099 = "com.axssdk.account.form1099"
        private const val KEY_AUTH_OTP_COOKIE = "com.axssdk.auth.otp.cookie"
        private const val KEY_LAST_TOKEN = "com.axssdk.auth.last_token"
        private const val KEY_LOCALE_DATA = "com.axssdk.locale"
        private const val KEY_IDENTITY_PUBLISH_TIMESTAMP = "com.axssdk.identity.publish.time"
        private const val KEY_IDENTITY_LINK_TIMESTAMP = "com.axssdk.identity.link.time"
    }
}
