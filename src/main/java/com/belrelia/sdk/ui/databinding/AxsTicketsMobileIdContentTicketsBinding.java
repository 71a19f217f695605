/*
 * Binds the axs_tickets_mobile_id_content_tickets layout, whose FrameLayout root holds one custom
 * AXSMobileIdTicketDetailsView. inflate builds the tree and calls bind, which looks up that single
 * view by id and throws naming its resource if it is absent.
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
import com.belrelia.sdk.ui.template.tickets.details.AXSMobileIdTicketDetailsView;

public final class AxsTicketsMobileIdContentTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXSMobileIdTicketDetailsView axsMobileIdTicketsView;

  private AxsTicketsMobileIdContentTicketsBinding(@NonNull FrameLayout rootView, @NonNull AXSMobileIdTicketDetailsView axsMobileIdTicketsView) {
    this.rootView = rootView;
    this.axsMobileIdTicketsView = axsMobileIdTicketsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsMobileIdContentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsMobileIdContentTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the check below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.axs_tickets_mobile_id_content_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsMobileIdContentTicketsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block has one exit; a failure leaves id set to
    // axsMobileIdTicketsView for the message.
    missingId: {
      id = R.id.axsMobileIdTicketsView;
      AXSMobileIdTicketDetailsView axsMobileIdTicketsView = rootView.findViewById(id);
      if (axsMobileIdTicketsView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new AxsTicketsMobileIdContentTicketsBinding((FrameLayout) rootView, axsMobileIdTicketsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
