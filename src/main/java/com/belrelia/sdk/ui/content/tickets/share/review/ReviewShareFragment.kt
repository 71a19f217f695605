/*
 * Shows a review screen before tickets are shared with a recipient: the event, the recipient's
 * name and email, and the chosen tickets, with a confirm button that starts the share. The
 * navigation arguments reach the view model as Koin parameters, and the view model supplies the
 * order, tickets and recipient details back to the views. The view model's state drives the
 * progress and button visibility, and each finished result goes to applyOperationState from the
 * OTP-protected base class. The overridden callbacks below open the OTP screen, retry with a
 * cookie, and report failure or success in dialogs.
 */
package com.belrelia.sdk.ui.content.tickets.share.review

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.utils.adapters.HeaderFooterRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.content.auth.base.otp.OtpProtectedActionBaseFragment
import com.belrelia.sdk.ui.databinding.AxsTicketsSelectableTicketHeaderBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsSelectableTicketItemBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsShareETicketsReviewFragmentBinding
import com.belrelia.sdk.ui.template.AXSEventView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("AVOID_GLOBAL_SCOPE_EXPRESSIONS")
internal class ReviewShareFragment : OtpProtectedActionBaseFragment<AxsTicketsShareETicketsReviewFragmentBinding, ReviewShareViewModel>() {

    /**
     * Screen setup runs in the constructor, so it is in place before any view is created.
     */
    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_share_e_tickets_review_fragment)
            setTitle(R.string.axs_etickets_review_share_title)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    override fun bind(view: View) = AxsTicketsShareETicketsReviewFragmentBinding.bind(view)

    private val args by navArgs<ReviewShareFragmentArgs>()
    /**
     * The view model is built lazily from the navigation arguments, passed in this order: order
     * id, ticket ids, first name, last name, email.
     */
    override val model: ReviewShareViewModel by viewModel { parametersOf(args.orderId, args.ticketIds, args.firstName, args.lastName, args.email) }
    private val appModel: AppViewModel by sharedViewModel<AppViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.axsReviewShareEventInfo.event.setupWithEvent(model.order.event)

        binding.axsReviewShareRecipient.setPrimaryText(getString(R.string.axs_shared_account_username_format, model.firstName, model.lastName))
        binding.axsReviewShareRecipient.setSecondaryText(model.email)

        with (binding.axsReviewShareList) {
            layoutManager = LinearLayoutManager(this@ReviewShareFragment.context, RecyclerView.VERTICAL, false)
            // The list gets the tickets, a lambda for stable item ids, the header holder factory,
            // null and the ticket holder factory.
            adapter = HeaderFooterRecyclerViewAdapter(
                model.tickets,
                { id.hashCode().toLong() },
                ::ReviewShareHeaderHolder,
                null,
                ::ReviewShareTicketHolder
            )
        }
        binding.axsReviewShareEventStepLabel.setHtmlText(getString(R.string.axs_etickets_review_share_step))

        binding.axsReviewShareConfirmBtn.setOnClickListener {
            model.share()
        }

        // While loading, the progress indicator shows and the confirm button is hidden, so the
        // share can't be started twice. A result is applied only after loading ends and only when
        // its data is non-null.
        model.state.observe(viewLifecycleOwner) { state ->
            binding.axsReviewShareProgress.makeVisibleOrInvisible(state.isLoading)
            binding.axsReviewShareConfirmBtn.makeVisibleOrInvisible(!state.isLoading)
            if (!state.isLoading) {
                state.data?.let { applyOperationState(it) }
            }
        }
    }

    /**
     * Reuses the selectable-ticket row layout as a read-only row, so the fill and check views are
     * hidden once, when the holder is created.
     */
    private inner class ReviewShareTicketHolder(parent: ViewGroup) : SimpleViewHolder<AXSTicket>(R.layout.axs_tickets_selectable_ticket_item, parent) {
        private val binding = AxsTicketsSelectableTicketItemBinding.bind(itemView)

        init {
            binding.axsListItemSelectableTicketFill.makeGone()
            binding.axsListItemSelectableTicketChecked.makeGone()
        }

        /**
         * The section line shows the section with the price code under it, and row and seat fill
         * their own views.
         */
        override fun bind(item: AXSTicket) {
            super.bind(item)
            binding.axsListItemSelectableTicketSection.setPrimaryText(item.section)
            binding.axsListItemSelectableTicketSection.setSecondaryText(item.priceCode)
            binding.axsListItemSelectableTicketRow.text = item.row
            binding.axsListItemSelectableTicketSeat.text = item.seat
        }

    }

    /**
     * The header reuses the selectable-ticket header with its number view hidden, and it binds no
     * data because its item type is Unit.
     */
    private class ReviewShareHeaderHolder(parent: ViewGroup) : SimpleViewHolder<Unit>(R.layout.axs_tickets_selectable_ticket_header, parent) {
        private val binding = AxsTicketsSelectableTicketHeaderBinding.bind(itemView)

        init {
            binding.axsListItemSelectableTicketHeaderNumber.makeGone()
        }
    }

    override fun goToOtp(type: AXSOtpType) {
        super.goToOtp(type)
        // After the base class handles the request, opens the OTP screen for the given OTP type.
        getNavController().navigate(ReviewShareFragmentDirections.actionAxsReviewShareToOtp(type = type))
    }

    override fun retryOperationWithOtp(otpCookie: String?) {
        super.retryOperationWithOtp(otpCookie)
        // Repeats the share with the cookie from the OTP step, which may be null.
        model.share(otpCookie)
    }

    override fun onOperationFailed(error: String?) {
        super.onOperationFailed(error)
        // The dialog can't be cancelled, and a null error falls back to the generic share error
        // text.
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setMessage(error ?: getString(R.string.axs_etickets_review_share_error))
            .setNeutralButton(R.string.axs_app_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onOperationSucceeded() {
        super.onOperationSucceeded()
        val context = requireContext()
        // The ticket count picks the plural form and also fills the message, so with 3 tickets the
        // message uses the form for 3, the number 3 and the recipient's email. Pressing OK reloads
        // the order history in the shared AppViewModel before leaving this screen.
        AlertDialog.Builder(context)
            .setTitle(R.string.axs_etickets_review_share_success_title)
            .setMessage(context.getQuantityString(R.plurals.axs_etickets_review_share_success_message_format, model.tickets.size, model.tickets.size, model.email))
            .setCancelable(false)
            .setNeutralButton(R.string.axs_app_ok) { _, _ ->
                appModel.reloadOrderHistory()
                getNavController().navigateUp(R.id.axs_order_details, true)  // Back to order details
            }
            .show()
    }
}
