package com.galrotro.android.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

@Suppress("EXPERIMENTAL_API_USAGE")
public interface OAuthClient : AuthSingleUseTokenController {
    /**
     * Observe changes to the GalroTro auth user seen across all activities
     */
    public interface AuthStatusChangeCallback {
        /**
         * newUser is null when no user is known, including on registration before any update has
         * arrived.
         */
        public fun onAuthStatusChange(newUser: AuthUser?)
    }

    /**
     * Register a callback to monitor authorization state changes
     */
    public fun registerAuthStatusChangeCallback(callback: AuthStatusChangeCallback)

    /**
     * Unregister a callback monitoring authorization state changes
     */
    public fun unregisterAuthStatusChangeCallback(callback: AuthStatusChangeCallback)

    /**
     * Get the intent that launches the oauth activity
     */
    public fun getOAuthIntent(context: Context): Intent

    /**
     * Start the activity flow with some custom scopes
     */
    public fun beginOAuthWithScope(activity: Activity, scopes: List<String>)

    /**
     * Start the oauth flow with an access token you already have
     */
    public fun beginOAuthWithToken(activity: Activity, accessToken: AccessToken)

    /**
     * Launch the oauth flow for a given activity. When you begin this flow, your app flow will be fully
     * interrupted, resuming once your user has successfully logged in, or otherwise cancelled the
     * process.
     */
    public fun beginOAuth(activity: Activity)

    public fun isAuthenticated(): Boolean

    public fun getGalroTroAccessToken(): AccessToken

    /**
     * This returns the token paired with the user fetched for it.
     */
    public fun onOAuthResponse(oAuthResponse: OAuthResponse): Pair<AccessToken, AuthUser>

    public fun setGalroTroAccessToken(accessToken: AccessToken): Pair<AccessToken, AuthUser>

    public fun logOut()

    public companion object {
        // Callers match these codes in onActivityResult. The two flows use distinct values so
        // their results are told apart.
        public const val REQUEST_OAUTH: Int = 9149
        public const val REQUEST_OAUTH_CHROME: Int = 2009

        public const val ACTION_START_AUTH: String = "START_AUTH"
        public const val ACTION_SET_TOKEN: String = "SET_TOKEN"
        public const val EXTRA_AUTH_ACCESS_TOKEN: String = "SGE_ACCESS_TOKEN"
        public const val EXTRA_AUTH_USER: String = "SGE_USER"
        public const val EXTRA_AUTH_ERROR: String = "SGE_ERROR"
        public const val EXTRA_AUTH_ERROR_DESCRIPTION: String = "SGE_ERROR_DESCRIPTION"
        public const val EXTRA_SCOPES: String = "EXTRA_SCOPES"
        public const val RESULT_OK: Int = Activity.RESULT_OK
        // This is kept apart from Activity.RESULT_OK (-1) and RESULT_CANCELED (0).
        public const val RESULT_ERROR: Int = -10

        // The last entry holds a %s format placeholder and is listed as is.
        public val DEFAULT_OAUTH_SCOPES: List<String> = listOf(
            "read-user-phone",
            "read-user-contact-verifications",
            "manage-user-payment-methods",
            "manage-user-payout-methods",
            "offline_access",
            "phone",
            "update-user-phone",
            "manage-%s",
        )
    }
}
