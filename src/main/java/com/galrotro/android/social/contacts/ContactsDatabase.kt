package com.galrotro.android.social.contacts

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A class that can be used for querying for [Contact]s
 */
interface ContactsDatabase {

    /**
     * Chooses what queryForMatching searches by; EMAIL_OR_NAME takes either field, and ALL puts no
     * limit on the kind of search.
     */
    enum class SearchType {
        ALL,
        EMAIL,
        NAME,
        EMAIL_OR_NAME,
        PHONE,
    }

    /**
     * Queries for a contact given the [data] Uri
     * @param data the [Uri] of the contact to query
     * @return an [Observable] with an emission of the resulting [Contact] or completion
     */
    fun queryByUri(data: Uri): Observable<Contact>

    /**
     * Queries for contacts given a string of [query] characters and [searchType]
     * @param query the string to match on. Ex: someone's name or email address
     * @param searchType the type of search to perform
     * @return a [Single] with the result of the query
     */
    fun queryForMatching(query: String, searchType: SearchType): Single<List<Contact>>
}
