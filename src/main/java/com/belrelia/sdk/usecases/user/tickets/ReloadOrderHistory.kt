/*
 * Resolves the current user's id, then fetches order history from the tickets repository starting
 * at a date filter. On success it appends cached orders for failed services, drops ended and
 * duplicate orders, stores the result, starts a customers-info reload and schedules notifications.
 * The isOrderHistoryLoading flag is shared state: it is set around the fetch and reset in a
 * finally block.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.networking.AXSResponse
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.notifications.manager.InAppNotificationScheduler
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.ReloadCustomersInfo
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Fetches order history from the API, merges back cached orders of failed services,
 * drops ended and duplicate orders, stores the result, reloads customers info and
 * schedules upcoming notifications.
 */
class ReloadOrderHistory(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val ticketsRepository: TicketsRepository,
    private val getCachedOrderHistory: GetCachedOrderHistory,
    private val storeOrderHistory: StoreOrderHistory,
    private val timeProvider: TimeProvider,
    private val notificationManager: InAppNotificationScheduler,
    private val reloadCustomersInfo: ReloadCustomersInfo
) : AsyncUseCase<ReloadOrderHistory.Request, ReloadOrderHistory.Response>() {

    /**
     * statuses and ignoreCache are passed unchanged to the repository query.
     */
    data class Request(
        /** Start date for the date-range query. When null, 7 days before the current time is used. */
        val startDate: Date? = null,
        val statuses: List<AXSTicket.Status>? = null,
        val ignoreCache: Boolean = false
    )

    data class Response(val history: AXSOrderHistory)

    companion object {
        private const val FILTER_START_DATE_DAYS_AGO = 7
    }

    /**
     * True only while a fetch is in progress; it stays false when no user id is found, because
     * that check returns before the flag is set.
     */
    var isOrderHistoryLoading = false
        private set

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        // Without a profile id, the use case returns an unauthorized error with code 0 and makes
        // no request.
        val userId = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile?.id
            ?: return UseCase.Result(
                error = UseCase.Error(
                    e = AXSAuthorizationApiError().with { unauthorized = true },
                    code = 0
                )
            )

        // One instant serves both the default start date and the end-date filter, so both use the
        // same notion of now.
        val currentTime = timeProvider.getCurrentTime()
        val startDateFilter = request.startDate ?: getDefaultStartDateFilter(currentTime)

        isOrderHistoryLoading = true

        try {
        val response: AXSResponse<AXSOrderHistory, AXSAuthorizationApiError> =
            ticketsRepository.getOrderHistory(
                userId = userId,
                date = startDateFilter,
                statuses = request.statuses,
                ignoreCache = request.ignoreCache
            ).executeAsync()

        var orderHistory = response.data

        if (orderHistory != null) {
            // Merge failed-service orders from cache back into the response
            val cachedHistory = getCachedOrderHistory(GetCachedOrderHistory.Request()).data!!.orderHistory
            val failedServices = orderHistory.failedServices
            if (cachedHistory != null && !failedServices.isNullOrEmpty()) {
                // For example, if failedServices contains a system, every cached order from that
                // system is kept in place of the missing fresh data.
                val cachedFailedOrders = cachedHistory.orders.filter { it.system in failedServices }
                // Cached orders go after the fresh ones, so the later distinctBy, which keeps the
                // first occurrence, prefers a fresh copy of the same uniqueOrderId.
                orderHistory = orderHistory.copy(orders = orderHistory.orders + cachedFailedOrders)
            }

            // Drop ended orders and de-duplicate
            orderHistory = orderHistory.copy(
                orders = orderHistory.orders
                    .filterOrdersByEndDate(currentTime)
                    .distinctBy { it.uniqueOrderId }
            )

            // This is a cancellation point before storing, so a cancelled call stores nothing.
            yield()

            storeOrderHistory(StoreOrderHistory.Request(orderHistory))

            // The launched job is a child of the caller's job, and execute returns without waiting
            // for it.
            CoroutineScope(currentCoroutineContext()).launch {
                reloadCustomersInfo(ReloadCustomersInfo.Request())
            }

            notificationManager.scheduleUpcomingNotification()
        }

        isOrderHistoryLoading = false

        // Data and error are independent, so a response may carry both or neither.
        return UseCase.Result(
            data = orderHistory?.let { Response(it) },
            error = response.error?.let { UseCase.Error(it, response.responseCode) }
        )
        } finally {
            isOrderHistoryLoading = false
        }
    }

    /**
     * For example, a current time of 10 March 12:00 UTC gives 3 March 12:00 UTC. A null date falls
     * back to the calendar's own now.
     */
    private fun getDefaultStartDateFilter(currentTime: AXSTime): Date {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        cal.time = currentTime.date ?: cal.time
        cal.add(Calendar.DAY_OF_MONTH, -FILTER_START_DATE_DAYS_AGO)
        return cal.time
    }

    /**
     * Only orders whose event ends strictly after the given time are kept.
     */
    private fun List<AXSOrder>.filterOrdersByEndDate(endDate: AXSTime): List<AXSOrder> =
        filter { it.event.endDate > endDate }
}
