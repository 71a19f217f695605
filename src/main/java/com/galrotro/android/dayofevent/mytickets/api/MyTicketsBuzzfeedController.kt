/*
 * Turns reload requests into feed outputs: reload pushes onto a relay, switchMap runs the
 * first-page load, and every value a load emits goes into the output relay that output exposes.
 * load also reads that relay, using its current value as the base for the Loading and error
 * outputs.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.buzzfeed.api.assignTypesAndRank
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Loads the "my tickets" feed. Each reload fetches the first page again, while the last output
 * stays shown with the Loading state; a newer reload supersedes one still running. Without a
 * signed-in user nothing is fetched and the output holds no tickets.
 */
class MyTicketsBuzzfeedController(
    private val api: MyTicketsBuzzfeedApi,
    private val authController: AuthController,
) {
    /**
     * Seeded so that output has a value at once and value!! in load cannot fail.
     */
    private val outputRelay = BehaviorRelay.createDefault(MyTicketsBuzzfeedDelegate.noTickets(MyTicketsBuzzfeedState.None))
    private val reloads = PublishRelay.create<Unit>()

    val output: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> = outputRelay

    init {
        // switchMap drops a running load's later values once a newer reload arrives. Fetch errors
        // become values inside load, so this subscription does not end on a failed fetch.
        reloads
            .switchMap { load(MyTicketsBuzzfeedDelegate.FIRST_PAGE) }
            .subscribe(outputRelay)
    }

    fun reload() = reloads.accept(Unit)

    private fun load(input: MyTicketsBuzzfeedInput): Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> {
        if (!authController.isLoggedIn()) {
            return Observable.just(MyTicketsBuzzfeedDelegate.noTickets(MyTicketsBuzzfeedState.None))
        }
        // Taken before Loading is emitted, so a failed fetch shows the previous responses with
        // ErrorReloading.
        val current = outputRelay.value!!
        // Example: a page with no meta, or with meta but no next, gets NoMoreNext; any next url
        // gives Complete.
        return api.myTickets(input)
            .map { response ->
                val state = if (response.meta?.next == null) MyTicketsBuzzfeedState.NoMoreNext() else MyTicketsBuzzfeedState.Complete
                BuzzfeedOutput(listOf(response), listOf(input), state as MyTicketsBuzzfeedState).also { assignTypesAndRank(it) }
            }
            .onErrorReturn { current.copy(state = MyTicketsBuzzfeedState.ErrorReloading(it)) }
            .toObservable()
            .startWith(current.copy(state = MyTicketsBuzzfeedState.Loading))
    }
}
