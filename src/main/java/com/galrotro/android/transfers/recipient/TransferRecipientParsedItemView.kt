package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.compose.view.core.SgComposeView
import unnamed.ComposeTransferRecipientParsedItem

public class TransferRecipientParsedItemView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SgComposeView(context, attrs, defStyleAttr) {
    /**
     * Must be assigned before the content first composes, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    public lateinit var recipient: Recipient
    /**
     * Read at click time rather than captured once, so reassigning it later works.
     */
    public var clickListener: (Recipient) -> Unit = {
        // no-op
    }

    init {
        setContent {
            ComposeTransferRecipientParsedItem(
                recipient = recipient,
                clickListener = { clickListener.invoke(recipient) },
            )
        }
    }

    public interface Injector {
        public fun inject(viewParsed: TransferRecipientParsedItemView)
    }
}
