/*
 * Implements DataLoader by running use cases inside LoadableLiveData tasks on the global coroutine
 * scope. Order history and the upcoming event are read from use-case caches on every access.
 * Verification status is a field that checkUserVerificationStatus fills once and signOut resets.
 * cancelAll stops all three tasks.
 */
package com.belrelia.sdk.ui.base.data

import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.user.auth.GetAccountValidationStatus
import com.belrelia.sdk.usecases.user.auth.SignOut
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.ReloadUserProfile
import com.belrelia.sdk.usecases.user.profile.form1099.Get1099Status
import com.belrelia.sdk.usecases.user.tickets.GetCachedOrderHistory
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.belrelia.sdk.usecases.user.tickets.upcoming.GetMostActualEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SDKDataLoader(
    private val reloadOrderHistory: ReloadOrderHistory,
    private val getCachedOrderHistory: GetCachedOrderHistory,
    private val getMostActualEvent: GetMostActualEvent,
    private val reloadUserProfile: ReloadUserProfile,
    private val get1099Status: Get1099Status,
    private val getAccountValidationStatus: GetAccountValidationStatus,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val signOut: SignOut
) : DataLoader {

    /**
     * GlobalScope is not tied to any screen, so a running load stops only through the tasks'
     * cancel calls.
     */
    private val scope: CoroutineScope = GlobalScope
    override val orderHistoryTask = LoadableLiveData<AXSOrderHistory>(null)
    override val userProfileTask = LoadableLiveData<Unit>(null)
    override val userVerificationStatusTask = LoadableLiveData<Unit>(null)
    override val isOrderHistoryLoading get() = reloadOrderHistory.isOrderHistoryLoading
    /**
     * The cache is read anew on each access; the !! throws if the use case returns no data, while
     * the history itself may still be null.
     */
    override val orderHistory get() = getCachedOrderHistory.invoke(GetCachedOrderHistory.Request()).data!!.orderHistory
    override var verificationStatus: Boolean? = null
        private set
    override val upcomingEvent get() = getMostActualEvent.invoke(GetMostActualEvent.Request()).data!!.order

    override fun reloadOrderHistory(allowCache: Boolean, forceReload: Boolean, ignoreCache: Boolean) {
        orderHistoryTask.load(scope, forceReload) {
            if (allowCache) {
                // With allowCache, a non-null cached history ends the load early and skips the
                // reload; a null cache falls through.
                getCachedOrderHistory.invoke(GetCachedOrderHistory.Request()).data!!.orderHistory?.let { return@load it }
            }
            reloadOrderHistory.invoke(
                ReloadOrderHistory.Request(ignoreCache = ignoreCache)
            ).data?.history
        }
    }

    override fun reloadUserProfile() {
        userProfileTask.load(scope, forceReload = true) {
            // The 1099 status request is launched alongside the profile reload, and its result is
            // not used here.
            launch { get1099Status.invoke(Get1099Status.Request()) }
            reloadUserProfile.invoke(ReloadUserProfile.Request())
            Unit
        }
    }

    override fun checkUserVerificationStatus(): Boolean {
        // Returns false without loading when a status is already known or no token exists; true
        // means a check was started.
        if (verificationStatus != null) return false
        val token = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request()).data?.profile?.token ?: return false
        userVerificationStatusTask.load(scope, forceReload = true) {
            val verificationPassed = getAccountValidationStatus.invoke(
                GetAccountValidationStatus.Request(AXSTempToken.AccessToken(token))
            ).data
            // A null response leaves the status null, so a later call runs the check again.
            verificationStatus = verificationPassed?.allVerificationPassed
        }
        return true
    }

    override fun signOut() {
        signOut.invoke(SignOut.Request())
        userVerificationStatusTask.cancel()
        // Clearing the status lets the next session run the verification check again.
        verificationStatus = null
    }

    override fun cancelAll() {
        orderHistoryTask.cancel()
        userProfileTask.cancel()
        userVerificationStatusTask.cancel()
    }
}
