package com.galrotro.android.sdk.payout

/**
 * A payout method request lacks what its kind needs; [field] names the entry to fix.
 */
class InvalidPayoutEntryException(val field: PayoutEntryField) : Exception("Invalid payout entry: $field")
