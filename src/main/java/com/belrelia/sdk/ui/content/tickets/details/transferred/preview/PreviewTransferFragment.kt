/*
 * Shows a transfer-details screen in preview mode, where the user confirms sending the chosen
 * tickets of an order to a recipient. The view model is built from the three navigation arguments.
 * Tapping confirm calls its transfer(). The observed state switches between the progress indicator
 * and the confirm button, and finished data goes to the base class's applyOperationState. The
 * overridden hooks handle the outcomes: OTP navigation, a retry with the OTP cookie, and success
 * or failure dialogs. On success the shared result flag is set, order history is reloaded and the
 * stack is popped back past order details.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred.preview

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeInvisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.base.utils.ext.setOnClickListenerWithHaptic
import com.belrelia.sdk.ui.content.tickets.details.transferred.TransferDetailsFragment
import com.belrelia.sdk.ui.databinding.AxsTicketsTransferDetailsFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PreviewTransferFragment : TransferDetailsFragment<PreviewTransferViewModel>() {

    private val args: PreviewTransferFragmentArgs by navArgs()

    private val resultModel: PreviewTransferResultViewModel by sharedViewModel()

    override val title: Int
        get() = R.string.axs_transfer_details_preview_title

    /**
     * Koin receives orderId, ticketIds and recipient in this order, so the view model's definition
     * must expect its parameters in the same order. The args are read lazily, when the model is
     * first accessed.
     */
    override val model: PreviewTransferViewModel by viewModel {
        parametersOf(args.orderId, args.ticketIds, args.recipient)
    }

    /**
     * Both flags are fixed. They mark this screen as a preview of a new transfer rather than a
     * view of a pending one.
     */
    override val isPendingTransfer: Boolean
        get() = false

    override val isTransferPreviewEnabled: Boolean
        get() = true

    init {
        configureFragment {
            layout = R.layout.axs_tickets_transfer_details_fragment
            homeIcon = R.drawable.axs_ic_toolbar_back
            toolbarVisible = true
            botBarVisible = false
        }
    }

    override fun bind(view: View) = AxsTicketsTransferDetailsFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            axsTransferDetailsConfirmBtn.setOnClickListenerWithHaptic {
                model.transfer()
            }
            // The recall button is made invisible, not gone, so it still takes its space in the
            // layout.
            axsTransferDetailsPending.makeGone()
            axsTransferDetailsRecallBtn.makeInvisible()
            axsTransferDetailsButtonsGroup.makeVisible()
        }
        // The progress indicator and the confirm button are never shown together. Data is applied
        // only when not loading, so a null or stale value during a load is ignored.
        model.state.observe(viewLifecycleOwner) { state ->
            binding.axsTransferDetailsProgress.makeVisibleOrInvisible(state.isLoading)
            binding.axsTransferDetailsConfirmBtn.makeVisibleOrInvisible(!state.isLoading)
            if (state.isLoading.not()) {
                state.data?.let { applyOperationState(it) }
            }
        }
    }

    /**
     * Repeats the transfer with the cookie obtained from the OTP step, which may be null.
     */
    override fun retryOperationWithOtp(otpCookie: String?) {
        super.retryOperationWithOtp(otpCookie)
        model.transfer(otpCookie)
    }

    override fun goToOtp(type: AXSOtpType) {
        super.goToOtp(type)
        val action = PreviewTransferFragmentDirections.actionAxsPreviewTransferToOtp(type = type)
        getNavController().navigate(action)
    }

    override fun onOperationSucceeded() {
        super.onOperationSucceeded()
        val context = requireContext()
        // The ticket count both chooses the plural form and fills the first placeholder. The email
        // fills the second, or is empty if null; for example, 3 tickets gives the plural form for
        // 3 with 3 shown.
        val message = context.getQuantityString(
            R.plurals.axs_transfer_details_transfer_success_message_format,
            model.tickets.size, model.tickets.size, model.recipient.email.orEmpty()
        )
        AlertDialog.Builder(this.context)
            .setTitle(R.string.axs_transfer_details_transfer_success_title)
            .setCancelable(false)
            .setMessage(message)
            .setNeutralButton(R.string.axs_app_ok) { _, _ ->
                resultModel.isTransferred.value = true
                appModel.reloadOrderHistory(false, false, true)
                // Passing true for the inclusive argument pops the axs_order_details destination
                // as well as everything above it.
                getNavController().navigateUp(R.id.axs_order_details, true)
            }
            .show()
    }

    override fun onOperationFailed(error: String?) {
        super.onOperationFailed(error)
        // The error text is not shown. The dialog always shows one fixed message, and OK only
        // dismisses it.
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setMessage(R.string.axs_transfer_details_transfer_error)
            .setNeutralButton(R.string.axs_app_ok) { _, _ -> }
            .show()
    }
}
