/*
 * Drives the unverified-email screen: it sends verification emails with a cap on resends, and once
 * the first email is out it polls the account's validation status. The resend count and the
 * first-sent flag are written into SavedStateHandle so they survive state restoration. Each
 * successful status check raises a counter whose observer flags the attempt limit and pauses
 * polling at each multiple of it. Resending resets that counter, and
 * continueLoadingEmailVerificationState turns polling back on.
 */
package com.belrelia.sdk.ui.content.auth.unverified

import androidx.lifecycle.SavedStateHandle

import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.notifyObservers
import com.belrelia.sdk.ui.base.utils.ext.opt
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.auth.GetAccountValidationStatus
import com.belrelia.sdk.usecases.user.auth.SendVerificationEmail

class UnverifiedEmailViewModel(
    private val state: SavedStateHandle,
    token: AXSAccessToken?,
    loginHash: String?,
    val isForDeviceRecognition: Boolean,
    private val getAccountValidationStatus: GetAccountValidationStatus,
    private val sendVerificationEmail: SendVerificationEmail,
    private val getCurrentRegion: GetCurrentRegion,
) : BaseViewModel() {
    /**
     * The setter writes through to saved state; only a first successful send sets it, and polling
     * is skipped until then.
     */
    var hasFirstEmailSent: Boolean = state.opt(STATE_EMAIL_SENT, false)
        private set(value) {
            field = value
            state.set(STATE_EMAIL_SENT, value)
        }
    val maxAccountLoadAttemptsReached = AppLiveData(false)

    val accountLoader = LoadableLiveData<UseCase.Result<GetAccountValidationStatus.Response>?>(null)
    val emailSendingLoader = LoadableLiveData<ResendEmailResult?>(null)

    var pollingEnabled = true
        private set

    private var resendAttempts: Int = state.opt(STATE_RESEND_ATTEMPTS, 0)
        set(value) {
            field = value
            state.set(STATE_RESEND_ATTEMPTS, value)
        }

    /**
     * An access token takes precedence over a login hash; with neither, both loaders finish with
     * an error or empty result and no use case is called.
     */
    private val unverifiedEmailToken: AXSTempToken? =
        token?.let { AXSTempToken.AccessToken(it) } ?: loginHash?.let { AXSTempToken.LoginHash(it) }

    private val reloadAccountAttempts = AppLiveData(0).apply {
        observe(this@UnverifiedEmailViewModel) {
            // With a limit of 6, counts 1–5 keep polling and 6 pauses it; after continuing, 7–11
            // poll and 12 pauses again, while the limit flag stays true from 6 onward.
            maxAccountLoadAttemptsReached.value = it >= MAX_ACCOUNT_LOAD_ATTEMPTS

            // Polling pauses after every MAX_ACCOUNT_LOAD_ATTEMPTS successful checks
            pollingEnabled = it < MAX_ACCOUNT_LOAD_ATTEMPTS || it % MAX_ACCOUNT_LOAD_ATTEMPTS != 0
        }
    }

    companion object {
        private const val STATE_EMAIL_SENT = "com.belrelia.sdk.auth.mfa.email.sent"
        private const val STATE_RESEND_ATTEMPTS = "com.belrelia.sdk.auth.mfa.email.resends"
        private const val MAX_RESEND_ATTEMPTS = 3
        private const val MAX_ACCOUNT_LOAD_ATTEMPTS = 6
    }

    fun resendEmail() {
        // Zeroing the counter makes its observer clear the limit flag and re-enable polling, and
        // notifyObservers re-emits the current account result.
        reloadAccountAttempts.value = 0
        accountLoader.notifyObservers()
        emailSendingLoader.load(scope) {
            val unverifiedEmailToken = unverifiedEmailToken ?: return@load ResendEmailResult.Error

            // The cap is checked before sending, so a fourth call returns MaxResendAttemptsReached
            // without making a request.
            if (resendAttempts >= MAX_RESEND_ATTEMPTS) return@load ResendEmailResult.MaxResendAttemptsReached
            val response = sendVerificationEmail(SendVerificationEmail.Request(unverifiedEmailToken))

            if (!response.success) {
                return@load ResendEmailResult.Error
            } else {
                // The count only advances on success, so failed sends do not use up attempts.
                resendAttempts++
                when (resendAttempts) {
                    1 -> {
                        hasFirstEmailSent = true
                        ResendEmailResult.EmailSent
                    }
                    2 -> ResendEmailResult.SecondEmailSent
                    3 -> ResendEmailResult.ThirdEmailSent
                    else -> ResendEmailResult.MaxResendAttemptsReached
                }
            }
        }
    }

    fun continueLoadingEmailVerificationState() {
        pollingEnabled = true
        loadEmailVerificationState()
    }

    fun loadEmailVerificationState() {
        // The guard stops overlapping requests and stops polling before any email was sent or
        // while polling is paused.
        if (!accountLoader.isLoading && hasFirstEmailSent && pollingEnabled) {
            accountLoader.load(scope) {
                val unverifiedEmailToken = unverifiedEmailToken ?: return@load UseCase.Result<GetAccountValidationStatus.Response>(null)
                val result = getAccountValidationStatus(
                    GetAccountValidationStatus.Request(
                        unverifiedEmailToken
                    )
                )

                if (result.success) {
                    // Only successful checks count towards the pause; postValue is used because
                    // this runs inside the loader's coroutine.
                    reloadAccountAttempts.postValue(reloadAccountAttempts.value!! + 1)
                }
                result
            }
        }
    }

    fun getSupportUrl(): String {
        // This expects region data to be present and throws if it is null.
        return getCurrentRegion(GetCurrentRegion.Request()).data!!.region.helpUrl
    }

    /**
     * These are the outcomes emitted through emailSendingLoader; the three sent variants match the
     * resend count after a successful send.
     */
    sealed class ResendEmailResult {
        object Error: ResendEmailResult()
        object EmailSent: ResendEmailResult()
        object SecondEmailSent: ResendEmailResult()
        object ThirdEmailSent: ResendEmailResult()
        object MaxResendAttemptsReached: ResendEmailResult()
    }
}
