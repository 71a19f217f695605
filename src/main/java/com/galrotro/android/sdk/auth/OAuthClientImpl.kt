/*
 * Implements the SDK OAuth client on top of SdkAuthController and SdkApi. Login starts in one of
 * two ways: as an activity built by OAuthFlowDelegate, or as a Chrome tab carrying a PKCE
 * challenge whose verifier is saved in the controller. Later, onOAuthResponse exchanges the
 * returned code and that verifier for a token, loads the user, and stores both in the controller
 * on the main thread. Controller user updates are cached and pushed to every registered callback.
 * Single-use tokens are requested with the stored access token.
 */
package com.galrotro.android.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import arrow.core.None
import arrow.core.Some
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.android.sdk.util.ChromeTabHelper
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.api.model.response.SingleUseTokenResponse
import io.reactivex.Single
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Named
import rx.Completable
import rx.android.schedulers.AndroidSchedulers

@Suppress("EXPERIMENTAL_API_USAGE")
public class OAuthClientImpl @Inject constructor(
    private val authFlowDelegate: OAuthFlowDelegate,
    private val authController: SdkAuthController,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val sdkApi: SdkApi,
    private val logger: Logger,
    @Named("sge_client_id") private val clientId: String,
    @Named("sge_oauth_redirect_uri") private val redirectUri: Uri?,
    @Named("sge_instance_name") private val instanceName: String?,
    @Named("sge_oauth_scopes") private val scopes: List<String>,
) : OAuthClient, OAuthClientPrivate {
    /**
     * The list is copy-on-write so callbacks can be added or removed while the init subscription
     * iterates; each forEach walks a snapshot.
     */
    private val callbacks = CopyOnWriteArrayList<OAuthClient.AuthStatusChangeCallback>()
    /**
     * Holds the latest user emitted by the controller and is replayed to new callbacks; it is null
     * until the first emission and whenever an update is null.
     */
    private var cachedUser: AuthUser? = null

    /**
     * Subscribes once per instance, with no disposal shown. Every controller update, including
     * null, refreshes cachedUser before any callback hears of it.
     */
    init {
        authController.authUserUpdates()
            .toNullableV1()
            .subscribe { user ->
                cachedUser = user
                callbacks.forEach { callback ->
                    callback.onAuthStatusChange(user)
                }
            }
    }

    /**
     * Uses the injected default scopes; beginOAuthWithScope lets a caller pass others.
     */
    override fun beginOAuth(activity: Activity) {
        beginOAuthWithScope(activity, scopes)
    }

    override fun beginOAuthWithScope(activity: Activity, scopes: List<String>) {
        activity.startActivityForResult(
            authFlowDelegate.openOAuthFlow(activity, scopes),
            OAuthClient.REQUEST_OAUTH,
        )
    }

    /**
     * Started without a request code, so this flow delivers no result to the activity's
     * onActivityResult.
     */
    override fun beginOAuthWithToken(activity: Activity, accessToken: AccessToken) {
        activity.startActivity(authFlowDelegate.openOAuthFlow(activity, accessToken))
    }

    override fun getOAuthIntent(context: Context): Intent = authFlowDelegate.openOAuthFlow(context, scopes)

    override fun openChromeTabWithAuth(activity: Activity) {
        openChromeTabWithAuth(activity, scopes)
    }

    override fun openChromeTabWithAuth(activity: Activity, customScopes: List<String>) {
        // The verifier is kept in the controller because onOAuthResponse, which runs after the
        // browser returns, must send it with the code; only the derived challenge goes into the
        // URL.
        val codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
        authController.setCodeVerifier(codeVerifier)

        val codeVerifierChallenge = CodeVerifierUtil.deriveCodeVerifierChallenge(codeVerifier)
        val codeVerifierChallengeMethod = CodeVerifierUtil.getCodeVerifierChallengeMethod()

        // The result is tied to REQUEST_OAUTH_CHROME, which keeps it apart from REQUEST_OAUTH used
        // by the activity flow.
        ChromeTabHelper.openChromeTabForResult(
            activity = activity,
            url = OAuthHelper.getOAuthUrl(
                clientId = clientId,
                redirectUri = redirectUri?.toString() ?: "",
                scopes = customScopes,
                codeChallenge = codeVerifierChallenge,
                codeChallengeMethod = codeVerifierChallengeMethod,
                instanceName = instanceName,
            ),
            requestCode = OAuthClient.REQUEST_OAUTH_CHROME,
        )
    }

    override fun onOAuthResponse(oAuthResponse: OAuthResponse): Pair<AccessToken, AuthUser> {
        logger.d(TAG, "beginning auth")

        try {
            // A missing verifier or code is sent as an empty string instead of failing at this
            // point.
            val codeVerifier = authController.getCodeVerifier() ?: ""
            val code = oAuthResponse.code?.value ?: ""

            // Blocks the calling thread until the token exchange completes or errors.
            val authResponse: AuthResponse = sdkApi.authenticate(codeVerifier, code)
                .toBlocking()
                .value()
                .also { logger.d(TAG, "auth completed") }

            val token = authResponse.accessToken ?: throw NullPointerException("Could not get access token from response")
            // Only fetches the user for this token; nothing is stored in the controller until
            // updateAuthController runs below.
            val scope = setGalroTroAccessToken(token)
            val me = scope.second

            logger.d(TAG, "got token")

            // process in main thread
            Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    // Credentials are written on the main thread, and await blocks the calling
                    // thread until that write has run, so the controller already holds the new
                    // login when the pair is returned.
                    updateAuthController(token, me)
                    logger.d(TAG, "auth completed")
                }
                .await()

            return scope
        } catch (error: Throwable) {
            // Logs and then rethrows, so callers still receive the original failure.
            logger.e(TAG, "error authing", error)
            throw error
        }
    }

    override fun isAuthenticated(): Boolean = authController.isLoggedIn()

    override fun getGalroTroAccessToken(): AccessToken = authController.getAccessToken()

    override fun setGalroTroAccessToken(accessToken: AccessToken): Pair<AccessToken, AuthUser> {
        // Blocks on a user lookup with the given token. The pair is returned but not saved in the
        // controller here.
        val me = sdkApi.meExtended(accessToken).blockingGet()
            ?: throw NullPointerException("Could not get user information from response")

        logger.d(TAG, "got me, publishing")

        return accessToken to me
    }

    private fun updateAuthController(accessToken: AccessToken, me: AuthUser) {
        authController.setAuthCredentials(accessToken, me)
        authController.setCodeVerifier(null) // we only need this 1x for the initial auth
        logger.d(TAG, "published")
    }

    override fun registerAuthStatusChangeCallback(callback: OAuthClient.AuthStatusChangeCallback) {
        callbacks.add(callback)
        // Replays the cached user immediately, so a new callback learns the current state,
        // possibly null, without waiting for the next change.
        callback.onAuthStatusChange(newUser = cachedUser)
    }

    override fun unregisterAuthStatusChangeCallback(callback: OAuthClient.AuthStatusChangeCallback) {
        callbacks.remove(callback)
    }

    override fun logOut() {
        authController.logOut(shouldCallNetwork = true)
    }

    /**
     * The chain runs on the api scheduler, and component1 takes the first property of
     * SingleUseTokenResponse as the token string.
     */
    override fun singleUseToken(): Single<String> {
        return authController
            .accessToken()
            .map {
                // The controller yields an Option. None raises IllegalStateException inside map,
                // which reaches the subscriber as an error of the returned Single rather than as a
                // throw from this call.
                when (it) {
                    is Some -> it.t
                    None -> throw IllegalStateException("Single use token cannot be provided or asked for when the user is not logged in")
                }
            }
            .flatMap { accessToken ->
                sdkApi.singleUseToken(accessToken)
            }
            .subscribeOn(rxSchedulerFactory.api())
            .map(SingleUseTokenResponse::component1)
    }

    private companion object {
        private const val TAG = "OAuthClientImpl"
    }
}
