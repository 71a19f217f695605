/*
 * Gives typed access to the two required children of the sales-balances list layout, a banner and
 * a RecyclerView, under a LinearLayout root. The inflate overloads inflate the layout and pass the
 * root to bind, which looks both children up by id. If either is missing, bind throws a
 * NullPointerException naming the first one not found; only when both exist does it build the
 * binding.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;

/**
 * An instance of {@link ViewBinding} is a type that contains a {@link View} hierarchy
 * reference for a corresponding layout resource file that can be used to reference the views
 * therefrom in a null-safe and type-safe manner.
 */
public final class AxsAccountBankSalesBalancesListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXSBanner axsSalesBalancesBanner;

  @NonNull
  public final RecyclerView axsSalesBalancesList;

  private AxsAccountBankSalesBalancesListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AXSBanner axsSalesBalancesBanner, @NonNull RecyclerView axsSalesBalancesList) {
    this.rootView = rootView;
    this.axsSalesBalancesBanner = axsSalesBalancesBanner;
    this.axsSalesBalancesList = axsSalesBalancesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankSalesBalancesListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountBankSalesBalancesListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for it without attaching.
    // Attaching, if asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.axs_account_bank_sales_balances_list_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountBankSalesBalancesListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw, with id holding the id searched last; for
    // example, a missing list leaves id at R.id.axsSalesBalancesList.
    missingId: {
      id = R.id.axsSalesBalancesBanner;
      AXSBanner axsSalesBalancesBanner = rootView.findViewById(id);
      if (axsSalesBalancesBanner == null) {
        break missingId;
      }

      id = R.id.axsSalesBalancesList;
      RecyclerView axsSalesBalancesList = rootView.findViewById(id);
      if (axsSalesBalancesList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast fails otherwise.
      return new AxsAccountBankSalesBalancesListFragmentBinding((LinearLayout) rootView,
          axsSalesBalancesBanner, axsSalesBalancesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
