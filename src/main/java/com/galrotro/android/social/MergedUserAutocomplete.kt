/*
 * Combines the server and contacts autocomplete lookups into one list. An empty query returns an
 * empty list at once, without querying either source. mergeDelayError lets the items of both
 * sources through as they arrive, and an error from either source is held until both finish.
 */
package com.galrotro.android.social

import com.galrotro.android.transfer.UserViewModel
import io.reactivex.Observable
import io.reactivex.Single

class MergedUserAutocomplete(
    private val galrotroAutocomplete: GalroTroUserAutocomplete,
    private val contactsAutocomplete: ContactsDatabaseUserAutocomplete
) : UserAutocomplete {

    override fun lookup(query: String): Single<List<UserViewModel>> {
        return when {
            query.isEmpty() -> Single.just(emptyList())
            else            -> Observable.mergeDelayError(queryGalroTro(query), queryContacts(query)).toList()
        }
    }

    /**
     * flattenAsObservable turns each list into single items so the two sources can be merged and
     * collected again by toList.
     */
    private fun queryContacts(query: String): Observable<UserViewModel> {
        return contactsAutocomplete
            .lookup(query)
            .flattenAsObservable { it }
    }

    private fun queryGalroTro(query: String): Observable<UserViewModel> {
        return galrotroAutocomplete
            .lookup(query)
            .flattenAsObservable { it }
    }
}
