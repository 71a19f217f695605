/*
 * Looks up one contact through the content resolver and maps it to a Contact. getContactInfo reads
 * the first row's display name and ID, splits the name, then passes the ID to getContactEmail for
 * a second query on email rows. The returns inside use leave the method while still closing each
 * cursor.
 */
package com.belrelia.sdk.ui.data.contacts

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

internal class ContactProvider(
    private val context: Context
) {

    // Queries the contact at the given uri for its name and email
    fun getContactInfo(uri: Uri): Contact? {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Retrieve the contact's name
                val fullName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                    .takeUnless(String::isBlank)

                // A blank display name yields an empty Contact, and no email lookup is made.
                return fullName?.let { name ->
                    val splitName = name.split(" ").dropLastWhile(String::isEmpty)
                    val firstName = splitName.firstOrNull()
                    // Middle words are dropped: "Ana Maria Lopez" gives Ana and Lopez, while "Ana
                    // " trims to [Ana] and gets no last name.
                    val lastName = if (splitName.size > 1) splitName.last() else null
                    val contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))

                    // Retrieve the contact's email
                    val email = contactId?.takeUnless(String::isBlank)
                        ?.let(::getContactEmail)

                    Contact(firstName, lastName, email)
                } ?: Contact(null, null, null)
            }
            // The cursor had no rows, so null is returned here, unlike the empty Contact returned
            // when there is no cursor.
            return null
        }

        // No cursor available: an empty contact is returned
        return Contact(null, null, null)
    }

    // Recover the contact's email
    private fun getContactEmail(contactId: String): String? {
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID + "  = ?",
            arrayOf(contactId),
            null
        )?.use { emailCursor ->
            if (emailCursor.moveToFirst()) {
                // Only the first matching email row is used, and a blank address becomes null.
                return emailCursor.getString(emailCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA))
                    ?.takeUnless(String::isBlank)
            }
        }

        return null
    }
}
