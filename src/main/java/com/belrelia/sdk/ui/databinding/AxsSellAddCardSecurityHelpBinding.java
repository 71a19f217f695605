/*
 * Wraps the axs_sell_add_card_security_help layout, whose root is its only bound view, since no
 * child views are looked up. inflate builds the layout and passes the root to bind. bind rejects a
 * null root and casts it to LinearLayout.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsSellAddCardSecurityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field is the root, so a binding holds nothing beyond the view passed to bind.
   */
  private AxsSellAddCardSecurityHelpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsSellAddCardSecurityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsSellAddCardSecurityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root rather than the parent; if
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.axs_sell_add_card_security_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsSellAddCardSecurityHelpBinding bind(@NonNull View rootView) {
    // There are no child lookups, and casting null would succeed, so without this check a null
    // root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a LinearLayout.
    return new AxsSellAddCardSecurityHelpBinding((LinearLayout) rootView);
  }
}
