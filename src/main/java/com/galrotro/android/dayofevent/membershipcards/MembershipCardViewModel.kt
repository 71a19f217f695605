/*
 * Keeps the membership card sheet's state in a BehaviorRelay and feeds it from the repository.
 * load follows the card's data, retry forces a fetch, and clear cancels whichever is running. Each
 * result is folded into a copy of the current state, so the fields it does not touch keep their
 * values. headerUiModel turns a state into what the header shows.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Loads one membership card from the repository and keeps the sheet's state.
 */
class MembershipCardViewModel(
    initialState: MembershipCardState,
    private val repository: MembershipCardsRepository,
    private val schedulerFactory: RxSchedulerFactory2,
) {
    /**
     * Written from io-thread callbacks; states() moves delivery to the main thread.
     */
    private val stateRelay = BehaviorRelay.createDefault(initialState)
    private var loading: Disposable? = null

    /**
     * Never null, because the relay is created with the initial state.
     */
    val state: MembershipCardState
        get() = stateRelay.value!!

    fun states(): Observable<MembershipCardState> = stateRelay.observeOn(schedulerFactory.main())

    /** Follows the card's data; a new call replaces the previous one. */
    fun load() {
        loading?.dispose()
        loading = repository.observeData(state.cardId)
            .subscribeOn(schedulerFactory.io())
            .subscribe({ data -> onData(data) }, { onError(it) })
    }

    fun retry() {
        // Sets loading and clears the error before fetching, so when no card is held the retry row
        // hides at once.
        stateRelay.accept(state.copy(loading = true, error = null))
        loading?.dispose()
        loading = repository.fetch(state.cardId)
            .subscribeOn(schedulerFactory.io())
            .subscribe({ data -> onData(data) }, { onError(it) })
    }

    fun clear() {
        loading?.dispose()
    }

    private fun onData(data: DayOfEventData<MembershipCardsResponse>?) {
        stateRelay.accept(
            when (data) {
                // Error keeps any card already loaded and only sets the error, while Content
                // clears the error. Content followed by Error leaves the card set, loading false
                // and the error set.
                null, DayOfEventData.Loading -> state.copy(loading = true, error = null)
                is DayOfEventData.Content -> state.copy(card = data.response, loading = false, error = null)
                is DayOfEventData.Error -> state.copy(loading = false, error = data.throwable)
            }
        )
    }

    private fun onError(throwable: Throwable) {
        stateRelay.accept(state.copy(loading = false, error = throwable))
    }

    internal fun headerUiModel(state: MembershipCardState): MembershipCardHeaderUiModel? {
        val card = state.card ?: return null
        return MembershipCardHeaderUiModel(
            title = MembershipCardHeaderUiModel.Title(card.title),
            barcode = card.barcode,
            barcodeDisplayMode = when (card.barcode?.type) {
                null -> null
                BarcodeType.PDF417, BarcodeType.SECURE_ENTRY -> EventTicketGroup.DisplayMode.BARCODE_RECTANGLE
                else -> EventTicketGroup.DisplayMode.BARCODE_SQUARE
            },
            barcodeEventId = card.id,
        )
    }

    /** Builds the view model for a card; the membership card component hands it out. */
    interface Factory {
        fun create(state: MembershipCardState): MembershipCardViewModel
    }
}
