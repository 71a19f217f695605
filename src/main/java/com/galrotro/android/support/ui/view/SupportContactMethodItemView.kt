/*
 * Shows one contact method as a button labelled with the method's title, and hands that method to
 * the listener when the button is tapped. contactMethod must be assigned before onChanged runs or
 * the button is tapped, because both read the lateinit property.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.databinding.SgSupportContactMethodItemViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

class SupportContactMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var contactMethod: ContactMethod
    val binding = SgSupportContactMethodItemViewBinding.inflate(layoutInflater(), this)
    var listener: Listener? = null

    init {
        binding.buttonAction.setOnClickListener {
            // The method is read at tap time, so reassigning it later changes what is reported
            // even without calling onChanged.
            listener?.onClick(contactMethod)
        }
    }

    fun onChanged() {
        binding.buttonAction.setTextOrGoneIfEmpty(contactMethod.title)
    }

    interface Listener {
        fun onClick(contactMethod: ContactMethod)
    }

    interface UiModel {
        val title: String
    }
}
