/*
 * Defines the parcelable ways to reach support: call, email and chat. Each is also an item view
 * model whose title is its text.
 */
package com.galrotro.android.support.platform

import android.os.Parcelable
import com.galrotro.android.support.ui.view.SupportContactMethodItemView
import com.galrotro.api.model.EmailAddress
import com.galrotro.api.model.PhoneNumber
import kotlinx.parcelize.Parcelize

/**
 * A way to reach support; its [text] is the title its button shows.
 */
sealed class ContactMethod : Parcelable, SupportContactMethodItemView.UiModel {
    abstract val text: String

    /**
     * The item view's title comes from text, so every subclass shows its text on its button.
     */
    override val title: String get() = text

    @Parcelize
    data class CallContactMethod(
        override val text: String,
        val phoneNumber: PhoneNumber,
    ) : ContactMethod()

    @Parcelize
    data class EmailContactMethod(
        override val text: String,
        val emailAddress: EmailAddress,
        val emailSubject: String?,
        val emailBody: String?,
    ) : ContactMethod()

    /**
     * The category screen hides a category made only of chat methods while chat is off.
     */
    @Parcelize
    data class ChatContactMethod(
        override val text: String,
        val zendeskNotes: String?,
        val zendeskChatTags: List<String>?,
    ) : ContactMethod()
}
