/*
 * Binds the livestream section of an e-ticket: a LinearLayout root with four text views and two
 * buttons for entering and sharing. bind looks up the six IDs in order, breaks out to throw at the
 * first one not found, and constructs the binding only when all are present. Either inflate
 * overload produces the same checked result by calling bind.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsTicketsETicketContentLivestreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView axsETicketLivestreamDescription;

  @NonNull
  public final Button axsETicketLivestreamEnterBtn;

  @NonNull
  public final Button axsETicketLivestreamShareBtn;

  @NonNull
  public final TextView axsETicketLivestreamShareDescription;

  @NonNull
  public final TextView axsETicketLivestreamTitle;

  @NonNull
  public final TextView axsETicketLivestreamUserName;

  /**
   * Four of the six parameters are TextView and two are Button. Arguments of the same type could
   * be swapped at the call site without a compile error.
   */
  private AxsTicketsETicketContentLivestreamBinding(@NonNull LinearLayout rootView, @NonNull TextView axsETicketLivestreamDescription, @NonNull Button axsETicketLivestreamEnterBtn, @NonNull Button axsETicketLivestreamShareBtn, @NonNull TextView axsETicketLivestreamShareDescription, @NonNull TextView axsETicketLivestreamTitle, @NonNull TextView axsETicketLivestreamUserName) {
    this.rootView = rootView;
    this.axsETicketLivestreamDescription = axsETicketLivestreamDescription;
    this.axsETicketLivestreamEnterBtn = axsETicketLivestreamEnterBtn;
    this.axsETicketLivestreamShareBtn = axsETicketLivestreamShareBtn;
    this.axsETicketLivestreamShareDescription = axsETicketLivestreamShareDescription;
    this.axsETicketLivestreamTitle = axsETicketLivestreamTitle;
    this.axsETicketLivestreamUserName = axsETicketLivestreamUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to the constructor, which satisfies the ViewBinding
    // contract.
    return rootView;
  }

  @NonNull
  public static AxsTicketsETicketContentLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result is a detached tree without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsETicketContentLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_tickets_e_ticket_content_livestream, parent, false);
    // If attachToParent is true the parent must be non-null, since this line dereferences it
    // without checking.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsETicketContentLivestreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Starting each step by assigning id is what lets the shared exit after the block report the
      // exact missing ID.
      id = R.id.axsETicketLivestreamDescription;
      TextView axsETicketLivestreamDescription = rootView.findViewById(id);
      if (axsETicketLivestreamDescription == null) {
        break missingId;
      }

      id = R.id.axsETicketLivestreamEnterBtn;
      Button axsETicketLivestreamEnterBtn = rootView.findViewById(id);
      if (axsETicketLivestreamEnterBtn == null) {
        break missingId;
      }

      // Example: a layout that omits the share button passes the first two checks and breaks here
      // on the third. The exception then names the axsETicketLivestreamShareBtn resource.
      id = R.id.axsETicketLivestreamShareBtn;
      Button axsETicketLivestreamShareBtn = rootView.findViewById(id);
      if (axsETicketLivestreamShareBtn == null) {
        break missingId;
      }

      id = R.id.axsETicketLivestreamShareDescription;
      TextView axsETicketLivestreamShareDescription = rootView.findViewById(id);
      if (axsETicketLivestreamShareDescription == null) {
        break missingId;
      }

      id = R.id.axsETicketLivestreamTitle;
      TextView axsETicketLivestreamTitle = rootView.findViewById(id);
      if (axsETicketLivestreamTitle == null) {
        break missingId;
      }

      id = R.id.axsETicketLivestreamUserName;
      TextView axsETicketLivestreamUserName = rootView.findViewById(id);
      if (axsETicketLivestreamUserName == null) {
        break missingId;
      }

      // Only reached once all six views are found. The root must be a LinearLayout or the cast
      // throws.
      return new AxsTicketsETicketContentLivestreamBinding((LinearLayout) rootView, axsETicketLivestreamDescription, axsETicketLivestreamEnterBtn, axsETicketLivestreamShareBtn, axsETicketLivestreamShareDescription, axsETicketLivestreamTitle, axsETicketLivestreamUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
