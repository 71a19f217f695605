/*
 * A text view for a feed prompt whose only behavior of its own is receiving an injected image
 * loader at construction. Injection is skipped in edit mode, and the field is lateinit, so reading
 * it there throws UninitializedPropertyAccessException.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

/**
 * A prompt of the tickets feed (a message from the server for the user).
 */
class MyTicketsBuzzfeedPromptNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectImageLoader assigns this field.
     */
    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        if (!isInEditMode) getViewComponent<MyTicketsViewInjector>(context).inject(this)
    }
}
