package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

/**
 * An instance of {@link ViewBinding} is a type that contains a {@link View} hierarchy
 * reference for a corresponding layout resource file that can be used to reference the views
 * therefrom in a null-safe and type-safe manner.
 */
public final class AxsAccountBankTransferBalanceNoSelectionItemBinding implements ViewBinding {
  /**
   * The layout has no child views with ids, so this binding holds only the root.
   */
  @NonNull
  private final LinearLayout rootView;

  private AxsAccountBankTransferBalanceNoSelectionItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankTransferBalanceNoSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountBankTransferBalanceNoSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_account_bank_transfer_balance_no_selection_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountBankTransferBalanceNoSelectionItemBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, and the cast lets null through.
    // This check alone stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new AxsAccountBankTransferBalanceNoSelectionItemBinding((LinearLayout) rootView);
  }
}
