/*
 * Checks that ContactsDatabaseUserAutocomplete filters and orders what a fixed contacts source
 * returns. When contacts permission is missing, it returns an empty list rather than an error.
 */
package com.galrotro.android.social

import android.net.Uri
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.social.contacts.ContactsDatabase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recipients from the address book: only with the user's permission, only people who can receive tickets. */
@RunWith(RobolectricTestRunner::class)
class UserAutocompleteTest {
    /**
     * The trampoline scheduler runs work on the calling thread and fills all eight slots of the
     * factory, so blockingGet returns without any looper or wait.
     */
    private val sched = Schedulers.trampoline()
    private val rx = RxSchedulerFactory2Impl(sched, sched, sched, sched, sched, sched, sched, sched)
    private val book = object : ContactsDatabase {
        override fun queryByUri(data: Uri): Observable<Contact> = Observable.empty()
        // Returns the same three contacts for any query and search type. So it is the autocomplete
        // itself that drops the contact with neither phone nor e-mail and puts the other two in
        // name order.
        override fun queryForMatching(query: String, searchType: ContactsDatabase.SearchType) = Single.just(
            listOf(
                Contact(2, "Zoe Park", null, listOf("555-0303"), emptyList()),
                Contact(3, "No Address", null, emptyList(), emptyList()),
                Contact(1, "Ann Lee", null, emptyList(), listOf("ann@example.com")),
            ),
        )
    }

    private fun contacts(granted: Boolean) = ContactsDatabaseUserAutocomplete(
        object : PermissionChecker {
            override fun hasContactsReadPermission() = granted
        },
        book,
        rx,
    )

    @Test
    fun contactsWithAPhoneOrAddressAreOfferedByNameOnlyWithPermission() {
        val offered = contacts(granted = true).lookup("a").blockingGet()
        assertEquals(listOf("Ann Lee", "Zoe Park"), offered.map { it.displayName() })
        // The first offered contact's transfer targets carry its e-mail list.
        assertEquals(listOf("ann@example.com"), offered.first().transferTargets().emails)

        assertEquals(emptyList<String>(), contacts(granted = false).lookup("a").blockingGet().map { it.displayName() })
    }
}
