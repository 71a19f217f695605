package com.galrotro.android.payoutmethods

import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.sales.PayoutMethodFundingType

/**
 * A null builder or null funding type counts as BANK. UNKNOWN, EMAIL and PHONE are all reported as
 * VENMO. The when is exhaustive, so a new funding type will not compile until it is mapped here.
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
