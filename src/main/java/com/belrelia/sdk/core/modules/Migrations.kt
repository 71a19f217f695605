/*
 * Registers with Koin the cache migration manager and the migrations it runs, all as factories, so
 * each lookup builds fresh instances and no migration state is shared between managers. Koin
 * resolves definitions only when requested, so the manager may be declared before its
 * dependencies.
 */
package com.belrelia.sdk.core.modules

import com.belrelia.sdk.migrations.CacheMigrationManager
import com.belrelia.sdk.migrations.MigrationManager
import com.belrelia.sdk.migrations.impl.InvalidateOrderHistoryMigration
import com.belrelia.sdk.migrations.impl.LegacyProfileMigration
import com.belrelia.sdk.migrations.impl.ProfileRegionMigration
import com.belrelia.sdk.migrations.version.VersionParser
import org.koin.dsl.module

val migrationsModule = module {
    // Arguments: version parser, legacy profile, order history and profile region migrations
    factory<MigrationManager> {
        CacheMigrationManager(
            get<VersionParser>(),
            get<LegacyProfileMigration>(),
            get<InvalidateOrderHistoryMigration>(),
            get<ProfileRegionMigration>()
        )
    }
    // Both arguments are looked up by the constructor's parameter types each time this factory
    // runs.
    factory<LegacyProfileMigration> { LegacyProfileMigration(get(), get()) }
    factory<ProfileRegionMigration> { ProfileRegionMigration(get()) }
    factory<InvalidateOrderHistoryMigration> { InvalidateOrderHistoryMigration(get()) }
    factory<VersionParser> { VersionParser() }
}
