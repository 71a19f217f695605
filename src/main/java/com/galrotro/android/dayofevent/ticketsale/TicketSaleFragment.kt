/*
 * Builds the sale form in code and drives it from the marketplace's prelisting info. Each resume
 * requests that info for the group, the ticket count, the typed price (zero when none), any
 * listing id and the picked payout method. onPrelist then fills the payout line, a suggested price
 * and the list button's state. The button is enabled only while the price is positive and a payout
 * method id is set. A payout pick made elsewhere re-enters through
 * setSelectedPayoutMethodAndRefetchPrelist, and a created listing closes the screen.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.contract.navigation.Navigator
import retrofit2.HttpException
import rx.subscriptions.CompositeSubscription
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Lists a ticket group's tickets for sale: asks the marketplace for the prelisting info (payout
 * methods, a suggested price), takes the price per ticket and creates the listing.
 */
class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.Injector>() {

    @Inject lateinit var marketplaceController: MarketplaceController
    @Inject lateinit var rxPaymentMethodsStore: RxPaymentMethodsStore
    @Inject lateinit var rxBinder: RxBinder
    @Inject lateinit var analytics: TicketSaleAnalytics
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory
    @Inject lateinit var navigator: DayOfEventNavigator
    @Inject lateinit var payoutUpdateNavigator: Navigator
    @Inject lateinit var imageLoader: SgImageLoader
    @Inject lateinit var crashReporter: CrashReporter

    /**
     * Holds the prelist and listing requests. clear, unlike unsubscribe, leaves the composite
     * usable, so requests added after the view is created again still run.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Read from the arguments on each access; newInstance always puts this key.
     */
    private val ticketGroupId: String get() = requireArguments().getString(KEY_TICKET_GROUP_ID)!!
    @Suppress("DEPRECATION")
    private val event: EventTicketsResponse? get() = requireArguments().getParcelable(KEY_PARENT)

    /**
     * Empty when the key is absent; its size is the quantity that is shown, sent with prelist
     * requests and listed.
     */
    @Suppress("DEPRECATION")
    private val tickets: List<EventTicket>
        get() = requireArguments().getParcelableArrayList<EventTicket>(KEY_TICKETS).orEmpty()

    /**
     * Null until the first prelist answer, and openPayoutMethods ignores taps until then.
     */
    internal var prelistInfo: PrelistInfo? = null
        private set
    /**
     * Comes from the payout screen's pick or, while still null, from a prelist answer; once set,
     * later answers leave it alone.
     */
    internal var selectedPayoutMethodId: String? = null
        private set
    /**
     * Starts as newInstance's optimistic listing and is replaced by a created one; its id, or an
     * empty string, goes with each prelist request.
     */
    internal var listing: MarketplaceListing? = null
        private set

    /**
     * Assigned in onCreateCustomView, so price(), onPrelist and onError must not run before the
     * view exists.
     */
    internal lateinit var priceInput: EditText
    internal lateinit var payoutText: TextView
    internal lateinit var listButton: Button
    internal lateinit var messageText: TextView

    override fun injectSelf(fragmentComponent: Injector) {
        fragmentComponent.inject(this)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Falls back to the short title when the title is null.
        val title = TextView(context).apply { text = prettyPrimarySecondary(event?.displayInfo?.title ?: event?.displayInfo?.shortTitle) }
        val quantity = TextView(context).apply {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            text = resources.getQuantityString(R.plurals.sg_ticket_sale_quantity, tickets.size, tickets.size)
        }
        priceInput = EditText(context).apply {
            hint = getString(R.string.sg_ticket_sale_price_hint)
            // Decimal number input without the signed flag, so the keyboard offers no minus sign.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // The listener only fires on text changes, which come after listButton is assigned
            // below, including the setText in onPrelist.
            doAfterTextChanged { listButton.isEnabled = price() != null && selectedPayoutMethodId != null }
        }
        // The payout method is picked on the payout screen; ListingPayoutReturn hands it back.
        payoutText = TextView(context).apply { setOnClickListener { openPayoutMethods() } }
        messageText = TextView(context)
        listButton = Button(context).apply {
            text = getString(R.string.sg_ticket_sale_list)
            // Stays off until onPrelist or an edit finds both a positive price and a payout
            // method.
            isEnabled = false
            setOnClickListener { createListing() }
        }
        // Opaque and clickable: the form is added over the screens below it, which must not show or take taps.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(context.getThemeColorCompat(android.R.attr.colorBackground))
            isClickable = true
            listOf(title, quantity, priceInput, payoutText, listButton, messageText).forEach(::addView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported once per view creation, not on each resume.
        analytics.onSaleShown(ticketGroupId)
    }

    /** Asked for on each return too (from the payout terms, say), so the payout line holds what the server holds. */
    override fun onResume() {
        super.onResume()
        fetchPrelist()
    }

    override fun onDestroyView() {
        subscriptions.clear()
        super.onDestroyView()
    }

    /** The payout method picked on the payout screen; the prelisting info is asked for again with it. */
    fun setSelectedPayoutMethodAndRefetchPrelist(payoutMethod: PayoutMethod) {
        selectedPayoutMethodId = payoutMethod.id
        // The new id is sent with the request, and onPrelist keeps it because it is no longer
        // null.
        fetchPrelist()
    }

    /** The price per ticket typed in, or null when it is not a positive amount. */
    internal fun price(): BigDecimal? =
        priceInput.text.toString().toBigDecimalOrNull()?.takeIf { it.signum() > 0 }

    /**
     * Earlier requests are not cancelled here, so each answer that arrives runs onPrelist in turn.
     */
    private fun fetchPrelist() {
        subscriptions.add(
            marketplaceController
                .prelistInfo(ticketGroupId, tickets.size, price() ?: BigDecimal.ZERO, listing?.id.orEmpty(), selectedPayoutMethodId.orEmpty())
                .compose(rxBinder.schedule())
                .subscribe(::onPrelist, ::onError)
        )
    }

    private fun openPayoutMethods() {
        val info = prelistInfo ?: return
        // Passes both method lists from the prelist info together with the current pick.
        navigator.navigate(DayOfEventScreen.TicketSale.SelectPayoutMethod(false, null, info.payoutMethods, info.eligiblePayoutMethods, selectedPayoutMethodId))
    }

    private fun onPrelist(info: PrelistInfo) {
        prelistInfo = info
        // Only while nothing is picked: the server's payoutMethodId wins, then the first listed
        // method. If neither exists, the id stays null and the next answer tries again.
        if (selectedPayoutMethodId == null) {
            selectedPayoutMethodId = info.payoutMethodId ?: info.payoutMethods?.firstOrNull()?.id
        }
        val payoutMethod = info.payoutMethods?.firstOrNull { it.id == selectedPayoutMethodId }
        // Shows the display name, else the email, else the raw id. The fallback text appears when
        // no method is picked or the id matches none of the listed methods.
        payoutText.text = payoutMethod?.let { it.displayName ?: it.email ?: it.id } ?: getString(R.string.sg_ticket_sale_no_payout_method)
        // Fills the field only when it is empty and the suggestion is positive, so a typed price
        // is never replaced. toPlainString writes, say, 45.00 as "45.00" rather than in exponent
        // form. The setText also fires the text listener.
        if (priceInput.text.isEmpty() && info.pricePerTicket != null && info.pricePerTicket.signum() > 0) {
            priceInput.setText(info.pricePerTicket.toPlainString())
        }
        listButton.isEnabled = price() != null && selectedPayoutMethodId != null
    }

    private fun createListing() {
        // Without a valid price the tap does nothing. The button stays disabled while the request
        // runs and is re-enabled only on failure, so a second tap cannot send a duplicate.
        val price = price() ?: return
        listButton.isEnabled = false
        val request = MarketplaceListingRequest(ticketGroupId, tickets.size, price, selectedPayoutMethodId)
        // Reported before the request is sent, so failed attempts count as submissions too.
        analytics.onListingSubmitted(ticketGroupId, request.quantity)
        subscriptions.add(
            marketplaceController.createListing(request)
                .compose(rxBinder.schedule())
                .subscribe({
                    listing = it
                    navigator.back()
                }, {
                    analytics.onListingError(ticketGroupId, it)
                    listButton.isEnabled = true
                    onError(it)
                })
        )
    }

    private fun onError(throwable: Throwable) {
        // A 401 goes to onUnauthorized with nothing logged or shown. Any other error is logged and
        // shows the generic error text.
        if (throwable is HttpException && throwable.code() == 401) {
            onUnauthorized()
            return
        }
        crashReporter.logException(throwable)
        messageText.text = getString(R.string.sg_ticket_sale_error)
    }

    interface Injector {
        fun inject(fragment: TicketSaleFragment)
    }

    companion object {
        private const val KEY_PARENT = "ticket_sale_parent"
        private const val KEY_TICKET_GROUP = "ticket_sale_ticket_group"
        private const val KEY_TICKET_GROUP_ID = "ticket_sale_ticket_group_id"
        private const val KEY_TICKETS = "ticket_sale_tickets"
        private const val KEY_META = "ticket_sale_meta"

        fun newInstance(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup,
            ticketGroupId: String,
            ticket: List<EventTicket>,
            meta: EventTicketsResponse.Meta?,
            optimisticListing: MarketplaceListing?,
        ): TicketSaleFragment = TicketSaleFragment().apply {
            // The ticket list is copied into an ArrayList before going into the bundle.
            arguments = bundleOf(
                KEY_PARENT to parent,
                KEY_TICKET_GROUP to ticketGroup,
                KEY_TICKET_GROUP_ID to ticketGroupId,
                KEY_TICKETS to ArrayList(ticket),
                KEY_META to meta,
            )
            // Set on the instance itself, outside the arguments bundle.
            listing = optimisticListing
        }
    }
}
