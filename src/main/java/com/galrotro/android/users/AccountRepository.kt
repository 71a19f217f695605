/*
 * Declares the account operations, each returning a Request for its result, and a builder for the
 * partial update that updateAccount takes. The builder keys fields by their API names in insertion
 * order.
 */
package com.galrotro.android.users

import com.galrotro.android.rx.Request
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.domain.common.constraint.ProtectedString
import java.io.File

/**
 * Changes to the signed-in user's account.
 */
interface AccountRepository {
    fun updateAccount(updateAccountParams: UpdateAccountParams): Request<AuthUser>
    fun updateEmail(email: String?, password: ProtectedString?): Request<AuthUser>
    fun resendVerifyEmail(email: String): Request<Unit>
    fun verifyEmail(email: String, timestamp: String, signature: ProtectedString): Request<AuthUser>
    fun updatePhone(phoneNumber: String): Request<AuthUser>
    fun resendVerifyPhone(phoneNumber: String): Request<Unit>
    fun verifyPhone(phoneNumber: String, code: ProtectedString): Request<AuthUser>
    fun changePassword(email: String?, oldPassword: ProtectedString?, newPassword: ProtectedString?): Request<UserAuthResponse>
    fun resetPassword(email: String?): Request<Unit>
    fun changePasswordReset(recoveryCode: ProtectedString?, newPassword: ProtectedString?): Request<UserAuthResponse>
    fun uploadProfileImage(profileImage: File?): Request<AuthUser>
}

/**
 * The account fields to change, as the API names them.
 */
class UpdateAccountParams private constructor() {
    /**
     * Setting the same field twice keeps the later value at the earlier position.
     */
    private val fields = LinkedHashMap<String, Any>()

    fun setMobilePhone(mobilePhone: String) = apply { fields["mobile_phone"] = mobilePhone }

    /**
     * Returns a copy, so setters called after build do not change maps already built.
     */
    fun build(): Map<String, Any> = fields.toMap()

    companion object {
        // The only way to get a builder, as the constructor is private.
        @JvmStatic
        fun create() = UpdateAccountParams()
    }
}
