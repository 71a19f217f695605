/*
 * View model behind the barcode and livestream ticket screens. It adds to the base order-loading
 * model the livestream state derived from the loaded order, the refund request, the Form 1099
 * flags and the OTP state for transfers. Most properties are getters that read the current order
 * or user profile on every access, so they are valid only after the order has loaded.
 * onOrderLoaded caches the Form 1099 flags. setSellAvailability and mark1099TooltipAsShown then
 * decide whether the tooltip is visible.
 */
package com.belrelia.sdk.ui.content.tickets.details.base

import android.net.Uri
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.repositories.branding.BrandingManager
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.data.Form1099Helper
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.livestream.GetLivestreamUrl
import com.belrelia.sdk.usecases.user.tickets.refund.RequestRefund

/**
 * A base view model for all ticket details screens that display a barcode/livestream section
 */
internal abstract class TicketDetailsBarcodeBaseViewModel(
    orderId: String,
    private val getLivestreamUrl: GetLivestreamUrl,
    private val requestRefund: RequestRefund,
    private val form1099Helper: Form1099Helper,
    protected val brandingManager: BrandingManager,
    findOrderById: FindOrderById,
    getCurrentUserProfile: GetCurrentUserProfile,
    getEventById: GetEventById,
) : TicketDetailsBaseViewModel(orderId, findOrderById, getCurrentUserProfile, getEventById) {

    companion object {
        /**
         * bankAccountRequired is true only for orders whose region is in this list.
         */
        private val BANK_ACCOUNT_REQUIRED_REGIONS = listOf(AXSRegionData.US, AXSRegionData.UK, AXSRegionData.CA)
    }

    val refundProgress: LoadableLiveData<Unit> = LoadableLiveData(null)
    /**
     * Starts at None. The fragment moves it through OtpRequired, WaitingForTransferOtp and
     * TransferOtpConfirmed, then back to None.
     */
    val otpTarget: AppLiveData<OtpState> = AppLiveData(OtpState.None)
    protected var isRefundEnabled: Boolean = true

    val livestreamUrl: Uri?
        get() {
            // The use case is called again on each read of this property. The result is not
            // cached, and the getter returns null when the response has no data.
            val useCaseResponse = getLivestreamUrl.invoke(GetLivestreamUrl.Request(this.order))
            val response = useCaseResponse.data
            return response?.url
        }

    val isLivestreamEnabled: Boolean
        get() = this.order.event.livestreamEnabled

    val livestreamStartDate: AXSTime
        get() {
            val event = this.order.event
            // Doors-open time is preferred when it has a date. Otherwise the event start time is
            // used, which may itself have no date.
            return event.doorsOpenedTimeUTC.takeIf { it.date != null } ?: event.startDateUTC
        }

    val isLivestreamStarted: Boolean
        get() = livestreamStartDate < AXSTime.now

    val isDateOnly: Boolean
        get() = this.order.event.isDateOnly

    val bankAccountRequired: Boolean
        get() = order.region in BANK_ACCOUNT_REQUIRED_REGIONS

    val isTicketOperationsAllowedForAccount: Boolean
        get() = !this.userProfile.isTempAccount

    //region - Form 1099

    /**
     * A flag that indicates if filling Form 1099 is required for this ticket
     */
    var initialForm1099Required: Boolean = false
        /**
         * Only onOrderLoaded sets this value, from the order's region.
         */
        private set

    /**
     * Cleared for good by mark1099TooltipAsShown. After that, setSellAvailability always hides the
     * tooltip.
     */
    private var showForm1099Tooltip = false

    /**
     * A flag that controls the visibility of the "Form 1099 tooltip"
     */
    val form1099TooltipVisible: AppLiveData<Boolean> = AppLiveData(false)

    /**
     * A field that denotes if Form 1099 is required for this order.
     */
    val form1099Required: LoadableLiveData<Boolean> = LoadableLiveData(initialForm1099Required)

    /**
     * A flag to indicate OTP is required
     */
    val otpRequired: Boolean
        get() = this.userProfile.otpSetUp == false

    //endregion

    val isBrandingRequired: Boolean
        get() = brandingManager.isAxsBrandingRequired(order.region)

    override fun onOrderLoaded(order: AXSOrder) {
        super.onOrderLoaded(order)

        // These flags are computed from the region once per loaded order.
        this.initialForm1099Required = form1099Helper.shouldFillForm(order.region)
        this.showForm1099Tooltip = form1099Helper.shouldShowTooltip(order.region)
    }

    protected fun setSellAvailability(isAvailable: Boolean) {
        // The tooltip shows only when selling is available and the tooltip has not been marked as
        // shown. For example, (true, false) gives false.
        form1099TooltipVisible.value = isAvailable && showForm1099Tooltip
    }

    fun requestRefund() {
        refundProgress.load(this.scope) {
            requestRefund.invoke(RequestRefund.Request(order)).data?.order?.let {
                // The order is replaced only when the refund response contains one. Otherwise the
                // current order is kept, and refundProgress still finishes its load.
                _order = it
            }
        }
    }

    /**
     * Triggers a refresh of the value of [form1099Required]
     */
    fun reload1099Status() {
        form1099Required.load(scope) { form1099Helper.reloadStatus(true, order.region) }
    }

    fun mark1099TooltipAsShown() {
        // Updates only the helper and the local flag, without hiding a tooltip that is already
        // visible. The next setSellAvailability call applies the change.
        form1099Helper.markTooltipAsShown()
        showForm1099Tooltip = false
    }

    /**
     * orderId is null only for None, and each other state carries the order being transferred.
     */
    sealed class OtpState(val orderId: String?) {
        object None : OtpState(null)
        class OtpRequired(orderId: String) : OtpState(orderId)
        class WaitingForTransferOtp(orderId: String) : OtpState(orderId)
        class TransferOtpConfirmed(orderId: String) : OtpState(orderId)
    }
}
