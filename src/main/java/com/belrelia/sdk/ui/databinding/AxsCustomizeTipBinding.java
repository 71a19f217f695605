/*
 * Binds the axs_customize_tip layout, which exposes no child views, so the binding only carries
 * its LinearLayout root; inflate builds the tree and bind wraps it.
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

public final class AxsCustomizeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AxsCustomizeTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsCustomizeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsCustomizeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_customize_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsCustomizeTipBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
    return new AxsCustomizeTipBinding((LinearLayout) rootView);
  }
}
