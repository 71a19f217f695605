package com.galrotro.android.utilities

import com.galrotro.api.model.AuthUser

object AuthUserUtils {
    /** The account's phone number is set only once it has been verified. */
    @JvmStatic
    fun hasVerifiedPhone(user: AuthUser?): Boolean = !user?.phoneNumber.isNullOrEmpty()
}
