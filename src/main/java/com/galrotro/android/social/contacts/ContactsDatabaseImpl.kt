/*
 * Reads phone and e-mail rows from the ContactsContract Data table and groups them by contact id
 * into Contact objects. queryByUri first resolves the contact id behind a given uri and then runs
 * the shared query for that id. queryForMatching loads every contact and filters them in memory by
 * search type. Both go through the private query, which does the cursor work.
 */
package com.galrotro.android.social.contacts

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import io.reactivex.Observable
import io.reactivex.Single

/**
 * [ContactsDatabase] over the device's address book: the phone and e-mail rows of
 * ContactsContract, joined into one [Contact] per person.
 */
class ContactsDatabaseImpl(private val contentResolver: ContentResolver) : ContactsDatabase {

    override fun queryByUri(data: Uri): Observable<Contact> = Observable.defer {
        // Only the first row's CONTACT_ID is used. A null cursor or an empty result gives null,
        // and take(0) then leaves the stream empty.
        val contactId = contentResolver.query(data, arrayOf(Data.CONTACT_ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null }
        Observable.fromIterable(query("${Data.CONTACT_ID} = ?", arrayOf(contactId.toString())).take(if (contactId == null) 0 else 1))
    }

    /**
     * Runs the full address book query inside the callable on each subscription, so the work
     * happens on whatever scheduler subscribes.
     */
    override fun queryForMatching(query: String, searchType: ContactsDatabase.SearchType): Single<List<Contact>> = Single.fromCallable {
        query(null, emptyArray()).filter { contact ->
            val name = contact.name.contains(query, ignoreCase = true)
            val email = contact.emails.any { it.contains(query, ignoreCase = true) }
            // Phone numbers are matched as plain text, so a query of "555 1" does not match a
            // stored "5551".
            val phone = contact.phones.any { it.contains(query) }
            when (searchType) {
                ContactsDatabase.SearchType.ALL -> name || email || phone
                ContactsDatabase.SearchType.EMAIL -> email
                ContactsDatabase.SearchType.NAME -> name
                ContactsDatabase.SearchType.EMAIL_OR_NAME -> email || name
                ContactsDatabase.SearchType.PHONE -> phone
            }
        }
    }

    private fun query(selection: String?, args: Array<String>): List<Contact> {
        val kinds = "${Data.MIMETYPE} IN ('${CommonDataKinds.Phone.CONTENT_ITEM_TYPE}', '${CommonDataKinds.Email.CONTENT_ITEM_TYPE}')"
        val projection = arrayOf(Data.CONTACT_ID, Data.DISPLAY_NAME, Data.PHOTO_URI, Data.MIMETYPE, Data.DATA1)
        val rows = contentResolver.query(Data.CONTENT_URI, projection, listOfNotNull(kinds, selection).joinToString(" AND "), args, Data.DISPLAY_NAME)
            ?.use { cursor ->
                generateSequence { if (cursor.moveToNext()) List(projection.size) { cursor.getString(it) } else null }.toList()
            }
            .orEmpty()
        // Rows arrive ordered by display name, and groupBy keeps first-seen order, so contacts
        // come out sorted by name. Each contact's name and photo come from the first row of its
        // group.
        return rows.groupBy { it[0].toLong() }.map { (id, data) ->
            Contact(
                id = id,
                name = data.first()[1].orEmpty(),
                imageUri = data.first()[2]?.let(Uri::parse),
                phones = data.filter { it[3] == CommonDataKinds.Phone.CONTENT_ITEM_TYPE }.mapNotNull { it[4] },
                emails = data.filter { it[3] == CommonDataKinds.Email.CONTENT_ITEM_TYPE }.mapNotNull { it[4] }
            )
        }
    }
}
