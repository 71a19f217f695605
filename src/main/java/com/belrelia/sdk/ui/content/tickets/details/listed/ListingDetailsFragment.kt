/*
 * Base screen that shows one ticket listing: its seats, event, expiry and price breakdown.
 * Subclasses supply the view model and the toolbar title. onViewCreated fills in the fixed fields
 * from the model. It then observes model.data to switch between the loader, error and content
 * views, and calls initWithData once data is present. Back navigation is swallowed while an
 * operation is running or after it has succeeded.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.data.models.AppViewModel
import com.belrelia.sdk.ui.base.template.BaseFragment
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.navController
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.data.timeFormatter
import com.belrelia.sdk.ui.databinding.AxsTicketsListingDetailsFragmentBinding
import com.belrelia.sdk.ui.template.AXSEventView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class ListingDetailsFragment<Model : ListingDetailsViewModel>
    : BaseFragment<AxsTicketsListingDetailsFragmentBinding>() {

    abstract val model: Model
    protected val appModel by sharedViewModel<AppViewModel>()

    @get:StringRes
    abstract val title: Int

    /**
     * Layout and toolbar flags are set at construction. The title is set in onViewCreated instead,
     * because a subclass's abstract title is not initialised yet while the base class constructor
     * runs.
     */
    init {
        configureFragment {
            layout = R.layout.axs_tickets_listing_details_fragment
            homeIcon = R.drawable.axs_ic_toolbar_back
            isToolbarVisible = true
            isBotBarVisible = false
        }
    }

    protected fun getEventDateFormat(timezone: String?) = Services.dateFormatter(
        DateFormatStyle.Medium,
        timezone
    )

    protected fun getEventTimeFormat(timezone: String?) = Services.timeFormatter(
        DateFormatStyle.Short,
        timezone
    )

    override fun bind(view: View) = AxsTicketsListingDetailsFragmentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureFragment {
            this.title =
                this@ListingDetailsFragment.title
        }

        // When section or row is null, the multiple-sections or multiple-rows string is shown
        // instead.
        binding.axsListingDetailsSection.text = model.section
            ?: getString(R.string.axs_mixed_tickets_multiple_sections)
        binding.axsListingDetailsRow.text = model.row
            ?: getString(R.string.axs_mixed_tickets_multiple_rows)
        binding.axsListingDetailsSeat.text = model.seats

        binding.axsListingDetailsEventInfo.setupWithEvent(model.order.event)

        binding.axsListingDetailsLoader
            .axsLoadableScreenReloadBtn
            .setOnClickListener { model.reload() }

        // Exactly one view is visible at a time: progress while loading, the error group when
        // loading ended with no data, and the content when loading ended with data.
        model.data.observe(viewLifecycleOwner) { state ->
            binding.axsListingDetailsLoader
                .axsLoadableScreenProgress
                .makeVisibleOrGone(state.isLoading)
            binding.axsListingDetailsLoader
                .axsLoadableScreenErrorGroup
                .makeVisibleOrGone(!state.isLoading && state.data == null)

            binding.axsListingDetailsContent
                .makeVisibleOrGone(!state.isLoading && state.data != null)

            if (!state.isLoading && state.data != null) {
                // This runs again for every later state with data, so every field is rewritten
                // each time.
                initWithData(state.data!!)
            }
        }
    }

    override fun onHomePressed() = onBackPressed()
    override fun onBackPressed(): Boolean {
        // Returning true consumes the press. The screen stays put while an operation is loading or
        // once its result is Success.
        val isAlreadyDone = model.operationProgress.isLoading || model
            .operationProgress.data == ListingDetailsViewModel.OperationResult.Success
        return if (!isAlreadyDone) {
            // Veritix orders go back to the order details screen
            if (model.order.system == AXSOrder.System.Veritix) {
                navController.navigateUp(R.id.axs_order_details, true)
            } else super.onBackPressed()
        } else {
            true
        }
    }

    protected open fun initWithData(data: ListingDetailsViewModel.ListingInfo) {
        // The currency format depends on the order's region and currency code, and every amount
        // below uses it.
        val format = model.region.getCurrencyFormat(model.order.currencyCode)
        val showTaxes = model.taxesSupported()

        // Expiry date and time are both formatted in the expiry's own time zone. A missing zone
        // label becomes an empty string.
        binding.axsListingDetailsExpiration.text = getString(
            R.string.axs_listing_details_expiration_date_format,
            data.expires.format(getEventDateFormat(data.expires.timeZone)),
            data.expires.format(getEventTimeFormat(data.expires.timeZone)),
            AXSEventView.getTimeZone(data.expires) ?: ""
        )

        binding.axsListingDetailsMyPrice.text = format.format(data.pricePerTicket)
        binding.axsListingDetailsQuantity.text = model.tickets.size.toString()
        binding.axsListingDetailsSubtotal.text = format.format(data.purchasePrice)
        // The fee and the two taxes are negated so they show as amounts taken off, e.g. a fee of
        // 2.50 shows as -2.50.
        binding.axsListingDetailsConnectionFee.text =
            format.format(-data.connectionFee)
        // When taxes are not supported, the tax rows are hidden, but their text is still set.
        binding.axsListingDetailsTaxOnFeeGroup.makeVisibleOrGone(showTaxes)
        binding.axsListingDetailsTaxOnFee.text =
            format.format(-data.taxOnFee)
        binding.axsListingDetailsAdmissionTaxGroup.makeVisibleOrGone(showTaxes)
        binding.axsListingDetailsAdmissionTax.text =
            format.format(-data.admissionTax)
        binding.axsListingDetailsTotalPrice.text =
            format.format(data.totalPrice)
        binding.axsListingDetailsNotes.text = data.notes

        binding.axsListingDetailsTransferringNote.makeVisibleOrGone(
            model.order.region in listOf(AXSRegionData.UK, AXSRegionData.SE)
        )
    }
}
