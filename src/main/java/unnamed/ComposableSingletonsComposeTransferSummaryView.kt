package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * The lambda is stored once and reused, so recomposition does not allocate a new one.
 */
internal object `ComposableSingletons$ComposeTransferSummaryViewKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(187535653, false) { composer: Composer, changed: Int ->
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key matches the composableLambdaInstance key for this lambda.
                traceEventStart(187535653, changed, -1,
                        "ComposableSingletons\$ComposeTransferSummaryViewKt.lambda-1.<anonymous> (ComposeTransferSummaryView.kt:51)")
            }
            // All three fields are fixed literals, so this output is the same on every
            // composition.
            ComposeTransferSummaryView(title = "Red Sox at Yankees", dateTimeText = "Tue, June 14, 7PM", venueText = "Section 120, Row 3, Seats 25-26", composer, 438)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
