package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.compose.view.core.SgComposeView
import unnamed.ComposeTransferRecipientItemView

public class TransferRecipientItemView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SgComposeView(context, attrs, defStyleAttr) {
    /**
     * Compose state read when the content composes, so a row bound again with another recipient
     * (a recycled list row) recomposes with it.
     */
    public var recipient: Recipient by mutableStateOf(Recipient.None)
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
