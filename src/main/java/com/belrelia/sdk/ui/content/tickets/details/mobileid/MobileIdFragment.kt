/*
 * Shows the details of one mobile ID order, on top of a barcode base fragment that supplies the
 * shared ticket details, the bottom sheet and the card flip. The fragment and the base share one
 * view model, which Koin creates with the order id from the navigation arguments. The fragment
 * overrides two content hooks. In tickets mode it inflates a tickets view and sends that view's
 * commands to handleMobileIdCommand, which turns each command into a navigation, a loader toggle
 * or an OTP target. In livestream mode it fills a layout with user info, an enter button and a
 * transfer button instead. The init override listens for the result of the temporary account
 * confirmation screen.
 */
package com.belrelia.sdk.ui.content.tickets.details.mobileid

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.getNavController
import com.belrelia.sdk.ui.base.utils.ext.getQuantityString
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.content.tickets.details.base.BannerMessageHandler
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBarcodeBaseFragment
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBarcodeBaseViewModel
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseFragment
import com.belrelia.sdk.ui.databinding.AxsTicketsBaseTicketDetailsIncludeBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsMobileIdContentLivestreamBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsMobileIdContentTicketsBinding
import com.belrelia.sdk.ui.databinding.AxsTicketsMobileIdFragmentBinding
import com.belrelia.sdk.ui.template.tickets.details.AXSMobileIdTicketDetailsState
import com.belrelia.sdk.ui.template.tickets.details.MobileIdTicketDetailsWidgetViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MobileIdFragment : TicketDetailsBarcodeBaseFragment<AxsTicketsMobileIdFragmentBinding>() {

    /**
     * This block runs in the constructor, so these screen settings are stored before any lifecycle
     * callback runs.
     */
    init {
        configureFragment {
            setLayout(R.layout.axs_tickets_mobile_id_fragment)
            setBotBarVisible(false)
            setToolbarVisible(false)
            setTranslucentStatusBar(true)
            setTranslucentToolbar(true)
            setSecure(true)
        }
    }

    /**
     * The args are read lazily from the fragment arguments, and their orderId keys both the view
     * model and the tickets view.
     */
    private val args: MobileIdFragmentArgs by navArgs()

    /**
     * Koin creates this lazily on first access and passes args.orderId as its parameter, so it
     * must not be read before the fragment has its arguments.
     */
    private val model: MobileIdTicketDetailsWidgetViewModel by viewModel {
        parametersOf(args.orderId)
    }

    /**
     * This exposes the same model instance under the base type, so the base fragment and this
     * class work on one shared state.
     */
    override val viewModel: TicketDetailsBarcodeBaseViewModel
        get() = model

    override val bottomSheetView: View
        get() = binding.axsMobileIdBottomSheet

    override val order: AXSOrder
        get() = model.order

    /**
     * A new FlipData is built from the current binding on each access, so it is only valid while
     * the view exists.
     */
    override val flipData: TicketDetailsBaseFragment.FlipData
        get() = TicketDetailsBaseFragment.FlipData(
            binding.axsMobileIdContent,
            binding.axsMobileIdContentBack,
            binding.axsMobileIdContentFlipBack,
            binding.axsMobileIdContentBackContent
        )

    override fun getWebPageNavigationDirection(url: String): NavDirections =
        MobileIdFragmentDirections.actionAxsMobileIdToWebPage(url)

    /**
     * Both mode layouts are inflated into this container.
     */
    private val contentContainer: ViewGroup get() = binding.axsMobileIdContentContainer

    override fun bind(view: View) = AxsTicketsMobileIdFragmentBinding.bind(view)

    override val ticketDetailsBinding: AxsTicketsBaseTicketDetailsIncludeBinding
        get() = binding.axsMobileIdSharedContent

    /**
     * super.init runs first so the base setup is done before the listener is added.
     */
    override fun init() {
        super.init()
        // Shows a success alert once the temporary account has been confirmed
        setFragmentResultListener("com.belrelia.sdk.account.confirmation") { _: String, bundle: Bundle ->
            if (bundle.getBoolean("com.belrelia.sdk.account.confirmation.is_confirmed")) {
                // The alert only opens when the confirmation result is true. A missing flag reads
                // as false, so no alert is shown then.
                val alert = AlertDialog.Builder(context, R.style.Axs_Theme_Light_AlertDialog)
                    .setTitle(R.string.axs_ticket_detail_temp_account_conversion_success_alert_header)
                    .setMessage(R.string.axs_ticket_detail_temp_account_conversion_success_alert_body)
                    .setNeutralButton(
                        R.string.axs_ticket_detail_temp_account_conversion_success_alert_btn
                    ) { _, _ -> }
                // The neutral button's empty handler does nothing beyond the dialog's own
                // dismissal on click.
                alert.show()
            }
        }
    }

    override fun initTicketsMode() {
        super.initTicketsMode()
        // With attachToRoot set to true, the tickets layout is added to contentContainer as soon
        // as it is inflated.
        val contentBinding = AxsTicketsMobileIdContentTicketsBinding.inflate(
            LayoutInflater.from(context),
            contentContainer,
            true
        )
        // Both the last-refreshed text and the upcoming flag follow isUpcomingMode.
        contentBinding.axsMobileIdTicketsView
            .init(this, args.orderId)
            .setGeneralMessageHandler(BannerMessageHandler(binding.axsMobileIdBanner))
            .setTicketStatusMessageHandler(BannerMessageHandler(binding.axsMobileIdOrderStatusBanner))
            .lastRefreshedTextEnabled(isUpcomingMode)
            .isUpcomingMode(isUpcomingMode)
            .show()

        // The observer is tied to viewLifecycleOwner, so commands stop arriving once the view is
        // destroyed.
        contentBinding.axsMobileIdTicketsView.commands.observe(viewLifecycleOwner) { command ->
            handleMobileIdCommand(command)
        }
    }

    override fun initLivestreamMode(data: TicketDetailsBaseFragment.LivestreamData) {
        super.initLivestreamMode(data)
        val contentBinding = AxsTicketsMobileIdContentLivestreamBinding.inflate(
            LayoutInflater.from(context),
            contentContainer,
            true
        )

        // The ticket count is passed twice: once to pick the plural form and once as the format
        // argument. For example, 1 available ticket selects the singular text with "1" filled in.
        // The trailing lambda builds the about dialog. The user info view decides when it is
        // invoked.
        contentBinding.axsMobileIdLivestreamUserInfo.init(
            requireContext().getQuantityString(
                R.plurals.axs_mobile_id_tickets_count_format,
                model.availableTickets.size,
                model.availableTickets.size
            ),
            requireContext().getString(
                R.string.axs_shared_account_username_format,
                model.userProfile.firstName,
                model.userProfile.lastName
            ),
            model.userImage
        ) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.axs_mobile_id_about_title)
                .setMessage(R.string.axs_mobile_id_about_content)
                .setPositiveButton(
                    R.string.axs_mobile_id_about_btn_ok
                ) { _, _ -> }
                .show()
        }

        // The enter button shows only when both conditions hold: the event has started and there
        // is a url. The click handler below uses that url as the intent data.
        contentBinding.axsMobileIdLivestreamEnterBtn.makeVisibleOrGone(
            data.eventStarted && data.url != null
        )

        contentBinding.axsMobileIdLivestreamDescription.text = data.description

        contentBinding.axsMobileIdLivestreamTransferBtn.makeVisibleOrGone(model.canTransfer)
        // The transfer description is hidden when transferCount is 0, but its plural text is still
        // set. A count of 3 shows the text for 3 transfers.
        contentBinding.axsMobileIdLivestreamTransferDescription.makeVisibleOrGone(model.transferCount > 0)
        contentBinding.axsMobileIdLivestreamTransferDescription.text = requireContext().getQuantityString(
            R.plurals.axs_livestream_transfer_count_format,
            model.transferCount,
            model.transferCount
        )

        // This button navigates straight to the transfer flow with the model's order id. Tickets
        // mode instead goes through the OTP state.
        contentBinding.axsMobileIdLivestreamTransferBtn.setOnClickListener {
            getNavController().navigate(
                MobileIdFragmentDirections.actionAxsMobileIdToTransferFlashTickets(
                    model.order.uniqueOrderId
                )
            )
        }

        // The livestream url is opened with ACTION_VIEW, which lets the system pick an app to
        // handle it.
        contentBinding.axsMobileIdLivestreamEnterBtn.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW).setData(
                    data.url
                )
            )
        }
    }

    /**
     * The base handling runs first, then this fragment navigates to its own transfer destination.
     */
    override fun goToTransfer(orderId: String) {
        super.goToTransfer(orderId)
        getNavController().navigate(MobileIdFragmentDirections.actionAxsMobileIdToTransferFlashTickets(orderId))
    }

    /**
     * The OTP screen opens with the AuthAction type. No order id is passed to it.
     */
    override fun goToSessionOtp() {
        super.goToSessionOtp()
        getNavController().navigate(
            MobileIdFragmentDirections.actionAxsMobileIdToOtp(
                type = AXSOtpType.AuthAction
            )
        )
    }

    private fun handleMobileIdCommand(command: AXSMobileIdTicketDetailsState.ViewCommand) {
        when (command) {
            is AXSMobileIdTicketDetailsState.ViewCommand.NavigateToSellTickets -> {
                // Each navigation branch passes only the order's uniqueOrderId to its destination,
                // not the whole order.
                getNavController().navigate(
                    MobileIdFragmentDirections.actionAxsMobileIdToSellTickets(
                        command.order.uniqueOrderId
                    )
                )
            }

            is AXSMobileIdTicketDetailsState.ViewCommand.NavigateToTransferTickets -> {
                // Transfer does not navigate here. It writes an OTP state into model.otpTarget,
                // which carries the order id.
                val orderId = command.order.uniqueOrderId
                // If model.otpRequired is true the state is OtpRequired, otherwise
                // TransferOtpConfirmed. Whatever observes otpTarget acts on this value.
                model.otpTarget.value =
                    if (model.otpRequired)
                        TicketDetailsBarcodeBaseViewModel.OtpState.OtpRequired(orderId)
                    else
                        TicketDetailsBarcodeBaseViewModel.OtpState.TransferOtpConfirmed(orderId)
            }

            is AXSMobileIdTicketDetailsState.ViewCommand.RefundLoadingStateChanged -> {
                // The fullscreen loader shows while command.isLoading is true and is hidden when
                // it turns false.
                binding.axsMobileIdGlobalLoader.axsGlobalLoaderFullscreen
                    .makeVisibleOrGone(command.isLoading)
            }

            is AXSMobileIdTicketDetailsState.ViewCommand.NavigateToDonationsPage -> {
                getNavController().navigate(
                    MobileIdFragmentDirections.actionAxsMobileIdToDonations(
                        command.order.uniqueOrderId
                    )
                )
            }

            is AXSMobileIdTicketDetailsState.ViewCommand.NavigateToWalletExplanation -> {
                getNavController().navigate(
                    MobileIdFragmentDirections.actionAxsMobileIdToWalletExplanation(
                        command.order.uniqueOrderId
                    )
                )
            }

            is AXSMobileIdTicketDetailsState.ViewCommand.NavigateToWebPage -> {
                // This uses the same web page action as getWebPageNavigationDirection, taking its
                // url from the command.
                getNavController().navigate(
                    MobileIdFragmentDirections.actionAxsMobileIdToWebPage(
                        command.url
                    )
                )
            }

            // This command has no payload, so it is matched by equality rather than with an is
            // check.
            AXSMobileIdTicketDetailsState.ViewCommand.NavigateToTempAccountConfirmation -> {
                getNavController().navigate(
                    MobileIdFragmentDirections.actionAxsMobileIdToConfirmTestAccount()
                )
            }
        }
    }
}
