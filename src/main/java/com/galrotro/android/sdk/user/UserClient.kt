package com.galrotro.android.sdk.user

/**
 * The signed-in user, for the host.
 */
interface UserClient
