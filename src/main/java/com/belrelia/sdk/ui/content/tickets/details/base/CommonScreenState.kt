package com.belrelia.sdk.ui.content.tickets.details.base

import com.belrelia.sdk.models.AXSTime

/**
 * Contains non-UI business logic results.
 * 
 * Provides ticket operation capabilities and state based on business rules,
 * data validation, and feature availability.
 * 
 * @property ticketOperationsAllowed Whether ticket operations are allowed
 * @property sellState Current sell availability state with associated data
 * @property transferStartDate Date when transfers become available (null if available now)
 * @property barcodeAvailable Whether barcode is available for this ticket
 * @property donateAvailable Whether donate operation is available
 * @property refundAvailable Whether refund operation is available for this ticket
 * @property ticketFAQAvailable Whether ticket FAQ is available for this ticket
 * @property regionSupportsRefundDeadline Whether ticket region supports showing refund deadline
 * @property refundDeadlineSupported Whether ticket has non-null refund deadline available
 * @property lastUpdatedIn Optional time since ticket was last updated (null if not available)
 */
data class CommonScreenState(
    val ticketOperationsAllowed: Boolean = true,
    val sellState: SellState = SellState.Available,
    val transferStartDate: AXSTime? = null,
    val barcodeAvailable: Boolean = true,
    val donateAvailable: Boolean = true,
    val refundAvailable: Boolean = true,
    val ticketFAQAvailable: Boolean = true,
    val regionSupportsRefundDeadline: Boolean = true,
    val refundDeadlineSupported: Boolean = true,
    val lastUpdatedIn: Int? = null,
) {
    /**
     * Sell state with associated data.
     */
    sealed class SellState {
        /** Sell operation is currently available */
        object Available : SellState()
        
        /** Sell operation is not available with specific start date */
        data class NotAvailable(val sellStartDate: AXSTime) : SellState()
        
        /** Sell operation is not available due to form 1099 required */
        object Form1099Required : SellState()
    }
}
