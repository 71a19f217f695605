/*
 * Binds the axs_tickets_mixed_tickets_fragment layout, a LinearLayout root holding a RecyclerView
 * and a custom AXSOrderView. The inflate methods create the tree and pass its root to bind, which
 * resolves both children by id, list first, and throws with the missing view's resource name if
 * either is absent, so both public fields are always set.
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
import com.belrelia.sdk.ui.template.AXSOrderView;

public final class AxsTicketsMixedTicketsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView axsMixedTicketsList;

  @NonNull
  public final AXSOrderView axsMixedTicketsOrder;

  private AxsTicketsMixedTicketsFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView axsMixedTicketsList, @NonNull AXSOrderView axsMixedTicketsOrder) {
    this.rootView = rootView;
    this.axsMixedTicketsList = axsMixedTicketsList;
    this.axsMixedTicketsOrder = axsMixedTicketsOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsMixedTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsMixedTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens in the next step, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.axs_tickets_mixed_tickets_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsMixedTicketsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.axsMixedTicketsList;
      RecyclerView axsMixedTicketsList = rootView.findViewById(id);
      if (axsMixedTicketsList == null) {
        break missingId;
      }

      id = R.id.axsMixedTicketsOrder;
      AXSOrderView axsMixedTicketsOrder = rootView.findViewById(id);
      if (axsMixedTicketsOrder == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must itself be a LinearLayout for this cast to work.
      return new AxsTicketsMixedTicketsFragmentBinding((LinearLayout) rootView, axsMixedTicketsList, axsMixedTicketsOrder);
    }
    // id still holds the failed lookup, for example the order view's id when the list was found
    // but the order view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
