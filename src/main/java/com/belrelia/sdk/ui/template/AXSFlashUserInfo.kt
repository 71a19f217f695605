/*
 * A header widget that inflates its bound layout as its own children when it is built, then shows
 * one of two presentations chosen by the caller. Calling init gives the standard look and calling
 * initBrandingMode gives the branding look. Each sets the shared user-name text and image and sets
 * the visibility of both groups and both help buttons. Because every call sets all four, calling
 * the other method later switches the mode cleanly.
 */
package com.belrelia.sdk.ui.template

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeInvisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.databinding.AxsWidgetFlashUserInfoBinding

class AXSFlashUserInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent adds the inflated views straight into this ConstraintLayout, so
     * no extra setContentView or addView step is needed.
     */
    private val binding = AxsWidgetFlashUserInfoBinding.inflate(LayoutInflater.from(context), this)

    fun init(title: String, subtitle: String, userImage: Bitmap?, showHelp: Boolean = true, onHelpClick: () -> Unit) {
        binding.axsFlashUserInfoTitle.text = title
        binding.axsFlashUserInfoUserName.text = subtitle
        binding.axsFlashUserInfoInitials.setImageBitmap(userImage)
        // The branding group is made invisible rather than gone, so it keeps its space and any
        // constraints that point at it still resolve.
        binding.axsFlashUserInfoBrandingGroup.makeInvisible()
        binding.axsFlashUserInfoGroup.makeVisible()
        // With showHelp false the standard help button is removed from layout entirely.
        binding.axsFlashUserInfoHelpBtn.makeVisibleOrGone(showHelp)
        binding.axsFlashUserInfoBrandingHelpBtn.makeGone()
        // Only the visible button gets the callback; a listener set on the other button by an
        // earlier call stays attached but cannot be tapped while hidden.
        binding.axsFlashUserInfoHelpBtn.setOnClickListener { onHelpClick() }
    }

    fun initBrandingMode(title: String, subtitle: String, userImage: Bitmap?, onHelpClick: () -> Unit) {
        binding.axsFlashUserInfoBrandingLogoTitle.text = title
        binding.axsFlashUserInfoUserName.text = subtitle
        binding.axsFlashUserInfoInitials.setImageBitmap(userImage)
        binding.axsFlashUserInfoBrandingGroup.makeVisible()
        binding.axsFlashUserInfoGroup.makeInvisible()
        binding.axsFlashUserInfoHelpBtn.makeGone()
        binding.axsFlashUserInfoBrandingHelpBtn.makeVisible()
        binding.axsFlashUserInfoBrandingHelpBtn.setOnClickListener { onHelpClick() }
    }

}
