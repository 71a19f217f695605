package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * The lambda is stored once in this object, so every composition reuses the same instance instead
 * of building a new one.
 */
internal object `ComposableSingletons$ComposeTransferRecipientItemViewKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(166878380, false) { composer: Composer, changed: Int ->
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key repeats the composableLambdaInstance key, so trace events match
                // this lambda.
                traceEventStart(166878380, changed, -1,
                        "ComposableSingletons\$ComposeTransferRecipientItemViewKt.lambda-1.<anonymous> (ComposeTransferRecipientItemView.kt:105)")
            }
            // An empty actionView renders the item with no action content.
            ComposeTransferRecipientItemView(recipient = MOCK_RECIPIENT, clickListener = {}, composer, 56)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
