package com.belrelia.sdk.migrations

import com.belrelia.sdk.migrations.impl.InvalidateOrderHistoryMigration
import com.belrelia.sdk.migrations.impl.LegacyProfileMigration
import com.belrelia.sdk.migrations.impl.ProfileRegionMigration
import com.belrelia.sdk.migrations.version.VersionParser

class CacheMigrationManager(
    private val versionParser: VersionParser,
    private val legacyProfileMigration: LegacyProfileMigration,
    private val invalidateOrderHistoryMigration: InvalidateOrderHistoryMigration,
    private val profileRegionMigration: ProfileRegionMigration
): MigrationManager {

    override suspend fun runMigrations(previousVersion: String, currentVersion: String) {
        val oldVersion = versionParser.parse(previousVersion)
        val newVersion = versionParser.parse(currentVersion)

        //Invalidate cached order history on each version change
        if (oldVersion != newVersion) {
            // Any difference clears it, including a downgrade or a build-only change.
            invalidateOrderHistoryMigration()
        }

        //Migrate old user profile data if upgrading from SDK version < 5.0.0 to version >= 5.0.0
        if (oldVersion.major < 5 && newVersion.major >= 5) {
            // Only the major number is checked: 4.x to 5.0 runs this, 5.0 to 5.1 does not. It runs
            // before the region migration, so a profile restored here also gets its region fixed.
            legacyProfileMigration()
        }

        //Migrate user profile data if upgrading from SDK version < 5.2.2 to version >= 5.2.2
        val spy2DemoBpVersion = Version(5, 2, 2, 0)
        if (oldVersion < spy2DemoBpVersion && newVersion >= spy2DemoBpVersion) {
            profileRegionMigration()
        }
    }
}
