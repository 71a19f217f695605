/*
 * Models for sending tickets from one user to another, read and written with Gson. A
 * TransferRequest names a group, its ticket ids and a TransferRecipient. The API answers with
 * Transfer records wrapped in TransferResponse or TransfersResponse. Each record carries the
 * sender, the recipient and a status, and may also hold the full ticket group and event. The
 * Parcelable types can be handed between screens.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Each value keeps its API string in serializedName rather than a Gson annotation, so code must
 * send that string rather than name(): PENDING sends "pending".
 */
enum class TransferType(val serializedName: String) {
    PENDING("pending"),
    ACCEPTED("accepted"),
    ALL("all"),
}

/**
 * Who gets a transfer: a user, or an email address or phone number.
 */
@Parcelize
data class TransferRecipient(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("username") val username: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
) : Parcelable

/**
 * The status stays a raw string, paired with the UTC time it was set.
 */
@Parcelize
data class TransferStatus(
    @SerializedName("status") val status: String? = null,
    @SerializedName("status_date_utc") val statusDateUtc: Date? = null,
) : Parcelable

/**
 * A transfer of tickets from sender to recipient.
 */
@Parcelize
data class Transfer(
    @SerializedName("id") val id: String,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("ticket_group_id") val ticketGroupId: String? = null,
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("sender") val sender: TransferRecipient? = null,
    @SerializedName("recipient") val recipient: TransferRecipient? = null,
    @SerializedName("status") val status: TransferStatus? = null,
    @JvmField @SerializedName("ticket_group") val ticketGroup: TicketGroup? = null,
    @JvmField @SerializedName("event") val event: Event? = null,
) : Parcelable

/**
 * Tickets to send: a group, which tickets, and who gets them.
 */
@Parcelize
data class TransferRequest(
    @SerializedName("ticket_group_id") val ticketGroupId: String,
    @SerializedName("ticket_ids") val ticketIds: List<String>,
    @SerializedName("recipient") val recipient: TransferRecipient,
) : Parcelable

/**
 * Both fields are nullable but have no defaults, so every caller must pass them, even if only as
 * null.
 */
data class TransferPaidRequest(
    @SerializedName("payment_method_token") val paymentMethodToken: String?,
    @SerializedName("acknowledgements") val acknowledgements: List<Acknowledgement>?,
)

/**
 * Wraps the single transfer the API returns under "transfer".
 */
data class TransferResponse(@SerializedName("transfer") val transfer: Transfer? = null)

data class TransfersResponse(@SerializedName("transfers") val transfers: List<Transfer> = emptyList())

/**
 * Suggested users, split into friends and strangers; either list may be missing.
 */
data class UserSuggestions(
    @SerializedName("friends") val friends: List<SgUser>? = null,
    @SerializedName("strangers") val strangers: List<SgUser>? = null,
)

data class UserSuggestionsResponse(@SerializedName("suggestions") val suggestions: UserSuggestions? = null)
