/*
 * Binds the order-history layout. inflate loads it, and bind finds the loader, the no-orders text
 * and the orders list by id, then casts the root to FrameLayout. The loader is an included layout,
 * so bind wraps its view in AxsTemplateSimpleLoadableScreenBinding before continuing. A missing id
 * ends the lookups and throws a NullPointerException naming that id's resource.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsAccountOrderHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds a nested binding rather than a view, so the loader's inner views are reached
   * through this field's own members.
   */
  @NonNull
  public final AxsTemplateSimpleLoadableScreenBinding axsOrderHistoryLoader;

  @NonNull
  public final TextView axsOrderHistoryNoOrders;

  @NonNull
  public final RecyclerView axsOrderHistoryOrdersList;

  private AxsAccountOrderHistoryFragmentBinding(@NonNull FrameLayout rootView, @NonNull AxsTemplateSimpleLoadableScreenBinding axsOrderHistoryLoader, @NonNull TextView axsOrderHistoryNoOrders, @NonNull RecyclerView axsOrderHistoryOrdersList) {
    this.rootView = rootView;
    this.axsOrderHistoryLoader = axsOrderHistoryLoader;
    this.axsOrderHistoryNoOrders = axsOrderHistoryNoOrders;
    this.axsOrderHistoryOrdersList = axsOrderHistoryOrdersList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountOrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountOrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_account_order_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountOrderHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.axsOrderHistoryLoader;
      // Looked up as a plain View, so this step can fail only when the id is absent, never by
      // cast.
      View axsOrderHistoryLoader = rootView.findViewById(id);
      if (axsOrderHistoryLoader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Nothing here catches what it throws, so
      // an exception from it leaves this method before the no-orders text or the list are checked.
      AxsTemplateSimpleLoadableScreenBinding binding_axsOrderHistoryLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsOrderHistoryLoader);

      id = R.id.axsOrderHistoryNoOrders;
      TextView axsOrderHistoryNoOrders = rootView.findViewById(id);
      if (axsOrderHistoryNoOrders == null) {
        break missingId;
      }

      id = R.id.axsOrderHistoryOrdersList;
      RecyclerView axsOrderHistoryOrdersList = rootView.findViewById(id);
      if (axsOrderHistoryOrdersList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class makes this cast throw even when all three
      // lookups succeeded.
      return new AxsAccountOrderHistoryFragmentBinding((FrameLayout) rootView, binding_axsOrderHistoryLoader, axsOrderHistoryNoOrders, axsOrderHistoryOrdersList);
    }
    // id still holds the lookup that failed. For example, a layout with the loader but no
    // axsOrderHistoryNoOrders is reported under that text view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
