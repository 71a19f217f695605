/*
 * Implements Facebook sign-in on top of the Facebook SDK's shared LoginManager singleton. signIn
 * returns a cached user id and token straight away when it can. Otherwise it registers a one-shot
 * callback on this instance's CallbackManager and starts a web login. The login outcome only
 * arrives after the host forwards its activity result through handleActivityResult, so that call
 * must follow signIn. After a successful login, the user id may come from a profile that loads
 * later.
 */
package com.belrelia.sdk.ui.data.signin.facebook

import android.content.Intent
import com.belrelia.sdk.ui.data.signin.facebook.FacebookLoginManager.Result
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

internal class FacebookSdkLoginManager : FacebookLoginManager {

    private val callbackManager = CallbackManager.Factory.create()

    init {
        // Login runs in a web dialog rather than the installed Facebook app. This is set once per
        // instance on the shared LoginManager.
        LoginManager.getInstance().loginBehavior = LoginBehavior.WEB_ONLY
    }

    override fun signIn(fragment: Fragment, listener: (Result?) -> Unit) {
        // Try to extract credentials from cached data first
        val cachedResult = AccessToken.getCurrentAccessToken()?.takeIf { !it.isExpired }?.let { token ->
            Profile.getCurrentProfile()?.id?.let { userId ->
                Result(userId, token.token)
            }
        }

        // The cached path only works when the token is unexpired and a profile is already loaded;
        // if either is missing, a full login starts.
        if (cachedResult != null) listener.invoke(cachedResult)
        else {
            // The callback is tied to this instance's callbackManager, which receives results only
            // through handleActivityResult.
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val token = result.accessToken.token
                    getCurrentProfile { profile ->
                        proceedWithResult(profile?.id?.let { userId -> Result(userId, token) })
                    }
                }

                // A cancel and an error both reach the listener as null, so callers cannot tell
                // them apart.
                override fun onCancel() = proceedWithResult(null)

                override fun onError(error: FacebookException) = proceedWithResult(null)

                fun proceedWithResult(result: Result?) {
                    // Unregistering keeps this callback from staying attached, so the next signIn
                    // registers a new one.
                    LoginManager.getInstance().unregisterCallback(callbackManager)
                    listener(result)
                }
            })
            LoginManager.getInstance().logInWithReadPermissions(fragment, PERMISSIONS)
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The SDK matches requestCode to its own login requests and then calls the callback
        // registered in signIn.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun signOut() = LoginManager.getInstance().logOut()

    /**
     * The callback runs immediately if a profile is loaded. Otherwise a ProfileTracker waits for
     * the next profile change and passes on that profile, which may be null.
     */
    private fun getCurrentProfile(onReceived: (profile: Profile?) -> Unit) =
        Profile.getCurrentProfile()?.let(onReceived) ?: run {
            // The variable is declared before assignment so the anonymous tracker can stop itself.
            var profileTracker: ProfileTracker? = null
            profileTracker = object : ProfileTracker() {
                override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                    onReceived(currentProfile)
                    profileTracker?.stopTracking()
                }
            }
        }

    companion object {
        /**
         * The login requests the public profile and email permissions.
         */
        private val PERMISSIONS = mutableListOf("public_profile", "email")
    }
}
