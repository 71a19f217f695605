/*
 * Turns account, email, phone and password API calls into Request objects built with the API and
 * main schedulers from RxSchedulerFactory. Calls that change the signed-in account need its id,
 * which comes from authController's user id through toNullableV1 and is then passed into the API
 * call. The calls that return an updated user for that account hand it to
 * authController.setUpdatedUser, so the stored user matches the server. These are updateAccount,
 * and through it updatePhone, plus verifyPhone and uploadProfileImage. The other calls pass
 * results through without touching authController.
 */
package com.galrotro.android.users

import android.webkit.MimeTypeMap
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.rx.util.toV1
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.domain.common.constraint.ProtectedString
import java.io.File
import rx.Single

class AccountRepositoryImpl(
    private val api: CoreGalroTroApi,
    private val authController: AuthController,
    private val rxSched: RxSchedulerFactory
) : AccountRepository {

    override fun updateAccount(updateAccountParams: UpdateAccountParams): Request<AuthUser> {
        val updateAccount: Single<AuthUser> = authController.sgUserId().toNullableV1()
            .flatMap {
                // A missing user id is sent as 0 here, while uploadProfileImage passes it on as
                // null.
                api.updateAccount(it ?: 0, updateAccountParams.build())
            }
            .doOnSuccess {
                authController.setUpdatedUser(it)
            }

        return RequestImpl(updateAccount, rxSched.api(), rxSched.main())
    }

    override fun updateEmail(email: String?, password: ProtectedString?): Request<AuthUser> {
        // Unlike updateAccount, the returned user is not passed to authController.
        val single = api.updateEmail(email, password)
        return RequestImpl(single, rxSched.api(), rxSched.main())
    }

    override fun resendVerifyEmail(email: String): Request<Unit> {
        return RequestImpl(api.resendVerifyEmail(email), rxSched.api(), rxSched.main())
    }

    override fun verifyEmail(
        email: String,
        timestamp: String,
        signature: ProtectedString
    ): Request<AuthUser> {
        return RequestImpl(api.verifyEmail(email, timestamp, signature), rxSched.api(), rxSched.main())
    }

    override fun updatePhone(phoneNumber: String): Request<AuthUser> {
        // Going through updateAccount sends the number with the user id and stores the returned
        // user.
        return updateAccount(UpdateAccountParams.create().setMobilePhone(phoneNumber))
    }

    override fun resendVerifyPhone(phoneNumber: String): Request<Unit> {
        return RequestImpl(api.resendVerifyPhone(phoneNumber), rxSched.api(), rxSched.main())
    }

    override fun verifyPhone(phoneNumber: String, code: ProtectedString): Request<AuthUser> {
        val single = api.verifyPhone(phoneNumber, code)
            .doOnSuccess { authController.setUpdatedUser(it) }

        return RequestImpl(single, rxSched.api(), rxSched.main())
    }

    override fun changePassword(
        email: String?,
        oldPassword: ProtectedString?,
        newPassword: ProtectedString?
    ): Request<UserAuthResponse> {
        return RequestImpl(api.changePassword(email, oldPassword, newPassword), rxSched.api(), rxSched.main())
    }

    override fun resetPassword(email: String?): Request<Unit> {
        // The API call only signals completion. toSingleDefault makes it emit Unit so it fits
        // Request<Unit>, and toV1 converts it to the rx.Single that RequestImpl takes.
        return RequestImpl(api.resetPassword(email).toSingleDefault(Unit).toV1(), rxSched.api(), rxSched.main())
    }

    override fun changePasswordReset(
        recoveryCode: ProtectedString?,
        newPassword: ProtectedString?
    ): Request<UserAuthResponse> {
        return RequestImpl(api.changePasswordReset(recoveryCode, newPassword), rxSched.api(), rxSched.main())
    }

    override fun uploadProfileImage(profileImage: File?): Request<AuthUser> {
        // The id, which may be null, is passed straight to uploadProfilePhoto.
        val upload = authController.sgUserId().toNullableV1()
            .flatMap {
                api.uploadProfilePhoto(
                    it, profileImage, MimeTypeMap.getFileExtensionFromUrl(profileImage?.absolutePath)
                )
            }
            .doOnSuccess { authController.setUpdatedUser(it) }
        return RequestImpl(upload, rxSched.api(), rxSched.main())
    }

}
