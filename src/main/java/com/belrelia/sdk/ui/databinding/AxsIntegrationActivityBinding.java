/*
 * Binds the axs_integration_activity layout, whose InsetsConstraintLayout root has no named
 * children, so the binding is just a typed holder for that root.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.InsetsConstraintLayout;

public final class AxsIntegrationActivityBinding implements ViewBinding {
  @NonNull
  private final InsetsConstraintLayout rootView;

  private AxsIntegrationActivityBinding(@NonNull InsetsConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InsetsConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsIntegrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsIntegrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching waits for the explicit
    // addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.axs_integration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsIntegrationActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires the layout root to be an InsetsConstraintLayout.
    return new AxsIntegrationActivityBinding((InsetsConstraintLayout) rootView);
  }
}
