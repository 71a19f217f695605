package com.belrelia.sdk.migrations.impl

import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.migrations.Migration
import com.belrelia.sdk.models.AXSFlashUser

class ProfileRegionMigration(
    private val cache: CacheManager
): Migration {

    /**
     * Without a cached profile there is nothing to migrate.
     */
    override suspend operator fun invoke() {
        //1. Get User Profile from cache
        val userProfile = cache.userProfile ?: return

        //2. Update all linked Flash Users (incl. the primary one)
        val updatedFlashUsers = userProfile.linkedFlashUsers.map { it.withFixedRegionId() }
        // The primary user sits in its own field, so it is fixed separately from the list.
        val updatedPrimaryFlashUser = userProfile.linkedFlashUser?.withFixedRegionId()

        //3. Store the updated User Profile to the cache
        val updatedProfile = userProfile.copy(
            linkedFlashUsers = updatedFlashUsers,
            linkedFlashUser = updatedPrimaryFlashUser
        )
        // Overwrites the cached profile; all other fields are carried over by copy.
        cache.userProfile = (updatedProfile)
    }

    // Utility method to set the correct region id for the Flash User
    private fun AXSFlashUser.withFixedRegionId(): AXSFlashUser = copy(
        regionId = region.regionId
    )
}
