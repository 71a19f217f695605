/*
 * Binds the axs_indicator_light layout in the same way as the plain indicator binding: the
 * FormCardView root is the only reference kept, with no child lookups.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.FormCardView;

public final class AxsIndicatorLightBinding implements ViewBinding {
  @NonNull
  private final FormCardView rootView;

  private AxsIndicatorLightBinding(@NonNull FormCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FormCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.axs_indicator_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsIndicatorLightBinding bind(@NonNull View rootView) {
    // The only null guard, as bind performs no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FormCardView throws ClassCastException here.
    return new AxsIndicatorLightBinding((FormCardView) rootView);
  }
}
