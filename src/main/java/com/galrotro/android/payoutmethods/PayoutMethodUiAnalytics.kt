/*
 * Declares the analytics callbacks for the payout method screens, each with an empty default body,
 * plus a helper that turns a request builder's funding type into one of three coarser payout types
 * for reporting. Hosts implement only the callbacks they need. SubmitPayoutObserver drives the
 * edit callbacks, calling a success pair or an error pair for each submitted request.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType

/**
 * What the payout method screens report: loads, shows, and the outcome of each add or edit. The
 * SDK reports to no analytics service, so every member does nothing unless a host overrides it.
 */
interface PayoutMethodUiAnalytics {
    /**
     * Tells which flow the payout screens were opened from, so the same events can be split by
     * flow.
     */
    enum class PayoutMethodsAnalyticsContext { TRANSFER, SALES }

    /**
     * Passed as nullable because a request type may not be known when an event fires.
     */
    enum class PayoutMethodRequestType { ADD, EDIT }

    enum class PayoutMethodAnalyticsPayoutType { BANK, VENMO, SRO_ACCOUNT_CREDIT }

    fun trackPayoutLoad(context: PayoutMethodsAnalyticsContext, defaultPayoutMethod: PayoutMethod?) {}

    fun onPayoutSelectScreen(context: PayoutMethodsAnalyticsContext) {}

    fun onPayoutSelectShow(context: PayoutMethodsAnalyticsContext) {}

    fun trackInfoEditSuccess(context: PayoutMethodsAnalyticsContext, type: PayoutMethodRequestType?, payoutMethod: PayoutMethod?) {}

    fun trackPayoutEditSuccess(context: PayoutMethodsAnalyticsContext, type: PayoutMethodRequestType?, payoutMethod: PayoutMethod?) {}

    /**
     * On a failed submit, SubmitPayoutObserver calls this together with trackEditError; only
     * trackEditError also receives the pending request.
     */
    fun trackInfoEditError(
        context: PayoutMethodsAnalyticsContext,
        type: PayoutMethodRequestType?,
        code: Int,
        message: String?,
        initialPayoutMethod: PayoutMethod?,
    ) {}

    fun trackEditError(
        context: PayoutMethodsAnalyticsContext,
        type: PayoutMethodRequestType?,
        request: PayoutMethodRequestBuilder?,
        code: Int,
        message: String?,
        initialPayoutMethod: PayoutMethod?,
    ) {}
}

/**
 * A null receiver counts as BANK. UNKNOWN, EMAIL, PHONE and VENMO all report as VENMO, so an
 * email-funded request is tracked as VENMO.
 */
internal fun PayoutMethodRequestBuilder?.getPayoutMethodAnalyticsPayoutType(): PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType {
    return when (this?.payoutMethodFundingType ?: PayoutMethodFundingType.BANK) {
        PayoutMethodFundingType.BANK -> PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType.BANK
        PayoutMethodFundingType.UNKNOWN, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.PHONE, PayoutMethodFundingType.VENMO -> {
            PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType.VENMO
        }
        PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> PayoutMethodUiAnalytics.PayoutMethodAnalyticsPayoutType.SRO_ACCOUNT_CREDIT
    }
}
