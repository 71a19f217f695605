/*
 * Binds an order list item whose FrameLayout root wraps one AXSOrderView, exposed as
 * axsListItemYourTicketsOrder. Both inflate overloads attach through an explicit addView after
 * inflating, then delegate to bind for the lookup and the root cast.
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
import com.belrelia.sdk.ui.template.AXSOrderView;

public final class AxsTicketsYourTicketsOrderListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXSOrderView axsListItemYourTicketsOrder;

  private AxsTicketsYourTicketsOrderListItemBinding(@NonNull FrameLayout rootView, @NonNull AXSOrderView axsListItemYourTicketsOrder) {
    this.rootView = rootView;
    this.axsListItemYourTicketsOrder = axsListItemYourTicketsOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsYourTicketsOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws a NullPointerException at addView. A non-null
   * parent with false only supplies layout parameters.
   */
  @NonNull
  public static AxsTicketsYourTicketsOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_tickets_your_tickets_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsYourTicketsOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked, so the exception message always names the order view's ID. The
    // FrameLayout cast runs only after the view is found and throws ClassCastException for any
    // other root type.
    missingId: {
      id = R.id.axsListItemYourTicketsOrder;
      AXSOrderView axsListItemYourTicketsOrder = rootView.findViewById(id);
      if (axsListItemYourTicketsOrder == null) {
        break missingId;
      }

      return new AxsTicketsYourTicketsOrderListItemBinding((FrameLayout) rootView, axsListItemYourTicketsOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
