/*
 * Shows the currently selected seller type as prompt text, and opens a modal ListPopupWindow of
 * seller-type rows when this view or its chevron is tapped. Each row shows an icon, a label and a
 * toggle. Assigning data replaces the adapter's items and refreshes the prompt. The popup is
 * created lazily on first use, so its height is fixed from the data size at that moment. A row tap
 * goes through the popup's item click handler, which notifies the listener and dismisses the popup
 * 500 ms later, and the chevron animates one way on open and the other on dismiss.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.galrotro.android.ui.R
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import com.galrotro.android.ui.databinding.SgViewGalrotroListingDropdownRowBinding
import com.galrotro.android.ui.databinding.SgViewGalrotroListingFilterDropdownBinding
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class ListingSellerTypeDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Gets the seller type of each tapped row; while it is null, taps are not reported, but the
     * popup still dismisses itself.
     */
    var listener: Listener? = null

    enum class SellerType {
        BOX_OFFICE, BOX_OFFICE_AND_SECONDARY
    }

    /**
     * One popup row; isSelected sets that row's toggle and decides which label the prompt shows.
     */
    data class DropDownData(
        val sellerType: SellerType,
        val isSelected: Boolean
    )

    /**
     * Reset onto the chevron and started each time the popup is shown.
     */
    private val downUpDrawable = AnimatedVectorDrawableCompat.create(
        context,
        R.drawable.sg_chevron_down_up
    )!!

    /**
     * Started from the popup's dismiss listener, whatever caused the dismissal.
     */
    private val upDownDrawable = AnimatedVectorDrawableCompat.create(
        context,
        R.drawable.sg_chevron_up_down
    )!!

    /**
     * Initialized before the init block runs, because Kotlin runs property initializers and init
     * blocks in declaration order; the chevron starts out showing downUpDrawable.
     */
    val binding = SgViewGalrotroListingFilterDropdownBinding.inflate(layoutInflater(), this).apply {
        chevron.apply {
            background = DrawableUtil.getDefaultRipple(this.context, true)
            setImageDrawable(downUpDrawable)
        }
        // Chevron taps open the popup the same way taps on the view itself do.
        setupShowPopupClickListener(chevron)
    }

    /**
     * The item type is nullable, but this view only ever passes the non-null sellerType of a data
     * entry.
     */
    fun interface Listener {
        fun onItemClicked(item: SellerType?)
    }

    val adapter: FastListAdapter<DropDownData> =
        object : FastListAdapter<DropDownData>(R.layout.sg_view_galrotro_listing_dropdown_row) {
            override fun createView(parent: ViewGroup): View = DropdownRow(parent.context)

            override fun bind(holder: BaseViewHolder, position: Int) {
                val v = holder.itemView as DropdownRow

                // If getItem returns null, the row is left as it was.
                val data = getItem(position)
                if (data != null) {
                    // itemCount lets the row add the outer margins only to the first and last
                    // positions.
                    v.setData(data, position, itemCount)
                }

                // Rows also get their own click listener, which hands the tap on to the popup's
                // item click handler.
                v.setOnClickListener {
                    this@ListingSellerTypeDropdown.popupWindow.performItemClick(position)
                }
            }
        }

    /**
     * Each assignment replaces the adapter's items and sets the prompt to the label of the first
     * selected entry. For example, with BOX_OFFICE unselected and BOX_OFFICE_AND_SECONDARY
     * selected, the prompt shows the box office and verified resale label; with nothing selected,
     * the prompt text becomes null.
     */
    var data: List<DropDownData> by Delegates.observable(listOf()) { _, _, newData ->
        adapter.setItems(newData)
        adapter.notifyDataSetChanged()
        binding.promptText.text =
            newData.firstOrNull { it.isSelected }?.sellerType?.let {
                getSellerTypeIconAndString(context, it)?.second
            }
    }

    /**
     * Opens the dropdown list when the given view is clicked.
     */
    private fun setupShowPopupClickListener(view: View) {
        view.setDebounceAndDelayedWhileViewAttachedOnClickListener(
            100L,
            TimeUnit.MILLISECONDS
        ) {
            showPopUp()
        }
    }

    /**
     * The first call creates popupWindow. The open animation is set again before starting because
     * the dismiss listener leaves upDownDrawable on the chevron.
     */
    private fun showPopUp() {
        popupWindow.show()
        binding.chevron.setImageDrawable(downUpDrawable)
        downUpDrawable.start()
    }

    /**
     * Built on first access. Its height is calculated only then, so a later change to the size of
     * data does not resize the popup.
     */
    private val popupWindow: ListPopupWindow by lazy {
        ListPopupWindow(context).apply {
            setAdapter(adapter)
            anchorView = this@ListingSellerTypeDropdown
            isModal = true
            // Looks up the tapped entry in the current data list, which is the same list the
            // adapter was last given.
            setOnItemClickListener { _, _, position, _ ->
                listener?.onItemClicked(data[position].sellerType)
                // Dismiss the popup after a short delay
                Completable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(ViewScopeProvider.from(this@ListingSellerTypeDropdown))
                    .subscribe {
                        // Here this is the ListPopupWindow, the apply receiver, not the dropdown
                        // view.
                        this.dismiss()
                    }
            }

            setOnDismissListener {
                binding.chevron.setImageDrawable(upDownDrawable)
                upDownDrawable.start()
            }

            // The height is rows times row height, plus one top margin and one bottom margin. For
            // example, with 2 rows, row height h and margin m, it is 2h + 2m, which matches the
            // margins the first and last rows add to themselves.
            height =
                resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_row_height) * data.size +
                    resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin) * 2
        }
    }

    /**
     * Tapping anywhere on this view opens the popup, and it draws a ripple foreground over its
     * background color.
     */
    init {
        setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackgroundPrimary))
        setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))
        setupShowPopupClickListener(this)
    }

    private class DropdownRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

        val binding = SgViewGalrotroListingDropdownRowBinding.inflate(layoutInflater(), this)

        init {
            setBackgroundColor(getThemeColorCompat(R.attr.sgColorBackgroundPrimary))
            setForegroundCompat(
                DrawableUtil.getDefaultRipple(context, false)
            )
            binding.innerConstraint.setBackgroundColor(binding.innerConstraint.getThemeColorCompat(R.attr.sgColorBackgroundPrimary))
        }

        fun setData(data: DropDownData, position: Int, totalSize: Int) {
            val (icon, text) = getSellerTypeIconAndString(context, data.sellerType)
            binding.text.text = text
            binding.icon.apply {
                setImageDrawable(icon)
                visibility = View.VISIBLE
            }
            // Deferred with post. The cast assumes the inner layout's params are
            // MarginLayoutParams.
            binding.innerConstraint.post {
                (binding.innerConstraint.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Both margins are recalculated on every bind, so a recycled row loses stale
                    // margins. With 3 rows, position 0 gets the top margin, position 2 the bottom
                    // one, and position 1 neither; a single row gets both.
                    topMargin = if (position == 0) binding.innerConstraint.resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin) else 0
                    bottomMargin = if (position == totalSize - 1) binding.innerConstraint.resources.getDimensionPixelSize(R.dimen.sg_listing_dropdown_top_bottom_margin) else 0
                    // Assigning layoutParams again makes the changed margins take effect in the
                    // next layout pass.
                    binding.innerConstraint.layoutParams = this
                }
            }

            binding.toggle.isChecked = data.isSelected
        }
    }

    companion object {
        /**
         * The when is exhaustive, so any new SellerType needs a branch here. A new drawable is
         * loaded on every call.
         */
        fun getSellerTypeIconAndString(context: Context, sellerType: SellerType): Pair<Drawable, String> {
            val resources = context.resources
            return when (sellerType) {
                SellerType.BOX_OFFICE -> {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_store, null)!!
                    drawable to context.getString(R.string.seller_type_option_box_office)
                }
                SellerType.BOX_OFFICE_AND_SECONDARY -> {
                    val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_verified_resale, null)!!
                    drawable to context.getString(R.string.seller_type_option_verified_resale_and_box_office)
                }
            }
        }
    }
}
