/*
 * A sort selector bar that shows the first enabled option as a styled "sort by" prompt and opens
 * an anchored popup list of all options when tapped. Assigning `data` feeds the adapter and
 * rebuilds the prompt, while the popup itself is built lazily on first show and sized from `data`
 * at that moment. Row clicks go to `listener`, then the popup dismisses itself after a delay. The
 * chevron plays one animation when the popup opens and the reverse one when it closes. A private
 * adapter and row view draw each option, adding extra margin above the first row and below the
 * last.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.updateLayoutParams
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.galrotro.android.ui.R
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.databinding.SgViewGalrotroListingDropdownRowBinding
import com.galrotro.android.ui.databinding.SgViewGalrotroListingFilterDropdownBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class GalroTroListingSortDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyle) {

    /**
     * The sort options; each subtype fixes its label string, and `enabled` drives both the row
     * toggle and which option the prompt names.
     */
    sealed class DropDownData(
        @StringRes val textRes: Int,
        open val enabled: Boolean
    ) {
        /**
         * Returns the same subtype with only `enabled` changed, so a caller can rebuild the list
         * without matching on the subtype.
         */
        abstract fun makeCopy(enabled: Boolean): DropDownData

        data class BestSeat(override val enabled: Boolean) : DropDownData(
            textRes = R.string.sg_listing_sort_best_seats,
            enabled = enabled
        ) {
            override fun makeCopy(enabled: Boolean) = copy(enabled = enabled)
        }

        data class DealScore(override val enabled: Boolean) : DropDownData(
            textRes = R.string.sg_listing_sort_deal_score,
            enabled = enabled
        ) {
            override fun makeCopy(enabled: Boolean) = copy(enabled = enabled)
        }

        data class Price(override val enabled: Boolean) : DropDownData(
            textRes = R.string.sg_listing_sort_price,
            enabled = enabled
        ) {
            override fun makeCopy(enabled: Boolean) = copy(enabled = enabled)
        }
    }

    /**
     * The down-up animation is started when the popup opens and the up-down one when it is
     * dismissed, so the chevron always ends facing the state just entered.
     */
    private val downUpDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_chevron_down_up)
    private val upDownDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.sg_chevron_up_down)

    /**
     * The chevron gets its own circular ripple and click handler, so tapping it opens the popup
     * just like tapping the whole bar.
     */
    val binding = SgViewGalrotroListingFilterDropdownBinding.inflate(layoutInflater(), this).apply {
        chevron.background = DrawableUtil.getDefaultRipple(chevron.context, circle = true)
        chevron.setImageDrawable(downUpDrawable)
        setupShowPopupClickListener(chevron)
    }

    val adapter: FastListAdapter<DropDownData> = GalroTroListingSortDropdownAdapter(context, this)

    /**
     * An empty list, or a list with nothing enabled, sets the prompt to null. For example,
     * [BestSeat(false), Price(true)] gives the sort-by text, a space and the price label, with
     * both labels styled by `sgTypefaceText2Strong` and the space left unstyled.
     */
    var data: List<DropDownData> by Delegates.observable(listOf()) { _, _, newValue: List<DropDownData> ->
        adapter.setItems(newValue)
        adapter.notifyDataSetChanged()
        binding.promptText.text = newValue.firstOrNull { it.enabled }?.let {
            val textAppearance = TypedValue().also { value ->
                context.theme.resolveAttribute(R.attr.sgTypefaceText2Strong, value, true)
            }.resourceId
            SpannableStringBuilder().apply {
                append(
                    context.getString(R.string.sg_sort_by),
                    TextAppearanceSpan(context, textAppearance),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(context.getString(R.string.sg_space))
                append(
                    context.getString(it.textRes),
                    TextAppearanceSpan(context, textAppearance),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    var listener: Listener? = null

    init {
        setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackgroundPrimary))
        setForegroundCompat(DrawableUtil.getDefaultRipple(context, circle = false))
        setupShowPopupClickListener(this)
    }

    private val popupWindow: ListPopupWindow by lazy {
        ListPopupWindow(context).apply {
            setAdapter(adapter)
            anchorView = this@GalroTroListingSortDropdown

            isModal = true
            // `data[i]` lines up with the clicked row because the adapter holds the same list that
            // was last assigned to `data`.
            setOnItemClickListener { _, _, i, _ ->
                listener?.onItemClicked(data[i])
                // The popup stays open for 500 ms after a click, and AutoDispose drops the timer
                // if this view detaches first, so `dismiss` then never runs.
                Completable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable<Any>(ViewScopeProvider.from(this@GalroTroListingSortDropdown)))
                    .subscribe(this::dismiss)
            }
            // Because the popup is modal, this also runs when it is closed by a tap outside it,
            // not only after an item click.
            setOnDismissListener {
                binding.chevron.setImageDrawable(upDownDrawable)
                upDownDrawable!!.start()
            }

            val rowHeight = resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_row_height)
            val topBottomMargin = resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin)
            // The height is computed once, when the popup is first built, so a later `data` list
            // of a different length keeps the old height. With 3 rows of 48 px and an 8 px margin,
            // for example, the height is 3*48 + 2*8 = 160 px.
            height = (data.size * rowHeight) + (topBottomMargin * 2)
        }
    }

    /**
     * The 100 ms debounce keeps a burst of taps from calling `showPopUp` repeatedly.
     */
    private fun setupShowPopupClickListener(view: View) = view.setDebounceAndDelayedWhileViewAttachedOnClickListener(
        debounceTime = 100,
        timeUnit = TimeUnit.MILLISECONDS,
        listener = { showPopUp() }
    )

    private fun showPopUp() {
        popupWindow.show()
        binding.chevron.setImageDrawable(downUpDrawable)
        downUpDrawable!!.start()
    }

    private class GalroTroListingSortDropdownAdapter(
        private val context: Context,
        private val parent: GalroTroListingSortDropdown
    ) : FastListAdapter<DropDownData>(emptyList()) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val data = getItem(position)
            // Reused views can be cast safely because this adapter only ever creates
            // GalroTroListingDropdownRow.
            return (when {
                convertView != null -> convertView
                else -> GalroTroListingDropdownRow(context).apply {
                    // The minimum height matches the row height used to size the popup, so the
                    // rows fill exactly the computed height.
                    minHeight = parent.resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_row_height)
                }
            } as GalroTroListingDropdownRow).apply {
                // `count` is passed so the row can tell whether it is the last one and needs the
                // bottom margin.
                setData(data, position, count)
            }
        }
    }

    private class GalroTroListingDropdownRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : ForegroundConstraintLayout(context, attrs, defStyle) {
        val binding = SgViewGalrotroListingDropdownRowBinding.inflate(layoutInflater(), this).apply {
            setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackgroundPrimary))
            this@GalroTroListingDropdownRow.setForegroundCompat(DrawableUtil.getDefaultRipple(context, circle = false))
            this.innerConstraint.setBackgroundColor(innerConstraint.getThemeColorCompat(R.attr.sgColorBackgroundPrimary))
        }

        fun setData(
            data: DropDownData,
            position: Int,
            totalSize: Int
        ) {
            binding.text.text = binding.root.context.getString(data.textRes)
            // The margins are set in a posted step, after the row has layout params from its list
            // parent. A recycled row resets to 0 once it is no longer first or last. With 3 items,
            // position 0 gets only the top margin, position 2 only the bottom margin and position
            // 1 neither; a single item gets both.
            binding.innerConstraint.post {
                binding.innerConstraint.updateLayoutParams<MarginLayoutParams> {
                    topMargin = if (position == 0) {
                        resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin)
                    } else 0
                    bottomMargin = if (position == totalSize - 1) {
                        resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin)
                    } else 0
                }
            }
            binding.toggle.isChecked = data.enabled
        }
    }

    interface Listener {
        fun onItemClicked(item: DropDownData)
    }
}
