/*
 * A bottom sheet built in code: a vertical list with a heading and then one line per note of a
 * ticket group. newInstance packs its values into the fragment's arguments, and onCreateView reads
 * the notes back from there.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A sheet with the notes that come with a ticket group.
 */
class EventTicketsAdditionalInfoFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // A null or missing notes array becomes empty, so the sheet then shows only the heading.
        val notes = requireArguments().getStringArray(KEY_NOTES).orEmpty()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                setText(R.string.sg_event_tickets_additional_info)
                // The Kotlin textSize setter takes scaled pixels, so the heading is 20sp.
                textSize = 20f
            })
            // One TextView per note, in array order.
            notes.forEach { note -> addView(TextView(context).apply { text = note }) }
        }
    }

    companion object {
        private const val KEY_NOTES = "additional_info_notes"
        private const val KEY_EVENT_ID = "additional_info_event_id"
        private const val KEY_TICKET_GROUP_ID = "additional_info_ticket_group_id"
        private const val KEY_DISPLAY_MODE = "additional_info_display_mode"

        fun newInstance(
            notes: Array<String>?,
            eventId: String,
            ticketGroupId: String,
            displayMode: EventTicketGroup.DisplayMode?,
        ): EventTicketsAdditionalInfoFragment = EventTicketsAdditionalInfoFragment().apply {
            // The values go into the arguments bundle, which survives the fragment being
            // recreated. bundleOf stores the display mode enum as a Serializable, and stores null
            // values as null.
            arguments = bundleOf(
                KEY_NOTES to notes,
                KEY_EVENT_ID to eventId,
                KEY_TICKET_GROUP_ID to ticketGroupId,
                KEY_DISPLAY_MODE to displayMode,
            )
        }
    }
}
