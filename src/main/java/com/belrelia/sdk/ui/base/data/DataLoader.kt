/*
 * Contract for loading order history, user profile and verification status: each load runs through
 * a LoadableLiveData task, and the latest values can be read directly.
 */
package com.belrelia.sdk.ui.base.data

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.ui.base.utils.LoadableLiveData

interface DataLoader {
    /**
     * Defaults skip the cached history and request a forced reload.
     */
    fun reloadOrderHistory(allowCache: Boolean = false, forceReload: Boolean = true, ignoreCache: Boolean = false)
    fun reloadUserProfile()
    fun checkUserVerificationStatus(): Boolean
    fun signOut()
    fun cancelAll()

    val orderHistoryTask: LoadableLiveData<AXSOrderHistory>
    val userProfileTask: LoadableLiveData<Unit>
    val userVerificationStatusTask: LoadableLiveData<Unit>
    val orderHistory: AXSOrderHistory?
    val verificationStatus: Boolean?
    val upcomingEvent: AXSOrder?
    val isOrderHistoryLoading: Boolean
}
