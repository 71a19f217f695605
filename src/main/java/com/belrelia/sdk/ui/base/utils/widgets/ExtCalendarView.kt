/*
 * Shows a vertically scrolling run of months as a seven-column grid, where each month has a title
 * row, a row of weekday names, and day cells padded with days from the neighbouring months to fill
 * whole weeks. setUpRange flattens the months into one ItemData list, which a multi-type adapter
 * binds; each item's type picks its span and its holder. Tapping a day calls setSelectedRange,
 * which puts the ends in order, rebinds every item and notifies the listener. AbsDayHolder then
 * maps the range onto each cell's SelectionDrawable, which animates a circle at each end and a
 * band across the days between. Styles, colors, week start and selection mode come from XML
 * attributes read once in init.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrelia.sdk.core.utils.set
import com.belrelia.sdk.ui.base.R
import com.belrelia.sdk.ui.base.utils.SimpleAnimator
import com.belrelia.sdk.ui.base.utils.adapters.MultiTypeRecyclerViewAdapter
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.adapters.ViewTypeHandler
import com.belrelia.sdk.ui.base.utils.ext.asTextView
import com.belrelia.sdk.ui.base.utils.ext.asViewGroup

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.min

class ExtCalendarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : RecyclerView(context, attrs, defStyle) {

    // region setup

    private val defaultMonthTitleFormatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    /**
     * These fallback formatters take the default locale once, when the view is built.
     */
    private val defaultWeekDayFormatter = SimpleDateFormat("EEE", Locale.getDefault())

    /**
     * A custom formatter only affects items built by a later setUpRange, because the title strings
     * are computed when the items are created.
     */
    private var monthTitleFormatter: ((Date) -> String)? = null

    private var dayTitleFormatter: ((Date) -> String)? = null

    /**
     * Called with (start, end); end falls back to start when only one day is selected.
     */
    private var onRangeChanged: ((DayData?, DayData?) -> Unit)? = null

    /**
     * Calendar weekday constants in Sunday-first order; the XML first-day attribute is an index
     * into this list.
     */
    private val daysList = listOf(Calendar.SUNDAY, Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY)

    private val selectionPaint = Paint().apply { isAntiAlias = true }

    /**
     * Scratch calendar shared by all day holders; each bind overwrites its date before reading
     * from it.
     */
    private val selectionCalendar = Calendar.getInstance()
    /**
     * Shared by every SelectionDrawable and reset from the clip bounds on each draw.
     */
    private val selectionRect = Rect()
    /**
     * Weekdays rotated to begin at the first day of the week, set in setUpRange; a Monday start
     * gives MONDAY through SATURDAY, then SUNDAY.
     */
    private var actualDaysList = daysList
    /**
     * The adapter holds this exact list instance, so setUpRange clears and refills it instead of
     * replacing it.
     */
    private var items = ArrayList<ItemData>()

    /**
     * id is the integer stored in the selection mode attribute; an unknown id falls back to None.
     */
    enum class SelectionType (val id: Int){ None(0),Single(1), Range(2) }

    private var selectionMode : SelectionType = SelectionType.None

    private var showExtraDays = false
    /**
     * When null, the calendar's own locale-based first day of the week is used.
     */
    private var firsDayOfWeek: Int? = null
    private var monthDividerStyle = 0
    private var monthTitleTextStyle = 0
    private var dayTitleTextStyle = 0
    private var dayTextStyle = 0
    private var todayTextStyle = 0
    private var extraDayTextStyle = 0
    private var selectionColor = 0
    private var subSelectionColor = 0

    /**
     * When exactly one day is selected, rangeStart holds it and rangeEnd is null.
     */
    var rangeStart: DayData? = null
        private set
    var rangeEnd: DayData? = null
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExtCalendarView, defStyle, 0)
        showExtraDays = a.getBoolean(R.styleable.ExtCalendarView_axsUIShowExtraDays, true)
        // The default of -1 leaves the week start unset; 0 means SUNDAY, 1 means MONDAY, and so
        // on.
        a.getInteger(R.styleable.ExtCalendarView_axsUIFirstDayOfWeek, -1).let { if (it >= 0) firsDayOfWeek = daysList[it] }
        monthDividerStyle = a.getResourceId(R.styleable.ExtCalendarView_axsUIMonthDividerStyle, 0)
        monthTitleTextStyle = a.getResourceId(R.styleable.ExtCalendarView_axsUIMonthTitleTextStyle, 0)
        dayTitleTextStyle = a.getResourceId(R.styleable.ExtCalendarView_axsUIDayTitleTextStyle, 0)
        dayTextStyle = a.getResourceId(R.styleable.ExtCalendarView_axsUIDayTextStyle, 0)
        todayTextStyle = a.getResourceId(R.styleable.ExtCalendarView_axsUITodayTextStyle, 0)
        extraDayTextStyle = a.getResourceId(R.styleable.ExtCalendarView_axsUIExtraDayTextStyle, 0)
        selectionColor = a.getColor(R.styleable.ExtCalendarView_axsUISelectionColor, 0)
        subSelectionColor = a.getColor(R.styleable.ExtCalendarView_axsUISubSelectionColor, 0)
        selectionMode = a.getInt(R.styleable.ExtCalendarView_axsUISelectionMode, 0).let { id -> SelectionType.values().firstOrNull { it.id == id } ?: SelectionType.None }
        a.recycle()

        // In the layout editor, the preview shows twelve months from the current one, with days 7
        // to 14 selected.
        if (isInEditMode) {
            Calendar.getInstance().let {
                rangeStart = DayData(it[Calendar.YEAR], it[Calendar.MONTH], 7)
                rangeEnd = DayData(it[Calendar.YEAR], it[Calendar.MONTH], 14)
                setUpRange(it[Calendar.YEAR], it[Calendar.MONTH], 12)
            }
        }

        // Seven columns, one per weekday; the span lookup gives titles and dividers a full row.
        val manager = GridLayoutManager(context, daysList.size)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = items[position].type.spans
        }
        // super is called directly because this class's own setLayoutManager and setAdapter throw.
        super.setLayoutManager(manager)

        super.setAdapter(MultiTypeRecyclerViewAdapter(items,
                { it.id },
                ViewTypeHandler(
                        { it.type == ItemType.MonthTitle },
                        { MonthTitleItemHolder(it) }
                ),
                ViewTypeHandler(
                        { it.type == ItemType.DayTitle },
                        { DayTitleItemHolder(it) },
                        16
                ),
                ViewTypeHandler(
                        { it.type == ItemType.Day },
                        { DayItemHolder(it) },
                        32
                ),
                ViewTypeHandler(
                        { it.type == ItemType.Today  },
                        { TodayItemHolder(it) }
                ),
                ViewTypeHandler(
                        { it.type == ItemType.ExtraDay },
                        { ExtraDayItemHolder(it) },
                        16
                ),
                ViewTypeHandler(
                        { it.type == ItemType.Divider },
                        { DividerItemHolder(it) }
                )
        ))
    }

    /**
     * Any outside call throws, so the grid layout and adapter set in init cannot be replaced.
     */
    @Deprecated(message = "Don't use it")
    override fun setLayoutManager(layout: LayoutManager?): Nothing {
        throw RuntimeException("Don't use it")
    }

    @Deprecated(message = "Don't use it")
    override fun setAdapter(adapter: Adapter<*>?): Nothing {
        throw RuntimeException("Don't use it")
    }

    fun setupMonthTitleFormatter(formatter: (Date) -> String) {
        monthTitleFormatter = formatter
    }

    fun setupDayTitleFormatter(formatter: (Date) -> String) {
        dayTitleFormatter = formatter
    }

    fun setOnRangeChangedListener(listener: ((DayData?, DayData?) -> Unit)?) {
        onRangeChanged = listener
    }

    /**
     * fromMonth may be above 11 and rolls into later years; with fromMonth 10 and it equal to 3,
     * pos is 13, giving fromYear + 1 and month 1. Every month except the first is preceded by a
     * divider.
     */
    fun setUpRange(fromYear: Int, fromMonth: Int, monthCount: Int) {
        val calendar = Calendar.getInstance()
        firsDayOfWeek?.also { calendar.firstDayOfWeek = it }
        // Rotates daysList at the index of the week start; index 1 gives [MON..SAT] + [SUN].
        daysList.indexOf(calendar.firstDayOfWeek).let {
            actualDaysList = if(it == 0) daysList else (daysList.subList(it, daysList.size) + daysList.subList(0, it))
        }

        items.clear()
        (0 until monthCount).forEach {
            val pos = fromMonth + it
            items.addAll(getItemsData(calendar, fromYear + pos / 12, pos % 12, it != 0))
        }

        // adapter is null while init runs, so the preview call there only fills items.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Finds the month's title item by its DayData(year, month, 0), jumping with no offset. Does
     * nothing if that month was not built.
     */
    fun scrollToMonth(year: Int, month: Int) {
        val link = items.firstOrNull { it.type == ItemType.MonthTitle && it.date?.year == year && it.date?.month == month } ?: return
        (layoutManager as GridLayoutManager).scrollToPositionWithOffset(items.indexOf(link), 0)
    }

    /**
     * Same lookup as scrollToMonth, but animates the scroll.
     */
    fun smoothScrollToMonth(year: Int, month: Int) {
        val link = items.firstOrNull { it.type == ItemType.MonthTitle && it.date?.year == year && it.date?.month == month } ?: return
        smoothScrollToPosition(items.indexOf(link))
    }


    /*
     ********************************************************************************************** Setup items
    */

    enum class ItemType(val spans: Int) {
        /**
         * Spans are out of seven columns, so titles and dividers take a whole row and every other
         * item takes one cell.
         */
        MonthTitle(7),
        DayTitle(1),
        Day(1),
        Today(1),
        ExtraDay(1),
        Divider(7)
    }

    data class DayData(val year: Int, val month: Int, val day: Int) : Comparable<DayData> {
        override operator fun compareTo(other: DayData): Int {
            // Folds the date into one number, counting 31 per month and 12 months per year, which
            // keeps the order for valid days; (Y,0,31) gives 31+372Y and (Y,1,1) gives 32+372Y.
            return (day + (month + year * 12) * 31).compareTo(other.day + (other.month + other.year * 12) * 31)
        }

        fun toDate() = Calendar.getInstance().set(year, month, day, null, null, null, null).time

        /**
         * toDayStart and toDayEnd fix the time fields to the first and last millisecond of the
         * day; toDate passes nulls for them instead.
         */
        fun toDayStart() = Calendar.getInstance().set(year, month, day, null, 0, 0, 0, 0).time

        fun toDayEnd() = Calendar.getInstance().set(year, month, day, null, 23, 59, 59, 999).time
    }

    /**
     * id is stable per item, derived from year and month, so the adapter can key items by it.
     */
    data class ItemData(val id: Long, val type: ItemType, val date: DayData?, val value: String)

    private fun getItemsData(calendar: Calendar, year: Int, month: Int, divider : Boolean): List<ItemData> {
        val list = ArrayList<ItemData>()
        /**
         * Each month gets a block of 100 ids starting at year*10000+month*100. A month uses at
         * most 51 of them (1 divider, 1 title, 7 weekday names, 42 cells), so ids never collide
         * across months.
         */
        var id = year * 10000L + month * 100L
        /**
         * The divider goes straight into items rather than into list; the caller appends list
         * right after, so the divider still comes before this month.
         */
        if(divider) items.add(ItemData(id, ItemType.Divider, null, "")).also { id++ }

        val currentTime = System.currentTimeMillis()
        /**
         * Today's date is read through the shared calendar, which overwrites it before it is set
         * to the target month below.
         */
        val currentMonth = calendar.also { it.time = Date(currentTime) }[Calendar.MONTH]
        val currentDay = calendar[Calendar.DAY_OF_MONTH]
        val currentYear = calendar[Calendar.YEAR]

        calendar.set(year, month, 1, null, null, null, null)
        DayData(year, month, 0).also { data ->
            list.add(ItemData(id, ItemType.MonthTitle, data, monthTitleFormatter?.invoke(calendar.time) ?: defaultMonthTitleFormatter.format(calendar.time)))
            id++
            actualDaysList.forEach {
                // Each weekday constant in actualDaysList is fed into the calendar to format its
                // name, so the titles follow the rotated order.
                calendar.set(null, null, null, it, null, null,null)
                list.add(ItemData(id++, ItemType.DayTitle, data, dayTitleFormatter?.invoke(calendar.time) ?: defaultWeekDayFormatter.format(calendar.time)))
            }
        }

        calendar.set(year, month, 1, null, null, null, null)
        /**
         * offset is the column of the 1st and lastOffset is the column of the last day; the month
         * is then stepped back to read the previous month's length.
         */
        val offset = actualDaysList.indexOf(calendar[Calendar.DAY_OF_WEEK])
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(null, null, maxDays, null, null, null, null)
        val lastOffset = actualDaysList.indexOf(calendar[Calendar.DAY_OF_WEEK])
        calendar.add(Calendar.MONTH, -1)
        val prevMaxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        ((1 - offset)..(maxDays + actualDaysList.size - lastOffset - 1)).forEach {
            when {
                // Today is checked first so the current day gets the Today type; it can only match
                // a day from 1 upward.
                year == currentYear && month == currentMonth && it == currentDay -> ItemData(id++, ItemType.Today, DayData(year, month, it), it.toString())
                // Leading cells show the previous month's numbers (-2 with a 31-day previous month
                // shows 29); their date is null, so they have no selection.
                it <= 0 -> ItemData(id++, ItemType.ExtraDay, null, "${it + prevMaxDays}")
                it <= maxDays -> ItemData(id++, ItemType.Day, DayData(year, month, it), it.toString())
                else -> ItemData(id++, ItemType.ExtraDay, null, "${it - maxDays}")
            }.also { list.add(it) }
        }

        return list
    }

    // endregion

    // region base classes

    private open inner class ItemHolder(parent: ViewGroup, style: Int) : SimpleViewHolder<ItemData>(parent.context.createItemView(style)) {
        /**
         * Expects the layout built by createItemView: a FrameLayout whose only child is the text
         * view.
         */
        protected val root = itemView.asViewGroup()
        protected val text = root.getChildAt(0).asTextView()

        override fun bind(item: ItemData) {
            super.bind(item)
            text.text = item.value
        }
    }

    private open inner class AbsDayHolder(parent: ViewGroup, style: Int) : ItemHolder(parent, style) {

        /**
         * Built from the text padding so the drawn shapes fit the text area, not the whole cell.
         */
        val selector = SelectionDrawable(text.paddingTop, text.paddingBottom)

        init {
            // In Range mode, a tap that follows a lone start completes the range; any other tap
            // starts a new one. Tapping 5, then 2, gives 2..5 after the swap, and a third tap on 9
            // starts over at 9. Tapping the start day again keeps the single selection.
            text.setOnClickListener {
                itemData?.also { data ->
                    when(selectionMode){
                        SelectionType.None -> {}
                        SelectionType.Single -> setSelectedRange(data.date, null)
                        SelectionType.Range -> {
                            val start = rangeStart
                            val end = data.date
                            if(start != null && rangeEnd == null && start != end)
                                setSelectedRange(start, end)
                            else
                                setSelectedRange(end, null)
                        }
                    }
                }

            }
            root.background = selector
        }

        override fun bindHolder(data: ItemData, payload: List<Any>) {
            // Compared before super replaces itemData. A recycled holder getting a different item
            // jumps straight to the final state, while a rebind of the same item, as after a
            // selection change, animates.
            val changed = itemData != data
            super.bindHolder(data, payload)
            if(changed)
                selector.flush()

        }

        override fun bind(item: ItemData) {
            super.bind(item)
            // Only Day and Today items reach this holder, and both always carry a date.
            val date = item.date!!
            selectionCalendar.set(date.year, date.month, date.day, null, null, null, null)
            val selected = date == rangeStart || date == rangeEnd
            val isRange = rangeStart != null && rangeEnd != null && rangeStart != rangeEnd

            selector.drawSelection = selected

            // The band covers every day from start to end, inclusive, but only when the two ends
            // differ.
            selector.drawBg = isRange && rangeStart!! <= date && date <= rangeEnd!!
            if(isRange){
                // Band ends are rounded at the range ends, at the month's first and last day, and
                // at the first and last grid column (indices 0 and 6).
                selector.roundedLeft = rangeStart == date || date.day == 1 || actualDaysList.indexOf(selectionCalendar[Calendar.DAY_OF_WEEK]) == 0
                selector.roundedRight = rangeEnd == date || date.day ==  selectionCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) || actualDaysList.indexOf(selectionCalendar[Calendar.DAY_OF_WEEK]) == 6
            }

            text.isSelected = selected
        }
    }

    /**
     * The TextView is themed with the given style and fills its FrameLayout, whose background
     * later holds the selection drawable.
     */
    private fun Context.createItemView(style: Int): View {
        val parent = FrameLayout(this)
        parent.addView(
                AppCompatTextView(ContextThemeWrapper(this, style)),
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        return parent
    }

    // endregion

    // region Selection

    fun setSelectedRange(start: DayData?, end: DayData?) {
        // Swaps the ends so rangeStart is never after rangeEnd.
        if(start != null && end != null && end < start) {
            rangeStart = end
            rangeEnd = start
        } else {
            rangeStart = start
            rangeEnd = end
        }
        // A lone end is moved into rangeStart, so an end without a start never remains.
        if(rangeStart == null)
            rangeEnd?.also {
                rangeStart = it
                rangeEnd = null
            }
        // Rebinds every item so each cell works out its own selection state again.
        adapter?.notifyDataSetChanged()
        onRangeChanged?.invoke(rangeStart, rangeEnd ?: rangeStart)
    }

    // endregion

    // region item holders

    private inner class MonthTitleItemHolder(parent: ViewGroup) : ItemHolder(parent, monthTitleTextStyle)

    private inner class DayTitleItemHolder(parent: ViewGroup) : ItemHolder(parent, dayTitleTextStyle)

    private inner class DayItemHolder(parent: ViewGroup) : AbsDayHolder(parent, dayTextStyle)

    /**
     * The activated state lets the today style tell this cell apart from other days.
     */
    private inner class TodayItemHolder(parent: ViewGroup) : AbsDayHolder(parent, todayTextStyle) {
        init {
            text.isActivated = true
        }
    }

    private inner class ExtraDayItemHolder(parent: ViewGroup) : ItemHolder(parent, extraDayTextStyle) {

        override fun bind(item: ItemData) {
            super.bind(item)
            // Extra days stay in the grid to keep the columns aligned, but show at half opacity or
            // not at all.
            itemView.alpha = if(showExtraDays) 0.5f else 0f
        }
    }

    /**
     * A plain View styled through monthDividerStyle as its default style resource.
     */
    private inner  class DividerItemHolder(parent: ViewGroup) : SimpleViewHolder<ItemData>(View(parent.context,null, 0, monthDividerStyle))

    // endregion

    // region selection drawable
    private inner class SelectionDrawable(val paddingTop : Int, val paddingBottom : Int) : Drawable(){
        var selectionAnimator = SimpleAnimator(100)
        var bgAnimator = SimpleAnimator(150)

        override fun draw(canvas: Canvas) {
            // The clip bounds, inset vertically by the text padding, give the area shared by the
            // band and the circle.
            canvas.getClipBounds(selectionRect)

            val selectionState = selectionAnimator.value
            val bgState = bgAnimator.value
            selectionRect.set(selectionRect.left, selectionRect.top + paddingTop, selectionRect.right, selectionRect.bottom - paddingBottom)
            // Band opacity follows bgState. If both sides are rounded, only a circle is drawn; if
            // one side is, a circle plus a half rectangle toward the other side; if neither is, a
            // full rectangle.
            if(bgState > 0.01f) {
                selectionPaint.color = subSelectionColor
                selectionPaint.alpha = (bgState * 255).toInt()
                if(roundedLeft || roundedRight) canvas.drawCircle(selectionRect.centerX().toFloat(), selectionRect.centerY().toFloat(), min(selectionRect.width() , selectionRect.height()) / 2f  , selectionPaint )
                if(!roundedLeft || !roundedRight) {
                    when {
                        roundedLeft -> canvas.drawRect(selectionRect.centerX().toFloat(), selectionRect.top.toFloat(), selectionRect.right.toFloat(), selectionRect.bottom.toFloat(), selectionPaint)
                        roundedRight -> canvas.drawRect(selectionRect.left.toFloat(), selectionRect.top.toFloat(), selectionRect.centerX().toFloat(), selectionRect.bottom.toFloat(), selectionPaint)
                        else -> canvas.drawRect(selectionRect, selectionPaint)
                    }
                }
            }
            if(selectionState > 0.01f) {
                selectionPaint.color = selectionColor

                // The circle's radius scales with selectionState, so it grows in and shrinks out.
                canvas.drawCircle(selectionRect.centerX().toFloat(), selectionRect.centerY().toFloat(), min(selectionRect.width() , selectionRect.height()) / 2f  * selectionState, selectionPaint )
            }
            // Keeps redrawing until both animators have finished.
            if (!selectionAnimator.isFinished || !bgAnimator.isFinished)
                invalidateSelf()
        }

        override fun setAlpha(alpha: Int) {
            // Changes the alpha of the whole calendar view, not of this drawable.
            this@ExtCalendarView.alpha = alpha / 255f
        }

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // The paint is shared, so this filter applies to the selection drawing of every cell.
            selectionPaint.colorFilter = colorFilter
        }

        var drawSelection : Boolean = false
            set(value) {
                // Animation starts only on a real change, so rebinding with the same state does
                // not restart it.
                if(field == value) return
                field = value
                selectionAnimator.animate(to = if (value) 1.0f  else 0f)
            }

        var drawBg : Boolean = false
            set(value) {
                if(field == value) return
                field = value
                bgAnimator.animate(to = if (value) 1.0f  else 0f)
            }

        var roundedLeft : Boolean = false
        var roundedRight : Boolean = false

        /**
         * Jumps both animators to their targets at once, skipping any running animation.
         */
        fun flush(){
            selectionAnimator.finish()
            bgAnimator.finish()
        }
    }

}
// endregion
