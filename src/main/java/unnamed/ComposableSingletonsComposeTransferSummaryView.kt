/*
 * Holds one composable lambda that renders the transfer summary view with fixed title, date-time
 * and venue strings.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ComposeTransferSummaryViewKt` {
    internal var lambda_1: @Composable () -> Unit = {
        ComposeTransferSummaryView(title = "Red Sox at Yankees", dateTimeText = "Tue, June 14, 7PM", venueText = "Section 120, Row 3, Seats 25-26")
    }
}
