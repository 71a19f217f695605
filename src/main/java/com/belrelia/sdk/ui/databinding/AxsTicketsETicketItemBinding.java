/*
 * Binds the axs_tickets_e_ticket_item layout, a CardView root with one included child, and exposes
 * that child as a nested AxsTicketsBaseTicketDetailsItemBinding. inflate creates the tree and
 * hands its root to bind. bind finds the include by id and binds it, and throws a
 * NullPointerException naming the id if the include is absent.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsTicketsETicketItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AxsTicketsBaseTicketDetailsItemBinding axsETicketListItemDetails;

  private AxsTicketsETicketItemBinding(@NonNull CardView rootView,
      @NonNull AxsTicketsBaseTicketDetailsItemBinding axsETicketListItemDetails) {
    this.rootView = rootView;
    this.axsETicketListItemDetails = axsETicketListItemDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsETicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsETicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root itself, which bind casts; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.axs_tickets_e_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView; the cast happens only after the include has been found and bound,
   * so a wrong root type surfaces as ClassCastException.
   */
  @NonNull
  public static AxsTicketsETicketItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.axsETicketListItemDetails;
      View axsETicketListItemDetails = rootView.findViewById(id);
      if (axsETicketListItemDetails == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out unchanged, before the outer binding is
      // created.
      AxsTicketsBaseTicketDetailsItemBinding binding_axsETicketListItemDetails = AxsTicketsBaseTicketDetailsItemBinding.bind(axsETicketListItemDetails);

      return new AxsTicketsETicketItemBinding((CardView) rootView, binding_axsETicketListItemDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
