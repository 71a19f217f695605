/*
 * Keeps the authorization state and a single pending sign-in notification that several auth
 * screens share. On construction it asks the IsUserAuthorized use case for the current state and
 * publishes Authorized or Unauthorized. Logout signs out of the SignOut use case and the Facebook
 * manager, then reads the state again unless the caller opts out.
 */
package com.belrelia.sdk.ui.content.auth

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import com.belrelia.sdk.ui.content.auth.signin.SignIn
import com.belrelia.sdk.ui.data.signin.facebook.FacebookLoginManager
import com.belrelia.sdk.usecases.user.auth.SignOut
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized

class SharedAuthViewModel(
    private val isUserAuthorized: IsUserAuthorized,
    private val fbLoginManager: FacebookLoginManager,
    private val signOut: SignOut
) : BaseViewModel() {
    val authState = AppLiveData<AuthorizationState>(AuthorizationState.Unauthorized)
    val notificationData = AppLiveData<SignIn.Notification?>(null)

    var pendingFbDisconnect = false

    init {
        updateAuthState()
    }

    private fun isUserAuthorized(): Boolean {
        // The !! throws a NullPointerException if the use case returns a response without data.
        return isUserAuthorized(IsUserAuthorized.Request()).data!!.isAuthorized
    }

    fun updateAuthState() {
        val newState = if (isUserAuthorized()) {
            AuthorizationState.Authorized
        } else {
            AuthorizationState.Unauthorized
        }

        // Assigns only when the result differs, so an unchanged state leaves authState as it is.
        if (authState.value != newState) {
            authState.value = newState
        }
    }

    /**
     * With updateState false, both sign-outs still run but authState keeps its current value until
     * updateAuthState is called.
     */
    fun logout(updateState: Boolean = true) {
        signOut(SignOut.Request())
        fbLoginManager.signOut()
        if (updateState) {
            updateAuthState()
        }
    }

    fun notify(notification: SignIn.Notification) {
        notificationData.postValue(notification)
    }

    fun clearNotification() {
        notificationData.postValue(null)
    }
}
