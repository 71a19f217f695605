package com.galrotro.android.dayofevent.transfer

import com.galrotro.android.sdk.payout.RxPayoutMethodStore

/**
 * The payout methods that a transfer's proceeds go to.
 */
class PayoutMethodController(val payoutMethodStore: RxPayoutMethodStore)
