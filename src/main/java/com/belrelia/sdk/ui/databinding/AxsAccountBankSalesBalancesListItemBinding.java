/*
 * Gives typed access to the views of one sales-balance list row: amount and title texts, a shimmer
 * view and the row's own LinearLayout. Inflation passes the root to bind, which looks up three
 * children by id and reuses the root itself for the row field. If any lookup fails, bind throws a
 * NullPointerException naming the first absent id.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.ShimmerView;

/**
 * An instance of {@link ViewBinding} is a type that contains a {@link View} hierarchy
 * reference for a corresponding layout resource file that can be used to reference the views
 * therefrom in a null-safe and type-safe manner.
 */
public final class AxsAccountBankSalesBalancesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView axsListItemSaleBalancesAmount;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout axsListItemSaleBalancesRoot;

  @NonNull
  public final ShimmerView axsListItemSaleBalancesShimmer;

  @NonNull
  public final TextView axsListItemSaleBalancesTitle;

  private AxsAccountBankSalesBalancesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView axsListItemSaleBalancesAmount,
      @NonNull LinearLayout axsListItemSaleBalancesRoot,
      @NonNull ShimmerView axsListItemSaleBalancesShimmer,
      @NonNull TextView axsListItemSaleBalancesTitle) {
    this.rootView = rootView;
    this.axsListItemSaleBalancesAmount = axsListItemSaleBalancesAmount;
    this.axsListItemSaleBalancesRoot = axsListItemSaleBalancesRoot;
    this.axsListItemSaleBalancesShimmer = axsListItemSaleBalancesShimmer;
    this.axsListItemSaleBalancesTitle = axsListItemSaleBalancesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankSalesBalancesListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountBankSalesBalancesListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. With attachToParent
    // true, addView attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.axs_account_bank_sales_balances_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountBankSalesBalancesListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If the shimmer is missing, the break leaves id at R.id.axsListItemSaleBalancesShimmer and
    // the throw names that resource.
    missingId: {
      id = R.id.axsListItemSaleBalancesAmount;
      TextView axsListItemSaleBalancesAmount = rootView.findViewById(id);
      if (axsListItemSaleBalancesAmount == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast directly. A root that is not a
      // LinearLayout therefore throws ClassCastException at this point, before the shimmer and
      // title are searched.
      LinearLayout axsListItemSaleBalancesRoot = (LinearLayout) rootView;

      id = R.id.axsListItemSaleBalancesShimmer;
      ShimmerView axsListItemSaleBalancesShimmer = rootView.findViewById(id);
      if (axsListItemSaleBalancesShimmer == null) {
        break missingId;
      }

      id = R.id.axsListItemSaleBalancesTitle;
      TextView axsListItemSaleBalancesTitle = rootView.findViewById(id);
      if (axsListItemSaleBalancesTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the row field, so both refer to the
      // same view.
      return new AxsAccountBankSalesBalancesListItemBinding((LinearLayout) rootView,
          axsListItemSaleBalancesAmount, axsListItemSaleBalancesRoot,
          axsListItemSaleBalancesShimmer, axsListItemSaleBalancesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
