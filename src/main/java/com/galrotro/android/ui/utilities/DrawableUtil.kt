package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.galrotro.android.ui.R

object DrawableUtil {

    /** The toolbar's back arrow. */
    @JvmStatic
    fun getBackArrowDrawable(context: Context): Drawable =
        AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp)!!
}
