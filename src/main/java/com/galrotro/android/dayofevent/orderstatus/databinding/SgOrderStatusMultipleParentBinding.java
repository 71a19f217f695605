/*
 * Binds the multiple-order status layout, whose single required child is the recycler of order
 * statuses. inflate attaches the layout into the given parent and binds against that parent, so
 * the parent becomes the root. bind throws a NullPointerException naming the id when the recycler
 * is absent.
 */
package com.galrotro.android.dayofevent.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.orderstatus.R;

/** View binding of sg_order_status_multiple_parent.xml. */
public final class SgOrderStatusMultipleParentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerOrderStatuses;

  private SgOrderStatusMultipleParentBinding(@NonNull View rootView, @NonNull RecyclerView recyclerOrderStatuses) {
    this.rootView = rootView;
    this.recyclerOrderStatuses = recyclerOrderStatuses;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgOrderStatusMultipleParentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the layout is attached into it and the parent
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_order_status_multiple_parent, parent);
    return bind(parent);
  }

  @NonNull
  public static SgOrderStatusMultipleParentBinding bind(@NonNull View rootView) {
    int id;
    // Even with only one lookup, the labeled block sends a missing view to the shared error path
    // below with id already set.
    missingId: {
      id = R.id.recycler_order_statuses;
      RecyclerView recyclerOrderStatuses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderStatuses == null) {
        break missingId;
      }

      return new SgOrderStatusMultipleParentBinding(rootView, recyclerOrderStatuses);
    }
    // The message carries the resource name, such as package:id/recycler_order_statuses, rather
    // than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
