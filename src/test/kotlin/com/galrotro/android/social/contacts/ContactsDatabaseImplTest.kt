/*
 * Serves a fixed address book through a content provider registered under the contacts authority.
 * It checks that ContactsDatabaseImpl merges the rows of one contact id into a single Contact and
 * filters by the field a SearchType names.
 */
package com.galrotro.android.social.contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactsDatabaseImplTest {

    /** The address book's data rows: one row per phone number or e-mail address of a person. */
    class AddressBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // Two rows share id 1, one phone and one e-mail, and the implementation must join
                // them into one Contact.
                addRow(arrayOf("1", "Ann Lee", null, Phone.CONTENT_ITEM_TYPE, "555-0101"))
                addRow(arrayOf("1", "Ann Lee", null, Email.CONTENT_ITEM_TYPE, "ann@example.com"))
                addRow(arrayOf("2", "Bob Ray", null, Phone.CONTENT_ITEM_TYPE, "555-0202"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun matchingJoinsEachPersonsRowsAndSearchesTheChosenFields() {
        // Registers the provider so the application's content resolver sends contacts queries to
        // AddressBook.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        val database = ContactsDatabaseImpl(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver)

        val ann = Contact(1, "Ann Lee", null, listOf("555-0101"), listOf("ann@example.com"))
        // The whole Contact is compared, so the join must keep both the phone list and the e-mail
        // list of id 1.
        assertEquals(listOf(ann), database.queryForMatching("ann", ContactsDatabase.SearchType.ALL).blockingGet())
        assertEquals(listOf("Bob Ray"), database.queryForMatching("0202", ContactsDatabase.SearchType.PHONE).blockingGet().map { it.name })
        // A phone number is no e-mail address.
        assertEquals(emptyList<Contact>(), database.queryForMatching("0202", ContactsDatabase.SearchType.EMAIL).blockingGet())
    }
}
