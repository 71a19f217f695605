package com.galrotro.android.geofencing.repository

/**
 * The stored geofences.
 */
interface GeofencingDataRepository
