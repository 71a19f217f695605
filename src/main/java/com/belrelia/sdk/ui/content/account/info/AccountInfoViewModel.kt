/*
 * Backs an account-info screen by keeping the current user profile, the Facebook link state and a
 * form with email and zip-code fields, and by sending changes through use cases. Saves and
 * Facebook connect or disconnect calls run on scope, and their results go to
 * handleProtectedOperationResult. When verification is needed, otpPurpose records which operation
 * retryOperationWithOtp should run again. Each profile posted to userAccount recomputes fbState
 * through the observer set in init. Any OperationSucceeded state saves the form.
 */
package com.belrelia.sdk.ui.content.account.info

import com.belrelia.sdk.api.models.user.ProfileUpdateInfo
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.BG
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.observeLoaded
import com.belrelia.sdk.ui.content.auth.base.otp.OtpProtectedActionBaseViewModel
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.SaveUserProfile
import com.belrelia.sdk.usecases.user.social.facebook.ConnectFacebook
import com.belrelia.sdk.usecases.user.social.facebook.DisconnectFacebook
import kotlinx.coroutines.launch

internal class AccountInfoViewModel(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val saveUserProfile: SaveUserProfile,
    private val connectFacebook: ConnectFacebook,
    private val disconnectFacebook: DisconnectFacebook,
    private val emailValidationProvider: () -> String
) : OtpProtectedActionBaseViewModel() {
    enum class Notification {
        PhoneNumberUpdated
    }

    enum class FBState {
        Connected,
        Disconnected,
        Processing
    }

    sealed class OtpPurpose {
        object UpdateEmail : OtpPurpose()
        object UpdateProfile : OtpPurpose()
        data class ConnectFacebook(val userId: String) : OtpPurpose()
        object DisconnectFacebook : OtpPurpose()
        object UpdatePhoneNumber : OtpPurpose()
    }

    /**
     * Read by retryOperationWithOtp, onOtpResultReceived and onOtpResultFailed. Facebook calls set
     * it only when verification is required, but save sets it on every result.
     */
    var otpPurpose: OtpPurpose? = null

    /**
     * A missing facebookInfo, a null id or an inactive link all map to Disconnected.
     */
    private fun updateFbState(profile: AXSUserProfile) {
        fbState.value = if (profile.facebookInfo?.id != null && profile.facebookInfo?.isActive == true)
            FBState.Connected
        else FBState.Disconnected
    }

    /**
     * False while no profile is loaded.
     */
    val fbDisconnectAvailable: Boolean get() = userAccount.value?.isNative ?: false
    val fbState = AppLiveData(FBState.Disconnected)

    /**
     * Filled once, synchronously, at construction, and null when the use case returns no data. The
     * email and zipCode fields read it during init, so they must stay declared after it.
     */
    val userAccount: AppLiveData<AXSUserProfile?> =
        AppLiveData(getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile)

    val notification = AppLiveData<Notification?>(null)

    val inputForm = InputForm()

    /**
     * Starts empty when there is no profile or email. It is checked against the pattern supplied
     * by emailValidationProvider.
     */
    val email = inputForm.register(userAccount.value?.email ?: "")
        .validateBy {
            regex(emailValidationProvider())
        }

    val zipCode = inputForm.register(userAccount.value?.location?.postalCode.orEmpty())

    init {
        // A null profile leaves fbState unchanged.
        userAccount.observe(this) { profile ->
            profile?.let {
                updateFbState(profile)
            }
        }

        // Any protected operation that ends in OperationSucceeded, whether a save or a Facebook
        // change, commits the form with save(true).
        observeLoaded(state, this) {
            if (it is OtpProtectedActionBaseViewModel.State.OperationSucceeded) {
                inputForm.save(true)
            }
        }
    }

    fun connectFacebook(userId: String) {
        changeFacebookStatus(OtpPurpose.ConnectFacebook(userId = userId)) {
            connectFacebook(ConnectFacebook.Request(userId))
        }
    }

    fun disconnectFacebook() = changeFacebookStatus(OtpPurpose.DisconnectFacebook) {
        disconnectFacebook(DisconnectFacebook.Request())
    }

    private fun changeFacebookStatus(otpPurpose: OtpPurpose, call: suspend () -> UseCase.Result<SaveUserProfile.Response>) {
        // Stays Processing until a new profile is posted, until a result without a profile or OTP
        // request restores it, or until onOtpResultFailed restores the state from the last profile.
        fbState.value = FBState.Processing

        // A returned profile is posted to userAccount, and the init observer then recomputes
        // fbState from it.
        scope.launch(BG) {
            var profileReceived = false
            call().let {
                it.data?.profile?.let { profile ->
                    profileReceived = true
                    userAccount.postValue(profile)
                }

                handleProtectedOperationResult(it)
            }.let { state ->
                if (state is OtpProtectedActionBaseViewModel.State.OtpVerificationRequired) {
                    // Records the operation so retryOperationWithOtp can run it again after
                    // verification.
                    this@AccountInfoViewModel.otpPurpose = otpPurpose
                } else if (!profileReceived) {
                    // With no new profile, fbState falls back to the last known profile so it
                    // leaves Processing. For example, a failed disconnect on an active link posts
                    // Connected again.
                    userAccount.value?.let { profile ->
                        fbState.postValue(
                            if (profile.facebookInfo?.id != null && profile.facebookInfo?.isActive == true)
                                FBState.Connected
                            else FBState.Disconnected
                        )
                    }
                }
                this@AccountInfoViewModel.state.postValue(state)
            }
        }
    }

    fun isInputValid(): Boolean {
        // validate must run before isValid is read.
        inputForm.validate()
        return inputForm.isValid
    }

    fun save(otpCookie: String? = null) {
        // The diff below reads cachedValue, taken after this call.
        inputForm.cache()

        // The profile is fetched again here instead of read from the userAccount field. The !!
        // throws if the use case returns no data.
        val userAccount = getCurrentUserProfile(GetCurrentUserProfile.Request()).data!!.profile

        // Only a changed zip code is sent; a blank one only when it clears an existing zip code
        val location = (userAccount.location ?: AXSUserProfile.Location(null, null, null))?.let { location ->
            val zip = zipCode.cachedValue?.let {
                // An unchanged zip becomes null, so location stays null and no location is sent.
                if (it == userAccount.location?.postalCode) {
                    null
                } else {
                    zipCode.cachedValue
                }
            }

            zip?.let {
                // If the stored zip is null and the field is blank, nothing is sent. If the stored
                // zip is "12345" and the field is blank, a location with a blank postalCode is
                // sent to clear it.
                if (it.isBlank() && (userAccount.location?.postalCode == null || userAccount.location?.postalCode?.isBlank() == true)) {
                    null
                } else {
                    zip
                }
            }?.let {
                location.copy(postalCode = it)
            }
        }

        // null means the email is left unchanged, for example when both values are equal.
        val updatedEmail = if (email.cachedValue != userAccount.email) {
            email.cachedValue
        } else {
            null
        }

        val userAccountUpdateInfo = ProfileUpdateInfo(
            location = location,
            email = updatedEmail
        )

        state.load(scope) {
            saveUserProfile(SaveUserProfile.Request(userAccountUpdateInfo, userAccount.token, otpCookie)).let { result ->
                result.data?.profile?.let {
                    this@AccountInfoViewModel.userAccount.postValue(it)
                }

                // An email change takes precedence. A later retry calls save again, which diffs
                // the form against a freshly fetched profile.
                otpPurpose = if (userAccountUpdateInfo.email != null) {
                    OtpPurpose.UpdateEmail
                } else {
                    OtpPurpose.UpdateProfile
                }

                handleProtectedOperationResult(result)
            }
        }
    }

    fun notify(notification: Notification) {
        this.notification.postValue(notification)
    }

    fun clearNotification() {
        this.notification.postValue(null)
    }

    fun onOtpResultReceived() {
        // Only UpdatePhoneNumber reacts: it posts a notification and reloads the profile.
        if (otpPurpose == OtpPurpose.UpdatePhoneNumber) {
            notify(Notification.PhoneNumberUpdated)
            fetchLatestCachedProfile()
        }
    }

    fun onOtpResultFailed() {
        // Only for the Facebook purposes: this rebuilds fbState from the last profile, ending
        // Processing.
        if (otpPurpose == OtpPurpose.DisconnectFacebook || otpPurpose is OtpPurpose.ConnectFacebook) {
            userAccount.value?.let {
                updateFbState(it)
            }
        }
    }

    fun retryOperationWithOtp(otpCookie: String?) {
        // Only the save branches pass otpCookie on. Any other purpose, including null, does
        // nothing.
        when (otpPurpose) {
            is OtpPurpose.ConnectFacebook -> connectFacebook((otpPurpose as OtpPurpose.ConnectFacebook).userId)
            OtpPurpose.DisconnectFacebook -> disconnectFacebook()
            OtpPurpose.UpdateEmail -> save(otpCookie)
            OtpPurpose.UpdateProfile -> save(otpCookie)
            else -> {}
        }
    }

    private fun fetchLatestCachedProfile() {
        val userAccount = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
        // Can set null, and the observer then leaves fbState as it is.
        this@AccountInfoViewModel.userAccount.value = userAccount
    }
}
