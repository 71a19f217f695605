/*
 * Compose-backed view showing an event's title, local date-time and venue line for a transfer.
 * bind builds a new ViewState from an Event and assigns it to Compose state, and the setContent
 * block reads those fields and recomposes.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.Event
import com.squareup.phrase.Phrase
import unnamed.ComposeTransferSummaryView

class TransferSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SgComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts with empty strings so the view renders before bind is first called.
     */
    private var viewState by mutableStateOf(
        ViewState(
            title = "",
            dateTimeText = "",
            venueText = "",
        ),
    )

    init {
        setContent {
            ComposeTransferSummaryView(
                title = viewState.title,
                dateTimeText = viewState.dateTimeText,
                venueText = viewState.venueText,
            )
        }
    }

    fun bind(event: Event) {
        viewState = viewState.copy(
            title = event.title,
            dateTimeText = event.datetimeLocal?.let { DateHelper.getTransferInitiationDateString(it) } ?: "",
            venueText = Phrase.from(context, R.string.sg_transfer_details_venue_template)
                .put("name", event.venue?.name ?: "")
                .put("city", event.venue?.city ?: "")
                .put("state", event.venue?.state ?: "")
                .format()
                .toString(),
        )
    }

    data class ViewState(
        val title: String,
        val dateTimeText: String,
        val venueText: String,
    )
}
