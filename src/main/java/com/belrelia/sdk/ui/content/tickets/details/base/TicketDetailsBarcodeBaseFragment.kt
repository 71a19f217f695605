/*
 * Base screen for ticket details that shows either a livestream section or the ticket barcode
 * section, and that runs the OTP step before a ticket transfer. The choice of section is made once
 * in init, from view model flags. The OTP flow is a small state machine kept in the view model's
 * otpTarget. An OtpRequired value opens the session OTP dialog. A fragment result that carries a
 * cookie then moves the state to TransferOtpConfirmed, and the observer reacts to that by opening
 * the transfer screen. Subclasses supply the UI and navigation through the open hooks, which do
 * nothing by default.
 */
package com.belrelia.sdk.ui.content.tickets.details.base

import android.net.Uri
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBinding
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsHelper
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.data.dayOfWeekFormatter
import com.belrelia.sdk.ui.data.getLocalTimeZone
import com.belrelia.sdk.ui.data.timeFormatter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * A base class for all ticket details screens that display a barcode/livestream section
 */
internal abstract class TicketDetailsBarcodeBaseFragment<L : ViewBinding> : TicketDetailsBaseFragment<L, TicketDetailsBarcodeBaseViewModel>() {

    /**
     * Resolved lazily through Koin with the fragment's context, so it must first be read while the
     * fragment is attached, because requireContext throws otherwise.
     */
    protected val ticketDetailsHelper: TicketDetailsHelper by inject { parametersOf(requireContext(), ticketDetailsHelperHandler) }

    override fun init() {
        super.init()
        // Runs after super.init() so the subclass layout and the loaded order are already in place
        // before a section is picked.
        initScreenMode()

        viewModel.otpTarget.observe(viewLifecycleOwner) { otpState ->
            when (otpState) {
                is TicketDetailsBarcodeBaseViewModel.OtpState.OtpRequired -> {
                    // The state moves to a waiting state before navigating, so a later delivery of
                    // OtpRequired cannot open the OTP dialog a second time. The orderId is
                    // non-null for every state except None.
                    viewModel.otpTarget.value =
                        TicketDetailsBarcodeBaseViewModel.OtpState.WaitingForTransferOtp(otpState.orderId!!)
                    goToSessionOtp()
                }

                is TicketDetailsBarcodeBaseViewModel.OtpState.TransferOtpConfirmed -> {
                    // The state is reset to None before navigating, so that confirmed state cannot
                    // trigger the transfer twice.
                    viewModel.otpTarget.value = TicketDetailsBarcodeBaseViewModel.OtpState.None
                    goToTransfer(otpState.orderId!!)
                }

                else -> {}
            }
        }

        // The result key must match the one the OTP dialog sends. A result without a cookie is
        // ignored, so the state stays where it is.
        setFragmentResultListener("com.belrelia.sdk.auth.otp.protected_action") { _, result ->
            val cookie = result.getString("com.belrelia.sdk.auth.otp.protected_action.cookie")
            cookie ?: return@setFragmentResultListener
            // A confirmation is applied only when the current state has an order id. A result that
            // arrives while the state is None is therefore dropped.
            viewModel.otpTarget.value?.orderId?.let { orderId ->
                viewModel.otpTarget.value = TicketDetailsBarcodeBaseViewModel.OtpState.TransferOtpConfirmed(orderId)
            }
        }
    }

    /**
     * Inits the barcode/livestream section according to the ticket's state
     */
    protected fun initScreenMode() {
        if (viewModel.isLivestreamEnabled) {
            val livestreamData = buildLivestreamData(viewModel.livestreamUrl)
            initLivestreamMode(livestreamData)
        } else {
            initTicketsMode()
        }
    }

    /**
     * Sets up the UI for the tickets state
     */
    protected open fun initTicketsMode() {}

    /**
     * Sets up the UI for the livestream status.
     *
     * The livestream URL in [data] can be null.
     */
    protected open fun initLivestreamMode(data: LivestreamData) {}

    /**
     * Navigates to the transfer screen
     */
    protected open fun goToTransfer(orderId: String) {}

    /**
     * Navigates to the request session otp dialog
     */
    protected open fun goToSessionOtp() {}

    /**
     * Builds [LivestreamData] according to the ticket's [TicketDetailsBarcodeBaseViewModel]
     */
    private fun buildLivestreamData(livestreamUrl: Uri?): LivestreamData {
        // Each formatter and the time zone are fetched on every call. Each is requested with the
        // flag true.
        val dayOfWeekFormatter = Services.dayOfWeekFormatter(true)
        val dateFormatter = Services.dateFormatter(DateFormatStyle.Medium, true)
        val timeFormatter = Services.timeFormatter(DateFormatStyle.Short, true)
        val timeZone = Services.getLocalTimeZone()

        val startDate = viewModel.livestreamStartDate
        val isStarted = viewModel.isLivestreamStarted
        val isDateOnly = viewModel.isDateOnly

        // format can return null here, so the uppercased strings may also be null when they go
        // into the string resources.
        val formattedDayOfWeek = startDate.format(dayOfWeekFormatter)?.uppercase()
        val formattedDate = startDate.format(dateFormatter)?.uppercase()

        // The branches are checked in order: already started, then no start date (shown as TBD),
        // then date only, then date with time. A started event therefore never shows a date, even
        // when the start date is missing.
        val livestreamStartString = when {
            isStarted -> {
                getString(R.string.axs_livestream_description_started)
            }

            startDate.date == null -> {
                getString(R.string.axs_livestream_description_not_started_tbd)
            }

            isDateOnly -> {
                getString(
                    R.string.axs_livestream_description_not_started,
                    getString(R.string.axs_livestream_format_date_only, formattedDayOfWeek, formattedDate)
                )
            }

            else -> {
                // The time string gets the local time zone appended through the timezone format
                // resource. If either value is null it falls back to the plain time, or to null.
                val formattedTime = formatDateWithTimeZone(startDate.format(timeFormatter), timeZone)
                getString(
                    R.string.axs_livestream_description_not_started,
                    getString(R.string.axs_livestream_format_date_time, formattedDayOfWeek, formattedDate, formattedTime)
                )
            }
        }

        return LivestreamData(livestreamUrl, livestreamStartString, isStarted)
    }

    /**
     * Returns dateString unchanged when either argument is null. For example, a time "8:00 PM"
     * with a null zone stays "8:00 PM".
     */
    private fun formatDateWithTimeZone(dateString: String?, timeZone: String?): String? {
        return when {
            dateString == null || timeZone == null -> dateString
            else -> getString(R.string.axs_ticket_detail_timezone_format, dateString, timeZone)
        }
    }
}
