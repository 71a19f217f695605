/*
 * Extension functions and properties for common Android UI chores: toasts, delayed posts, theme
 * attribute lookups, inflation, fragment lookup, keyboard control, window flags, launching other
 * apps through implicit intents, view visibility and casts, text and HTML setup, and walking view
 * hierarchies. Most functions keep no state and act only on their receiver, so they can be called
 * in any order. The exceptions keep small state inside the listeners they install: a click lock
 * time, a gesture detector for compound drawables, and a reused Point in stickChild. Some launch
 * helpers swallow failures, while others let startActivity throw to the caller.
 */
package com.belrelia.sdk.ui.base.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ActionMode
import android.view.ContextThemeWrapper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StyleRes
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrelia.sdk.core.utils.so
import kotlin.math.max

/**
 * Does nothing when the receiver is null, so a nullable context can be passed without a check.
 */
inline fun Context?.toast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    this?.apply { Toast.makeText(this, resId, duration).show() }
}

inline fun Context?.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    this?.apply { Toast.makeText(this, text, duration).show() }
}

/**
 * Swaps the platform argument order so a trailing lambda can be used, and returns the platform's
 * result of queuing the runnable.
 */
inline fun Handler.postDelayed(delay: Long, crossinline action: () -> Unit): Boolean = postDelayed({ action() }, delay)

inline fun View.postDelayed(delay: Long, crossinline action: () -> Unit): Boolean = postDelayed({ action() }, delay)

/**
 * Converts dp to pixels by scaling with the display density, without rounding. For example, 8f at
 * density 2.75 gives 22f.
 */
inline fun Context.dp(amount: Float): Float = resources.displayMetrics.density * amount

/**
 * Resolves the attribute through the current theme with references followed, and returns the raw
 * data word of the TypedValue. If the attribute is not found, defaultColor is returned instead.
 */
inline fun Context.getThemeColor(attr: Int, defaultColor: Int = 0): Int {
    val typedValue = TypedValue()
    val success = theme.resolveAttribute(attr, typedValue, true)
    return if (success) typedValue.data else defaultColor
}

/**
 * getDimension converts the resolved dimension to pixels using the display metrics, and toInt
 * truncates, so 10.7px becomes 10.
 */
inline fun Context.getThemePixelSize(attr: Int, defaultSize: Int = 0): Int {
    val typedValue = TypedValue()
    var size = defaultSize
    if (theme.resolveAttribute(attr, typedValue, true))
        size = typedValue.getDimension(resources.displayMetrics).toInt()
    return size
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.getQuantityString(id: Int, quantity: Int, vararg args: Any): String =
    resources.getQuantityString(id, quantity, *args)

inline fun View.inflate(rId: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): View = context.inflate(rId, parent, attachToParent)

inline fun Context.inflate(rId: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): View = LayoutInflater.from(this).inflate(rId, parent, attachToParent)

/**
 * requireActivity throws IllegalStateException when the fragment is not attached.
 */
inline fun Fragment.inflate(rId: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): View =
    requireActivity().inflate(rId, parent, attachToParent)

/**
 * Because T is reified, the safe cast works at runtime. Null comes back both when no fragment has
 * the id and when the fragment found is of another type.
 */
inline fun <reified T : Fragment> FragmentManager.find(id: Int): T? = findFragmentById(id) as? T

inline fun <reified T : Fragment> FragmentManager.find(tag: String): T? = findFragmentByTag(tag) as? T

/**
 * Only the active network's connected state is checked. Null network info counts as no connection.
 */
inline val Context.hasInternetConnection: Boolean
    get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected ?: false

/**
 * Falls back to the activity's current focus when no view is passed. If neither exists, nothing
 * happens.
 */
inline fun Activity.hideKeyboard(focus: View? = null) {
    (focus ?: this.currentFocus)?.hideKeyboard()
}

inline fun Activity.applyTheme(themeId: Int) {
    // force is true, so the style's attributes replace values the theme already holds.
    theme?.applyStyle(themeId, true)
}

var Activity.screenBrightness: Float
    get() = window.attributes.screenBrightness
    set(value) {
        // The attributes are read, changed and assigned back, because assigning window.attributes
        // is what applies the change. Values from 0 to 1 set the brightness, and a negative value
        // defers to the user's setting.
        val lp = window.attributes
        lp.screenBrightness = value
        window.attributes = lp
    }

var Fragment.secure: Boolean
    get() {
        val window = activity?.window
        val lp = window?.attributes
        // With no activity, window or attributes, the flags fall back to 0, so a detached fragment
        // reads as not secure.
        val flags = activity?.run { window?.run { lp?.run { flags } } } ?: 0
        return (flags and FLAG_SECURE) == FLAG_SECURE
    }
    set(secure) {
        // When the fragment has no activity, setting either value does nothing.
        if (secure)
            activity?.run { window?.setFlags(FLAG_SECURE, FLAG_SECURE) }
        else
            activity?.window?.clearFlags(FLAG_SECURE)
    }

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding by window token works from any view in the window, not only the focused one.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Installs a touch listener that hides the soft keyboard on every touch of this view.
 */
fun View.enableKeyboardHidingOnTouch() {
    setOnTouchListener { v, _ ->
        v.hideKeyboard().so(false)
    }
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, 0)
}

fun Context.launchGeo(lat: Double?, lng: Double?, query: String = "") {
    // When both coordinates are present and the query is blank, the query becomes the coordinates.
    // For example, lat 1.5, lng 2.0 and a blank query give geo:1.5,2.0?q=1.5,2.0. With a null
    // coordinate, the location part is empty.
    val location = if (lat != null && lng != null) ("$lat,$lng") else ""
    var searchQuery = query
    if (searchQuery.isBlank() && lat != null && lng != null) {
        searchQuery = location
    }
    try {
        val mapAppUri = Uri.parse(StringBuilder().append("geo:").append(location).append("?q=").append(searchQuery).toString())
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, mapAppUri))
    } catch (exception: Exception) {
        // Reached when no app handles the geo intent. A web maps search with the same query is
        // tried, and if that also fails, the failure is swallowed.
        try {
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=$searchQuery")))
        } catch (exception: Exception) {
            // Nothing
        }
    }
}

fun Context.launchEmail(uri: Uri) {
    // Any failure to start the activity, such as no app handling SENDTO, is ignored.
    try {
        startActivity(android.content.Intent(android.content.Intent.ACTION_SENDTO).setData(uri))
    } catch (exception: Exception) {
        // Nothing
    }
}

fun Context.launchPhone(phone: String) {
    // Unlike the geo and email helpers, a failure from startActivity propagates to the caller.
    startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

fun Context.launchAppSettings() {
    startActivity(android.content.Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        .addCategory(android.content.Intent.CATEGORY_DEFAULT)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context.launchShareIntent(title: String, subject: String? = null, extra: String? = null) {
    // Subject and text extras are added only when non-null. The intent is started directly, with
    // no chooser.
    startActivity(
        Intent().apply {
            type = "text/plain"
            action = android.content.Intent.ACTION_SEND
            putExtra(android.content.Intent.EXTRA_TITLE, title)
            subject?.let { putExtra(android.content.Intent.EXTRA_SUBJECT, it) }
            extra?.let { putExtra(android.content.Intent.EXTRA_TEXT, it) }
        }
    )
}

fun Context.launchGooglePlayAppDetails() {
    try {
        // Tries the store app's market scheme first and falls back to the store web page on any
        // exception. A failure of the fallback is not caught.
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (exception: Exception) {
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun Context.launchInBrowser(uri: Uri) {
    startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
}

inline fun LayoutInflater.withTheme(@StyleRes theme: Int): LayoutInflater {
    // Returns a new inflater whose context wraps the receiver's context in the style. The original
    // inflater is unchanged.
    return this.cloneInContext(ContextThemeWrapper(context, theme))
}

/**
 * The not-null assertion throws when no view with that id exists in this subtree.
 */
fun View.get(id: Int): View = findViewById<View>(id)!!

/**
 * Posting defers requestLayout until the message queue runs it, for example after a layout pass in
 * progress.
 */
fun View.postRequestLayout(): Boolean = post { requestLayout() }

/**
 * Returns the receiver with its own type so calls can be chained.
 */
fun <T : View> T.makeVisible(): T {
    this.visibility = View.VISIBLE
    return this
}

fun <T : View> T.makeInvisible(): T {
    this.visibility = View.INVISIBLE
    return this
}

fun <T : View> T.makeGone(): T {
    this.visibility = View.GONE
    return this
}

fun <T : View> T.makeVisibleOrGone(visible: Boolean): T {
    this.visibility = if (visible) View.VISIBLE else View.GONE
    return this
}

fun <T : View> T.makeVisibleOrInvisible(visible: Boolean): T {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    return this
}

/**
 * Ignores clicks that arrive before the lock time. The lock is set after the listener returns, so
 * a slow listener lengthens it. With lockTime 500, a click at t=0 whose listener finishes at t=100
 * blocks clicks until t=600.
 */
fun View.setLockableOnClickListener(lockTime: Long = 500, listener: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Wall-clock time before which clicks are dropped. The starting value of 0 lets the first
        // click through.
        var lockTimer: Long = 0

        override fun onClick(v: View) {
            if (System.currentTimeMillis() > lockTimer) {
                listener.invoke(v)
                lockTimer = System.currentTimeMillis() + lockTime
            }
        }
    })
}

var TextView.htmlText: String?
    get() {
        // Returns the displayed plain text, so markup given to the setter is not recovered.
        return text.toString()
    }
    set(value) {
        // Null renders as empty text. Each separator flag puts a single line break, rather than a
        // blank line, after that block element.
        this.text = HtmlCompat.fromHtml(value ?: "", HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
    }

fun TextView.marquee() {
    this.ellipsize = TextUtils.TruncateAt.MARQUEE
    // The marquee scrolls only while the view is single-line and selected. A repeat limit of -1
    // repeats it forever.
    this.marqueeRepeatLimit = -1
    this.isHorizontalFadingEdgeEnabled = true
    this.setSingleLine()
    this.isSelected = true
}

/**
 * hFuzz and vFuzz widen each drawable's hit area by that many pixels on both sides.
 */
fun TextView.setOnCompoundDrawableClickListener(
    hFuzz: Int = 0,
    vFuzz: Int = 0,
    onCompoundDrawableClickListener: (view: TextView, drawable: Drawable) -> Unit
) {
    setOnTouchListener(object : View.OnTouchListener {
        val gd = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Hit rectangles are rebuilt on each tap from compoundDrawables in left, top,
                // right, bottom order. Null slots stay null so the indices keep matching.
                val drawableRects = compoundDrawables.mapIndexed { index, drawable ->
                    drawable?.let {
                        val bounds = Rect(it.bounds)
                        when (index) {
                            0 -> {
                                // The left drawable sits at the left padding, centred vertically.
                                // Height 100 and drawable height 24 give top 38.
                                bounds.offsetTo(paddingLeft, height / 2 - bounds.height() / 2)
                            }
                            1 -> {
                                bounds.offsetTo(width / 2 - bounds.width() / 2, paddingTop)
                            }
                            2 -> {
                                // The right drawable's right edge meets the right padding. Width
                                // 300, paddingRight 16 and drawable width 24 give left 260.
                                bounds.offsetTo(width - paddingRight - bounds.width(), height / 2 - bounds.height() / 2)
                            }
                            3 -> {
                                bounds.offsetTo(width / 2 - bounds.width() / 2, height - paddingBottom - bounds.height())
                            }
                        }
                        // Widened by the fuzz: left 260 and right 284 with hFuzz 8 become 252 and
                        // 292.
                        Rect(bounds.left - hFuzz, bounds.top - vFuzz, bounds.right + hFuzz, bounds.bottom + vFuzz)
                    }
                }
                // The first rectangle containing the tap wins, so where fuzzed areas overlap, the
                // earlier slot is reported. A hit consumes the tap, and a miss returns false.
                return drawableRects.firstOrNull { it?.contains(e.x.toInt(), e.y.toInt()) == true }?.let {
                    onCompoundDrawableClickListener.invoke(this@setOnCompoundDrawableClickListener, compoundDrawables[drawableRects.indexOf(it)])
                    true
                } ?: false
            }
        })

        // Returns the detector's result, so events it does not consume still reach the TextView's
        // own touch handling.
        override fun onTouch(v: View, event: MotionEvent): Boolean =
            gd.onTouchEvent(event)
    })
}

fun TextView.setDrawableTint(color: Int) {
    // Uses the relative start, top, end, bottom array. SRC_ATOP recolours opaque pixels and keeps
    // transparent ones.
    compoundDrawablesRelative.forEach {
        it?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

fun WebView.loadHtml(htmlSource: String) {
    // Base URL and history URL are null, and the content is declared as UTF-8 HTML.
    loadDataWithBaseURL(null, htmlSource, "text/html", "utf-8", null)
}

fun EditText.addOnTextChangedListener(listener: (text: String) -> Unit): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Only this callback reports, passing null text as an empty string.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener(s?.toString() ?: "")
        }
    }
    addTextChangedListener(textWatcher)
    // Returned so the caller can later detach it with removeTextChangedListener.
    return textWatcher
}

fun EditText.clearText() {
    // Clearing the Editable in place fires any attached text watchers before focus is dropped.
    text?.clear()
    clearFocus()
}


/**
 * Keeps the target pinned at the top of the viewport once scrolling passes its layout top. Before
 * that, the translation stays 0. For example, target top 200 and scrollY 350 give translationY
 * 150.
 */
fun NestedScrollView.stickChild(target: View) {
    // A single Point is reused by every scroll callback, and getChildPosition resets it each time.
    val point = Point()
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        getChildPosition(target, point)
        val newPosition = max(0, scrollY - point.y)
        target.translationY = newPosition.toFloat()
    })
}

// Get the position of child relative to the parent
fun ViewGroup.getChildPosition(child: View, into: Point) {
    // Sums left and top offsets up the parent chain until this group is reached. Translations and
    // scroll offsets of views in between are not included. If the child is not under this group,
    // the walk stops at the root, whose offset is also added.
    into.set(0, 0)
    var curr: View = child
    while (true) {
        into.x += (curr.left)
        into.y += (curr.top)
        val parent = curr.parent as? View
        if (parent == this)
            break
        curr = parent ?: break
    }
}

inline fun ViewGroup.forEachChildren(action: (View) -> Unit) {
    for (index in 0 until childCount) {
        action.invoke(getChildAt(index))
    }
}

/**
 * Depth-first pre-order: each child is passed to action before its own descendants.
 */
fun ViewGroup.forEachChildrenRecursive(action: (View) -> Unit) {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        action.invoke(child)
        if (child is ViewGroup) {
            child.forEachChildrenRecursive(action)
        }
    }
}

fun ViewGroup.forEachChildrenRecursiveConditional(action: (View) -> Boolean) {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        // A false result skips only that child's subtree, and its siblings are still visited.
        if (action.invoke(child)) {
            if (child is ViewGroup) {
                child.forEachChildrenRecursiveConditional(action)
            }
        }
    }
}

inline fun ViewGroup.forEachChildrenIndexed(action: (View, Int) -> Unit) {
    for (index in 0 until childCount) {
        action.invoke(getChildAt(index), index)
    }
}

/**
 * Returns null and does nothing when the group has no LayoutTransition.
 */
inline fun ViewGroup.enableLayoutTransition(transition: Int) = layoutTransition?.enableTransitionType(transition)

inline fun ViewGroup.disableLayoutTransition(transition: Int) = layoutTransition?.disableTransitionType(transition)

/**
 * This and the casts below throw ClassCastException when the view is of another type.
 */
inline fun View.asViewGroup(): ViewGroup = this as ViewGroup

inline fun View.asLinearLayout(): LinearLayout = this as LinearLayout

inline fun View.asRelativeLayout(): RelativeLayout = this as RelativeLayout

inline fun View.asTextView(): TextView = this as TextView

inline fun View.asEditText(): EditText = this as EditText

inline fun View.asImageView(): ImageView = this as ImageView

fun View.makeMeasureSpec() {
    // Width is fixed at the current width and height is unbounded, so measuredHeight becomes the
    // height the content wants at that width. Before layout, the width is 0.
    measure(
        View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
}

fun <T : ViewGroup.LayoutParams> View.doOnLayoutWithHeight(view: View) {
    // Measures the argument view, not the receiver, and applies that height to the receiver's
    // layout params.
    view.makeMeasureSpec()
    return doOnLayoutWithHeight(view.measuredHeight)
}

fun View.doOnLayoutWithHeight(newMeasuredHeight: Int) {
    // Reassigns layoutParams only when the height differs, since the assignment requests a new
    // layout. layoutParams must already be non-null.
    if (layoutParams.height != newMeasuredHeight) {
        layoutParams.apply { height = newMeasuredHeight }
            .also { layoutParams = it }
    }
}

inline fun View.isViewVisible(): Boolean {
    // isShown is false when the view or any ancestor is not visible, or when it is detached.
    if (!isShown) {
        return false
    }
    val actualPosition = Rect()
    this.getGlobalVisibleRect(actualPosition)
    val windowSize = Rect(
        0, 0,
        Resources.getSystem().displayMetrics.widthPixels,
        Resources.getSystem().displayMetrics.heightPixels
    )
    // Compares the global visible rect with the full display size from system resources.
    return actualPosition.intersect(windowSize)
}

fun EditText.disableContextActions() {
    // Turns off selection and long press. onCreateActionMode returns false, so no text action mode
    // can start.
    setTextIsSelectable(false)
    isLongClickable = false
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            return
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }
    }
}
