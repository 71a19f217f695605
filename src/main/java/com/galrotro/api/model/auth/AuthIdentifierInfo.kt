package com.galrotro.api.model.auth

/** The device and session fields sent with each sign-in grant. */
class AuthIdentifierInfo(
    @JvmField val appDeviceManufacturer: String?,
    @JvmField val appDeviceModel: String?,
    @JvmField val appDeviceUnique: String?,
    @JvmField val appOs: String?,
    @JvmField val appOsVersion: String?,
    @JvmField val appVersion: String?,
    @JvmField val sessionId: String?,
)
