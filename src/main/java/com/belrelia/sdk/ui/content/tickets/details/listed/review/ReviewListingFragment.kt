/*
 * Shows a ticket listing's details and lets the user retract it. Tapping retract opens a
 * confirmation dialog, and only its continue button calls model.retract(). The fragment observes
 * operationProgress. While it loads, the spinner replaces the retract button. Once loading ends,
 * the result is passed to handleListingOperationResult. On success, the shared result model is
 * flagged, order history is reloaded and navigation returns toward order details. On error, the
 * dialog's OK button calls resetOperationProgress.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed.review

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeInvisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsFragment
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsViewModel
import com.belrelia.sdk.ui.template.AXSEventView

import java.util.TimeZone

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReviewListingFragment : ListingDetailsFragment<ReviewListingViewModel>() {

    /**
     * The arguments are read lazily, and the model's parameters are built from them, so orderId
     * and listingId must already be in the fragment arguments when model is first used.
     */
    private val args: ReviewListingFragmentArgs by navArgs()

    /**
     * This model is shared through the activity rather than owned by the fragment, so its
     * isRetracted flag is still available after this fragment is popped.
     */
    private val resultModel by sharedViewModel<ReviewListingResultViewModel>()

    /**
     * The parameters are passed in a fixed order, orderId first and listingId second.
     */
    override val model by viewModel<ReviewListingViewModel>(parameters = { parametersOf(args.orderId, args.listingId) })

    @StringRes
    override val title: Int = R.string.axs_listing_details_title

    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_listing_details_fragment)
            setHomeIcon(R.drawable.axs_ic_toolbar_back)
            setToolbarVisible(true)
            setBotBarVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list button is made invisible rather than gone, so it keeps its space in the layout.
        binding.axsListingDetailsListBtn.makeInvisible()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        model.operationProgress.observe(viewLifecycleOwner, Observer { state ->
            binding.axsListingDetailsOperationProgress.makeVisibleOrInvisible(state.isLoading)
            binding.axsListingDetailsRetractBtn.makeVisibleOrInvisible(!state.isLoading)
            // Results are handled only after loading ends. A null result takes the empty branch in
            // handleListingOperationResult.
            if (!state.isLoading) {
                handleListingOperationResult(state.data)
            }
        })
        binding.axsListingDetailsRetractBtn.setOnClickListener {
            // The dialog cannot be cancelled, so only its two buttons close it, and only continue
            // starts the retract.
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.axs_listing_details_alert_before_title))
                .setMessage(getString(R.string.axs_listing_details_alert_before_message))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.axs_listing_details_alert_before_continue_btn)) { _: DialogInterface?, _: Int ->
                    model.retract()
                }
                .setNegativeButton(getString(R.string.axs_listing_details_alert_before_cancel_btn)) { dialog: DialogInterface?, _: Int ->
                    dialog?.dismiss()
                }
                .show()
        }
        binding.axsListingDetailsCardInfo.makeGone()
    }

    /**
     * Turns a finished operation into a blocking dialog. Success and Error each get their own
     * dialog, and null does nothing.
     */
    private fun handleListingOperationResult(data: ListingDetailsViewModel.OperationResult?) {
        when (data) {
            is ListingDetailsViewModel.OperationResult.Success -> {
                AlertDialog.Builder(context)
                    .setTitle(R.string.axs_listing_notification_success_title)
                    .setCancelable(false)
                    .setMessage(R.string.axs_listing_notification_listing_deleted)
                    .setNeutralButton(R.string.axs_app_ok) { _: DialogInterface?, _: Int ->
                        resultModel.isRetracted.value = true
                        appModel.reloadOrderHistory()
                        getNavController().navigateUp(R.id.axs_order_details, true)
                    }
                    .show()
            }
            is ListingDetailsViewModel.OperationResult.Error -> {
                AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(data.message?.ifBlank { null } ?: getString(R.string.axs_listing_retract_error))
                    .setNeutralButton(R.string.axs_app_ok) { _: DialogInterface?, _: Int ->
                        model.resetOperationProgress()
                    }
                    .show()
            }
            null -> {}
        }
    }

    override fun initWithData(data: ListingDetailsViewModel.ListingInfo) {
        super.initWithData(data)
        // The status stays hidden when created.date is null, although its text is still set below.
        binding.axsListingDetailsStatus.makeVisibleOrGone(data.created.date != null)
        // One device zone id feeds the date format, the time format and the copy passed to
        // getTimeZone, so the zone label matches the shown time. A null label becomes an empty
        // string.
        val tz = TimeZone.getDefault().id
        binding.axsListingDetailsStatus.text = getString(
            R.string.axs_listing_details_created_date_format,
            data.created.format(getEventDateFormat(tz)),
            data.created.format(getEventTimeFormat(tz)),
            AXSEventView.getTimeZone(data.created.copy(timeZone = tz)) ?: ""
        )
    }

}
