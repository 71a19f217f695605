/*
 * An event with its venue, local and UTC times, ticketing status, listing and transfer rules and
 * safety badges; flashEventCategories defaults to an empty list.
 */
package com.belrelia.sdk.models

import java.io.Serializable

data class AXSEvent(
    val id: String,
    val title: String,
    val presentedBy: String?,
    val supporting: String?,
    val startDate: AXSTime,
    val startDateUTC: AXSTime,
    val endDate: AXSTime,
    val doorsOpenedTime: AXSTime,
    val doorsOpenedTimeUTC: AXSTime,
    val venue: AXSVenue,
    val imageUrl: String?,
    val description: String?,
    val isDateOnly: Boolean,
    val livestreamEnabled: Boolean,
    val livestreamUrl: String?,
    val ticketingStatus: AXSEventTicketingStatus,
    val isStub: Boolean,
    val ticketBack: String?,
    val sellOnlySameSection: List<String>,
    val listingContiguous: Boolean,
    val transferContiguous: Boolean,
    val ticketingVeritixEventId: String?,
    val safetyBadges: List<AXSSafetyIcon>,
    val flashEventCategories: List<FlashEventCategory> = emptyList()
) : Serializable {

    /**
     * Flash categories use codes 1 to 5.
     */
    enum class FlashEventCategory(val code: Int) {
        Sports(1), Music(2), Theater(3), Family(4), Other(5);

        companion object {
            /**
             * Unlike the other enums here, parse has no fallback and returns null for any other
             * code, such as 0.
             */
            fun parse(code: Int): FlashEventCategory? = values().find { it.code == code }
        }
    }
}
