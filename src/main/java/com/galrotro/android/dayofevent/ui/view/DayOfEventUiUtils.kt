package com.galrotro.android.dayofevent.ui.view

import android.content.res.Resources
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * Only the first entry of the matching type is used; null when none matches.
 */
internal fun List<TicketMeta>.displayValue(type: TicketMeta.Type) = firstOrNull {
    it.type == type
}?.displayValue()

internal fun TicketMeta.displayValue() = DayOfEventUiUtils.formatLabelValue(label, value)

/**
 * Joins all entries in list order; an empty list gives an empty string.
 */
internal fun List<TicketMeta>.toDisplayText(resources: Resources): String {
    val separator = resources.getString(R.string.sge_dot_separator_space_padded)
    return joinToString(separator = separator) { it.displayValue() }
}

/**
 * WARNING and INFO share the same icon; every other type gets no icon.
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

/**
 * A null receiver counts as not custom.
 */
internal fun EventTicketDisplayInfoProvider?.isCustomTicket(): Boolean {
    return this?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
}

internal fun MyTicketsBuzzfeedContentEventTicketsPointer?.isCustomTicket(): Boolean {
    return this?.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
}
