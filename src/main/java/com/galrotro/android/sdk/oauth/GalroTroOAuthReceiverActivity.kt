/*
 * Runs a browser-tab OAuth sign-in and hands a token and user, or an error, back to the caller
 * through setResult before finishing. onCreate branches on the intent action: a start action opens
 * the tab, a set-token action stores the supplied token, and any other intent is parsed as a
 * redirect response. Redirects that reach the running activity arrive through onNewIntent. A
 * successful code is turned into a token and user by oAuthClient.onOAuthResponse on an Observable
 * scheduled and bound by the RxBinder. The binder survives configuration changes as the
 * non-configuration instance, and the parcelled State carries the callback id and a handled flag
 * across recreation.
 */
package com.galrotro.android.sdk.oauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable

import androidx.appcompat.app.AppCompatActivity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.binder.PauseState
import com.galrotro.android.rx.binder.PauseStateProvider
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.api.R
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.auth.OAuthClientPrivate
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import rx.Observable
import rx.Observer

class GalroTroOAuthReceiverActivity : AppCompatActivity(), PauseStateProvider {

    @Inject
    lateinit var oAuthClient: OAuthClient

    @Inject
    lateinit var oAuthClientPrivate: OAuthClientPrivate

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var rxSched: RxSchedulerFactory

    @Inject
    lateinit var dayOfEventUpdateNotifier: DayOfEventUpdateNotifier

    /**
     * Kept across configuration changes by onRetainCustomNonConfigurationInstance, so a pending
     * response call is not lost on rotation.
     */
    private var rxBinder: RxBinder? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Saved in onSaveInstanceState and restored in onCreate; intentHandled stops one intent being
     * acted on twice, and oauthCallback.id stays -1 until a request has been bound.
     */
    private var state = State()
    @Parcelize
    private data class State(
        var oauthCallback: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var intentHandled: Boolean = false
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)

        // The previous handler is captured first so the new one can chain to it; the companion
        // flag installs it once per process, not once per activity instance, which would otherwise
        // stack wrappers.
        val originalHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
        if (!uncaughtHandlerInstalled) {
            uncaughtHandlerInstalled = true
            Thread.setDefaultUncaughtExceptionHandler(
                Thread.UncaughtExceptionHandler { thread, e ->
                    // we still want to print the stacktrace
                    e.printStackTrace()
                    // we then pass the exception to the original exception handler
                    originalHandler?.uncaughtException(thread, e)
                }
            )
        }

        // Must come before the binder setup below, which reads the injected rxSched.
        SdkComponentManager.getSdkComponent().inject(this)

        if (rxBinder == null) {
            // Reuses the binder retained from before a configuration change; only when none exists
            // is a new one built on the api and main schedulers.
            rxBinder = lastCustomNonConfigurationInstance
                ?.let { it as RxBinder }
                ?: rxBinder
                ?: RxBinder(rxSched.api(), rxSched.main(), RxBinder.BinderTracker.NOOP)
        }

        if (savedInstanceState != null) {
            // Restored before the action checks so a recreated activity sees intentHandled and
            // does not reopen the tab.
            savedInstanceState.getParcelable<State>(KEY_STATE)?.let { state = it }
        }

        setContentView(R.layout.sge_oauth_activity)

        // this is the most common flow, since we're handling unique incoming redirects in onNewIntent, this is the
        // only other case we need to handle
        if (intent.action == OAuthClient.ACTION_START_AUTH && !state.intentHandled) {
            // Set before opening the tab so that recreation while the tab is showing falls into
            // the empty branch below.
            state.intentHandled = true
            openOAuthFlow()
        } else if (intent.action == OAuthClient.ACTION_SET_TOKEN) {
            val accessToken = intent.extras?.getParcelable<AccessToken>(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN)
            if (accessToken != null) {
                // The token is stored and its user returned at once, with no browser step.
                val (token, user) = oAuthClient.setGalroTroAccessToken(accessToken = accessToken)
                returnSuccess(token, user)
            }
        } else if (intent.action == OAuthClient.ACTION_START_AUTH) {
            // ignore this completely, flow has already started
        } else if (!state.intentHandled) {
            state.intentHandled = true
            // parse the intent into an oauth response and return, since we wont be getting this straight
            // from chrome tabs
            val oAuthResponse = OAuthResponse.from(intent)
            if (oAuthResponse != null) {
                processAndReturn(oAuthResponse)
            } else {
                returnGeneralError()
            }
        }

        // After recreation, resubscribes to a response call still cached in the binder under the
        // saved id.
        reconnectRequest()
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return rxBinder
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_STATE, state)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the start intent, so the delayed cancel check in onActivityResult no longer
        // sees ACTION_START_AUTH once a redirect has arrived.
        setIntent(intent)

        val oAuthResponse = OAuthResponse.from(intent ?: Intent())
        if (oAuthResponse != null) {
            logger.d(TAG, "Processing oauth from intent: $oAuthResponse")
            processAndReturn(oAuthResponse = oAuthResponse)
        } else {
            val data: Uri? = intent?.data
            logger.w(TAG, "WARNING: unable to parse oauth data from intent: $data")
            returnGeneralError()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("MagicNumber")
        val maxCheckDelayMs = 250L
        // Waits 250 ms before judging a cancel: if a redirect reaches onNewIntent within that
        // window, the action has changed and the activity is not finished here.
        handler.postDelayed({
            if (OAuthClient.ACTION_START_AUTH == intent.action && requestCode == OAuthClient.REQUEST_OAUTH_CHROME) {
                // the oauth request was canceled, so this activity has nothing left to do, just finish it
                when (resultCode) {
                    // Only a canceled result ends the activity; any other code leaves it waiting
                    // for a redirect.
                    Activity.RESULT_CANCELED -> finish()
                }
            }
        }, maxCheckDelayMs)
    }

    override fun onResume() {
        super.onResume()
        // pauseState() exposes this relay, and handleSuccess passes this activity to
        // RxBinderUtils.doOnFirstResume.
        pauseState.accept(PauseState.RESUMED)
    }

    override fun onPause() {
        // Emitted before super.onPause so observers learn of the pause while the activity is still
        // in its resumed phase.
        pauseState.accept(PauseState.PAUSED)
        super.onPause()
    }

    private fun openOAuthFlow() {
        // A start intent built with null scopes leaves this array null, which selects the overload
        // taking no scope list.
        val scopes = intent.getStringArrayExtra(OAuthClient.EXTRA_SCOPES)
        if (scopes != null) {
            oAuthClientPrivate.openChromeTabWithAuth(this, scopes.toList())
        } else {
            oAuthClientPrivate.openChromeTabWithAuth(this)
        }
    }

    private fun getOauthCallbackObserver(): Observer<Pair<AccessToken, AuthUser>> {
        // Every outcome ends the activity: a value returns success, and any error returns the
        // general error.
        return object : LoggerSubscriber<Pair<AccessToken, AuthUser>>(TAG, logger) {
            override fun onNext(next: Pair<AccessToken, AuthUser>) {
                super.onNext(next)
                returnSuccess(next.first, next.second)
            }

            override fun error(e: Throwable) {
                super.error(e)
                returnGeneralError()
            }
        }
    }

    private fun processAndReturn(oAuthResponse: OAuthResponse) {
        // A missing or empty code is treated as a failure; a redirect carrying error=access_denied
        // and no code goes to returnError.
        if (oAuthResponse.code?.value.isNullOrEmpty()) {
            returnError(oAuthResponse)
        } else {
            handleSuccess(oAuthResponse)
        }
    }

    private fun handleSuccess(oAuthResponse: OAuthResponse) {
        // Deferred until the first resume; the bind records its id in state.oauthCallback so
        // reconnectRequest can pick it up after recreation.
        RxBinderUtils.doOnFirstResume(this) {
            Observable
                .fromCallable { oAuthClient.onOAuthResponse(oAuthResponse = oAuthResponse) }
                .compose(rxBinder?.schedule())
                .compose(rxBinder?.bind<Pair<AccessToken, AuthUser>>(this, state.oauthCallback))
                .subscribe(getOauthCallbackObserver())
        }
    }

    private fun returnError(oAuthResponse: OAuthResponse) {
        // Both fields must be present to pass them on; error "access_denied" with a null
        // description still yields the general error.
        if (oAuthResponse.error.isNullOrEmpty() || oAuthResponse.errorDescription.isNullOrEmpty()) {
            // send a general error
            returnGeneralError()
        } else {
            // send the specific error
            returnErrorMessage(oAuthResponse.error, oAuthResponse.errorDescription)
        }
    }

    /**
     * Puts both extras, sets the OK result and finishes.
     */
    private fun returnSuccess(accessToken: AccessToken, user: AuthUser) {
        val responseIntent = Intent()
        responseIntent.putExtra(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN, accessToken)
        responseIntent.putExtra(OAuthClient.EXTRA_AUTH_USER, user)

        setResult(OAuthClient.RESULT_OK, responseIntent)

        finish()
    }

    private fun returnErrorMessage(error: String?, errorDescription: String?) {
        val responseIntent = Intent()
        responseIntent.putExtra(OAuthClient.EXTRA_AUTH_ERROR, error)
        responseIntent.putExtra(OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION, errorDescription)

        setResult(OAuthClient.RESULT_ERROR, responseIntent)

        finish()
    }

    /**
     * Uses the localized error strings, so callers always receive a non-empty error and
     * description.
     */
    private fun returnGeneralError() {
        val responseIntent = Intent()
        responseIntent.putExtra(
            OAuthClient.EXTRA_AUTH_ERROR,
            resources.getString(R.string.sge_oauth_error)
        )
        responseIntent.putExtra(
            OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION,
            resources.getString(R.string.sge_oauth_error_description)
        )

        setResult(OAuthClient.RESULT_ERROR, responseIntent)

        finish()
    }

    private fun reconnectRequest() {
        // -1 means no response call has been bound yet, so there is nothing to reattach.
        if (state.oauthCallback.id == -1) {
            return
        }

        (rxBinder?.getCachedObservable(state.oauthCallback.id) as Observable<Pair<AccessToken, AuthUser>>?)
            ?.compose(rxBinder?.rebind(state.oauthCallback.id, this, state.oauthCallback))
            ?.let { it.subscribe(getOauthCallbackObserver()) }
    }

    /**
     * A BehaviorRelay replays the latest pause state to each new subscriber.
     */
    private val pauseState = BehaviorRelay.create<PauseState>()
    override fun pauseState(): io.reactivex.Observable<PauseState> {
        return pauseState
    }

    companion object {
        private const val TAG = "GalroTroOAuth"
        private const val KEY_STATE: String = "KEY_STATE"
        /**
         * Companion-level, so it stays set for the life of the process.
         */
        private var uncaughtHandlerInstalled = false

        /**
         * Create an intent, attach the scopes to the extras of the intent
         */
        fun getIntent(context: Context, scopes: List<String>?): Intent {
            val intent = Intent(context, GalroTroOAuthReceiverActivity::class.java)
            intent.action = OAuthClient.ACTION_START_AUTH
            // Null scopes put a null extra, which sends openOAuthFlow down its no-scope branch.
            intent.putExtra(OAuthClient.EXTRA_SCOPES, scopes?.toTypedArray())
            return intent
        }

        /**
         * Create an intent, attach the access token to the extras of the intent
         */
        fun getIntent(context: Context, accessToken: AccessToken): Intent {
            val intent = Intent(context, GalroTroOAuthReceiverActivity::class.java)
            // Routes onCreate to the set-token branch, which returns success without opening a
            // tab.
            intent.action = OAuthClient.ACTION_SET_TOKEN
            intent.putExtra(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN, accessToken)
            return intent
        }
    }
}
