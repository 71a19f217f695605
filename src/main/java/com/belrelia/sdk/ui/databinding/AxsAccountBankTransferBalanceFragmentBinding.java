/*
 * Gives typed access to the views of the balance-transfer screen layout: an account spinner with
 * its label, two text input layouts, a content container, a next button, and a nested binding for
 * an included loader layout. Inflation hands the root to bind, which finds each child by id in
 * field order. The binding is built only if all seven children are present; otherwise bind throws
 * a NullPointerException naming the first missing id. The root must be a FrameLayout.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An instance of {@link ViewBinding} is a type that contains a {@link View} hierarchy
 * reference for a corresponding layout resource file that can be used to reference the views
 * therefrom in a null-safe and type-safe manner.
 */
public final class AxsAccountBankTransferBalanceFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendSpinner axsTransferBalanceAccount;

  @NonNull
  public final TextView axsTransferBalanceAccountLabel;

  @NonNull
  public final TextInputLayout axsTransferBalanceAmount;

  @NonNull
  public final LinearLayout axsTransferBalanceContent;

  /**
   * Nested binding whose root is the view found under the loader id; its children are reached
   * through it, not through fields here.
   */
  @NonNull
  public final AxsTemplateSimpleLoadableScreenBinding axsTransferBalanceLoader;

  @NonNull
  public final Button axsTransferBalanceNextBtn;

  @NonNull
  public final TextInputLayout axsTransferBalanceSalesBalance;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument.
   */
  private AxsAccountBankTransferBalanceFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendSpinner axsTransferBalanceAccount,
      @NonNull TextView axsTransferBalanceAccountLabel,
      @NonNull TextInputLayout axsTransferBalanceAmount,
      @NonNull LinearLayout axsTransferBalanceContent,
      @NonNull AxsTemplateSimpleLoadableScreenBinding axsTransferBalanceLoader,
      @NonNull Button axsTransferBalanceNextBtn,
      @NonNull TextInputLayout axsTransferBalanceSalesBalance) {
    this.rootView = rootView;
    this.axsTransferBalanceAccount = axsTransferBalanceAccount;
    this.axsTransferBalanceAccountLabel = axsTransferBalanceAccountLabel;
    this.axsTransferBalanceAmount = axsTransferBalanceAmount;
    this.axsTransferBalanceContent = axsTransferBalanceContent;
    this.axsTransferBalanceLoader = axsTransferBalanceLoader;
    this.axsTransferBalanceNextBtn = axsTransferBalanceNextBtn;
    this.axsTransferBalanceSalesBalance = axsTransferBalanceSalesBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankTransferBalanceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build the root's layout params, and the final false
   * keeps the inflater from attaching. addView attaches the root instead when asked, which
   * requires parent to be non-null.
   */
  @NonNull
  public static AxsAccountBankTransferBalanceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_account_bank_transfer_balance_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountBankTransferBalanceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every break skips the return below and goes to the throw, with id still holding the failing
    // lookup's id. For example, a missing next button leaves id at R.id.axsTransferBalanceNextBtn.
    missingId: {
      id = R.id.axsTransferBalanceAccount;
      ExtendSpinner axsTransferBalanceAccount = rootView.findViewById(id);
      if (axsTransferBalanceAccount == null) {
        break missingId;
      }

      id = R.id.axsTransferBalanceAccountLabel;
      TextView axsTransferBalanceAccountLabel = rootView.findViewById(id);
      if (axsTransferBalanceAccountLabel == null) {
        break missingId;
      }

      id = R.id.axsTransferBalanceAmount;
      TextInputLayout axsTransferBalanceAmount = rootView.findViewById(id);
      if (axsTransferBalanceAmount == null) {
        break missingId;
      }

      id = R.id.axsTransferBalanceContent;
      LinearLayout axsTransferBalanceContent = rootView.findViewById(id);
      if (axsTransferBalanceContent == null) {
        break missingId;
      }

      id = R.id.axsTransferBalanceLoader;
      // Kept as a plain View because the nested binding, not this method, checks the included
      // layout's root type.
      View axsTransferBalanceLoader = rootView.findViewById(id);
      if (axsTransferBalanceLoader == null) {
        break missingId;
      }
      // Runs before the last two lookups, so an error from inside the included layout surfaces
      // ahead of any missing next button or sales-balance field.
      AxsTemplateSimpleLoadableScreenBinding binding_axsTransferBalanceLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsTransferBalanceLoader);

      id = R.id.axsTransferBalanceNextBtn;
      Button axsTransferBalanceNextBtn = rootView.findViewById(id);
      if (axsTransferBalanceNextBtn == null) {
        break missingId;
      }

      id = R.id.axsTransferBalanceSalesBalance;
      TextInputLayout axsTransferBalanceSalesBalance = rootView.findViewById(id);
      if (axsTransferBalanceSalesBalance == null) {
        break missingId;
      }

      return new AxsAccountBankTransferBalanceFragmentBinding((FrameLayout) rootView,
          axsTransferBalanceAccount, axsTransferBalanceAccountLabel, axsTransferBalanceAmount,
          axsTransferBalanceContent, binding_axsTransferBalanceLoader, axsTransferBalanceNextBtn,
          axsTransferBalanceSalesBalance);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
