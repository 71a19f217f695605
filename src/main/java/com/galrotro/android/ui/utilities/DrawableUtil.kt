package com.galrotro.android.ui.utilities

import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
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

    /** The drawable [drawableRes] tinted [color]; null without a context. */
    @JvmStatic
    fun wrapAndTintDrawable(context: Context?, @DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable? =
        context?.let { AppCompatResources.getDrawable(it, drawableRes) }
            ?.mutate()
            ?.let { DrawableCompat.wrap(it) }
            ?.apply { DrawableCompat.setTint(this, color) }

    /** Tints the toolbar's navigation icon [color]. */
    @JvmStatic
    fun setToolbarNavigationIconColor(toolbar: Toolbar, @ColorInt color: Int) {
        toolbar.navigationIcon = toolbar.navigationIcon?.mutate()?.let { DrawableCompat.wrap(it) }
            ?.apply { DrawableCompat.setTint(this, color) }
    }

    /** An android.resource uri naming the drawable [drawableRes], for image loaders that take uris. */
    @JvmStatic
    fun uriForResource(context: Context, @DrawableRes drawableRes: Int): Uri {
        val resources = context.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(drawableRes))
            .appendPath(resources.getResourceTypeName(drawableRes))
            .appendPath(resources.getResourceEntryName(drawableRes))
            .build()
    }

    /** The theme's touch ripple, unbounded (a circle) where [circle] is set, else filling the view. */
    @JvmStatic
    fun getDefaultRipple(context: Context, circle: Boolean): Drawable =
        RippleDrawable(
            ColorStateList.valueOf(context.getThemeColorCompat(android.R.attr.colorControlHighlight)),
            null,
            if (circle) null else ColorDrawable(Color.WHITE),
        )
}
