/*
 * Wraps a layout that has no bound children. inflate expands
 * R.layout.axs_account_bank_add_account_help_fragment unattached, may add it to parent, and bind
 * only checks and casts the root, which must be a FrameLayout.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsAccountBankAddAccountHelpFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AxsAccountBankAddAccountHelpFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankAddAccountHelpFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountBankAddAccountHelpFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.axs_account_bank_add_account_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountBankAddAccountHelpFragmentBinding bind(@NonNull View rootView) {
    // No lookup runs on rootView that would fail first, so this check is what rejects a null root,
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new AxsAccountBankAddAccountHelpFragmentBinding((FrameLayout) rootView);
  }
}
