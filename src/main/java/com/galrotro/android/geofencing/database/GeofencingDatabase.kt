/*
 * Holds the SQLite schema of the geofencing store: a geofence table keyed by id, and a tag table
 * whose rows point at a geofence.
 */
package com.galrotro.android.geofencing.database

import com.squareup.sqldelight.db.SqlDriver

/**
 * The geofences a user's events register and their tags, in SQLite.
 */
class GeofencingDatabase(val driver: SqlDriver) {
    object Schema : SqlDriver.Schema {
        override val version: Int = 1

        override fun create(driver: SqlDriver) {
            driver.execute(null, "CREATE TABLE geofence (id TEXT NOT NULL PRIMARY KEY, latitude REAL NOT NULL, longitude REAL NOT NULL, radius REAL NOT NULL)", 0)
            // Each row ties one tag to a geofence id, and nothing limits how many tags one
            // geofence has.
            driver.execute(null, "CREATE TABLE tag (geofence_id TEXT NOT NULL REFERENCES geofence(id), tag TEXT NOT NULL)", 0)
        }

        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) = Unit
    }
}
