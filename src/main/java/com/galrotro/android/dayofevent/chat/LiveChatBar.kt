/*
 * A FrameLayout that injects itself from the view component reached through its context. It then
 * shows or hides itself by whether chat is enabled.
 */
package com.galrotro.android.dayofevent.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.chat.ChatFeatureDelegate
import javax.inject.Inject

/**
 * The bar that offers live chat with support; it shows only where chat is offered.
 */
class LiveChatBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var chatFeatureDelegate: ChatFeatureDelegate

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    init {
        // Layout previews run in edit mode without the graph, so injection and the chat check are
        // skipped there and the bar keeps its default visibility.
        if (!isInEditMode) {
            getViewComponent<LiveChatBarViewInjector>(context).inject(this)
            // Set once at construction, so a later change to chat support does not update a bar
            // that is already built.
            isVisible = chatFeatureDelegate.isChatEnabled
        }
    }
}
