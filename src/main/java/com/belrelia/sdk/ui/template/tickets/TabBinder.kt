/*
 * Renders one tab indicator: the text goes into both title views, and the selected flag picks
 * which title shows and sets the root's activated state.
 */
package com.belrelia.sdk.ui.template.tickets

import android.view.View
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrInvisible
import com.belrelia.sdk.ui.databinding.AxsTabIndicatorBinding

internal object TabBinder : (View, String, Boolean) -> Unit {
    override fun invoke(contentView: View, text: String, isSelected: Boolean) {
        AxsTabIndicatorBinding.bind(contentView).apply {
            axsTabIndicatorTitleSelected.makeVisibleOrInvisible(isSelected)
            axsTabIndicatorTitle.makeVisibleOrInvisible(!isSelected)

            // Both titles always get the text, so flipping the selection never shows an old label.
            axsTabIndicatorTitleSelected.text = text
            axsTabIndicatorTitle.text = text
        }
        contentView.isActivated = isSelected
    }
}
