/*
 * Drives the OTP gate screen through a short sequence of states. It starts by sending the user
 * either to change the phone or to verify it, then waits for a result once waitForVerification is
 * called, and finally reports the verification cookie. When the cookie is non-null, it reloads the
 * user profile on BG before posting the result, and isLoading stays true during that reload.
 */
package com.belrelia.sdk.ui.content.auth.otp.gate

import androidx.lifecycle.viewModelScope
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.BG
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.ReloadUserProfile
import kotlinx.coroutines.launch

class OtpGateViewModel(
    private val allowPhoneEditing: Boolean,
    getCurrentUserProfile: GetCurrentUserProfile,
    private val reloadUserProfile: ReloadUserProfile
) : BaseViewModel() {

    sealed class State {
        data class GoToPhoneVerification(
            val token: AXSAccessToken,
            val phoneNumber: AXSAccountPhoneNumber?
        ) : State()

        data class GoToPhoneChange(val token: AXSAccessToken) : State()
        object WaitingForVerificationResult : State()
        data class VerificationResultReceived(val cookie: String?) : State()
    }

    /**
     * Read once when the view model is built; the !! makes construction throw if the use case
     * returns no data.
     */
    val profile =
        getCurrentUserProfile(GetCurrentUserProfile.Request()).data!!.profile

    /**
     * The initial state depends on allowPhoneEditing: true gives GoToPhoneChange with only the
     * token, and false gives GoToPhoneVerification, which also carries profile.phone.
     */
    val state = AppLiveData<State>(
        if (allowPhoneEditing) {
            State.GoToPhoneChange(profile.token)
        } else {
            State.GoToPhoneVerification(profile.token, profile.phone)
        }
    )

    val isLoading = AppLiveData(false)

    fun waitForVerification() {
        // Assigned directly, unlike the postValue calls in applyOtpCookie.
        state.value = State.WaitingForVerificationResult
    }

    fun applyOtpCookie(cookie: String?) {
        if (cookie == null) {
            // A null cookie is reported at once, without reloading the profile and without
            // touching isLoading.
            state.postValue(State.VerificationResultReceived(cookie))
        } else {
            isLoading.postValue(true)
            // Refresh the profile before reporting the verification result
            viewModelScope.launch(BG) {
                reloadUserProfile(ReloadUserProfile.Request())
                // Posted only after reloadUserProfile returns, so observers get the result after
                // the profile is refreshed; isLoading is cleared last.
                state.postValue(State.VerificationResultReceived(cookie))
                isLoading.postValue(false)
            }
        }
    }
}
