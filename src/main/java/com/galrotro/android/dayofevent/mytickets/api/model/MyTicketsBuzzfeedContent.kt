/*
 * Gson reads every feed item through the Adapter, which picks the concrete class from the item's
 * "kind" and returns null for a kind it does not know. List content is typed as the abstract
 * class, so nested lists go through the Adapter again, and children() drops the nulls. Writing an
 * item adds its kind back, so a written item reads back as the same class. Cards are built by hand
 * and keep only their type and a route action.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.android.buzzfeed.api.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfo
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.domain.common.model.content.GenericContent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * An item of the "my tickets" feed. Its "kind" names the item class; "type" is what the server
 * calls it (a list's type says what it lists, such as "upcoming_events"). Kinds this app doesn't
 * know are dropped from their list.
 */
@JsonAdapter(MyTicketsBuzzfeedContent.Adapter::class)
abstract class MyTicketsBuzzfeedContent : BuzzfeedContent() {

    internal class Adapter : JsonSerializer<MyTicketsBuzzfeedContent>, JsonDeserializer<MyTicketsBuzzfeedContent?> {
        /**
         * Serializes with the runtime class, then adds the kind that deserialize switches on;
         * without it a written item would read back as null.
         */
        override fun serialize(src: MyTicketsBuzzfeedContent, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            context.serialize(src, src.javaClass).asJsonObject.apply { addProperty(KIND, kindOf(src)) }

        /**
         * Example: {"kind":"list", ...} becomes a MyTicketsBuzzfeedContentList, while a missing
         * kind or one such as "banner" gives null.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MyTicketsBuzzfeedContent? {
            // Each item must be a JSON object, since asJsonObject throws otherwise.
            val item = json.asJsonObject
            return when (item.get(KIND)?.asString) {
                LIST -> context.deserialize<MyTicketsBuzzfeedContentList>(item, MyTicketsBuzzfeedContentList::class.java)
                EVENT_TICKETS_POINTER -> context.deserialize<MyTicketsBuzzfeedContentEventTicketsPointer>(item, MyTicketsBuzzfeedContentEventTicketsPointer::class.java)
                // Any other field of the card's data, and any action whose type is not route, is
                // dropped here.
                CARD -> MyTicketsCard(item.get("type")?.asString, MyTicketsCard.Data(routeAction(item, context)))
                TRANSFER_INCOMING -> context.deserialize<MyTicketsBuzzfeedContentTransferIncoming>(item, MyTicketsBuzzfeedContentTransferIncoming::class.java)
                else -> null
            }
        }

        // Of a card's actions only routes are read; the others lead nowhere in this app.
        private fun routeAction(item: JsonObject, context: JsonDeserializationContext): GenericContent.Item.ItemAction.Action? =
            (item.get("data") as? JsonObject)?.get("action")?.takeIf { it is JsonObject && it.get("type")?.asString == "route" }
                ?.let { context.deserialize<GenericContent.Item.ItemAction.Action.Route>(it, GenericContent.Item.ItemAction.Action.Route::class.java) }

        /**
         * Any subclass not named here is written with the transfer_incoming kind.
         */
        private fun kindOf(src: MyTicketsBuzzfeedContent) = when (src) {
            is MyTicketsBuzzfeedContentList -> LIST
            is MyTicketsBuzzfeedContentEventTicketsPointer -> EVENT_TICKETS_POINTER
            is MyTicketsCard -> CARD
            else -> TRANSFER_INCOMING
        }
    }

    /**
     * Kind names shared by reading and writing, so a change here changes both.
     */
    private companion object {
        const val KIND = "kind"
        const val LIST = "list"
        const val EVENT_TICKETS_POINTER = "event_tickets_pointer"
        const val CARD = "card"
        const val TRANSFER_INCOMING = "transfer_incoming"
    }
}

data class MyTicketsBuzzfeedContentList(
    @SerializedName("type") override val type: String? = null,
    @SerializedName("data") val data: Data? = null,
) : MyTicketsBuzzfeedContent() {
    /**
     * Absent content stays empty because every parameter has a default, which gives Gson a
     * no-argument constructor to call. A JSON null content is still set, and children() meets it
     * with orEmpty.
     */
    data class Data(
        @SerializedName("content") val content: List<MyTicketsBuzzfeedContent?> = emptyList(),
    )

    /**
     * Missing data or content gives an empty list, and items of unknown kind, read as null, are
     * dropped.
     */
    override fun children(): List<BuzzfeedContent> = data?.content.orEmpty().filterNotNull()
}

/** Points at the tickets of one event, with what the feed shows of it. */
data class MyTicketsBuzzfeedContentEventTicketsPointer(
    @SerializedName("type") override val type: String? = null,
    @SerializedName("data") val data: MyTicketsEventTicketPointerData,
) : MyTicketsBuzzfeedContent()

/**
 * The fields EventTicketContent declares are read from event_id, display_info, schedule and venue.
 */
data class MyTicketsEventTicketPointerData(
    @SerializedName("event_id") override val eventId: String,
    // Whether the event's tickets are fetched ahead, to show without a connection.
    @SerializedName("prefetch") val prefetch: Boolean = false,
    @SerializedName("display_info") override val displayInfo: EventTicketDisplayInfo? = null,
    @SerializedName("schedule") override val schedule: Schedule? = null,
    @SerializedName("venue") override val venue: Venue? = null,
) : EventTicketContent

/** A membership card; its action routes to the card. */
data class MyTicketsCard(
    @SerializedName("type") override val type: String? = null,
    @SerializedName("data") val data: Data,
) : MyTicketsBuzzfeedContent() {
    /**
     * Set only by the Adapter's route reading, so action is either a Route or null.
     */
    data class Data(
        @SerializedName("action") val action: GenericContent.Item.ItemAction.Action? = null,
    )
}

/** Tickets someone sent the user, waiting to be accepted. */
data class MyTicketsBuzzfeedContentTransferIncoming(
    @SerializedName("type") override val type: String? = null,
    @SerializedName("data") val data: Data? = null,
) : MyTicketsBuzzfeedContent() {
    /**
     * All fields are optional; the presenter uses eventId to name the event to update after a
     * transfer is answered.
     */
    data class Data(
        @SerializedName("transfer_id") val transferId: String? = null,
        @SerializedName("signature") val signature: String? = null,
        @SerializedName("event_id") val eventId: String? = null,
        @SerializedName("sender_name") val senderName: String? = null,
    )
}
