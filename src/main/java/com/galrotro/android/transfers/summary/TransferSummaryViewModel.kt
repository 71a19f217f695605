/*
 * Drives the summary step through the states of State. It starts in Loading from the fragment's
 * args, and fetchSummary turns that into Summary or Failure. Summary holds the quantity the user
 * picks, and onSend moves on to Sent or Failure. Both requests run on the API scheduler, and
 * MvRx's execute maps their results to the next state; after a successful send the listener is
 * told before the state becomes Sent. The companion builds the instance through the assisted
 * factory of the TransferSummaryHost found among the parent screens.
 */
package com.galrotro.android.transfers.summary

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse
import com.galrotro.android.transfers.api.model.TransfersEventSummaryResponse.QuantityOption
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.transfers.summary.inject.TransferSummaryHost
import com.galrotro.android.ui.ComponentProviderUtils
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Loads what a transfer of the chosen tickets to the chosen recipient would send, lets the user
 * pick how many to send, and sends them.
 */
class TransferSummaryViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    @Suppress("UNUSED_PARAMETER") payoutMethodController: PayoutMethodController,
    private val transfersRepository: TransfersRepository,
    private val transfersListener: TransfersListener,
    private val schedulerFactory: RxSchedulerFactory2,
    private val actionTracker: TransferSummaryAnalytics,
    private val logger: Logger,
    @Suppress("UNUSED_PARAMETER") crashReporter: CrashReporter,
) : BaseMvRxViewModel<TransferSummaryViewModel.State>(initialState) {

    /**
     * Every state carries the args, so a refetch or a failure can build its next state from any
     * current one.
     */
    sealed class State : MvRxState {
        abstract val args: TransferSummaryFragment.Args

        data class Loading(override val args: TransferSummaryFragment.Args) : State()

        data class Summary(
            override val args: TransferSummaryFragment.Args,
            val event: Event,
            val ticketGroupId: String,
            val quantityOptions: List<QuantityOption>,
            val quantityOption: QuantityOption? = null,
        ) : State() {
            /**
             * The recipient comes from the fragment's args, not from the summary response.
             */
            val recipient: Recipient get() = args.recipient
        }

        data class Sent(override val args: TransferSummaryFragment.Args) : State()

        /** [errorRes] names the message to show; 0 where [message] is shown as it is. */
        data class Failure(
            override val args: TransferSummaryFragment.Args,
            val errorRes: Int,
            val message: String?,
        ) : State()
    }

    /**
     * Each hook has an empty default, so an implementation overrides only the events it tracks.
     */
    interface TransferSummaryAnalytics {
        fun onShow() {}
        fun onRecipientEditStart() {}
        fun onQuantityEditStart() {}
        fun onSend(quantity: Int) {}
    }

    @AssistedFactory
    interface Factory {
        fun create(initialState: State): TransferSummaryViewModel
    }

    companion object : MvRxViewModelFactory<TransferSummaryViewModel, State> {
        private const val TAG = "TransferSummaryViewModel"

        /**
         * The fragment's args seed Loading; nothing is fetched until onShow.
         */
        override fun initialState(viewModelContext: ViewModelContext): State =
            State.Loading(viewModelContext.args())

        override fun create(viewModelContext: ViewModelContext, state: State): TransferSummaryViewModel {
            // Requires a fragment context and a found component that implements
            // TransferSummaryHost; otherwise the casts throw.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment
            val host = ComponentProviderUtils.findParentComponent(fragment) as TransferSummaryHost
            return host.transferSummaryComponent().factory.create(state)
        }
    }

    fun onShow() {
        actionTracker.onShow()
        // Fetches only from Loading, so showing the screen again after a summary, a send or a
        // failure keeps the current state.
        withState { if (it is State.Loading) fetchSummary() }
    }

    fun onRecipientEditStart() = actionTracker.onRecipientEditStart()

    fun onQuantityEditStart() = actionTracker.onQuantityEditStart()

    /**
     * Ignored outside Summary; in Loading, for example, the state is returned unchanged.
     */
    fun onQuantityOptionChanged(quantityOption: QuantityOption) = setState {
        if (this is State.Summary) copy(quantityOption = quantityOption) else this
    }

    fun onQuantityOptionReset() = setState {
        if (this is State.Summary) copy(quantityOption = null) else this
    }

    /**
     * Resetting to Loading first lets a retry from Failure or Summary show progress again.
     */
    fun fetchSummary() {
        setState { State.Loading(args) }
        // Runs after the queued setState, so it reads the Loading state just set; while the
        // request is in flight execute reports Loading, and returning this keeps that state.
        withState { state ->
            transfersRepository.eventSummary(state.args.eventId, state.args.ticketIds)
                .doOnError { logger.e(TAG, "Transfer summary failed", it) }
                .subscribeOn(schedulerFactory.api())
                .execute { async ->
                    when (async) {
                        is Success -> summaryOf(args, async())
                        is Fail -> failureOf(args, async.error)
                        else -> this
                    }
                }
        }
    }

    /**
     * Sends the tickets of the chosen quantity; nothing is sent until a quantity is chosen.
     */
    fun onSend() = withState { state ->
        val quantityOption = (state as? State.Summary)?.quantityOption ?: return@withState
        // An option with no ticket ids sends an empty list; the tracked quantity is the number of
        // ids, so 3 ids give onSend(3).
        val ticketIds = quantityOption.ticketIds.orEmpty()
        actionTracker.onSend(ticketIds.size)
        // Past the early return the state is a Summary; toTransferRecipient throws for
        // Recipient.None before any request starts.
        transfersRepository.send(TransferRequest(state.ticketGroupId, ticketIds, state.recipient.toTransferRecipient()))
            .doOnSuccess { transfersListener.onTransfersUpdated(state.args.eventId) }
            .doOnError { logger.e(TAG, "Transfer failed", it) }
            .subscribeOn(schedulerFactory.api())
            .execute { async ->
                when (async) {
                    is Success -> State.Sent(args)
                    is Fail -> failureOf(args, async.error)
                    else -> this
                }
            }
    }

    /**
     * A missing event or ticket group id gives the generic error. Options with a null quantity are
     * dropped and a null list becomes empty, so two options of which one lacks a quantity leave
     * one. No option starts out chosen.
     */
    private fun summaryOf(args: TransferSummaryFragment.Args, response: TransfersEventSummaryResponse): State {
        val event = response.event ?: return State.Failure(args, R.string.sg_transfer_summary_error, null)
        val ticketGroupId = response.ticketGroupId ?: return State.Failure(args, R.string.sg_transfer_summary_error, null)
        return State.Summary(args, event, ticketGroupId, response.quantityOptions.orEmpty().filter { it.quantity != null })
    }

    /**
     * A null or blank message falls back to the generic error resource; otherwise errorRes is 0
     * and the error's own message is shown as it is.
     */
    private fun failureOf(args: TransferSummaryFragment.Args, error: Throwable): State = when {
        error.message.isNullOrBlank() -> State.Failure(args, R.string.sg_transfer_summary_error, null)
        else -> State.Failure(args, 0, error.message)
    }

    /**
     * Email and phone recipients map alike whether local or not; only User carries an id, username
     * and names, and None has no address to send to.
     */
    private fun Recipient.toTransferRecipient(): TransferRecipient = when (this) {
        Recipient.None -> throw IllegalStateException("No recipient")
        is Recipient.Email -> TransferRecipient(email = address)
        is Recipient.Phone -> TransferRecipient(phone = number)
        is Recipient.User -> TransferRecipient(id = user.id, username = user.username, firstName = user.firstName, lastName = user.lastName)
        is Recipient.Local.Email -> TransferRecipient(email = address)
        is Recipient.Local.Phone -> TransferRecipient(phone = number)
    }
}
