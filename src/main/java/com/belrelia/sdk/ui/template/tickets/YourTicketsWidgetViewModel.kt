/*
 * Turns the cached order history and the user's account state into what the "YOUR TICKETS" tab
 * shows, and turns user clicks into commands for the view. Clicks and reload requests are not
 * acted on here: each one is written to state.viewCommandStream for an observer.
 * proceedOrderHistory sorts orders into upcoming, shared and transferred lists, and it sets or
 * clears the error notifications. Those notifications live in the notifications set, and every
 * change to the set is followed by a bare Unit pushed through notificationData, so listeners must
 * re-read the set. The two account methods run their use cases on IO and switch to UI before
 * touching notifications.
 */
package com.belrelia.sdk.ui.template.tickets

import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.utils.secondsAgo
import com.belrelia.sdk.managers.user.tickets.refund.TicketsRefundManager
import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSMethodOfDelivery
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.IO
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsState.ViewCommand
import com.belrelia.sdk.usecases.user.auth.SendMigrateEmail
import com.belrelia.sdk.usecases.user.flash.IsFlashAccountVerified
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.ReloadUserProfile
import com.belrelia.sdk.usecases.user.tickets.GetCachedOrderHistory
import com.belrelia.sdk.usecases.user.tickets.IsAppleRegistrationEvent
import com.belrelia.sdk.usecases.user.tickets.refund.DoesOrderHaveNotRefundedTickets
import com.belrelia.sdk.usecases.user.tickets.refund.GetMostImportantRefund
import com.belrelia.sdk.usecases.user.tickets.refund.IsOrderCompletelyRefunded

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements state machine for "YOUR TICKETS" tab behaviour.
 * @see Tickets
 */
internal class YourTicketsWidgetViewModel(
    config: AXSSDK.Config,
    private val reloadUserProfile: ReloadUserProfile,
    private val getCachedOrderHistory: GetCachedOrderHistory,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val isFlashAccountVerified: IsFlashAccountVerified,
    private val sendMigrateEmail: SendMigrateEmail,
    private val refundManager: TicketsRefundManager,
    private val isAppleRegistrationEvent: IsAppleRegistrationEvent,
    val state: AXSYourTicketsState
) : BaseViewModel() {

    /**
     * State emitter which combines [Tickets.Notification] fields.
     */
    val notificationData = AppLiveData<Unit>(Unit)

    /**
     * Represents different order kinds: etickets / shared /forwarded orders.
     * @see AvailableOrderInfo
     * @see TransferredOrderInfo
     */
    enum class OrderCategory { Upcoming, Transferred, Shared }

    /**
     * Indicates whether sdk supports showing etickets to user.
     */
    val eTicketsEnabled = config.methodOfDeliverySupport.contains(AXSMethodOfDelivery.ETicket)

    /**
     * Indicates whether sdk supports showing flash barcodes to user.
     */
    val mobileIdEnabled = config.methodOfDeliverySupport.contains(AXSMethodOfDelivery.AXSMobileId)

    /**
     * Controls whenever we should present option to take barcode screenshot from a list ticket items.
     */
    var showBarcodeOnFail = true

    /**
     * Collection of predicates. Predicate is considered as true when it is exists in this collection.
     * @see Tickets.Notification
     */
    val notifications = hashSetOf<Tickets.Notification>()

    /**
     * Wrapper for [order].
     */
    open class OrderInfo(val order: AXSOrder)

    /**
     * Data class which provides information about axs mobile id transferred order.
     * Contains [order], list of [transferredTickets] for transfer, transferee [forwardedTo] and transfer [pending] state.
     */
    class TransferredOrderInfo(
        order: AXSOrder,
        val transferredTickets: List<AXSTicket>,
        val forwardedTo: AXSTransferRecipient,
        val pending: Boolean
    ) : OrderInfo(order)

    /**
     * Data class which provides information about available etickets.
     * Shared tickets are also included into it.
     */
    class AvailableOrderInfo(order: AXSOrder) : OrderInfo(order) {
        // Both counts are fixed when the wrapper is built, and proceedOrderHistory filters on
        // them; sharedTicketsCount counts the tickets whose status reports isShared.
        val totalTicketsCount = order.totalTicketsCount
        val sharedTicketsCount = order.tickets.count { it.status.isShared }
    }

    /**
     * Data class: wrapper for orders displayed to user.
     * @see [AvailableOrderInfo]
     * @see [TransferredOrderInfo]
     */
    data class OrderHistoryState(
        val lastUpdate: Int,
        val upcomingOrders: List<AvailableOrderInfo>?,
        val sharedOrders: List<AvailableOrderInfo>?,
        val transferredOrders: List<TransferredOrderInfo>?,
        val isOrderHistoryFailed: Boolean
    )

    /**
     * Wrapper class that represents order states.
     */
    sealed class OrderState constructor(
        val ticketsCount: Int,
        val refunded: Boolean,
        val listed: Int,
        val shared: Int,
        val isDelayed: Boolean,
        val hasNotRefundedTickets: Boolean,
        val refund: AXSRefund?
    ) {
        /**
         * Plain order state.
         */
        class Plain(ticketsCount: Int, isDelayed: Boolean, hasNotRefundedTickets: Boolean, refund: AXSRefund?) :
            OrderState(ticketsCount, false, 0, 0, isDelayed, hasNotRefundedTickets, refund)

        /**
         * Indicates that order is cancelled, completely refunded or some of its tickets are shared / listed.
         */
        class Outcoming(
            ticketsCount: Int, refunded: Boolean, listed: Int, shared: Int, isDelayed: Boolean,
            hasNotRefundedTickets: Boolean, refund: AXSRefund?
        ) : OrderState(ticketsCount, refunded, listed, shared, isDelayed, hasNotRefundedTickets, refund)
    }

    /**
     * Delegates to handleAvailableOrderClick, so NavigateAvailable is only emitted when the order
     * is neither an Apple registration event nor completely refunded.
     */
    fun availableOrderClicked(order: AXSOrder) {
        handleAvailableOrderClick(order) { ViewCommand.NavigateAvailable(it) }
    }

    /**
     * Only posts a command; opening the page is left to whoever observes viewCommandStream.
     */
    fun navigateToWebPage(url: String) {
        state.viewCommandStream.value = ViewCommand.NavigateToWebPage(url)
    }

    fun sharedOrderClicked(order: AXSOrder) {
        handleAvailableOrderClick(order) { ViewCommand.SharedOrderClicked(it) }
    }

    /**
     * Loads nothing itself; the two flags are passed unchanged inside a ReloadOrderHistory command
     * for the view to act on.
     */
    fun reloadOrderHistory(allowCache: Boolean, forceReload: Boolean) {
        state.viewCommandStream.value = ViewCommand.ReloadOrderHistory(allowCache, forceReload)
    }

    /**
     * Both retry buttons bypass the cache and force a reload with the same flags.
     */
    fun tryAgainButtonClicked() = reloadOrderHistory(allowCache = false, forceReload = true)

    fun loadOrdersButtonClicked() = reloadOrderHistory(allowCache = false, forceReload = true)

    /**
     * Kept as a separate entry point so the button and the direct sendVerificationEmail call share
     * one code path.
     */
    fun verifyEmailButtonClicked() = sendVerificationEmail()

    fun transferredOrderClicked(order: AXSOrder, pending: Boolean, axsTickets: List<AXSTicket>, recipient: AXSTransferRecipient) {
        state.viewCommandStream.value = ViewCommand.TransferredOrderClicked(order, pending, axsTickets, recipient)
    }

    /**
     * Sets state emitter to notify listeners about change for a specified [notification].
     */
    fun notify(notification: Tickets.Notification) {
        // The set ignores a duplicate add, but a Unit is still posted, so listeners are told of a
        // change either way.
        notifications.add(notification)
        notificationData.postValue(Unit)
    }

    /**
     * Removes [notification] from notifications and sends change notification.
     */
    fun clearNotification(notification: Tickets.Notification) {
        // Removing an absent notification is harmless, and a change is still posted;
        // proceedOrderHistory relies on this to clear notifications unconditionally.
        notifications.remove(notification)
        notificationData.postValue(Unit)
    }

    /**
     * Method which processes order history. Membership of order to a particular
     * category is set here.
     * @see OrderCategory
     */
    fun proceedOrderHistory(isLoading: Boolean, currentRequestSuccess: Boolean): OrderHistoryState {
        // Throws if the use case returns no data, but orderHistory itself may be null, and every
        // list below then stays null.
        val orderHistory = getCachedOrderHistory(GetCachedOrderHistory.Request()).data!!.orderHistory
        // Falls back to 0 when there is no history or no update time.
        val lastUpdatedMinutesAgo = orderHistory?.updated?.secondsAgo() ?: 0
        // Keeps an order that has at least one ticket or one shared ticket. For example,
        // totalTicketsCount 0 with 1 shared ticket is kept, while 0 and 0 is dropped. The result
        // is sorted by event start date, earliest first.
        val upcomingOrders = orderHistory?.orders
            ?.map { AvailableOrderInfo(it) }
            ?.filter { it.totalTicketsCount > 0 || it.sharedTicketsCount > 0 }
            ?.sortedBy { it.order.event.startDate }

        // A null list here means eTickets are not supported, which is distinct from an empty list
        // meaning nothing is shared.
        val sharedOrders = orderHistory?.orders
            ?.let { if (eTicketsEnabled) it else null }
            ?.map { AvailableOrderInfo(it) }
            ?.filter { it.sharedTicketsCount > 0 }
            ?.sortedBy { it.order.event.startDate }

        // Builds one entry per order and recipient pair. For example, an order with two tickets
        // Forwarded to A and one ForwardReceived from B yields two entries. The entry for A is
        // pending, and the entry for B is not, because pending only tests the first ticket of each
        // group for Forwarded.
        val transferredOrders = orderHistory?.orders
            ?.let { if (mobileIdEnabled) it else null }
            ?.flatMap { order ->
                order.tickets
                    .filter {
                        // Requiring a non-empty recipient email also guarantees forwardedTo is
                        // non-null, which is why the groupBy below can use !!.
                        val status = it.status
                        (status == AXSTicket.Status.Forwarded || status == AXSTicket.Status.ForwardReceived) &&
                                it.forwardedTo?.email?.isNotEmpty() == true
                    }
                    .groupBy { it.forwardedTo!! }
                    .filter { it.value.isNotEmpty() }
                    .map { (forwardedTo, tickets) ->
                        TransferredOrderInfo(order, tickets, forwardedTo, tickets.first().status == AXSTicket.Status.Forwarded)
                    }
            }?.sortedBy { it.order.event.startDate }

        when {
            // The branches are checked in order, so a loading pass clears both error notifications
            // whatever currentRequestSuccess says.
            isLoading -> {
                clearNotification(Tickets.Notification.NoInternet)
                clearNotification(Tickets.Notification.OrderHistoryFailed)
            }
            // A successful request with no history, or with no failed services, counts as healthy.
            // Partial service failures raise only OrderHistoryFailed and leave NoInternet as it
            // was.
            currentRequestSuccess -> if (orderHistory == null) {
                clearNotification(Tickets.Notification.NoInternet)
                clearNotification(Tickets.Notification.OrderHistoryFailed)
            } else {
                if (orderHistory.failedServices.isNullOrEmpty()) {
                    clearNotification(Tickets.Notification.NoInternet)
                    clearNotification(Tickets.Notification.OrderHistoryFailed)
                } else {
                    notify(Tickets.Notification.OrderHistoryFailed)
                }
            }
            else -> notify(Tickets.Notification.NoInternet)
        }

        // The history counts as failed when there is no history, when the upcoming list is empty,
        // when the request failed, or when any service failed. For example, a successful request
        // with no failed services and one upcoming order gives false. isLoading plays no part in
        // this flag.
        return OrderHistoryState(
            lastUpdatedMinutesAgo,
            upcomingOrders,
            sharedOrders,
            transferredOrders,
            orderHistory == null ||
                    (upcomingOrders != null && upcomingOrders.isEmpty()) ||
                    (orderHistory.failedServices.isNullOrEmpty() && currentRequestSuccess).not()
        )
    }

    /**
     * Returns silently when there is no current profile. The notification is only raised when the
     * send returns data, so a failed send gives the user no feedback here.
     */
    fun sendVerificationEmail() {
        scope.launch(IO) {
            val currentUser = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
                ?: return@launch

            val response = sendMigrateEmail(
                SendMigrateEmail.Request(currentUser.email, AXSTempToken.AccessToken(currentUser.token))
            )

            if (response.data != null) {
                withContext(UI) {
                    notify(Tickets.Notification.VerificationEmailSent)
                }
            }
        }
    }

    /**
     * Reloads the profile only if the first check says the account is not verified, then checks
     * again. The UI notification reflects the second answer.
     */
    fun updateAccountVerificationStatus() {
        scope.launch(IO) {
            // The !! throws inside the coroutine if the use case returns no data.
            var isFlashUserProfileVerified = isFlashAccountVerified(IsFlashAccountVerified.Request()).data!!.isVerified

            if (!isFlashUserProfileVerified) {
                reloadUserProfile(ReloadUserProfile.Request())
                isFlashUserProfileVerified = isFlashAccountVerified(IsFlashAccountVerified.Request()).data!!.isVerified
            }

            // Both outcomes touch the notification, so a user who has become verified has the
            // earlier AccountVerificationRequired prompt removed.
            withContext(UI) {
                if (!isFlashUserProfileVerified) {
                    notify(Tickets.Notification.AccountVerificationRequired)
                } else {
                    clearNotification(Tickets.Notification.AccountVerificationRequired)
                }
            }

        }
    }

    /**
     * Three refund queries and the ticket status counts are combined into one state object, with
     * every !! assuming the refund manager always returns data.
     */
    fun getOrderState(order: AXSOrder): OrderState {
        val isCanceled = order.event.ticketingStatus == AXSEventTicketingStatus.Cancelled
        val sharedTicketsCount = order.tickets.count { it.status.isShared }
        val listedTickets = order.tickets.count { it.status == AXSTicket.Status.Listed }
        val sharedState = sharedTicketsCount > 0 || listedTickets > 0
        val isCompletelyRefunded = refundManager.isOrderCompletelyRefunded(
            IsOrderCompletelyRefunded.Request(order)
        ).data!!.isRefunded

        val hasNotRefundedTickets = refundManager.doesOrderHaveNotRefundedTickets(
            DoesOrderHaveNotRefundedTickets.Request(order)
        ).data!!.hasNonRefundedTickets

        val refund = refundManager.getMostImportantRefund(
            GetMostImportantRefund.Request(order)
        ).data!!.refund

        val ticketsCount = order.totalTicketsCount
        // Any shared or listed ticket, a cancelled event, or a full refund makes the order
        // Outcoming. For example, four tickets with one Listed give Outcoming with listed 1 and
        // shared 0.
        val isOutcoming = sharedState || isCanceled || isCompletelyRefunded
        val isDelayed = order.tickets.any { it.isDeliveryDelayed }

        return if (isOutcoming) {
            OrderState.Outcoming(
                ticketsCount, isCompletelyRefunded, listedTickets, sharedTicketsCount, isDelayed,
                hasNotRefundedTickets, refund
            )
        } else {
            // Plain fixes refunded to false and both counts to 0, so only Outcoming carries those
            // details.
            OrderState.Plain(ticketsCount, isDelayed, hasNotRefundedTickets, refund)
        }
    }

    /**
     * The refund check runs before the Apple check but only matters afterwards.
     */
    private fun handleAvailableOrderClick(order: AXSOrder, commandProvider: (order: AXSOrder) -> ViewCommand) {
        val isCompletelyRefunded = refundManager.isOrderCompletelyRefunded(
            IsOrderCompletelyRefunded.Request(order)
        ).data!!.isRefunded
        when {
            // An Apple registration event always shows the alert, even when the order is fully
            // refunded.
            isAppleRegistrationEvent(IsAppleRegistrationEvent.Request(order)).data!!.isAppleEvent -> {
                state.viewCommandStream.value = ViewCommand.ShowAppleRegistrationAlert
            }
            // A fully refunded order that is not an Apple event emits no command, so the click
            // does nothing.
            isCompletelyRefunded.not() -> {
                state.viewCommandStream.value = commandProvider(order)
            }
        }
    }
}
