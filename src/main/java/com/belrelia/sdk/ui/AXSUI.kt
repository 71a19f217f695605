/*
 * Exposes the SDK's UI plugin as a singleton that Koin initialises. init pulls the data loader and
 * background scheduler from the container and derives orderHistoryState from the loader's order
 * history task. init must run before any other member is used, because the lateinit fields throw
 * UninitializedPropertyAccessException until it does.
 */
package com.belrelia.sdk.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.belrelia.sdk.background.orders.BackgroundUpdatesScheduler
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.plugin.internal.AXSSDKKoinPlugin
import com.belrelia.sdk.ui.base.data.DataLoader

import java.util.concurrent.TimeUnit

import org.koin.core.Koin
import org.koin.core.module.Module

object AXSUI: AXSSDKKoinPlugin {

    private lateinit var dataLoader: DataLoader

    /**
     * As a mapped LiveData it recomputes only while observed, emitting a new OrderHistoryState
     * whenever the loader's task changes.
     */
    lateinit var orderHistoryState: LiveData<OrderHistoryState>
        private set

    /**
     * Backs scheduleOrderHistoryBackgroundFetch, whose Java overloads let a call with no arguments
     * use interval 72 in the scheduler's default unit.
     */
    private lateinit var backgroundUpdatesScheduler: BackgroundUpdatesScheduler

    override fun init(koin: Koin) {
        dataLoader = koin.get(DataLoader::class)
        backgroundUpdatesScheduler = koin.get(BackgroundUpdatesScheduler::class)

        // Maps the loader's order history task to the public loading/history state
        orderHistoryState = dataLoader.orderHistoryTask.map { task ->
            OrderHistoryState(task.isLoading, task.data)
        }
    }

    /**
     * A getter, so each read builds a new list of the four UI modules.
     */
    override val modules: List<Module> get() = listOf(
        sdkUIModule,
        sdkUITicketsModule,
        sdkUIAccountModule,
        sdkUIAuthModule
    )

    /**
     * Call to ask SDK to reload the order history.
     */
    @JvmStatic
    fun reloadOrderHistory() = dataLoader.reloadOrderHistory()

    /**
     * Schedule for requesting the order history.
     */
    @JvmStatic
    @JvmOverloads
    fun scheduleOrderHistoryBackgroundFetch(interval: Long = 72, timeUnit: TimeUnit = BackgroundUpdatesScheduler.DEFAULT_UPDATE_UNIT) =
        backgroundUpdatesScheduler.scheduleOrderHistoryUpdate(interval, timeUnit)

    data class OrderHistoryState(
        val isLoading: Boolean,
        val history: AXSOrderHistory?
    )

}
