/*
 * Shows a paid incoming transfer, loads the user's card in the background and sends accept or
 * decline to the API. newInstance packs the feed item's ids, signature and sender name into the
 * arguments, and the getters reread them on each access. onViewCreated disables both buttons when
 * the signature is missing and starts the card load, whose token is kept in the fragment's State.
 * accept and decline both go through answer, which locks the buttons. On success it tracks the
 * answer, refreshes the event and goes back; on failure it unlocks the buttons and shows an error.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.model.transfers.TransferResponse
import kotlinx.parcelize.Parcelize
import rx.Single
import rx.Subscription
import javax.inject.Inject

/**
 * Tickets that someone sent the user and that are paid on acceptance: the user accepts them,
 * paying with their stored card, or declines them. Both answers take the transfer's signature,
 * which the feed item carries.
 */
class TransferAcceptFragment : BaseGalroTroFragment<TransferAcceptFragment.State, TransferAcceptFragmentComponent>() {

    /** The token of the card the transfer is paid with; null until the user's card is loaded. */
    @Parcelize
    data class State(var paymentMethodToken: String? = null) : Parcelable

    @Inject lateinit var resourcesHelper: ResourcesHelper
    @Inject lateinit var authController: AuthLogoutController
    @Inject lateinit var rxBinder: RxBinder
    @Inject lateinit var coreGalroTroApi: CoreGalroTroApi
    @Inject lateinit var dayOfEventUpdateNotifier: DayOfEventUpdateNotifier
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory
    @Inject lateinit var cardVault: PaymentCardVault
    @Inject lateinit var paymentMethodsPresenter: TransferAcceptPaymentMethodsPresenter
    @Inject lateinit var navigator: DayOfEventNavigator
    @Inject lateinit var analytics: TransferAcceptAnalytics

    /**
     * Non-null assertion: a fragment whose arguments hold no transfer id throws a
     * NullPointerException when accept or decline reads it.
     */
    private val transferId: String get() = requireArguments().getString(ARG_TRANSFER_ID)!!
    /**
     * May be null; answer then passes an empty set to the update notifier, through setOfNotNull.
     */
    private val eventId: String? get() = requireArguments().getString(ARG_EVENT_ID)
    /**
     * A null signature leaves both buttons disabled and makes accept and decline return at once.
     */
    private val signature: String? get() = requireArguments().getString(ARG_SIGNATURE)

    /**
     * Holds the RxJava 1 subscription to the pending answer so onDestroyView can cancel it.
     */
    private var subscription: Subscription? = null
    /**
     * The card load is an RxJava 2 Maybe, so it is held as a Disposable; it is disposed before
     * each reload and in onDestroyView.
     */
    private var paymentMethodSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * True only after the card load errors; a load that completes empty leaves it false, and
     * accept tells the two cases apart by it.
     */
    private var paymentMethodLoadFailed = false

    /**
     * The cast throws a ClassCastException if the parent component does not implement
     * TransferAcceptFragmentComponentProvider.
     */
    override fun generateFragmentComponent(parentComponent: Any?): TransferAcceptFragmentComponent =
        (parentComponent as TransferAcceptFragmentComponentProvider).transferAcceptFragmentComponentBuilder().build()

    override fun injectSelf(fragmentComponent: TransferAcceptFragmentComponent) = fragmentComponent.inject(this)

    override fun createInitialState(): State = State()

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sg_transfer_accept_fragment, container, false)
        // A missing sender name puts an empty string into the title rather than the word null.
        view.findViewById<TextView>(R.id.title_text_view).text =
            getString(R.string.sg_transfer_accept_title, requireArguments().getString(ARG_SENDER_NAME).orEmpty())
        view.findViewById<Button>(R.id.accept_button).setOnClickListener { accept() }
        view.findViewById<Button>(R.id.decline_button).setOnClickListener { decline() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so setButtonsEnabled can find the buttons; without a
        // signature neither answer can be sent.
        setButtonsEnabled(signature != null)
        loadPaymentMethod()
    }

    private fun loadPaymentMethod() {
        paymentMethodLoadFailed = false
        // Disposing the earlier load first keeps a retry from leaving two loads running that both
        // write the token.
        paymentMethodSubscription?.dispose()
        // Only success and error are handled: when the Maybe completes empty (signed out or no
        // card), the token stays null, so accept later shows the no-card message.
        paymentMethodSubscription = paymentMethodsPresenter.paymentMethod()
            .subscribe({ method ->
                fragmentState.paymentMethodToken = method.token
                // view is null if the load finishes after the view is gone; the safe calls then
                // skip the text update.
                view?.findViewById<TextView>(R.id.payment_method_text_view)?.text =
                    getString(R.string.sg_transfer_accept_card, method.lastFourDigits.orEmpty())
            }, {
                // Marks the failure, so the next accept tap reloads the card instead of reporting
                // that none is stored.
                paymentMethodLoadFailed = true
                showError(getString(R.string.sg_transfer_accept_error))
            })
    }

    override fun onDestroyView() {
        // Cancels a pending answer and card load so that neither callback runs against a destroyed
        // view.
        subscription?.unsubscribe()
        paymentMethodSubscription?.dispose()
        super.onDestroyView()
    }

    /** Accepting takes the card: with none stored, the button asks for one. */
    private fun accept() {
        // No signature means no request: the tap is ignored.
        val signature = signature ?: return
        val token = fragmentState.paymentMethodToken
            ?: return if (paymentMethodLoadFailed) loadPaymentMethod() else showError(getString(R.string.sg_transfer_accept_no_card))
        // The last argument is passed as null; the analytics callback runs only after the server
        // answers successfully.
        answer(coreGalroTroApi.acceptTransfer(transferId, signature, token, null)) { analytics.onTransferAccepted(transferId) }
    }

    private fun decline() {
        val signature = signature ?: return
        answer(coreGalroTroApi.declineTransfer(transferId, signature)) { analytics.onTransferDeclined(transferId) }
    }

    private fun answer(request: Single<TransferResponse>, track: () -> Unit) {
        // Disabling the buttons before subscribing stops a second tap from sending a duplicate
        // answer while this one is in flight.
        setButtonsEnabled(false)
        // The Single becomes an Observable so RxBinder's schedule transformer can be composed onto
        // it; that transformer sets the threads.
        subscription = request.toObservable()
            .compose(rxBinder.schedule())
            .subscribe({
                track()
                // Tells other day-of-event screens which event changed; with no event id the set
                // is empty.
                dayOfEventUpdateNotifier.update(setOfNotNull(eventId))
                // Leaves only on success; after a failure the user stays here and can answer
                // again.
                navigator.back()
            }, {
                // Re-enables both buttons for another try; the stored card token is untouched.
                setButtonsEnabled(true)
                showError(getString(R.string.sg_transfer_accept_error))
            })
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        // Safe calls make this a no-op when there is no view.
        view?.findViewById<Button>(R.id.accept_button)?.isEnabled = enabled
        view?.findViewById<Button>(R.id.decline_button)?.isEnabled = enabled
    }

    private fun showError(message: String) {
        view?.findViewById<TextView>(R.id.error_text_view)?.text = message
    }

    companion object {
        private const val ARG_TRANSFER_ID = "transferId"
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_SIGNATURE = "signature"
        private const val ARG_SENDER_NAME = "senderName"

        /**
         * Every argument comes from content.data, which may be null; the bundle then holds null
         * values, which the getters read back as null.
         */
        fun newInstance(content: MyTicketsBuzzfeedContentTransferIncoming): TransferAcceptFragment =
            TransferAcceptFragment().apply {
                arguments = bundleOf(
                    ARG_TRANSFER_ID to content.data?.transferId,
                    ARG_EVENT_ID to content.data?.eventId,
                    ARG_SIGNATURE to content.data?.signature,
                    ARG_SENDER_NAME to content.data?.senderName,
                )
            }
    }
}
