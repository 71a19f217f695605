/*
 * Wraps the axs_tickets_selectable_ticket_header layout, a LinearLayout root holding one required
 * TextView, behind a typed field. inflate creates the views and calls bind. bind resolves that
 * single view directly, with no labelled block, because only one lookup can fail.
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

public final class AxsTicketsSelectableTicketHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView axsListItemSelectableTicketHeaderNumber;

  private AxsTicketsSelectableTicketHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView axsListItemSelectableTicketHeaderNumber) {
    this.rootView = rootView;
    this.axsListItemSelectableTicketHeaderNumber = axsListItemSelectableTicketHeaderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsSelectableTicketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsSelectableTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. A true attachToParent adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.axs_tickets_selectable_ticket_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsSelectableTicketHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.axsListItemSelectableTicketHeaderNumber;
    TextView axsListItemSelectableTicketHeaderNumber = rootView.findViewById(id);
    // When the header number view is absent, the message carries its resource name, ending in
    // id/axsListItemSelectableTicketHeaderNumber.
    if (axsListItemSelectableTicketHeaderNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException when the root passed in is not a LinearLayout.
    return new AxsTicketsSelectableTicketHeaderBinding((LinearLayout) rootView,
        axsListItemSelectableTicketHeaderNumber);
  }
}
