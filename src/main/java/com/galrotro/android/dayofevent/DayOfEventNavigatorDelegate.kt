package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber

/**
 * Converts a raw list of actions into support categories; actions without a type fall back to the default category
 */
inline fun actionsToContactMethods(
    actions: List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>,
    useAuthenticatedRedirect: Boolean = false,
    emailAddressTransformer: SupportEmailAddressTransformer,
    emailSubjectTransformer: SupportEmailSubjectTransformer,
    emailBodyTransformer: SupportEmailBodyTransformer,
    defaultSupportCategory: SupportCategory
): List<SupportCategory> = actions.map {
    // Produces exactly one category per action, in the same order. The null branch ignores the
    // action's text and meta.
    when (it.type) {
        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.WEBVIEW -> {
            // WEBVIEW needs meta.url; a missing url throws NullPointerException and aborts the
            // whole mapping. requiresAuth defaults to false.
            SupportCategory.SupportWebview(
                title = it.text,
                externalURL = it.meta.url!!,
                requiresAuth = useAuthenticatedRedirect
            )
        }
        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CONTACT_CATEGORY -> {
            SupportCategory.SupportContactMethods(
                title = it.text,
                contactMethods = it.meta.actions.map { action ->
                    when (action.type!!) {
                        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.CALL -> {
                            ContactMethod.CallContactMethod(
                                text = action.text!!,
                                phoneNumber = PhoneNumber(action.meta!!.phoneNumber!!)
                            )
                        }
                        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.EMAIL -> {
                            // EMAIL requires text and email; subject and body go to their
                            // transformers without a null check.
                            ContactMethod.EmailContactMethod(
                                text = action.text!!,
                                emailAddress = emailAddressTransformer.transformEmail(EmailAddress(action.meta!!.email!!)),
                                emailSubject = emailSubjectTransformer.transformSubject(action.meta!!.emailSubject),
                                emailBody = emailBodyTransformer.transformBody(action.meta!!.emailBody)
                            )
                        }
                        // CHAT requires text and meta; notes and tags are passed through
                        // unchanged.
                        EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.CHAT -> {
                            ContactMethod.ChatContactMethod(
                                text = action.text!!,
                                zendeskNotes = action.meta!!.zendeskNotes,
                                zendeskChatTags = action.meta!!.zendeskChatTags
                            )
                        }
                    }
                }
            )
        }
        null -> defaultSupportCategory
    }
}
