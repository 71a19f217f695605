/*
 * Wraps the axs_customize_content layout, a LinearLayout root holding a branding ImageView and a
 * theme-switch Button, so callers reach these views through typed final fields instead of repeated
 * lookups. The inflate overloads build the view tree and hand it to bind, which resolves the
 * children once and fails fast with the resource name of the first one not found.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsCustomizeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView axsCustomizeBrandingBg;

  @NonNull
  public final Button axsCustomizeSwitchThemeBtn;

  private AxsCustomizeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView axsCustomizeBrandingBg, @NonNull Button axsCustomizeSwitchThemeBtn) {
    this.rootView = rootView;
    this.axsCustomizeBrandingBg = axsCustomizeBrandingBg;
    this.axsCustomizeSwitchThemeBtn = axsCustomizeSwitchThemeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsCustomizeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsCustomizeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false still lets the parent supply layout params, while attaching
    // is done below only when asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.axs_customize_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsCustomizeContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.axsCustomizeBrandingBg;
      ImageView axsCustomizeBrandingBg = rootView.findViewById(id);
      if (axsCustomizeBrandingBg == null) {
        break missingId;
      }

      id = R.id.axsCustomizeSwitchThemeBtn;
      Button axsCustomizeSwitchThemeBtn = rootView.findViewById(id);
      if (axsCustomizeSwitchThemeBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AxsCustomizeContentBinding((LinearLayout) rootView, axsCustomizeBrandingBg,
          axsCustomizeSwitchThemeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
