/*
 * Shows an event's day, date, time, title and venue description in five text views inflated from a
 * bound layout. The four-argument constructor reads styleable attributes once and gives each view
 * an optional text appearance and text color. setupWithEvent fills the views from an AXSEvent. It
 * delegates to the companion's formatEventDate, which picks a reference time, formatters and a
 * time zone. It then combines the date, door time and start time into three strings, depending on
 * whether the event is date-only and whether the short format was asked for. The string properties
 * read and write the view text directly.
 */
package com.belrelia.sdk.ui.template

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.base.utils.ext.marquee
import com.belrelia.sdk.ui.data.DateFormatStyle
import com.belrelia.sdk.ui.data.dateFormatter
import com.belrelia.sdk.ui.data.dayOfWeekFormatter
import com.belrelia.sdk.ui.data.getLocalTimeZone
import com.belrelia.sdk.ui.data.timeFormatter
import com.belrelia.sdk.ui.databinding.AxsWidgetEventBinding

import java.util.Locale
import java.util.TimeZone

/**
 * This component displays "event" UI info in a standard event template (day, date, time, title)
 */
public open class AXSEventView : ConstraintLayout {

    /**
     * Kotlin runs property initializers after the superclass constructor and before any
     * constructor body, so the binding already exists when the four-argument constructor styles
     * its views.
     */
    private val binding: AxsWidgetEventBinding =
        AxsWidgetEventBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each shorter constructor passes null attributes or zero defaults down the chain, so all
     * styling happens in the four-argument constructor.
     */
    constructor(context: Context) : this(context, null) {}

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0) {}

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) :
            super(context, attrs, defStyle) {

        // Values come from the XML attributes first, then the theme's defStyle attribute, then
        // defStyleRes. The TypedArray must be recycled after the last read, which happens once all
        // five views are styled.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AXSEventView, defStyle, defStyleRes)

        binding.axsEventInfoDay.applyTextAttrs(
            a,
            R.styleable.AXSEventView_axsUIDayStyle,
            R.styleable.AXSEventView_axsUIDayTextColor
        )

        binding.axsEventInfoDate.applyTextAttrs(
            a,
            R.styleable.AXSEventView_axsUIDateStyle,
            R.styleable.AXSEventView_axsUIDateTextColor
        )

        binding.axsEventInfoTime.applyTextAttrs(
            a,
            R.styleable.AXSEventView_axsUITimeStyle,
            R.styleable.AXSEventView_axsUITimeTextColor
        )

        binding.axsEventInfoTitle.applyTextAttrs(
            a,
            R.styleable.AXSEventView_axsUITitleStyle,
            R.styleable.AXSEventView_axsUITitleTextColor
        )

        binding.axsEventInfoDescription.applyTextAttrs(
            a,
            R.styleable.AXSEventView_axsUIDescriptionStyle,
            R.styleable.AXSEventView_axsUIDescriptionTextColor
        )

        // Releases the TypedArray; no attribute may be read from it after this.
        a.recycle()
    }

    /**
     * The style is applied before the color, so an explicit color attribute overrides any color
     * the text appearance sets. A resource id of 0 means the style attribute was absent, and the
     * view then keeps its current appearance.
     */
    private fun TextView.applyTextAttrs(a: TypedArray, @StyleableRes styleAttr: Int, @StyleableRes colorAttr: Int) {
        a.getResourceId(styleAttr, 0).takeIf { it != 0 }?.let { styleRes ->
            TextViewCompat.setTextAppearance(this, styleRes)
        }
        a.getColorStateList(colorAttr)?.let { colorStateList ->
            setTextColor(colorStateList)
        }
    }

    /**
     * Each of these properties returns the view's current text as a String, so a value written
     * here or by setupWithEvent reads back the same way.
     */
    var title: String
        get() = binding.axsEventInfoTitle.text.toString()
        set(value) {
            binding.axsEventInfoTitle.text = value
        }

    var day: String
        get() = binding.axsEventInfoDay.text.toString()
        set(value) {
            binding.axsEventInfoDay.text = value
        }

    var date: String
        get() = binding.axsEventInfoDate.text.toString()
        set(value) {
            binding.axsEventInfoDate.text = value
        }

    var time: String
        get() = binding.axsEventInfoTime.text.toString()
        set(value) {
            binding.axsEventInfoTime.text = value
        }

    var description: String
        get() = binding.axsEventInfoDescription.text.toString()
        set(value) {
            binding.axsEventInfoDescription.text = value
        }

    fun setupWithEvent(
        event: AXSEvent,
        marqueInfo: Boolean = false,
        shortFormat: Boolean = false
    ) {
        // Formatting lives in the companion so callers can get the same three strings without a
        // view.
        val formatted = formatEventDate(context!!, event, shortFormat)
        day = formatted.day
        date = formatted.date
        time = formatted.time

        title = event.title
        // The description is the venue title alone unless both city and state are non-null. A
        // venue with a city but no state still shows only the title.
        event.venue.let { venue ->
            description = if (venue.city != null && venue.state != null) {
                context.getString(R.string.axs_template_order_venue, venue.title, venue.city, venue.state)
            } else {
                venue.title
            }
        }
        // Only the time view gets the marquee behaviour, and only when the caller passes true.
        if (marqueInfo) {
            binding.axsEventInfoTime.marquee()
        }
    }

    /**
     * Encapsulates time/date formatting strings ("day", "date", "time") as a holder object.
     */
    data class FormattedDateTime(val day: String, val date: String, val time: String)

    companion object {

        /**
         * Returns the [FormattedDateTime] holder, containing day, date, and time individual format strings for a given [AXSEvent].
         */
        public fun formatEventDate(context: Context, event: AXSEvent, shortFormat: Boolean = false): FormattedDateTime {
            val isLiveStream = event.livestreamEnabled
            // For a livestream the reference time is the door-open UTC time when it carries a
            // date, otherwise the start UTC time. Other events use the local startDate. The
            // reference time drives both the day and the date.
            val eventTime = if (isLiveStream) {
                event.doorsOpenedTimeUTC.takeIf { it.date != null } ?: event.startDateUTC
            } else {
                event.startDate
            }
            // If the formatter yields null, the day falls back to the TBD string. Otherwise it is
            // upper-cased in the default locale.
            val day = eventTime.format(Services.dayOfWeekFormatter(isLiveStream))?.uppercase(Locale.getDefault())
                ?: context.getString(R.string.axs_template_order_tbd)

            //date
            val eventDateFormat = if (isLiveStream) {
                Services.dateFormatter(DateFormatStyle.Medium, true)
            } else {
                Services.dateFormatter(DateFormatStyle.Medium)
            }

            //time
            val eventTimeFormat = if (isLiveStream) {
                Services.timeFormatter(DateFormatStyle.Short, true)
            } else {
                Services.timeFormatter(DateFormatStyle.Short)
            }

            //time zone
            val timeZone = if (isLiveStream) {
                Services.getLocalTimeZone()
            } else {
                getTimeZone(event)
            }
            var date = eventTime.format(eventDateFormat)?.uppercase(Locale.getDefault())
            // In full format a livestream shows its start time, even though its day and date came
            // from the door time. In short format the reference time is used.
            var time = (if (isLiveStream && !shortFormat) event.startDateUTC else eventTime)
                .format(eventTimeFormat)?.applyTimezoneFormat(context, timeZone)
            val doorTime = if (isLiveStream) {
                event.doorsOpenedTimeUTC.format(eventTimeFormat)?.applyTimezoneFormat(context, timeZone)
            } else {
                event.doorsOpenedTime.format(eventTimeFormat)?.applyTimezoneFormat(context, timeZone)
            }

            // Date and time texts depending on date-only events, short format and available values
            if (event.isDateOnly && shortFormat && date != null) {
                time = ""
            } else if (event.isDateOnly && shortFormat && date == null) {
                date = ""
                time = ""
            } else if (event.isDateOnly && !shortFormat && date != null && doorTime != null) {
                date = context.getString(R.string.axs_ticket_detail_date_format, date)
                time = context.getString(R.string.axs_ticket_detail_door_time_format, doorTime)
            } else if (event.isDateOnly && !shortFormat && date != null && doorTime == null) {
                time = ""
            } else if (event.isDateOnly && !shortFormat && date == null && doorTime != null) {
                date = context.getString(R.string.axs_ticket_detail_date_dash)
                time = context.getString(R.string.axs_ticket_detail_door_time_format, doorTime)
            } else if (event.isDateOnly && !shortFormat && date == null && doorTime == null) {
                date = ""
                time = ""
            } else if (!event.isDateOnly && shortFormat && date != null) {
                date = context.getString(R.string.axs_ticket_detail_date_format, date)
                time = time!!
            } else if (!event.isDateOnly && shortFormat && date == null) {
                date = ""
                time = ""
            } else if (!event.isDateOnly && !shortFormat && date != null && doorTime != null) {
                date = context.getString(R.string.axs_ticket_detail_date_format, date)
                val door = context.getString(R.string.axs_ticket_detail_door_time_format, doorTime)
                val event = context.getString(R.string.axs_ticket_detail_event_time_format, time)
                time = context.getString(R.string.axs_ticket_detail_time_full_format, door, event)
            } else if (!event.isDateOnly && !shortFormat && date != null && doorTime == null) {
                date = context.getString(R.string.axs_ticket_detail_date_format, date)
                time = context.getString(R.string.axs_ticket_detail_event_time_format, time)
            } else if (!event.isDateOnly && !shortFormat && date == null && doorTime != null) {
                date = ""
                time = context.getString(R.string.axs_ticket_detail_door_time_format, doorTime)
            } else if (event.isDateOnly && !shortFormat && date == null && doorTime == null) {
                date = ""
                time = ""
            } else {
                date = ""
                time = ""
            }

            return FormattedDateTime(day, date, time)
        }

        /**
         * Derives the zone label for non-livestream events from their local start time.
         */
        private fun getTimeZone(event: AXSEvent):String? {
            return getTimeZone(event.startDate)
        }
        /**
         * Returns null unless the time has both a date and a zone id. Otherwise it returns the
         * zone's short display name in the default locale, choosing the daylight-saving name when
         * that date falls inside the zone's daylight time. java.util.TimeZone maps an unrecognised
         * id to GMT rather than failing.
         */
        fun getTimeZone(date: AXSTime):String? {
            val timeZone = if(date.date != null && date.timeZone != null) {
                val tz = TimeZone.getTimeZone(date.timeZone!!)
                val isDaylight = tz.inDaylightTime(date.date)
                tz.getDisplayName(isDaylight, TimeZone.SHORT)
            } else {
                null
            }
            return timeZone
        }

        /**
         * Inserts this time string and the zone name into the timezone format string. A null zone
         * returns the time string unchanged, so no zone label appears.
         */
        private fun String.applyTimezoneFormat(context: Context, timeZone: String?): String {
            return timeZone?.let { tz ->
                context.getString(
                    R.string.axs_ticket_detail_timezone_format,
                    this,
                    tz
                )
            } ?: this
        }
    }

}
