/*
 * Holds composable lambdas that render the parsed recipient item for a fixed recipient, with a
 * click listener that does nothing.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ComposeTransferRecipientParsedItemKt` {
    internal var lambda_1: @Composable () -> Unit = {
        ComposeTransferRecipientParsedItem(recipient = MOCK_EMAIL, clickListener = {})
    }

    /**
     * Passes MOCK_PHONE where lambda_1 passes MOCK_EMAIL.
     */
    internal var lambda_2: @Composable () -> Unit = {
        ComposeTransferRecipientParsedItem(recipient = MOCK_PHONE, clickListener = {})
    }
}
