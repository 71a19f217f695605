/*
 * Looks up device contacts that match a query and turns them into sorted user view models for
 * autocomplete. The chain filters contacts, maps them, sorts the list, runs on the computation
 * scheduler and delivers on main.
 */
package com.galrotro.android.social

import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContactsDatabaseUserAutocomplete @Inject constructor(
    private val permissionChecker: PermissionChecker,
    private val database: ContactsDatabase,
    private val rxSched: RxSchedulerFactory2
) : UserAutocomplete {

    override fun lookup(query: String): Single<List<UserViewModel>> {
        // The permission is read when lookup is called, not on subscribe, because just takes a
        // value that is already computed. A false value is filtered out, so the stream completes
        // empty and toSortedList emits an empty list.
        return Observable.just(permissionChecker.hasContactsReadPermission())
            .filter { granted -> granted }
            .flatMapSingle { database.queryForMatching(query, ContactsDatabase.SearchType.ALL) }
            .flatMapIterable { contacts -> contacts }
            // Keep only contacts that have an email or a phone number
            .filter { contact -> contact.emails.isNotNullOrEmpty() || contact.phones.isNotNullOrEmpty() }
            .map(::toUserViewModel)
            .cast(UserViewModel::class.java)
            .toSortedList()
            .subscribeOn(rxSched.computation())
            .observeOn(rxSched.main())
    }

    /**
     * The contact is passed whole, along with its name and image URI.
     */
    fun toUserViewModel(contact: Contact): ContactUserViewModel {
        return ContactUserViewModel(
            contact.name,
            contact,
            contact.imageUri
        )
    }
}
