/*
 * Wraps the axs_tickets_sell_tickets_price_range_explanation layout, whose LinearLayout root
 * exposes no child views as fields, so the binding holds only that root. inflate builds the
 * layout, and bind checks the root for null and casts it.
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

public final class AxsTicketsSellTicketsPriceRangeExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AxsTicketsSellTicketsPriceRangeExplanationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsSellTicketsPriceRangeExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsSellTicketsPriceRangeExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.axs_tickets_sell_tickets_price_range_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsSellTicketsPriceRangeExplanationBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this null check on the root is the only validation, and its
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new AxsTicketsSellTicketsPriceRangeExplanationBinding((LinearLayout) rootView);
  }
}
