/*
 * Gson models of tickets another market delivered, with a nested status that pairs a kind with an
 * optional error message. createdAt is the only required field.
 */
package com.galrotro.api.model.tickets

import com.galrotro.api.model.markets.LegacyMarket
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Tickets another market delivered into the user's account.
 */
data class ThirdPartyFulfillment(
    @JvmField @SerializedName("ticket_groups") val ticketGroups: List<TicketGroup>? = null,
    @SerializedName("market") val market: LegacyMarket? = null,
    @SerializedName("status") val status: Status? = null,
    @SerializedName("created_at") val createdAt: Date,
) {
    data class Status(
        @SerializedName("type") val type: ThirdPartyStatusType? = null,
        @SerializedName("error_message") val errorMessage: String? = null,
    )
}

/**
 * A status string outside these three reads as a null type under Gson's enum mapping.
 */
enum class ThirdPartyStatusType {
    @SerializedName("pending") PENDING,
    @SerializedName("success") SUCCESS,
    @SerializedName("exception") EXCEPTION,
}
