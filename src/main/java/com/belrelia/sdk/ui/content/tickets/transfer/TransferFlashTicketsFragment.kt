/*
 * Lets the user choose tickets from one order and name a recipient, then opens the transfer
 * details screen with those choices. The screen has two stages driven by the view model's mode,
 * which shows or hides the ticket list group and the recipient group. Continue first asks the
 * model to advance a mode and navigates only when it does not; back and home first ask it to step
 * back. The recipient fields are bound to the view model's values, and they can be filled from a
 * picked phone contact or from the recent-contacts spinner. The ticket list redraws whenever the
 * selection changes.
 */
package com.belrelia.sdk.ui.content.tickets.transfer

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.api.models.user.AXSRecentContact
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.disableContextActions
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.setText
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.observeLater
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.data.contacts.ContactProvider
import com.belrelia.sdk.ui.databinding.AxsTicketsSelectableTicketItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsTransferFlashTicketsFragmentBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsTransferFlashTicketsNamesIncludeBinding
import com.belrelia.sdk.ui.utils.defaultMultilineSetup
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

internal class TransferFlashTicketsFragment : BaseFragment<AxsTicketsTransferFlashTicketsFragmentBinding>() {

    /**
     * Assigned in onViewCreated after the order check, so it may only be used by listeners and
     * observers registered after that point.
     */
    private lateinit var namesBinding: AxsTicketsTransferFlashTicketsNamesIncludeBinding

    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_transfer_flash_tickets_fragment)
            setTitle(R.string.axs_transfer_tickets_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
            setToolbarVisible(true)
        }
    }

    /**
     * Formats a ticket's future transfer opening date in TicketsHolder.
     */
    private val dateFormatter = Services.dateFormatter(DateFormatStyle.Medium)

    private val args: TransferFlashTicketsFragmentArgs by navArgs()
    /**
     * The view model is built with the order id from the navigation arguments, and it is first
     * touched by loadOrder in onViewCreated.
     */
    internal val model: TransferFlashTicketsViewModel by viewModel { parametersOf(args.orderId) }

    override fun bind(view: View) = AxsTicketsTransferFlashTicketsFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the order cannot be loaded the screen leaves at once, and no binding, listener or
        // observer below is set up.
        if (!model.loadOrder()) {
            navigateUp()
            return
        }

        // Both flags animate sibling layout changes when the tickets and recipient groups appear
        // or disappear.
        binding.axsTransferFlashTicketsContent.enableLayoutTransition(LayoutTransition.CHANGE_APPEARING)
        binding.axsTransferFlashTicketsContent.enableLayoutTransition(LayoutTransition.CHANGE_DISAPPEARING)

        // Consume touches that reach the content container
        binding.axsTransferFlashTicketsContent.setOnTouchListener { _, _ -> true }

        // Only the confirmation field loses its context actions; the first email field keeps them.
        binding.axsTransferFlashTicketsRecipientConfirmEmail.editText?.disableContextActions()

        // The names layout is included in the fragment layout, so it is bound from the same root
        // view.
        namesBinding = AxsTicketsTransferFlashTicketsNamesIncludeBinding.bind(binding.root)

        // The first name, last name and message mappers always return null, so those fields never
        // show an error text.
        model.firstName.bind(
            viewLifecycleOwner,
            namesBinding.axsTransferFlashTicketsRecipientFirstName
        ) { null }
        model.lastName.bind(
            viewLifecycleOwner,
            namesBinding.axsTransferFlashTicketsRecipientLastName
        ) { null }
        model.message.bind(viewLifecycleOwner, binding.axsTransferFlashTicketsRecipientMessage) {
            null
        }
        model.email.bind(viewLifecycleOwner, binding.axsTransferFlashTicketsRecipientEmail) {
            // Only the invalid-email code marks the email field; any other code clears its error.
            when (it) {
                TransferFlashTicketsViewModel.INVALID_EMAIL_ERROR -> getString(R.string.axs_transfer_invalid_email_address)
                else -> null
            }
        }
        model.confirmEmail.bind(viewLifecycleOwner, binding.axsTransferFlashTicketsRecipientConfirmEmail) {
            // The confirmation field shows a different message for an invalid and for a mismatched
            // email, and no error otherwise.
            when (it) {
                TransferFlashTicketsViewModel.INVALID_CONFIRM_EMAIL_ERROR -> getString(R.string.axs_transfer_invalid_email_address)
                TransferFlashTicketsViewModel.EMAIL_NOT_MATCHED_ERROR -> getString(R.string.axs_transfer_email_addresses_do_not_match)
                else -> null
            }
        }

        // The list is sorted once here and is not rebuilt later; only checked and enabled states
        // change on redraw.
        val items = model.availableTickets.sorted()

        // The ticket id is the stable item id, and a single header row comes before the tickets
        // with no footer.
        val adapter = HeaderFooterRecyclerViewAdapter<AXSTicket>(
            items = items,
            itemIdentifier = { it.id.toLong() },
            headerViewFactory = ::TicketsHeaderHolder,
            footerViewFactory = null,
            itemViewFactory = ::TicketsHolder
        )
        binding.axsTransferFlashTicketsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.axsTransferFlashTicketsList.adapter = adapter

        binding.axsTransferFlashTicketsStepOne.setHtmlText(getString(R.string.axs_transfer_tickets_step_one))
        // The step one description appears only when the order's tickets must be transferred
        // together.
        binding.axsTransferFlashTicketsStepOneDescription.makeVisibleOrGone(model.transferTogether)

        binding.axsTransferFlashTicketsStepTwo.setHtmlText(getString(R.string.axs_transfer_tickets_step_two))

        binding.axsTransferFlashTicketsEvent.setupWithEvent(model.order.event)

        binding.axsTransferFlashTicketsRecipientAddFromContactsBtn.setOnClickListener {
            requestPermissions(PERMISSION_CODE_READ_CONTACT, android.Manifest.permission.READ_CONTACTS)
        }

        // A true result from openNextMode means the model moved to another stage and the tap ends
        // there. On the final stage the tap passes the order id, the selected ticket ids and a
        // recipient built from the current values. The recipient uses the first email field; the
        // confirmation value is not sent.
        binding.axsTransferFlashTicketsContinueBtn.setOnClickListener {
            if (model.openNextMode())
                return@setOnClickListener
            val id = model.order.uniqueOrderId
            val ticketIds = model.selectedTickets.value.map { it.id }.toTypedArray()
            val recipient = AXSTransferRecipient(
                email = model.email.value,
                firstName = model.firstName.value,
                lastName = model.lastName.value,
                message = model.message.value
            )
            val action = TransferFlashTicketsFragmentDirections.actionAxsTransferFlashTicketsToTransferDetails(id, ticketIds, recipient)
            getNavController().navigate(action)
        }

        // Clearing the selected contact also clears the names and emails and resets the spinner
        // through the selected-contact observer, and clearRecipientDetails then clears the
        // message, which that observer never touches.
        binding.axsTransferFlashTicketsClearBtn.setOnClickListener {
            model.setSelectedContact(null)
            clearRecipientDetails()
        }

        model.mode.observe(viewLifecycleOwner) { mode ->
            binding.axsTransferFlashTicketsListGroup.makeVisibleOrGone(mode.ticketsEnabled)
            binding.axsTransferFlashTicketsRecipientGroup.makeVisibleOrGone(mode.recipientEnabled)
        }

        model.isValid.observe(viewLifecycleOwner) { valid ->
            binding.axsTransferFlashTicketsContinueBtn.isEnabled = valid
        }

        // A null contact blanks all four fields and sets the spinner selection to -1 so no recent
        // contact stays chosen.
        model.selectedContact.observeLater(viewLifecycleOwner) { contact ->
            namesBinding.axsTransferFlashTicketsRecipientFirstName.setText(contact?.firstName)
            namesBinding.axsTransferFlashTicketsRecipientLastName.setText(contact?.lastName)
            binding.axsTransferFlashTicketsRecipientEmail.setText(contact?.emailAddress)
            binding.axsTransferFlashTicketsRecipientConfirmEmail.setText(contact?.emailAddress)

            if (contact == null)
                binding.axsTransferFlashTicketsRecentTransferredContactSpinner.setSelection(-1)
        }

        // The group shows while loading or once data exists. The loader and spinner use invisible
        // rather than gone, which keeps their space. If loading ends with null data, the whole
        // group hides. For example, loading gives loader visible and spinner invisible, and loaded
        // data gives the reverse.
        model.recentTransferContacts.observe(viewLifecycleOwner) { state ->
            binding.axsTransferFlashTicketsRecentTransferredContactGroup.makeVisibleOrGone(state.isLoading || state.data != null)
            binding.axsTransferFlashTicketsRecentTransferredContactLoader.makeVisibleOrInvisible(state.isLoading)
            binding.axsTransferFlashTicketsRecentTransferredContactSpinner.makeVisibleOrInvisible(!state.isLoading && state.data != null)
            if (!state.isLoading && state.data != null)
                setupRecentTransfers(
                    state.data!!,
                    model.getSelectedContactIndex(),
                    model::setSelectedContact
                )
        }

        // The checked state is read from the model in bind, so every row is redrawn on any
        // selection change.
        model.selectedTickets.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    /**
     * The toolbar back icon follows the same route as the back key, so it first returns to the
     * previous stage.
     */
    override fun onHomePressed(): Boolean {
        return onBackPressed()
    }

    /**
     * True means the model stepped back a stage and the fragment stays. Otherwise the base class
     * decides.
     */
    override fun onBackPressed(): Boolean {
        return when {
            model.openPreviousMode() -> true
            else -> super.onBackPressed()
        }
    }

    /**
     * Inner so each row can reach the fragment's model and date formatter.
     */
    inner class TicketsHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(
        R.layout.axs_tickets_selectable_ticket_item,
        parent
    ) {
        private val binding = AxsTicketsSelectableTicketItemBinding.bind(itemView)

        init {
            binding.axsListItemSelectableTicketChecked.setOnClickListener {
                // itemData is null before the first bind, and then a tap is ignored.
                itemData?.let { data -> model.changeTicketSelection(data) }
            }
        }

        override fun bind(item: AXSTicket) {
            super.bind(item)

            // A start date counts only when it is set and later than now. For example, a date set
            // for tomorrow gives a formatted uppercase string, a disabled checkbox and a visible
            // label. A past date or a missing date gives null, so the row is enabled and the label
            // hidden.
            val futureTransferOpenDate = item.transferStartDate.let {
                if (it.date != null && it > AXSTime.now)
                    it
                else
                    null
            }

            val futureTransferOpenDateString = futureTransferOpenDate?.format(dateFormatter)?.uppercase(Locale.getDefault())

            binding.axsListItemSelectableTicketSection.setPrimaryText(item.section)
            binding.axsListItemSelectableTicketSection.setSecondaryText(item.priceCode)
            binding.axsListItemSelectableTicketRow.text = item.row
            binding.axsListItemSelectableTicketSeat.text = item.seat
            binding.axsListItemSelectableTicketChecked.isChecked = model.isTicketSelected(item)
            // The checkbox and the whole row are enabled by the same condition.
            binding.axsListItemSelectableTicketChecked.isEnabled = futureTransferOpenDateString == null
            binding.axsListItemSelectableSellTransferDate.makeVisibleOrGone(futureTransferOpenDateString != null)
            // The text is set even when the date string is null; the label is hidden in that case.
            binding.axsListItemSelectableSellTransferDate.text =
                context?.getString(R.string.axs_transfer_future_transfer_date_format, futureTransferOpenDateString)
            itemView.isEnabled = futureTransferOpenDateString == null
        }
    }

    class TicketsHeaderHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(
        R.layout.axs_tickets_selectable_ticket_header,
        parent
    )

    /**
     * Unlike the selected-contact observer, this also empties the message.
     */
    private fun clearRecipientDetails() {
        namesBinding.axsTransferFlashTicketsRecipientFirstName.setText("")
        namesBinding.axsTransferFlashTicketsRecipientLastName.setText("")
        binding.axsTransferFlashTicketsRecipientEmail.setText("")
        binding.axsTransferFlashTicketsRecipientConfirmEmail.setText("")

        binding.axsTransferFlashTicketsRecipientMessage.setText("")
    }

    /**
     * The contact picker opens only for this fragment's contacts request code when permission is
     * granted. A denial does nothing here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, isGranted: Boolean) {
        super.onRequestPermissionsResult(requestCode, isGranted)

        if (requestCode == PERMISSION_CODE_READ_CONTACT && isGranted) {
            val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            startActivityForResult(contactPickerIntent, CODE_PICK_CONTACT)
        }
    }

    /**
     * Only a successful pick that returns a contact URI fills the fields. The picked contact does
     * not become the selected contact, so the spinner and the message keep their state. If
     * ContactProvider finds no info, nothing changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            val contactData = data.data

            if (contactData != null) {
                val contactProvider = ContactProvider(requireContext())
                val contactInfo = contactProvider.getContactInfo(contactData)

                if (contactInfo != null) {
                    namesBinding.axsTransferFlashTicketsRecipientFirstName.setText(contactInfo.firstName)
                    namesBinding.axsTransferFlashTicketsRecipientLastName.setText(contactInfo.lastName)
                    binding.axsTransferFlashTicketsRecipientEmail.setText(contactInfo.email)
                    binding.axsTransferFlashTicketsRecipientConfirmEmail.setText(contactInfo.email)
                }
            }
        }
    }

    /**
     * An empty list still gets a spinner, but it shows the no-recent-contacts text and is
     * disabled. A non-empty list shows the recent-contacts prompt and the first and last name of
     * each entry, plus the email in the dropdown.
     */
    private fun setupRecentTransfers(data: List<AXSRecentContact>, selection: Int, onSelected: (AXSRecentContact) -> Unit) {
        val hasData = data.isNotEmpty()

        binding.axsTransferFlashTicketsRecentTransferredContactSpinner.defaultMultilineSetup(
            data = data,
            noSelectionBinder = {
                it.axsListItemNoSelection.text =
                    getString(if (hasData) R.string.axs_transfer_recent_contacts else R.string.axs_transfer_no_recent_contacts)
            },
            selectedBinder = { binding, item ->
                binding.axsListItemSelectedTitle.text =
                    getString(R.string.axs_shared_account_username_format, item.firstName, item.lastName)
            },
            dropdownBinder = { binding, item ->
                binding.axsListItemDropdownMultilineItem.primaryText =
                    getString(R.string.axs_shared_account_username_format, item.firstName, item.lastName)
                binding.axsListItemDropdownMultilineItem.secondaryText =
                    item.emailAddress
            }
        )

        binding.axsTransferFlashTicketsRecentTransferredContactSpinner.setOnSelectionChangedListener { selected, _ ->
            onSelected(selected as AXSRecentContact)
        }
        // The index comes from the view model, so a contact chosen earlier is shown again when the
        // state is delivered again.
        binding.axsTransferFlashTicketsRecentTransferredContactSpinner.setSelection(selection)
        binding.axsTransferFlashTicketsRecentTransferredContactSpinner.isEnabled = hasData
    }

    companion object {
        /**
         * These request codes tell this fragment's permission result and picker result apart in
         * the two callbacks.
         */
        private const val PERMISSION_CODE_READ_CONTACT = 1432
        private const val CODE_PICK_CONTACT = 3786
    }
}
