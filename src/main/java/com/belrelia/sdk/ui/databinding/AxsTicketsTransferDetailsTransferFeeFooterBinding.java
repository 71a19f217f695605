/*
 * Wraps a footer layout that exposes only its LinearLayout root, with no child views looked up by
 * ID. inflate builds the layout and passes its root to bind, which checks for null and casts the
 * root before wrapping it.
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

public final class AxsTicketsTransferDetailsTransferFeeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AxsTicketsTransferDetailsTransferFeeFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsTransferDetailsTransferFeeFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsTransferDetailsTransferFeeFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_tickets_transfer_details_transfer_fee_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsTransferDetailsTransferFeeFooterBinding bind(@NonNull View rootView) {
    // There are no IDs to check, so this null check is the only validation. A non-null root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AxsTicketsTransferDetailsTransferFeeFooterBinding((LinearLayout) rootView);
  }
}
