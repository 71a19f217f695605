/*
 * Hooks for answering a transfer, keyed by transfer id; both default to no-ops.
 */
package com.galrotro.android.dayofevent.transfer.accept

interface TransferAcceptAnalytics {
    fun onTransferAccepted(transferId: String) {}
    fun onTransferDeclined(transferId: String) {}
}
