package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Both lambdas are stored once in this object and reused across compositions.
 */
internal object `ComposableSingletons$ComposeTransferRecipientParsedItemKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-798496720, false) { composer: Composer, changed: Int ->
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key repeats the instance key, so trace events line up with this
                // lambda.
                traceEventStart(-798496720, changed, -1,
                        "ComposableSingletons\$ComposeTransferRecipientParsedItemKt.lambda-1.<anonymous> (ComposeTransferRecipientParsedItem.kt:86)")
            }
            // Renders the item with an email value. lambda_2 renders the same item with a phone
            // value.
            ComposeTransferRecipientParsedItem(recipient = MOCK_EMAIL, clickListener = {}, composer, 48)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-845741310, false) { composer: Composer, changed: Int ->
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-845741310, changed, -1,
                        "ComposableSingletons\$ComposeTransferRecipientParsedItemKt.lambda-2.<anonymous> (ComposeTransferRecipientParsedItem.kt:97)")
            }
            ComposeTransferRecipientParsedItem(recipient = MOCK_PHONE, clickListener = {}, composer, 48)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
