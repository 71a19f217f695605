/*
 * Declares the cache contract for the user's identity, access token, profile, order history, form
 * and legal data. It also covers publish and link timestamps and a few flags. Implementations hold
 * this state, callers read and write it through the properties, and clearUserCache resets it.
 */
package com.belrelia.sdk.cache

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSForm1099Data
import com.belrelia.sdk.models.AXSIdentity
import com.belrelia.sdk.models.AXSLegalData
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSUserProfile

interface CacheManager {

    // Identity
    var identity: AXSIdentity?
    var isIdentityPublished: Boolean
    var authOtpCookie: String?

    // Timestamps
    var lastIdentityPublishedTimestamp: Long
    var lastIdentityLinkedTimestamp: Long
    var shownEventsTimestamp: Long

    // User Data
    var lastUsedToken: AXSAccessToken?
    var userProfile: AXSUserProfile?
    var orderHistory: AXSOrderHistory?
    var form1099Data: AXSForm1099Data?
    var localeData: AXSLegalData?

    // Misc
    var smsPermissionRequested: Boolean
    var version: String?

    // Functions
    fun clearUserCache(clearUserSession: Boolean)
    fun getCustomValueByKey(key: String): String?
}
