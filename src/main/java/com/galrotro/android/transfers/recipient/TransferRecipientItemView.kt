package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.compose.view.core.SgComposeView
import unnamed.ComposeTransferRecipientItemView

public class TransferRecipientItemView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SgComposeView(context, attrs, defStyleAttr) {
    /**
     * Read when the content composes, so assign it before then; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var recipient: Recipient
    /**
     * Looked up on each click, so a listener assigned later still takes effect.
     */
    public var clickListener: (Recipient) -> Unit = {
        // No-op by default
    }

    init {
        setContent {
            ComposeTransferRecipientItemView(
                recipient = recipient,
                clickListener = { clickListener.invoke(recipient) },
            )
        }
    }

    public interface Injector {
        public fun inject(view: TransferRecipientItemView)
    }
}
