/*
 * Binds a layout whose root is itself a MaterialButton. inflate expands
 * R.layout.axs_account_bank_sales_balance_bank_account_list_footer unattached, may add it to
 * parent, and bind casts the root. getRoot and axsListItemSalesBalanceAddAccountBtn both return
 * that same button.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.google.android.material.button.MaterialButton;

public final class AxsAccountBankSalesBalanceBankAccountListFooterBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton axsListItemSalesBalanceAddAccountBtn;

  private AxsAccountBankSalesBalanceBankAccountListFooterBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton axsListItemSalesBalanceAddAccountBtn) {
    this.rootView = rootView;
    this.axsListItemSalesBalanceAddAccountBtn = axsListItemSalesBalanceAddAccountBtn;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankSalesBalanceBankAccountListFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountBankSalesBalanceBankAccountListFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the button itself rather than parent, which is what bind casts.
    View root = inflater.inflate(R.layout.axs_account_bank_sales_balance_bank_account_list_footer, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountBankSalesBalanceBankAccountListFooterBinding bind(@NonNull View rootView) {
    // No ID lookup happens, so this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type. Once this cast succeeds, the
    // second cast below cannot fail.
    MaterialButton axsListItemSalesBalanceAddAccountBtn = (MaterialButton) rootView;

    return new AxsAccountBankSalesBalanceBankAccountListFooterBinding((MaterialButton) rootView,
        axsListItemSalesBalanceAddAccountBtn);
  }
}
