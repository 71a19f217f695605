/*
 * Maps integer codes to named migration outcomes through a lookup table built once from every
 * entry.
 */
package com.belrelia.sdk.api.models.user.auth

internal enum class AXSMigrationStatus(private val code: Int) {
    LOGIN_ERROR(0),
    AXS_ACCOUNT_NOT_FOUND(1),
    FS_ACCOUNT_NOT_LINKED(2),
    FS_ACCOUNT_NOT_FOUND(3),
    MULTIPLE_FS_ACCOUNTS(4),
    FS_ACCOUNT_LINKED(5),
    FS_ACCOUNT_LOGIN_NOT_ALLOWED(6),
    AXS_ACCOUNT_NOT_LINKED(7),
    FLASH_LOGIN_FAILED(8);

    companion object {
        private val map = values().associateBy(AXSMigrationStatus::code)
        /**
         * Returns null for any code other than 0 to 8, so callers must handle an unknown value.
         */
        fun fromInt(type: Int) = map[type]
    }
}
