/*
 * Adapts an address book contact, with a display name and an optional photo, to UserViewModel, and
 * derives the first and last name by splitting name at its first space.
 */
package com.galrotro.android.social

import android.net.Uri
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.transfer.PotentialTransferTarget
import com.galrotro.android.transfer.UserViewModel

/**
 * An address book contact as a transfer recipient.
 */
data class ContactUserViewModel(
    val name: String,
    val contact: Contact,
    val imageUri: Uri?,
) : UserViewModel {
    override val firstName: String? get() = name.substringBefore(' ')
    /**
     * Example: "Mary Ann Lee" gives first "Mary" and last "Mary"'s remainder "Ann Lee". A name
     * with no space stays whole as firstName, and lastName is then null.
     */
    override val lastName: String? get() = name.substringAfter(' ', "").ifEmpty { null }
    override val defaultPhoto: String? get() = imageUri?.toString()
    override fun displayName(): String = name
    override fun compareTo(other: UserViewModel): Int = compareValues(displayName(), other.displayName())
    override fun transferTargets() = PotentialTransferTarget(emails = contact.emails, phones = contact.phones)
    override fun userImage(): Uri? = imageUri
}
