/*
 * Turns an event's ticketing status or a refund's status into display data: a localized support
 * link, or an Info holding a theme color and header and description strings from resources. Each
 * lookup is a when over the status. Statuses that are not matched give null, so callers must treat
 * null as nothing to show. A ticket is open for ticket operations only while its refund has not
 * moved past Available or Unknown.
 */
package com.belrelia.sdk.ui.data

import android.content.Context
import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.getThemeColor
import java.util.Locale

object AXSTicketingStatusUtils {
    /**
     * Null is in the list so that a ticket with no refund, or a refund with no status, still
     * counts as not activated.
     */
    private val REFUND_NOT_ACTIVATED_STATUSES = listOf(null, AXSRefund.Status.Available, AXSRefund.Status.Unknown)

    /**
     * The safe call gives null when ticket.refund is null, which matches the null entry and
     * returns true. Statuses outside the list, such as Requested or Refunded, return false.
     */
    fun isAvailableForTicketOperations(ticket: AXSTicket) = REFUND_NOT_ACTIVATED_STATUSES.contains(ticket.refund?.status)

    /**
     * Picks a URL string resource from the status and the default locale, then resolves it. In the
     * Cancelled and Postponed branches the language check comes before any country check, so
     * Spanish wins in every country: a Spanish locale in GB gets the es link, not the uk one.
     */
    fun getSupportUrl(context: Context, status: AXSEventTicketingStatus): String? {
        // This reads the JVM default locale, not the locale in the context's configuration, so the
        // two can differ when an app sets its own locale.
        val locale = Locale.getDefault()
        val country = locale.country
        val language = locale.language

        return when (status) {
            AXSEventTicketingStatus.Cancelled -> when {
                language.equals("es", true) -> R.string.axs_url_es_cancelled_event_info
                // Both UK and GB are accepted, since standard locale country codes use GB for the
                // United Kingdom.
                country.equals("UK", true) || country.equals("GB", true) -> R.string.axs_url_uk_cancelled_event_info
                country.equals("SE", true) -> R.string.axs_url_se_cancelled_event_info
                country.equals("JP", true) -> R.string.axs_url_jp_cancelled_event_info
                else -> R.string.axs_url_us_cancelled_event_info
            }

            AXSEventTicketingStatus.Postponed, AXSEventTicketingStatus.PostponedAllowSales -> when {
                language.equals("es", true) -> R.string.axs_url_es_postponed_event_info
                country.equals("UK", true) || country.equals("GB", true) -> R.string.axs_url_uk_postponed_event_info
                country.equals("SE", true) -> R.string.axs_url_se_postponed_event_info
                country.equals("JP", true) -> R.string.axs_url_jp_postponed_event_info
                else -> R.string.axs_url_us_postponed_event_info
            }

            // Only JP gets its own suspended link. Spanish, GB and SE locales all fall through to
            // the US link here.
            AXSEventTicketingStatus.Suspended -> when {
                country.equals("JP", true) -> R.string.axs_url_jp_suspended_event_info
                else -> R.string.axs_url_us_suspended_event_info
            }

            // All three schedule and venue changes share one link per region.
            AXSEventTicketingStatus.Rescheduled, AXSEventTicketingStatus.VenueChange, AXSEventTicketingStatus.RescheduledAndVenueChange -> when {
                country.equals("JP", true) -> R.string.axs_url_jp_rescheduled_event_info
                else -> R.string.axs_url_us_rescheduled_event_info
            }

            else -> null
        }?.let { context.getString(it) }
    }

    /**
     * Requested and Pending share the pending texts, and header and shortDescription use the same
     * string. Only this branch sets fullDescription, and only Error sets altFullDescription.
     * Statuses such as Available or Unknown return null.
     */
    fun getInfo(context: Context, refund: AXSRefund): Info? {
        return when (refund.status) {
            AXSRefund.Status.Requested, AXSRefund.Status.Pending -> Info(
                color = getTicketingStatusColor(context),
                header = context.getString(R.string.axs_your_tickets_order_refund_pending),
                shortDescription = context.getString(R.string.axs_your_tickets_order_refund_pending),
                fullDescription = context.getString(R.string.axs_ticket_detail_refund_pending_message)
            )

            AXSRefund.Status.Refunded -> Info(
                color = getTicketingStatusColor(context),
                header = context.getString(R.string.axs_your_tickets_order_refund_approved),
                shortDescription = context.getString(R.string.axs_your_tickets_order_refund_approved)
            )

            // This is the only refund state that uses the error color.
            AXSRefund.Status.Error -> Info(
                color = getTicketingErrorStatusColor(context),
                header = context.getString(R.string.axs_your_tickets_order_refund_problem),
                shortDescription = context.getString(R.string.axs_your_tickets_order_refund_problem),
                altFullDescription = context.getString(R.string.axs_ticket_detail_refund_error_message)
            )

            AXSRefund.Status.DonationPending, AXSRefund.Status.DonationProcessed, AXSRefund.Status.DonationApproved -> Info(
                color = getTicketingStatusColor(context),
                header = context.getString(R.string.axs_your_tickets_order_refund_donated),
                shortDescription = context.getString(R.string.axs_your_tickets_order_refund_donated)
            )

            else -> null
        }
    }

    /**
     * Cancelled is the only event state that uses the error color. The three reschedule and venue
     * cases carry the same alternate full description.
     */
    fun getInfo(context: Context, status: AXSEventTicketingStatus): Info? {
        return when (status) {
            AXSEventTicketingStatus.Cancelled -> Info(
                color = getTicketingErrorStatusColor(context),
                header = context.getString(R.string.axs_shared_event_status_cancelled_full),
                shortDescription = context.getString(R.string.axs_shared_event_status_cancelled)
            )

            AXSEventTicketingStatus.Postponed, AXSEventTicketingStatus.PostponedAllowSales -> Info(
                color = getTicketingStatusColor(context),
                header = context.getString(R.string.axs_shared_event_status_postponed_full),
                shortDescription = context.getString(R.string.axs_shared_event_status_postponed)
            )

            AXSEventTicketingStatus.Suspended -> Info(
                color = getTicketingStatusColor(context),
                header = context.getString(R.string.axs_shared_event_status_suspended_full),
                shortDescription = context.getString(R.string.axs_shared_event_status_suspended)
            )

            AXSEventTicketingStatus.Rescheduled -> Info(
                color = getTicketingStatusColor(context),
                header = context.getString(R.string.axs_shared_event_status_rescheduled_full),
                shortDescription = context.getString(R.string.axs_shared_event_status_rescheduled),
                altFullDescription = context.getString(R.string.axs_shared_event_status_alt_full_description)
            )

            AXSEventTicketingStatus.VenueChange -> Info(
                color = getTicketingStatusColor(context),
                header = context.getString(R.string.axs_shared_event_status_venue_changed_full),
                shortDescription = context.getString(R.string.axs_shared_event_status_venue_changed),
                altFullDescription = context.getString(R.string.axs_shared_event_status_alt_full_description)
            )

            AXSEventTicketingStatus.RescheduledAndVenueChange -> Info(
                color = getTicketingStatusColor(context),
                header = context.getString(R.string.axs_shared_event_status_rescheduled_and_venue_changed_full),
                shortDescription = context.getString(R.string.axs_shared_event_status_rescheduled_and_venue_changed),
                altFullDescription = context.getString(R.string.axs_shared_event_status_alt_full_description)
            )

            else -> null
        }
    }

    /**
     * The optional descriptions default to null. Each getInfo branch sets at most one of them, so
     * callers must check both.
     */
    class Info(val color: Int, val header: String, val shortDescription: String, val fullDescription: String? = null, val altFullDescription: String? = null)

    /**
     * Uses the theme's colorPrimaryVariant for every status that is not an error.
     */
    private fun getTicketingStatusColor(context: Context) = context.getThemeColor(R.attr.colorPrimaryVariant, 0)

    private fun getTicketingErrorStatusColor(context: Context) = context.getThemeColor(R.attr.colorError, 0)
}
