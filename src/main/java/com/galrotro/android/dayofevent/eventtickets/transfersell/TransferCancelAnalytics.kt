package com.galrotro.android.dayofevent.eventtickets.transfersell

/**
 * Reports cancelled transfers and listings. The SDK binds a stand-in that sends nothing.
 */
interface TransferCancelAnalytics {
    fun onCancelTransfer(transferId: String) {}
    fun onCancelTransferError(transferId: String, throwable: Throwable) {}
}
