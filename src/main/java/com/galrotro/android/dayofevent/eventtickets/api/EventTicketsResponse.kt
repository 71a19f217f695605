/*
 * Describes one event's ticket response as Gson reads it, and it is Parcelable. It implements
 * EventTicketContent so that shared day-of-event code can read its event id, display info,
 * schedule and venue. Ticket groups sit under an optional header, and meta carries the cache flag
 * and refresh timing. The nested Action tree describes helpful links down to individual support
 * contacts: a topic holds actions, an action's meta may hold further actions, and the innermost
 * actions name a call, email or chat with its details.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfo
import com.galrotro.android.dayofevent.api.model.core.PrimarySecondary
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The tickets a user holds for one event, in groups.
 */
@Parcelize
data class EventTicketsResponse(
    @SerializedName("event_id") override val eventId: String = "",
    @SerializedName("ticket_groups") val ticketGroups: TicketGroups? = null,
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("display_info") override val displayInfo: EventTicketDisplayInfo? = null,
    @SerializedName("schedule") override val schedule: Schedule = Schedule(),
    @SerializedName("venue") override val venue: Venue? = null,
) : EventTicketContent, Parcelable {
    /**
     * Both fields are nullable. A missing ticket_groups object and a missing data list each leave
     * no groups to show.
     */
    @Parcelize
    data class TicketGroups(
        @SerializedName("header") val header: String? = null,
        @SerializedName("data") val data: List<EventTicketGroup>? = null,
    ) : Parcelable

    /**
     * cache is set when the response was read from the device rather than the server. A
     * refresh delay asks for the tickets again after that many milliseconds.
     */
    @Parcelize
    data class Meta(
        @SerializedName("cache") val cache: Boolean = false,
        @SerializedName("server_time") val serverTime: Long? = null,
        @SerializedName("refresh_count") val refreshCount: Long? = null,
        @SerializedName("refresh_delay") val refreshDelay: Long? = null,
    ) : Parcelable

    /** A helpful link of the event (directions, support): how it is labelled and what it opens. */
    @Parcelize
    data class Action(
        @SerializedName("type") val type: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("meta") val meta: Meta? = null,
    ) : Parcelable {
        /**
         * Inside Action, the simple name Meta resolves to this nested class and not to the
         * response-level Meta, because the inner declaration shadows the outer one.
         */
        @Parcelize
        data class Meta(
            @SerializedName("location") val location: Venue? = null,
            @SerializedName("message") val message: String? = null,
            @SerializedName("use_authenticated_redirect") val useAuthenticatedRedirect: Boolean = false,
            @SerializedName("data") val data: List<ContactSupportTopic>? = null,
        ) : Parcelable {
            /** A support topic, and the ways it can be reached. */
            @Parcelize
            data class ContactSupportTopic(
                @SerializedName("title") val title: PrimarySecondary? = null,
                @SerializedName("actions") val actions: List<Action> = emptyList(),
            ) : Parcelable {
                /**
                 * The actions list of ContactSupportTopic is typed with this class, because the
                 * nested name shadows the outer Action. Its text defaults to an empty string and
                 * its meta to an empty Meta.
                 */
                @Parcelize
                data class Action(
                    @SerializedName("type") val type: Type? = null,
                    @SerializedName("text") val text: String = "",
                    @SerializedName("meta") val meta: Meta = Meta(),
                ) : Parcelable {
                    /**
                     * Either a web link or a category that lists further contact actions. An
                     * unknown string becomes null.
                     */
                    enum class Type {
                        @SerializedName("webview") WEBVIEW,
                        @SerializedName("contact_category") CONTACT_CATEGORY,
                    }

                    /**
                     * Its actions list uses the Action declared inside this class, meaning the
                     * call, email or chat entries, and not the topic-level Action. The list
                     * defaults to empty.
                     */
                    @Parcelize
                    data class Meta(
                        @SerializedName("url") val url: String? = null,
                        @SerializedName("actions") val actions: List<Action> = emptyList(),
                    ) : Parcelable {
                        /** One way to contact support. */
                        @Parcelize
                        data class Action(
                            @SerializedName("type") val type: Type? = null,
                            @SerializedName("text") val text: String? = null,
                            @SerializedName("meta") val meta: Meta? = null,
                        ) : Parcelable {
                            /**
                             * Three contact channels are parsed from "call", "email" and "chat".
                             * Any other string leaves type null.
                             */
                            enum class Type {
                                @SerializedName("call") CALL,
                                @SerializedName("email") EMAIL,
                                @SerializedName("chat") CHAT,
                            }

                            /**
                             * Holds the details for every contact channel in one class. Each field
                             * is nullable, so a reader has to check the fields its own Type relies
                             * on before using them.
                             */
                            @Parcelize
                            data class Meta(
                                @SerializedName("phone_number") val phoneNumber: String? = null,
                                @SerializedName("email") val email: String? = null,
                                @SerializedName("email_subject") val emailSubject: String? = null,
                                @SerializedName("email_body") val emailBody: String? = null,
                                @SerializedName("zendesk_notes") val zendeskNotes: String? = null,
                                @SerializedName("zendesk_chat_tags") val zendeskChatTags: List<String>? = null,
                            ) : Parcelable
                        }
                    }
                }
            }
        }
    }
}
