/*
 * While the presenter is started, the view shows one view model built from three sources: the
 * sign-in flag, the feed stored in the repository, and the state of the controller's output. The
 * responses in that output are not read here. Network status goes to the view separately, and
 * start ends with a reload. Clicks become navigator calls, and a transfer answer notifies
 * updateNotifier of the transfer's event.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import androidx.fragment.app.DialogFragment
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transitions.GalroTroTransitions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit

/**
 * Shows the stored tickets feed, with the state of the load that may be replacing it, and loads it
 * again each time the screen starts. Without a signed-in user it offers the sign-in instead. An
 * accepted or declined transfer makes the day-of-event screens load again.
 */
internal class MyTicketsPresenterImpl(
    private val myTicketsRepository: MyTicketsRepository,
    private val buzzfeedController: MyTicketsBuzzfeedController,
    private val navigator: DayOfEventNavigator,
    private val networkStatusService: NetworkStatusService,
    private val ingestionsController: MyTicketsIngestionsController,
    private val promptController: MyTicketsPromptController,
    private val transferAcceptController: MyTicketsTransferAcceptController,
    private val authController: AuthController,
    private val updateNotifier: DayOfEventUpdateNotifier,
    transitions: GalroTroTransitions,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) : BasePresenter<MyTicketsView>(rxSchedulerFactory.main()), MyTicketsPresenter {

    override fun start() {
        super.start()
        // authUserUpdates serves only as a trigger, and each update rereads isLoggedIn. startWith
        // gives combineLatest a first value before any update, and distinctUntilChanged drops
        // repeats of the same flag.
        val signedIn = authController.authUserUpdates()
            .map { authController.isLoggedIn() }
            .startWith(authController.isLoggedIn())
            .distinctUntilChanged()
        // combineLatest emits only once all three sources have emitted. The output relay always
        // holds a value, so it never holds the first emission back.
        Observable.combineLatest(
            signedIn,
            myTicketsRepository.stored,
            buzzfeedController.output.map { it.state },
            Function3 { isSignedIn: Boolean, stored, state: MyTicketsBuzzfeedState ->
                if (!isSignedIn) {
                    // A signed-out user sees nothing of the stored feed or the load state.
                    MyTicketsViewModel.SignedOut
                } else {
                    // Example: Loading gives loading = true and ErrorReloading gives loadFailed =
                    // true. Complete, NoMoreNext, None or ErrorLoadingMore leave both false, while
                    // the stored items still show.
                    MyTicketsViewModel.Feed(
                        items = MyTicketsViewModel.items(stored.topLevelResponses),
                        loading = state is MyTicketsBuzzfeedState.Loading,
                        loadFailed = state is MyTicketsBuzzfeedState.ErrorReloading,
                    )
                }
            },
        )
            .distinctUntilChanged()
            .bindToView({ view, viewModel -> view.show(viewModel) }, { _, _ -> })

        // Only DISCONNECTED marks the view offline; any other status clears it.
        networkStatusService.connectedWithTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .toObservable()
            .bindToView({ view, status -> view.showOffline(status == NetworkStatus.DISCONNECTED) }, { _, _ -> })

        // Each start loads the feed again; reload itself does nothing when no user is signed in.
        reload()
    }

    override fun reload() {
        // The controller also checks sign-in, but checking here avoids pushing a reload at all.
        if (authController.isLoggedIn()) buzzfeedController.reload()
    }

    override fun onSignInClicked() = navigator.navigate(DayOfEventScreen.MyTickets.Auth)

    override fun onAddTicketsClicked() = navigator.navigate(DayOfEventScreen.MyTickets.AddTickets)

    override fun onTransactionsClicked() = navigator.navigate(DayOfEventScreen.MyTickets.Transactions)

    /** The event's tickets take the feed's place, and the back button brings the feed back. */
    override fun onEventClicked(pointer: MyTicketsBuzzfeedContentEventTicketsPointer) =
        navigator.navigateToFragment(DayOfEventFragmentDestination.EventTickets.Home(pointer)) { manager, fragment ->
            val container = manager.findFragmentByTag(DayOfEventNavigator.Tag.MyTickets.value)?.id ?: return@navigateToFragment
            // Replaces the feed inside that container and tags the new fragment EventTickets.
            manager.beginTransaction()
                .replace(container, fragment, DayOfEventNavigator.Tag.EventTickets.value)
                .addToBackStack(null)
                .commit()
        }

    /** A card opens over the feed; a card whose action names no card opens nothing. */
    override fun onCardClicked(card: MyTicketsCard) {
        // Only a Valid prefetch id gives the card id; any other result returns before navigating.
        val cardId = (Prefetchable.MembershipCardPrefetchable(card).prefetchId() as? Prefetchable.PrefetchId.Valid)?.value ?: return
        // The destination's fragment must be a DialogFragment, because it is cast and shown as a
        // dialog under the MembershipCard tag.
        navigator.navigateToFragment(DayOfEventFragmentDestination.MembershipCard(cardId, card)) { manager, fragment ->
            (fragment as DialogFragment).show(manager, DayOfEventNavigator.Tag.MembershipCard.value)
        }
    }

    /**
     * Accept and decline differ only in the controller call, and answered handles both.
     */
    override fun onTransferAccepted(transfer: MyTicketsBuzzfeedContentTransferIncoming) =
        answered(transfer, transferAcceptController.accept(transfer))

    override fun onTransferDeclined(transfer: MyTicketsBuzzfeedContentTransferIncoming) =
        answered(transfer, transferAcceptController.decline(transfer))

    /**
     * toSingleDefault turns the Completable's completion into one Unit value for bindToView. On
     * success updateNotifier gets the transfer's event id, or an empty set when the transfer has
     * none; on error the view shows the failure.
     */
    private fun answered(transfer: MyTicketsBuzzfeedContentTransferIncoming, answer: Completable) {
        answer.toSingleDefault(Unit)
            .toObservable()
            .observeOn(rxSchedulerFactory.main())
            .bindToView(
                { _, _ -> updateNotifier.update(setOfNotNull(transfer.data?.eventId)) },
                { view, _ -> view.showTransferFailed() },
            )
    }

    private companion object {
        /**
         * Passed to connectedWithTimeout together with TimeUnit.SECONDS.
         */
        const val NETWORK_TIMEOUT_SECONDS = 5L
    }
}
