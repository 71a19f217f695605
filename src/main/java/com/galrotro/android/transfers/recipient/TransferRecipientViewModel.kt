/*
 * Turns the text a user types into grouped recipient suggestions for a ticket transfer and stores
 * them in the view state. postQuery pushes text into a relay. The init block subscribes to it,
 * starting with an empty query and debouncing by 100 ms, then hands each query to
 * fetchSuggestions. That method zips a server user-suggestions request with a local contacts
 * search into one Suggestions value and copies it into State. buildUiModel wraps whatever
 * suggestions the state holds in a Success UiModel.
 */
package com.galrotro.android.transfers.recipient

import android.util.Patterns
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfers.recipient.inject.TransferRecipientHost
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class TransferRecipientViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val galroTroApi: CoreGalroTroApi,
    private val contactsDatabase: ContactsDatabase,
    private val schedulerFactory: RxSchedulerFactory2
) : SgMvRxViewModel<TransferRecipientViewModel.State, TransferRecipientViewModel.UiModel>(initialState) {

    data class State(
        val eventId: Long,
        val ticketIds: Set<String>,
        val suggestions: Suggestions
    ) : MvRxState

    data class UiModel(
        val suggestions: Suggestions
    )

    data class Suggestions(
        val parsed: Recipient = Recipient.None,
        val recents: List<Recipient.User> = emptyList(),
        val contacts: List<Recipient.Local> = emptyList(),
        val friends: List<Recipient.User> = emptyList(),
        val strangers: List<Recipient.User> = emptyList()
    ) {
        /**
         * Recents are left out, so a blank-query result that holds only recents reports false,
         * while a parsed e-mail or phone alone reports true.
         */
        val hasQueryResults = parsed !is Recipient.None ||
            contacts.isNotEmpty() ||
            friends.isNotEmpty() ||
            strangers.isNotEmpty()
    }

    companion object : SgMvRxViewModelFactory<State, UiModel, TransferRecipientViewModel, TransferRecipientHost, Factory>(
        true,
        { host -> host.transferRecipientComponent().factory }
    ) {

        override fun initialState(
            viewModelContext: ViewModelContext,
            injector: TransferRecipientHost
        ): State {
            val args = viewModelContext.args<TransferRecipientFragment.Args>()
            // Suggestions() starts with parsed as None and every list empty until the first fetch
            // completes.
            return State(args.eventId, args.ticketIds, Suggestions())
        }
    }

    // region Dependencies
    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<State, UiModel, TransferRecipientViewModel> {
        override fun create(initialState: State): TransferRecipientViewModel
    }
    // endregion

    //region Setup
    private val queryRelay = BehaviorRelay.create<String>()
    /**
     * Holds the trimmed text of the most recent fetch and is overwritten on every call to
     * fetchSuggestions.
     */
    private var searchQuery = ""
    private var suggestionsDisposable: Disposable? = null

    init {
        // startWith("") makes a blank-query fetch run at creation, so recents load before any
        // typing. The debounce means typing "a" then "ab" within 100 ms fetches only "ab". The
        // returned subscription is not kept.
        queryRelay
            .startWith("")
            .debounce(100, TimeUnit.MILLISECONDS)
            .subscribe(::fetchSuggestions)
    }
    // endregion

    override fun buildUiModel(state: State): Async<UiModel> {
        return Success(UiModel(state.suggestions))
    }

    //region Logic
    fun postQuery(query: String) {
        queryRelay.call(query)
    }

    private fun fetchSuggestions(query: String) {
        searchQuery = query.trim()
        // Copied into a local so the zip lambda below uses this fetch's query, even if a later
        // call has already reassigned searchQuery.
        val currentQuery = searchQuery
        // Queries that already are an e-mail address or phone number skip the user suggestions request
        val friendsAndStrangers = if (parseRecipient(searchQuery) !is Recipient.Email && parseRecipient(searchQuery) !is Recipient.Phone) {
            galroTroApi.userSuggestions(searchQuery)
        } else {
            Single.just(UserSuggestionsResponse())
        }
        // A blank query skips the database. A failed contacts query becomes an empty list, but the
        // server Single has no such fallback.
        val contacts = if (searchQuery.isNotBlank()) {
            contactsDatabase.queryForMatching(searchQuery, ContactsDatabase.SearchType.ALL)
                .map(::mapContacts)
                .onErrorReturn { emptyList() }
        } else {
            Single.just(emptyList())
        }
        // Disposing the previous zip drops its pending result, so a slow earlier query cannot
        // overwrite a newer one.
        suggestionsDisposable?.dispose()
        suggestionsDisposable = Single
            .zip(
                friendsAndStrangers,
                contacts,
                BiFunction { suggestions: UserSuggestionsResponse, contacts: List<Recipient.Local> ->
                    if (currentQuery.isBlank()) {
                        // Without a query the friends are offered as recents
                        Suggestions(
                            parsed = Recipient.None,
                            recents = suggestions.suggestions?.friends.orEmpty().map(Recipient::User),
                            contacts = emptyList(),
                            friends = emptyList(),
                            strangers = emptyList()
                        )
                    } else {
                        Suggestions(
                            parsed = parseRecipient(currentQuery),
                            recents = emptyList(),
                            contacts = contacts,
                            friends = suggestions.suggestions?.friends.orEmpty().map(Recipient::User),
                            strangers = suggestions.suggestions?.strangers.orEmpty().map(Recipient::User)
                        )
                    }
                }
            )
            .subscribeOn(schedulerFactory.api())
            .execute { copy(suggestions = it() ?: suggestions) }
    }

    private fun parseRecipient(query: String): Recipient {
        return when {
            // Email is tested first, so text that matches both patterns becomes Email.
            Patterns.EMAIL_ADDRESS.matcher(query).matches() -> Recipient.Email(query)
            Patterns.PHONE.matcher(query).matches() -> Recipient.Phone(query)
            else -> Recipient.None
        }
    }

    private fun mapContacts(contacts: List<Contact>): List<Recipient.Local> {
        // One contact with two non-blank phones and one non-blank e-mail yields three Local
        // entries, phones listed before e-mails. Blank or null values are dropped, and a contact
        // with none yields nothing.
        return contacts.flatMap { contact ->
            val phones = contact.phones
                .filter(String::isNotNullOrBlank)
                .map { Recipient.Local.Phone(contact.id, contact.imageUri, contact.name, it) }
            val emails = contact.emails
                .filter(String::isNotNullOrBlank)
                .map { Recipient.Local.Email(contact.id, contact.imageUri, contact.name, it) }
            phones + emails
        }
    }
    // endregion
}
