package com.galrotro.android.ui.utilities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.galrotro.android.ui.R

object DrawableUtil {

    /** The toolbar's back arrow. */
    @JvmStatic
    fun getBackArrowDrawable(context: Context): Drawable =
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp)!!

    /** A ripple in the theme colour [colorAttr], bounded by the mask drawable [maskRes]. */
    @JvmStatic
    fun getAdaptiveRippleDrawableWithAttrRes(context: Context, @AttrRes colorAttr: Int, @DrawableRes maskRes: Int): Drawable =
        RippleDrawable(
            ColorStateList.valueOf(context.getThemeColorCompat(colorAttr)),
            null,
            AppCompatResources.getDrawable(context, maskRes),
        )
}
