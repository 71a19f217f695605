package com.galrotro.android.contract

/**
 * Whether the user has granted the permissions that SDK features ask for.
 */
interface PermissionChecker {
    fun hasContactsReadPermission(): Boolean
}
