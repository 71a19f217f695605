/*
 * Reads an older JSON token stored under a custom cache key, uses it to load the user profile, and
 * caches that profile when the load returns one. A missing value at any step ends the migration
 * without changing the cache.
 */
package com.belrelia.sdk.migrations.impl

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.migrations.Migration
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.usecases.user.profile.LoadUserProfile
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class LegacyProfileMigration(
    private val cache: CacheManager,
    private val loadUserProfile: LoadUserProfile
): Migration {

    companion object {
        private const val KEY_TOKEN = "access_token"
    }

    private data class LegacyToken(
        @SerializedName("access_token") var accessToken: String?,
        @SerializedName("refresh_token") var refreshToken: String?,
        val expireTimestamp: Long = System.currentTimeMillis()
    )

    override suspend operator fun invoke() {
        // Get legacy auth token, then load the User Profile with it and store it in the Cache
        val cachedValue = cache.getCustomValueByKey(KEY_TOKEN) ?: return
        val legacyToken = Gson().fromJson(cachedValue, LegacyToken::class.java) ?: return
        /**
         * Both tokens must be present because the new token type needs non-null values, so a
         * partial legacy token skips the migration.
         */
        if (legacyToken.accessToken == null || legacyToken.refreshToken == null) return

        val authToken = AXSAccessToken(
            accessToken = legacyToken.accessToken!!,
            refreshToken = legacyToken.refreshToken!!
        )

        val useCaseResult = loadUserProfile.invoke(
            LoadUserProfile.Request(authToken)
        )
        /**
         * A result without data or profile leaves the cached profile as it was.
         */
        useCaseResult.data?.profile?.let {
            cache.userProfile = (it)
        }
    }
}
