/*
 * Holds the auth routing state for AuthFragment. It starts at GoToSignIn or GoToSignUp by mode,
 * moves to WaitingForSignIn when the fragment navigates, and moves to SignedInPerformed after a
 * sign-in result. Marking sign-in also notifies every injected tracker with the current profile.
 */
package com.belrelia.sdk.ui.content.auth

import com.belrelia.sdk.models.common.SignInTracker
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.usecases.user.auth.AuthFlow
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class AuthViewModel(
    val mode: AuthMode,
    private val flow: AuthFlow,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val signInTrackers: List<SignInTracker>
) : BaseViewModel() {

    sealed class State {
        object GoToSignIn : State()

        object GoToSignUp : State()

        object WaitingForSignIn : State()

        object SignedInPerformed : State()
    }

    /**
     * Any mode other than SignIn starts at GoToSignUp.
     */
    val state = AppLiveData<State>(
        if (mode == AuthMode.SignIn)
            State.GoToSignIn
        else
            State.GoToSignUp
    )

    fun waitForSignIn() {
        state.value = State.WaitingForSignIn
    }

    fun markSignInAsPerformed() {
        // When no profile is available the trackers are skipped, but the state still advances.
        val profile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
        profile?.let {
            signInTrackers.forEach { tracker -> tracker.onSignedIn(it) }
        }

        state.value = State.SignedInPerformed
    }

    fun clearScope() {
        flow.clearState()
    }
}
