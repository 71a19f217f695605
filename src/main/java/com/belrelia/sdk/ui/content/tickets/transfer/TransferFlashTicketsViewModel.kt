/*
 * Backs a screen for transferring tickets from one order: it loads the order once, works out which
 * tickets can be transferred, tracks the selected tickets and the recipient form, and steps
 * between display modes. loadOrder must succeed before order, availableTickets or transferTogether
 * are read. Form edits, mode changes and ticket toggles all end in validateInputs, which writes
 * isValid according to the current mode.
 */
package com.belrelia.sdk.ui.content.tickets.transfer

import com.belrelia.sdk.api.models.user.AXSRecentContact
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.base.utils.InputForm.FormItem
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.notifyObservers
import com.belrelia.sdk.ui.data.AXSTicketingStatusUtils
import com.belrelia.sdk.usecases.user.profile.GetRecentTransferredContactList
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.GetContiguousTickets

class TransferFlashTicketsViewModel(
    private val orderId: String,
    private val findOrderById: FindOrderById,
    private val getRecentTransferredContactList: GetRecentTransferredContactList,
    private val getContiguousTickets: GetContiguousTickets,
    private val emailValidationProvider: () -> String
) : BaseViewModel() {

    companion object {
        const val INVALID_EMAIL_ERROR = 1
        const val INVALID_CONFIRM_EMAIL_ERROR = 2
        const val EMAIL_NOT_MATCHED_ERROR = 4

        /**
         * With fewer than this many available tickets, loadOrder starts in Compact mode; otherwise
         * it starts in TicketsOnly.
         */
        private const val TICKETS_COUNT_FOR_EXPANDED_MODE = 3
    }


    /**
     * validateInputs checks only tickets in TicketsOnly, only the recipient in RecipientOnly, and
     * both in Compact and Ready.
     */
    enum class Mode(val ticketsEnabled: Boolean, val recipientEnabled: Boolean) {
        Compact(true, true),
        TicketsOnly(true, false),
        RecipientOnly(false, true),
        Ready(false, false)
    }


    private var _order: AXSOrder? = null
    /**
     * Throws if read before loadOrder has stored an order.
     */
    val order: AXSOrder get() = _order!!


    /**
     * Name and message fields are judged by isReady; the email fields sit in a separate form
     * judged by isValid.
     */
    private val inputForm: InputForm = InputForm()
    private val inputFormEmail: InputForm = InputForm()

    // ---------- Generic data  ----------

    val isValid: AppLiveData<Boolean> = AppLiveData(false)

    val recentTransferContacts = LoadableLiveData<List<AXSRecentContact>>(null)
    val selectedContact: AppLiveData<AXSRecentContact?> = AppLiveData(null)

    // ---------- Form data  ----------

    val firstName: FormItem<String> = inputForm.register("").require { notEmpty() }
    val lastName: FormItem<String> = inputForm.register("").require { notEmpty() }
    val message: FormItem<String> = inputForm.register("")

    val email: FormItem<String> = inputFormEmail.register("")
        .require { notEmpty() }
        .validateBy { regex(emailValidationProvider.invoke(), INVALID_EMAIL_ERROR) }
    /**
     * The match rule reads email.value through a lambda, so it compares against the email as it is
     * at validation time.
     */
    val confirmEmail: FormItem<String> = inputFormEmail.register("")
        .require { notEmpty() }
        .validateBy { and(
            regex(emailValidationProvider.invoke(), INVALID_CONFIRM_EMAIL_ERROR),
            matches({email.value}, true, EMAIL_NOT_MATCHED_ERROR)
        ) }

    val selectedTickets: AppLiveData<HashSet<AXSTicket>> = AppLiveData(hashSetOf())

    /**
     * Recomputed on every read: a ticket is kept if the status utility accepts it, its status is
     * available, and it is either transferable now or has a set transfer start date in the future.
     */
    val availableTickets: List<AXSTicket>
        get() = order.tickets
            .filter { AXSTicketingStatusUtils.isAvailableForTicketOperations(it) }
            .filter { ticket -> ticket.status.isAvailable }
            .filter { ticket -> ticket.canTransfer || (ticket.transferStartDate.date != null && ticket.transferStartDate > AXSTime.now) }

    val transferTogether: Boolean get() = order.event.transferContiguous

    // ---------- Display data  ----------

    val mode: AppLiveData<Mode> = AppLiveData(Mode.Compact)


    // --------------------------------------------------
    //  Init
    // --------------------------------------------------

    init {
        inputForm.setOnChangeListener {
            validateInputs()
        }
        inputFormEmail.setOnChangeListener {
            // The email form runs validation only once it reports ready, then isValid is
            // recomputed.
            if (it.isReady) it.validate()
            validateInputs()
        }
        // Which inputs count depends on the mode, so a mode change must re-evaluate isValid.
        mode.observe(this) {
            validateInputs()
        }
    }

    // --------------------------------------------------
    //  Public API
    // --------------------------------------------------

    fun loadOrder(): Boolean {
        // Already loaded: returns at once without a second lookup.
        if (_order != null) return true

        val order = findOrderById(FindOrderById.Request(orderId)).data?.order
        _order = order

        if (order != null) {
            reloadRecentTransfers()
            // For example, 2 available tickets give Compact, while 5 give TicketsOnly.
            mode.value = if (availableTickets.count() < TICKETS_COUNT_FOR_EXPANDED_MODE) Mode.Compact else Mode.TicketsOnly
        }

        // False when the lookup found no order; a later call will try again.
        return _order != null
    }


    fun isTicketSelected(ticket: AXSTicket): Boolean = selectedTickets.value.contains(ticket)


    private fun reloadRecentTransfers() {
        recentTransferContacts.load(scope) {
            // Throws inside the load block if the order has no memberId.
            val request = GetRecentTransferredContactList.Request(order.memberId!!, order.region)
            val response = getRecentTransferredContactList(request).data
            response?.contacts
        }
    }




    /**
     * Returns -1 when no contact is selected, when contacts are not loaded, or when the selected
     * contact is not in the list.
     */
    fun getSelectedContactIndex(): Int {
        return selectedContact.value
            ?.let { recentTransferContacts.value.data?.indexOf(it) }
            ?: -1
    }


    // ----------  Public API  ----------


    fun setSelectedContact(contact: AXSRecentContact?) {
        if (selectedContact.value != contact) {
            selectedContact.value = contact
        }
    }


    fun changeTicketSelection(ticket: AXSTicket) {
        // When the event requires contiguous transfer, a tap toggles the whole contiguous group
        // returned by the use case instead of one ticket.
        val contiguousTickets = if (transferTogether) {
            val request = GetContiguousTickets.Request(availableTickets, ticket)
            getContiguousTickets(request).data!!.contiguousTickets
        } else {
            setOf(ticket)
        }

        // Only the tapped ticket decides the direction: with group {A,B,C} and only B selected,
        // tapping A adds all three, while tapping B removes all three.
        if (!selectedTickets.value.contains(ticket)) {
            selectedTickets.value.addAll(contiguousTickets)
        } else {
            selectedTickets.value.removeAll(contiguousTickets)
        }

        // The set is changed in place, so observers are notified explicitly.
        notifyObservers(selectedTickets)

        validateInputs()
    }


    /**
     * Moves only from TicketsOnly to RecipientOnly; any other mode returns false and stays
     * unchanged.
     */
    fun openNextMode(): Boolean {
        return if (mode.value == Mode.TicketsOnly) {
            mode.value = Mode.RecipientOnly
            true
        } else false
    }


    /**
     * Moves only from RecipientOnly back to TicketsOnly; any other mode returns false.
     */
    fun openPreviousMode(): Boolean {
        return if (mode.value == Mode.RecipientOnly) {
            mode.value = Mode.TicketsOnly
            true
        } else false
    }




    // --------------------------------------------------
    //  Private API
    // --------------------------------------------------

    private fun validateInputs() {
        val mode = mode.value

        val ticketsInputIsReady = selectedTickets.value.isNotEmpty()
        val recipientInputIsReady = inputForm.isReady && inputFormEmail.isValid

        isValid.value = when (mode) {
            Mode.TicketsOnly -> ticketsInputIsReady
            Mode.RecipientOnly -> recipientInputIsReady
            else -> ticketsInputIsReady && recipientInputIsReady
        }
    }




}
