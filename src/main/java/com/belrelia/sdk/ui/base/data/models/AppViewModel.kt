package com.belrelia.sdk.ui.base.data.models

import androidx.lifecycle.viewModelScope
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.ui.base.data.DataLoader
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Area of responsibility: Data Loading
 * Manages loading data through [DataLoader] and exposes its live data
 * Provides helper methods to reload / update data loader's data without depending on one of [LoadableLiveData]
 * Polls the sdk until it is initialized and publishes that state
 *
 * */
class AppViewModel(private val loader: DataLoader, private val sdk: AXSSDK) : BaseViewModel() {

    val orderHistoryTask: LoadableLiveData<AXSOrderHistory> = loader.orderHistoryTask
    val profileLoadingTask: LoadableLiveData<Unit> = loader.userProfileTask
    val userVerificationStatusTask: LoadableLiveData<Unit> = loader.userVerificationStatusTask
    /**
     * Must stay declared above init: properties initialize in order, and checkSdkState reads this
     * value.
     */
    val isSdkInitialized = AppLiveData(false)

    init {
        checkSdkState()
    }

    val verificationStatus get() = loader.verificationStatus
    fun isOrderHistoryLoading() = loader.isOrderHistoryLoading

    /**
     * Polls once per SDK_CHECKING_PERIOD until the sdk reports initialized; each retry launches a
     * new coroutine in viewModelScope, so polling ends when the view model is cleared.
     */
    private fun checkSdkState() {
        if (isSdkInitialized.value != true) {
            viewModelScope.launch {
                // The first check also waits a full period, so the flag stays false for at least
                // one second.
                delay(SDK_CHECKING_PERIOD)
                if (sdk.initialized) {
                    // Once true, later calls to checkSdkState do nothing.
                    isSdkInitialized.postValue(true)
                } else {
                    checkSdkState()
                }
            }
        }
    }

    /**
     * Reloads order history
     * */
    fun reloadOrderHistory(allowCache: Boolean = false, forceReload: Boolean = true, ignoreCache: Boolean = false) = loader.reloadOrderHistory(allowCache, forceReload, ignoreCache)

    fun reloadUserProfile() = loader.reloadUserProfile()

    /**
     * Data getters backed by [DataLoader]
     * */
    fun getOrderHistory(): AXSOrderHistory? = loader.orderHistory
    fun getUpcomingEvent(): AXSOrder? = loader.upcomingEvent

    fun checkUserVerificationStatus() = loader.checkUserVerificationStatus()

    fun signOut() = loader.signOut()

    fun cancelAll() = loader.cancelAll()

    companion object {
        private const val SDK_CHECKING_PERIOD = 1000L
    }

}
