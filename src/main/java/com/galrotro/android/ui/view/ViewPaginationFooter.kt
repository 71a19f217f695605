/*
 * Shows the footer below a paged list for one of four states: hidden, loading, an error with an
 * optional icon, message and up to two buttons, or a single load-more button. onBindData stores a
 * copy of the given ListMetadata, switches which child layouts are visible, then fills in the
 * error details when the state is ERROR. The two buttons read that stored copy when tapped. They
 * run the error actions it holds, or, for load-more, call the Listener.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgViewPaginationFooterBinding
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.utilities.layoutInflater
import kotlin.ReplaceWith
import rx.functions.Action0

/**
 * @deprecated prefer [ListSectionFooterView]
 */
@Deprecated(
    message = "Prefer [ListSectionFooterView]",
    ReplaceWith(expression = "ListSectionFooterView", "com.galrotro.android.ui.list.ListSectionFooterView")
)
class ViewPaginationFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this layout, so the footer's child views exist as soon as construction ends.
     */
    val binding = SgViewPaginationFooterBinding.inflate(layoutInflater(), this)

    private var listMetadata: ListMetadata? = null

    var listener: Listener? = null

    init {

        // These default handlers run the stored error actions; binding a LOAD_MORE state replaces
        // buttonOne's handler.
        binding.buttonOne.setOnClickListener { onClickButtonOne() }
        binding.buttonTwo.setOnClickListener { onClickButtonTwo() }

    }

    fun onBindData(listMetadata: ListMetadata) {
        // The click handlers read this field, so the buttons always act on the most recent bind.
        this.listMetadata = listMetadata.copy()

        when (listMetadata.state) {
            ListMetadata.State.NONE -> {
                binding.layoutIcon.visibility = View.GONE
                binding.layoutTextAndButtons.visibility = View.GONE
            }
            ListMetadata.State.LOADING -> {
                binding.layoutIcon.visibility = View.VISIBLE
                binding.imageError.visibility = View.GONE
                binding.layoutTextAndButtons.visibility = View.GONE
                binding.progressLoading.show()
            }
            // Only container visibility is set here; the icon, text and buttons are filled by the
            // block below, and are left from the previous bind if listErrorMetadata is null.
            ListMetadata.State.ERROR -> {
                binding.layoutIcon.visibility = View.VISIBLE
                binding.imageError.visibility = View.VISIBLE
                binding.layoutTextAndButtons.visibility = View.VISIBLE
                binding.progressLoading.hide()
            }
            ListMetadata.State.LOAD_MORE -> {
                binding.layoutIcon.visibility = View.GONE
                binding.layoutTextAndButtons.visibility = View.VISIBLE
                binding.textError.visibility = View.GONE
                binding.buttonOne.visibility = View.VISIBLE
                binding.buttonTwo.visibility = View.GONE
                binding.buttonOne.setText(R.string.sg_load_more)
                // This handler stays installed after later binds, so it checks the current state:
                // after a later ERROR bind it falls back to the first error action. The metadata
                // it passes is the one from the bind that installed it.
                binding.buttonOne.setOnClickListener {
                    if (this.listMetadata?.state == ListMetadata.State.LOAD_MORE) listener?.onClickLoadMore(listMetadata) else onClickButtonOne()
                }
            }
        }


        val errorMetadata: ListErrorMetadata? = listMetadata.listErrorMetadata

        if (listMetadata.state == ListMetadata.State.ERROR && errorMetadata != null) {
            val errorIconResource = errorMetadata.errorIconResource
            // A null icon clears the drawable and hides the image, overriding the VISIBLE set
            // above.
            if (errorIconResource == null) {
                binding.imageError.setImageDrawable(null)
                binding.imageError.visibility = View.GONE
            } else {
                binding.imageError.setImageResource(errorIconResource)
                binding.imageError.visibility = View.VISIBLE
            }

            val colorFilterColor = errorMetadata.colorFilterColor
            if (colorFilterColor == null) {
                binding.imageError.clearColorFilter()
            } else {
                // SRC_IN paints the color over the icon's opaque pixels only, tinting its shape.
                binding.imageError.setColorFilter(PorterDuffColorFilter(colorFilterColor, PorterDuff.Mode.SRC_IN))
            }

            binding.textError.setText(errorMetadata.errorMessage)
            // TextUtils.isEmpty is true for null or zero-length text. For example, with
            // errorButtonTextTwo null only buttonOne shows.
            binding.textError.setVisibility(if (TextUtils.isEmpty(errorMetadata.errorMessage)) View.GONE else View.VISIBLE)

            binding.buttonOne.setText(errorMetadata.errorButtonTextOne)
            binding.buttonTwo.setText(errorMetadata.errorButtonTextTwo)
            binding.buttonOne.setVisibility(if (TextUtils.isEmpty(errorMetadata.errorButtonTextOne)) View.GONE else View.VISIBLE)
            binding.buttonTwo.setVisibility(if (TextUtils.isEmpty(errorMetadata.errorButtonTextTwo)) View.GONE else View.VISIBLE)
        }
    }

    private fun onClickButtonOne() {
        // Any null link in the chain makes the tap do nothing.
        val actionOne: Action0? = listMetadata?.listErrorMetadata?.errorActionOne

        actionOne?.call()
    }

    private fun onClickButtonTwo() {
        val actionTwo: Action0? = listMetadata?.listErrorMetadata?.errorActionTwo
        actionTwo?.call()
    }

    /**
     * Called only from the load-more handler.
     */
    interface Listener {
        fun onClickLoadMore(listMetadata: ListMetadata)
    }

}
