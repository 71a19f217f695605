package com.belrelia.sdk.core.api

/** The ticketing API hosts; HostResolver maps each to a host per environment. */
enum class ApiType {
    Batch, Identity, Notification, User, MessageCenter, Web, Unified, UnifiedAccounts, UnifiedIdentity
}
