/*
 * Gives typed access to the two detail views of the
 * axs_tickets_outbox_unavailable_barcode_list_item layout, whose root is a LinearLayout. inflate
 * creates the view tree and forwards its root to bind. bind looks up an order view and a ticket
 * view by ID and fails with a NullPointerException naming the first one absent; otherwise the
 * private constructor stores both in final fields.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSOrderView;
import com.belrelia.sdk.ui.template.AXSTicketView;

public final class AxsTicketsOutboxUnavailableBarcodeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXSOrderView axsOutboxListItemEventDetail;

  @NonNull
  public final AXSTicketView axsOutboxListItemTicketDetail;

  private AxsTicketsOutboxUnavailableBarcodeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AXSOrderView axsOutboxListItemEventDetail,
      @NonNull AXSTicketView axsOutboxListItemTicketDetail) {
    this.rootView = rootView;
    this.axsOutboxListItemEventDetail = axsOutboxListItemEventDetail;
    this.axsOutboxListItemTicketDetail = axsOutboxListItemTicketDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsOutboxUnavailableBarcodeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsOutboxUnavailableBarcodeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.axs_tickets_outbox_unavailable_barcode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsOutboxUnavailableBarcodeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the ID just searched. For example, a
    // missing ticket view leaves id at R.id.axsOutboxListItemTicketDetail, and the code after the
    // block reports that name.
    missingId: {
      id = R.id.axsOutboxListItemEventDetail;
      AXSOrderView axsOutboxListItemEventDetail = rootView.findViewById(id);
      if (axsOutboxListItemEventDetail == null) {
        break missingId;
      }

      id = R.id.axsOutboxListItemTicketDetail;
      AXSTicketView axsOutboxListItemTicketDetail = rootView.findViewById(id);
      if (axsOutboxListItemTicketDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new AxsTicketsOutboxUnavailableBarcodeListItemBinding((LinearLayout) rootView,
          axsOutboxListItemEventDetail, axsOutboxListItemTicketDetail);
    }
    // The message carries the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
