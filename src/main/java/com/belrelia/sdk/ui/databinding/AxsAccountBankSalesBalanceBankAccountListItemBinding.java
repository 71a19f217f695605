/*
 * Binds a list-row layout: a LinearLayout root holding a DoubleTextLayout and a RadioButton.
 * inflate expands R.layout.axs_account_bank_sales_balance_bank_account_list_item without attaching
 * it, may add it to parent, and hands the root to bind. bind finds both children by ID and throws
 * a NullPointerException naming the first one absent. The group field and getRoot both return the
 * root itself.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout;

public final class AxsAccountBankSalesBalanceBankAccountListItemBinding implements ViewBinding {
  /**
   * Same object as axsListItemBankAccountGroup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleTextLayout axsListItemBankAccountDescription;

  @NonNull
  public final LinearLayout axsListItemBankAccountGroup;

  @NonNull
  public final RadioButton axsListItemBankAccountSelection;

  /**
   * Private, and called only from bind after both lookups have succeeded.
   */
  private AxsAccountBankSalesBalanceBankAccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleTextLayout axsListItemBankAccountDescription,
      @NonNull LinearLayout axsListItemBankAccountGroup,
      @NonNull RadioButton axsListItemBankAccountSelection) {
    this.rootView = rootView;
    this.axsListItemBankAccountDescription = axsListItemBankAccountDescription;
    this.axsListItemBankAccountGroup = axsListItemBankAccountGroup;
    this.axsListItemBankAccountSelection = axsListItemBankAccountSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankSalesBalanceBankAccountListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountBankSalesBalanceBankAccountListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's own root, which bind needs. Parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.axs_account_bank_sales_balance_bank_account_list_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountBankSalesBalanceBankAccountListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break skips the return, leaving id at the lookup that failed.
    missingId: {
      id = R.id.axsListItemBankAccountDescription;
      DoubleTextLayout axsListItemBankAccountDescription = (DoubleTextLayout) rootView.findViewById(id);
      if (axsListItemBankAccountDescription == null) {
        break missingId;
      }

      // The group is the root itself, so it has no lookup. A root of another type throws
      // ClassCastException here, before the radio button is looked up.
      LinearLayout axsListItemBankAccountGroup = (LinearLayout) rootView;

      id = R.id.axsListItemBankAccountSelection;
      RadioButton axsListItemBankAccountSelection = (RadioButton) rootView.findViewById(id);
      if (axsListItemBankAccountSelection == null) {
        break missingId;
      }

      return new AxsAccountBankSalesBalanceBankAccountListItemBinding((LinearLayout) rootView,
          axsListItemBankAccountDescription, axsListItemBankAccountGroup,
          axsListItemBankAccountSelection);
    }
    // Reached by a break. For example, if the description is found but the radio button is not, id
    // is R.id.axsListItemBankAccountSelection and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
