/*
 * Supplies the ticket details screens with an order and extra event data. loadRequiredData fetches
 * the order by orderId and caches it, then checks that a user profile exists. The order getter and
 * userProfile rely on that call having returned true. The first successful fetch also starts a
 * background job that fills ticketBack and safetyBadges from the order's embedded event, fetching
 * the full event when data is missing.
 */
package com.belrelia.sdk.ui.content.tickets.details.base

import androidx.lifecycle.viewModelScope
import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSSafetyIcon
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.BG
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import kotlinx.coroutines.launch

internal abstract class TicketDetailsBaseViewModel(
    private val orderId: String,
    private val findOrderById: FindOrderById,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val getEventById: GetEventById
) : BaseViewModel() {

    /**
     * venueUrl holds the venue safety URL when there is one, else the plain venue URL.
     */
    internal data class SafetyBadgesData(
        val badges: List<AXSSafetyIcon>,
        val venueUrl: String?
    )

    /**
     * Only loadOrder sets this, and order unwraps it with !!, so reading order before
     * loadRequiredData has returned true throws.
     */
    protected var _order: AXSOrder? = null
    val order: AXSOrder
        get() {
            return _order!!
        }

    /**
     * Queries the use case on every read and throws if it returns no data.
     */
    val userProfile: AXSUserProfile
        get() = getCurrentUserProfile(
            GetCurrentUserProfile.Request()
        ).data!!.profile

    val ticketBack = AppLiveData<String?>(null)
    val safetyBadges = AppLiveData<SafetyBadgesData?>(null)
    val screenExpanded = AppLiveData<Boolean>(false)

    var isFlipped: Boolean = false

    /**
     * If the order is not found, this short-circuits and never checks the profile.
     */
    fun loadRequiredData(): Boolean {
        return loadOrder() && loadUserProfile()
    }

    fun policyInfoSupported(): Boolean = order.region == AXSRegionData.JP

    private fun loadOrder(): Boolean {
        if (_order == null) {
            val response = findOrderById(FindOrderById.Request(orderId)).data?.order

            if (response != null) {
                // Asynchronously load the ticket back and safety badges, fetching the event if they are missing
                loadEventDetails(response)
            }

            _order = response
        }
        // Runs on every call once the order is known, cached ones included, so onOrderLoaded can
        // fire more than once.
        _order?.also {
            onOrderLoaded(it)
        }
        return _order != null
    }

    private fun loadUserProfile(): Boolean {
        return getCurrentUserProfile(GetCurrentUserProfile.Request()).data != null
    }

    private fun loadEventDetails(order: AXSOrder) {
        viewModelScope.launch(BG) {
            var holder: ISafetyBadgesHolder = OrderHistoryEventHolder(order.event)

            // A stub event (the one we get on the orders' list) provides no ticket back
            val eventTicketBack = (if (order.event.isStub) null else order.event)?.ticketBack
            // An empty badge list counts as missing.
            val eventSafetyBadges = order.event.safetyBadges.takeIf { it.isNotEmpty() }

            // Load event if we are missing the data
            val event = if (eventTicketBack != null && eventSafetyBadges != null) {
                null
            } else {
                getEventById(GetEventById.Request(order.event.id)).data?.event
            }

            // If the fetch failed, the order's event stays in use and its empty badge list is
            // posted.
            if (eventSafetyBadges == null && event != null) {
                holder = TicketingEventHolder(event)
            }

            ticketBack.postValue(eventTicketBack ?: event?.ticketBack)
            safetyBadges.postValue(
                SafetyBadgesData(
                    badges = holder.getBadges() ?: emptyList(),
                    venueUrl = holder.getVenueSafetyUrl() ?: holder.getVenueUrl()
                )
            )
        }
    }

    protected open fun onOrderLoaded(order: AXSOrder) {
    }

    /**
     * Lets the posting code read badges and URLs from either event model.
     */
    private interface ISafetyBadgesHolder {
        fun getBadges(): List<AXSSafetyIcon>?
        fun getVenueUrl(): String?
        fun getVenueSafetyUrl(): String?
    }

    private class OrderHistoryEventHolder(private val event: AXSEvent) : ISafetyBadgesHolder {
        override fun getBadges() = event.safetyBadges
        override fun getVenueUrl() = event.venue.url
        override fun getVenueSafetyUrl() = event.venue.venueSafetyUrl
    }

    private class TicketingEventHolder(private val event: AXSTicketingEvent) : ISafetyBadgesHolder {
        override fun getBadges() = event.safetyIcons
        override fun getVenueUrl() = event.venue?.venueUrl
        override fun getVenueSafetyUrl() = event.venue?.venueSafetyUrl
    }
}
