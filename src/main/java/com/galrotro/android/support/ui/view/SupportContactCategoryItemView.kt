/*
 * Shows one support category as a button labelled with the category title, and reports that
 * category to the listener when the button is tapped. supportCategory must be assigned before
 * onChanged runs or the button is tapped, because both read the lateinit property.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.ui.databinding.SgSupportContactMethodItemViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

class SupportContactCategoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var supportCategory: SupportCategory
    /**
     * Inflates the same layout that the contact method row uses, with this view as the parent.
     */
    val binding = SgSupportContactMethodItemViewBinding.inflate(layoutInflater(), this)
    var listener: Listener? = null

    init {
        binding.buttonAction.setOnClickListener {
            // The category is read at tap time, so reassigning it later changes what is reported
            // even without calling onChanged.
            listener?.onClick(supportCategory)
        }
    }

    fun onChanged() {
        binding.buttonAction.setTextOrGoneIfEmpty(supportCategory.title)
    }

    interface Listener {
        fun onClick(supportCategory: SupportCategory)
    }

    interface UiModel {
        val title: String
    }
}
