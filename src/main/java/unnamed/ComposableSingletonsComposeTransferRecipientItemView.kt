package unnamed

import androidx.compose.runtime.Composable

/**
 * The lambda is stored once in this object, so every composition reuses the same instance instead
 * of building a new one.
 */
internal object `ComposableSingletons$ComposeTransferRecipientItemViewKt` {
    internal var lambda_1: @Composable () -> Unit = {
        // An empty clickListener renders the item with no action on click.
        ComposeTransferRecipientItemView(recipient = MOCK_RECIPIENT, clickListener = {})
    }
}
