package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListAdapter
import androidx.appcompat.widget.ListPopupWindow
import com.belrelia.sdk.ui.base.R
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder
import com.belrelia.sdk.ui.base.utils.ext.hideKeyboard
import com.belrelia.sdk.ui.base.utils.ext.inflate

/**
 * Shows the current choice as a single child view and opens a list popup below the frame when
 * tapped. setUpSpinner must run first: it stores the view providers and builds the adapter, and
 * before it runs, clicks and selection changes show nothing. Picking a row sets selection, and
 * each assignment calls notifySelectionChanged, which swaps the child view and notifies the
 * listener. A selection set before setup is kept and shown when setup finishes.
 */
open class ExtendSpinner : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
            attrs,
            defStyle) {

        // Secondary constructor bodies run after the property initializers below, so
        // interceptTouches already holds its default of true when used as the fallback here.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ExtendSpinner, defStyle, 0)
        interceptTouches = ta.getBoolean(R.styleable.ExtendSpinner_axsUIInterceptTouches,
                interceptTouches)

        popupBackground = ta.getDrawable(R.styleable.ExtendSpinner_axsUIPopupBackground)

        popupHorizontalOffset =
            ta.getDimensionPixelSize(R.styleable.ExtendSpinner_axsUIPopupHorizontalOffset, 0)

        popupVerticalOffset =
            ta.getDimensionPixelSize(R.styleable.ExtendSpinner_axsUIPopupVerticalOffset, 0)

        // Only in the layout editor preview is a sample item layout inflated, so the preview is
        // not empty; ids that are not positive are ignored.
        if (isInEditMode) {
            val toolsLayoutId =
                ta.getResourceId(R.styleable.ExtendSpinner_axsUIToolsItem, -1)
            if (toolsLayoutId > 0) {
                context.inflate(toolsLayoutId, this, true)
            }
        }

        ta.recycle()

        // The popup opens only when an adapter is set and the view is enabled; the keyboard is
        // hidden first in either case.
        setOnClickListener {
            hideKeyboard()
            if (adapter != null && isEnabled)
                showPopup()
        }
    }

    /**
     * Null until setUpSpinner runs; notifySelectionChanged and showPopup do nothing while it is
     * null.
     */
    private var adapter: ListAdapter? = null

    private var spinnerView: View? = null

    private var selectedViewProvider: ((ViewGroup, Any) -> View)? = null
    private var noSelectionViewProvider: ((ViewGroup) -> View)? = null

    private var itemSelectedListener: ((Any, ExtendSpinner) -> Unit)? = null

    private var popupBackground: Drawable? = null
    private var popupHorizontalOffset = 0
    private var popupVerticalOffset = 0

    /**
     * When true, onInterceptTouchEvent takes every touch, so child views never get taps and the
     * frame's click listener handles them.
     */
    private var interceptTouches = true
    /**
     * Current selected item index, or -1 for no selection.
     */
    var selection: Int = -1
        set(value) {
            // Every assignment redraws the selection and calls the listener, even when the value
            // is the same; an out-of-range value shows the no-selection view.
            field = value
            notifySelectionChanged()
        }

    @JvmName("selectionOf") fun setSelection(value: Int) { selection = value }

    fun <T> setUpSpinner(data: List<T>,
                         noSelectionViewProvider: ((ViewGroup) -> View)?,
                         selectedViewProvider: ((ViewGroup, T) -> View)?,
                         dropDownHolderProvider: (ViewGroup) -> SimpleViewHolder<T>) {

        this.noSelectionViewProvider = noSelectionViewProvider

        // When no selectedViewProvider is given, the closed spinner shows a fresh drop-down holder
        // bound to the selected item.
        @Suppress("UNCHECKED_CAST")
        this.selectedViewProvider = selectedViewProvider as? ((ViewGroup, Any) -> View)
                ?: { parent: ViewGroup,
                     item: Any ->
            val holder = dropDownHolderProvider(parent)
            holder.bind(item as T)
            holder.itemView
        }

        adapter = object : BaseAdapter() {
            // A recycled row keeps its holder in the view tag, so only new rows call
            // dropDownHolderProvider.
            override fun getView(position: Int,
                                 convertView: View?,
                                 parent: ViewGroup) = (convertView
                    ?: dropDownHolderProvider(parent).let { holder ->
                        holder.itemView.apply {
                            tag = holder
                        }
                    }).apply {
                @Suppress("UNCHECKED_CAST")
                (tag as SimpleViewHolder<T>).bind(getItem(position))
            }

            override fun getItem(position: Int) = data[position]
            // Ids are all zero, so the list cannot tell rows apart by id.
            override fun getItemId(position: Int) = 0L

            override fun getCount() = data.size
        }

        // Builds the child view for any selection made before setup.
        notifySelectionChanged()
    }

    fun showPopup() {
        if (adapter == null) return

        // A new popup is built on each call, so changes to the offsets or background show up the
        // next time it opens.
        val lpw = ListPopupWindow(context).apply {
            setAdapter(adapter)
            isModal = true
            height = ViewGroup.LayoutParams.WRAP_CONTENT

            verticalOffset = popupVerticalOffset
            horizontalOffset = popupHorizontalOffset
            setAnchorView(this@ExtendSpinner)
            setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE)

            popupBackground?.let { setBackgroundDrawable(it) }

            // The popup is dismissed before selection is set, so the listener runs after the list
            // has closed.
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                this@ExtendSpinner.selection = position
            }
        }
        lpw.show()
    }

    private fun notifySelectionChanged() {
        adapter?.also { adapter ->
            val selected =
                (selection.takeIf { it > -1 && it < adapter.count }?.let { adapter.getItem(it) })
            spinnerView?.let { removeView(it) }
            spinnerView = when (selected) {
                null -> noSelectionViewProvider?.invoke(this)
                else -> {
                    // The listener runs only for a real item and runs before the selected view is
                    // built; a null from a provider leaves the frame with no child.
                    itemSelectedListener?.invoke(selected, this)
                    selectedViewProvider?.invoke(this, selected)
                }
            }
            spinnerView?.let { addView(it) }
        }
    }

    fun setOnSelectionChangedListener(listener: ((Any, ExtendSpinner) -> Unit)?) {
        // The listener is not called when it is registered, only on the next selection assignment.
        itemSelectedListener = listener
    }

    /**
     * Empty, so the pressed state of the frame is not passed on to the selection view.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        interceptTouches || super.onInterceptTouchEvent(ev)
}
