/*
 * Contract for running migrations between two raw version strings.
 */
package com.belrelia.sdk.migrations

interface MigrationManager {
    suspend fun runMigrations(previousVersion: String, currentVersion: String)
}
