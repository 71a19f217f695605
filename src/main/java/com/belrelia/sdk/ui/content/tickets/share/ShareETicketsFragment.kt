/*
 * Lets a user pick tickets from one order and enter a recipient's first name, last name and email,
 * then navigates to a review screen with those choices. The view model, built for the order id
 * from the navigation arguments, holds the selected tickets, the recipient fields and a validity
 * flag that enables Continue. The contacts button first requests read-contacts permission, a grant
 * opens the system contact picker, and the picked contact's details are written into the recipient
 * fields. Each ticket row forwards checkbox changes to the view model, and rows whose transfer
 * start date is still ahead are disabled.
 */
package com.belrelia.sdk.ui.content.tickets.share

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.bind
import com.belrelia.sdk.ui.base.utils.ext.enableLayoutTransition
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.ext.setText
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.contacts.ContactProvider
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.databinding.AxsTicketsSelectableTicketItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsShareETicketNameIncludeBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsShareETicketsFragmentBinding
import java.text.DateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ShareETicketsFragment : BaseFragment<AxsTicketsShareETicketsFragmentBinding>() {

    companion object {
        /**
         * Request codes that match the permission and picker results to these requests; results
         * carrying any other code are ignored below.
         */
        private const val CODE_PICK_CONTACT = 3786
        private const val PERMISSION_CODE_READ_CONTACT = 1432
    }

    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_share_e_tickets_fragment)
            setTitle(R.string.axs_etickets_share_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setBotBarVisible(false)
            setToolbarVisible(true)
        }
    }

    private val args: ShareETicketsFragmentArgs by navArgs()
    /**
     * The order id is passed to the Koin factory, so the view model is created for this order; the
     * navigation arguments must be present when the model is first used.
     */
    private val model: ShareETicketsViewModel by viewModel { parametersOf(args.orderId) }
    /**
     * Assigned in onViewCreated; onActivityResult writes picked contact details through it, so it
     * must already be set by then.
     */
    private lateinit var namesBinding: AxsTicketsShareETicketNameIncludeBinding
    /**
     * Medium-style formatter that TicketsHolder uses to print a future transfer start date.
     */
    private val dateFormatter: DateFormat = Services.dateFormatter(DateFormatStyle.Medium)

    override fun bind(view: View) = AxsTicketsShareETicketsFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both transitions are enabled so the content container animates its remaining children
        // when views appear or disappear, such as the transfer-date label.
        binding.axsShareETicketsContent.enableLayoutTransition(LayoutTransition.CHANGE_APPEARING)
        binding.axsShareETicketsContent.enableLayoutTransition(LayoutTransition.CHANGE_DISAPPEARING)

        // Consume touches on the content background
        binding.axsShareETicketsContent.setOnTouchListener { _, _ -> true }

        // The name include is bound from the fragment's root, so its views are looked up anywhere
        // in the fragment layout.
        namesBinding = AxsTicketsShareETicketNameIncludeBinding.bind(binding.root)

        model.firstName.bind(viewLifecycleOwner, namesBinding.axsShareETicketsRecipientFirstName) { null }
        model.lastName.bind(viewLifecycleOwner, namesBinding.axsShareETicketsRecipientLastName) { null }
        model.email.bind(viewLifecycleOwner, binding.axsShareETicketsRecipientEmail) { null }

        binding.axsShareETicketsList.layoutManager = LinearLayoutManager(context)
        // The adapter gets a sorted copy of availableTickets taken once here, a header row from
        // TicketsHeaderHolder, and no footer.
        binding.axsShareETicketsList.adapter = HeaderFooterRecyclerViewAdapter(
            model.availableTickets.sorted(),
            { hashCode().toLong() },
            { TicketsHeaderHolder(it) },
            null,
            { TicketsHolder(it) }
        )
        binding.axsShareETicketsStepOne.setHtmlText(getString(R.string.axs_etickets_share_step_one))
        binding.axsShareETicketsStepTwo.setHtmlText(getString(R.string.axs_etickets_share_step_two))
        binding.axsShareETicketsEvent.setupWithEvent(model.order.event)
        binding.axsShareETicketsRecipientAddFromContactsBtn.setOnClickListener {
            // The spread operator passes the array as varargs; the outcome arrives in
            // onRequestPermissionsResult with this code.
            requestPermissions(PERMISSION_CODE_READ_CONTACT, *arrayOf(Manifest.permission.READ_CONTACTS))
        }
        binding.axsShareETicketsContinueBtn.setOnClickListener {
            // Passes the order's unique id, the ids of the selected tickets and the current field
            // values to the review screen.
            getNavController(this).navigate(
                ShareETicketsFragmentDirections.actionAxsShareETicketsToReviewShare(
                    orderId = model.order.uniqueOrderId,
                    ticketIds = model.selectedTickets.map { it.id }.toTypedArray(),
                    firstName = model.firstName.value,
                    lastName = model.lastName.value,
                    email = model.email.value
                )
            )
        }
        // Continue stays enabled only while the view model reports the form as valid.
        model.isValid.observe(viewLifecycleOwner) {
            binding.axsShareETicketsContinueBtn.isEnabled = it
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissionsGranted: Boolean) {
        super.onRequestPermissionsResult(requestCode, permissionsGranted)
        // A denied permission does nothing, so the picker opens only after read-contacts access is
        // granted.
        if (requestCode == PERMISSION_CODE_READ_CONTACT && permissionsGranted) {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            startActivityForResult(intent, CODE_PICK_CONTACT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, another request code or an intent without data leaves the fields
        // unchanged, as does a contact for which getContactInfo returns null.
        if (requestCode == CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { uri ->
                ContactProvider(requireContext())
                    .getContactInfo(uri)
                    ?.let { info ->
                        namesBinding.axsShareETicketsRecipientFirstName.setText(info.firstName)
                        namesBinding.axsShareETicketsRecipientLastName.setText(info.lastName)
                        binding.axsShareETicketsRecipientEmail.setText(info.email)
                    }
            }
        }
    }

    /**
     * Shows only the static header layout; its data type is Unit.
     */
    class TicketsHeaderHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(
        layoutId = R.layout.axs_tickets_selectable_ticket_header,
        parent = parent
    )

    /**
     * Inner so that it can reach the fragment's model and dateFormatter.
     */
    inner class TicketsHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(
        layoutId = R.layout.axs_tickets_selectable_ticket_item,
        parent = parent
    ) {
        private val binding: AxsTicketsSelectableTicketItemBinding =
            AxsTicketsSelectableTicketItemBinding.bind(itemView)

        init {
            // itemData is read when the box is toggled, so a toggle before any item is bound is
            // ignored.
            binding.axsListItemSelectableTicketChecked.setOnCheckedChangeListener { _, isChecked ->
                val ticket = itemData ?: return@setOnCheckedChangeListener
                model.changeTicketSelection(ticket, isChecked)
            }
        }

        override fun bind(item: AXSTicket) {
            // splitDate is null when transferStartDate is null, its date is null, or it is not
            // after now; otherwise it holds the formatted, upper-cased date. For example, a start
            // date a week ahead yields a date string, which disables the checkbox and the row and
            // shows the date label.
            super.bind(item)
            // Tickets whose transfer start date is still ahead can't be selected yet
            val splitDate = item.transferStartDate
                ?.let { date ->
                    date.takeIf { it.date != null && it > AXSTime.now }
                }?.format(dateFormatter)?.uppercase(Locale.getDefault())

            binding.axsListItemSelectableTicketSection.setPrimaryText(item.section)
            binding.axsListItemSelectableTicketSection.setSecondaryText(item.priceCode)
            binding.axsListItemSelectableTicketRow.text = item.row
            binding.axsListItemSelectableTicketSeat.text = item.seat
            // The checkbox mirrors the view model's selection, so a recycled row shows its own
            // ticket's state.
            binding.axsListItemSelectableTicketChecked.isChecked = model.selectedTickets.contains(item)
            binding.axsListItemSelectableTicketChecked.isEnabled = splitDate == null
            binding.axsListItemSelectableSellTransferDate.makeVisibleOrGone(splitDate != null)
            // The format string gets splitDate, which is null here only when the label has just
            // been hidden.
            binding.axsListItemSelectableSellTransferDate.text = context?.getString(
                R.string.axs_sell_future_share_date_format, splitDate
            )
            itemView.isEnabled = splitDate == null
        }
    }
}
