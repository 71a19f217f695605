package com.galrotro.android.view.paymentcard.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Small helpers of the payment card view.
 */
public final class Utils {

  private Utils() {
  }

  public static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }

  /** The drawable that the attribute at {@code index} names, or null where it names none. */
  @Nullable
  public static Drawable getDrawableCompat(TypedArray typedArray, int index, Context context) {
    int resourceId = typedArray.getResourceId(index, 0);
    return resourceId == 0 ? null : AppCompatResources.getDrawable(context, resourceId);
  }
}
