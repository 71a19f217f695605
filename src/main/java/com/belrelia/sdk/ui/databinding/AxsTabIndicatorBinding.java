/*
 * Binds a tab indicator whose FrameLayout root holds two text views, axsTabIndicatorTitle and
 * axsTabIndicatorTitleSelected. inflate builds axs_tab_indicator and hands the root to bind, which
 * requires both ids and otherwise throws a NullPointerException naming the one not found. Which
 * text view is shown is left to the caller; this class only keeps the references.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

/**
 * Use the {@link #inflate} method to inflate and obtain an instance of AxsTabIndicatorBinding
 * for use with view binding.
 */
public final class AxsTabIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView axsTabIndicatorTitle;

  @NonNull
  public final TextView axsTabIndicatorTitleSelected;

  private AxsTabIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView axsTabIndicatorTitle,
      @NonNull TextView axsTabIndicatorTitleSelected) {
    this.rootView = rootView;
    this.axsTabIndicatorTitle = axsTabIndicatorTitle;
    this.axsTabIndicatorTitleSelected = axsTabIndicatorTitleSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the FrameLayout root that bind casts.
    // addView attaches it afterwards only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.axs_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTabIndicatorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      // The plain title is checked first, so if both views are absent the error names
      // axsTabIndicatorTitle.
      id = R.id.axsTabIndicatorTitle;
      TextView axsTabIndicatorTitle = rootView.findViewById(id);
      if (axsTabIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.axsTabIndicatorTitleSelected;
      TextView axsTabIndicatorTitleSelected = rootView.findViewById(id);
      if (axsTabIndicatorTitleSelected == null) {
        break missingId;
      }

      return new AxsTabIndicatorBinding((FrameLayout) rootView, axsTabIndicatorTitle,
          axsTabIndicatorTitleSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
