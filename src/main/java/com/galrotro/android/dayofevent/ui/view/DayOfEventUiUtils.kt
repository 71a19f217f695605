/*
 * Formatting helpers for ticket screens. TicketMeta entries become "label value" text through
 * formatLabelValue and are joined with a padded dot separator. Banner icon types map to an
 * optional drawable. Two isCustomTicket overloads check for the layered-image layout and return
 * false on a null receiver. A Schedule's start is rendered as local date and time, with TBD
 * handling.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * Only the first entry of the requested type is used; if there is none, the result is null.
 */
internal fun List<TicketMeta>.displayValue(type: TicketMeta.Type) = firstOrNull {
    it.type == type
}?.displayValue()

internal fun TicketMeta.displayValue() = DayOfEventUiUtils.formatLabelValue(label, value)

/**
 * An empty list gives an empty string. Entries showing "Section 120" and "Row 5" give those two
 * joined by the separator resource.
 */
internal fun List<TicketMeta>.toDisplayText(resources: Resources): String {
    val separator = resources.getString(R.string.sge_dot_separator_space_padded)
    return joinToString(separator = separator) { it.displayValue() }
}

/**
 * WARNING and INFO share the same icon; every other type gets null.
 */
internal fun EventTicketGroup.Banner.IconType.toResource(): Int? {
    return when (this) {
        EventTicketGroup.Banner.IconType.WARNING,
        EventTicketGroup.Banner.IconType.INFO -> {
            R.drawable.sg_ic_info_outline_24dp
        }
        else -> null
    }
}

internal fun EventTicketDisplayInfoProvider?.isCustomTicket(): Boolean {
    return this?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
}

internal fun MyTicketsBuzzfeedContentEventTicketsPointer?.isCustomTicket(): Boolean {
    return this?.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
}

internal object DayOfEventUiUtils {
    /** "Section 120": the label and its value; either alone when the other is missing. */
    fun formatLabelValue(label: String?, value: String?): String =
        listOfNotNull(label, value).filter { it.isNotBlank() }.joinToString(" ")
}

/**
 * When the event starts, in the device's time zone, such as "Tue, Jun 14, 7:00 PM"; an undecided
 * date or time is shown as TBD. Null when the start is unknown.
 */
fun Schedule.getFormattedLocalDatetime(context: Context): String? {
    // An unknown start returns null before the TBD flags are checked, so a date-TBD schedule with
    // no start still gives null.
    val start = eventStartUtc?.time ?: return null
    val tbd = context.getString(R.string.sge_tbd)
    // A TBD date takes precedence over a TBD time. A TBD time keeps the date and puts the TBD text
    // where the time would be.
    return when {
        eventDateTbd -> tbd
        eventTimeTbd -> context.getString(
            R.string.sge_date_time_format,
            DateUtils.formatDateTime(context, start, DATE_FLAGS),
            tbd,
        )
        else -> DateUtils.formatDateTime(context, start, DATE_FLAGS or DateUtils.FORMAT_SHOW_TIME)
    }
}

/**
 * The extension above compiles to the same JVM signature, so this overload needs a different JVM
 * name.
 */
@JvmName("formattedLocalDatetimeOf")
fun getFormattedLocalDatetime(schedule: Schedule?, context: Context): String? =
    schedule?.getFormattedLocalDatetime(context)

/**
 * These flags give abbreviated weekday and month; the time is added only in the case where it is
 * known.
 */
private const val DATE_FLAGS = DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_WEEKDAY or
    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
