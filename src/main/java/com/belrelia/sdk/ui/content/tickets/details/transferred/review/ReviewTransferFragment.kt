/*
 * Shows a transfer for review and lets the user recall it while it is pending. The view model is
 * created from the navigation args, and the recall button logs an analytics event, then asks for
 * confirmation before calling model.recall(). The loader observer toggles the progress indicator,
 * the recall button and the button group, and when the status carries a result it shows a success
 * or error dialog. Success sets the shared result model's isRevoked flag, reloads order history
 * and navigates up.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred.review

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.belrelia.sdk.analytics.AnalyticsProvider
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.tickets.details.transferred.TransferDetailsFragment
import com.belrelia.sdk.ui.databinding.AxsTicketsTransferDetailsFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.navigation.fragment.navArgs

internal class ReviewTransferFragment : TransferDetailsFragment<ReviewTransferViewModel>() {

    private val args by navArgs<ReviewTransferFragmentArgs>()
    /**
     * Koin passes these parameters by position, so orderId must stay first and recipientEmail
     * second to match the view model definition.
     */
    override val model by viewModel<ReviewTransferViewModel> { parametersOf(args.orderId, args.recipientEmail) }
    override val title = R.string.axs_transfer_details_title
    override val isPendingTransfer get() = model.pending
    override val isTransferPreviewEnabled = false
    private val analyticsProvider: AnalyticsProvider by inject()

    /**
     * Scoped to the host activity rather than this fragment, so the flag set here is still
     * readable by the screen shown after navigateUp.
     */
    private val resultModel: ReviewTransferResultViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.axsTransferDetailsRecallBtn.setOnClickListener {
            val properties = mapOf(
                "eventName" to model.order.event.title,
                "veritixEventId" to getVeritixEventId(),
                "portalEventId" to model.order.event.id
            )
            // The event is logged on every tap, before the user confirms, so cancelled recalls are
            // counted too.
            analyticsProvider.trackEventWithValue(eventName = "yourTicketsRecallTransfer", mapping = properties)

            AlertDialog.Builder(context)
                .setTitle(getString(R.string.axs_transfer_details_alert_recall_title))
                .setMessage(getString(R.string.axs_transfer_details_alert_recall_message, model.recipient.email))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.axs_transfer_details_alert_recall_ok_btn)) { _, _ ->
                    model.recall()
                }
                .setNegativeButton(getString(R.string.axs_transfer_details_alert_recall_cancel_btn)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
        // Invisible rather than gone, so the confirm button keeps its layout space even though
        // this screen only recalls.
        binding.axsTransferDetailsConfirmBtn.makeVisibleOrInvisible(false)
        model.loader.observe(viewLifecycleOwner) { status ->
            binding.axsTransferDetailsProgress.makeVisibleOrInvisible(status.isLoading)
            val pending = model.pending
            // While loading, the recall button is hidden so it cannot be tapped twice; after
            // loading it shows only if the transfer is still pending.
            binding.axsTransferDetailsRecallBtn.makeVisibleOrInvisible(!status.isLoading && pending)
            // The group stays visible during loading so the progress indicator shows; once loading
            // ends with pending false, the whole group is removed.
            binding.axsTransferDetailsButtonsGroup.makeVisibleOrGone(status.isLoading || pending)
            // A null data means no recall result yet; true leads to the success dialog and false
            // to the error dialog.
            if (status.data != null) {
                handleOperationResult(status.data!!)
            }
        }
    }

    private fun handleOperationResult(success: Boolean) {
        if (success) {
            AlertDialog.Builder(context)
                .setTitle(R.string.axs_transfer_details_revoke_success_title)
                .setCancelable(false)
                .setMessage(getString(R.string.axs_transfer_details_revoke_success))
                .setNeutralButton(R.string.axs_app_ok) { _, _ ->
                    // Tells observers of the shared result model that the transfer was revoked.
                    resultModel.isRevoked.value = true
                    // Reload order history.
                    appModel.reloadOrderHistory()
                    // Runs after the flag is set and the reload is requested, so the previous
                    // screen can react once it is shown again.
                    getNavController(this).navigateUp()
                }
                .show()
        } else {
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(R.string.axs_transfer_details_recall_error)
                .setNeutralButton(R.string.axs_app_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun getVeritixEventId(): String {
        // Turns dashes into colons, so "12-34" becomes "12:34"; a missing id gives an empty
        // string.
        return model.order.event.ticketingVeritixEventId?.replace("-", ":") ?: ""
    }
}
