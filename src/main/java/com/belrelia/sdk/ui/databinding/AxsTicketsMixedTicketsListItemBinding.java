/*
 * Holds typed references to the five TextViews of the axs_tickets_mixed_tickets_list_item layout
 * under its LinearLayout root. Either inflate method builds the tree and passes its root to bind;
 * bind can also be given a root built elsewhere. bind resolves every text view by id and returns a
 * binding only when all five exist, otherwise it throws naming the first missing id.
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

public final class AxsTicketsMixedTicketsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView axsMixedTicketsListItemRow;

  @NonNull
  public final TextView axsMixedTicketsListItemSection;

  @NonNull
  public final TextView axsMixedTicketsListItemStatus;

  /**
   * The outline and plain ticket count views are two separate required fields, so the layout must
   * contain both ids; bind fails if either is absent.
   */
  @NonNull
  public final TextView axsMixedTicketsListItemTicketsCountOutline;

  @NonNull
  public final TextView axsMixedTicketsListItemTicketsCountPlain;

  private AxsTicketsMixedTicketsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView axsMixedTicketsListItemRow, @NonNull TextView axsMixedTicketsListItemSection, @NonNull TextView axsMixedTicketsListItemStatus, @NonNull TextView axsMixedTicketsListItemTicketsCountOutline, @NonNull TextView axsMixedTicketsListItemTicketsCountPlain) {
    this.rootView = rootView;
    this.axsMixedTicketsListItemRow = axsMixedTicketsListItemRow;
    this.axsMixedTicketsListItemSection = axsMixedTicketsListItemSection;
    this.axsMixedTicketsListItemStatus = axsMixedTicketsListItemStatus;
    this.axsMixedTicketsListItemTicketsCountOutline = axsMixedTicketsListItemTicketsCountOutline;
    this.axsMixedTicketsListItemTicketsCountPlain = axsMixedTicketsListItemTicketsCountPlain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsMixedTicketsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsMixedTicketsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout parameters fit for that container, while attachment
    // is decided by the check below; a null parent still works when attachToParent is false.
    View root = inflater.inflate(R.layout.axs_tickets_mixed_tickets_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsMixedTicketsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still set,
    // so one throw serves all five checks; they run in field order, Row first.
    missingId: {
      id = R.id.axsMixedTicketsListItemRow;
      TextView axsMixedTicketsListItemRow = rootView.findViewById(id);
      if (axsMixedTicketsListItemRow == null) {
        break missingId;
      }

      id = R.id.axsMixedTicketsListItemSection;
      TextView axsMixedTicketsListItemSection = rootView.findViewById(id);
      if (axsMixedTicketsListItemSection == null) {
        break missingId;
      }

      id = R.id.axsMixedTicketsListItemStatus;
      TextView axsMixedTicketsListItemStatus = rootView.findViewById(id);
      if (axsMixedTicketsListItemStatus == null) {
        break missingId;
      }

      id = R.id.axsMixedTicketsListItemTicketsCountOutline;
      TextView axsMixedTicketsListItemTicketsCountOutline = rootView.findViewById(id);
      if (axsMixedTicketsListItemTicketsCountOutline == null) {
        break missingId;
      }

      id = R.id.axsMixedTicketsListItemTicketsCountPlain;
      TextView axsMixedTicketsListItemTicketsCountPlain = rootView.findViewById(id);
      if (axsMixedTicketsListItemTicketsCountPlain == null) {
        break missingId;
      }

      // Every text view was found; the cast assumes the root passed to bind is a LinearLayout.
      return new AxsTicketsMixedTicketsListItemBinding((LinearLayout) rootView, axsMixedTicketsListItemRow, axsMixedTicketsListItemSection, axsMixedTicketsListItemStatus, axsMixedTicketsListItemTicketsCountOutline, axsMixedTicketsListItemTicketsCountPlain);
    }
    // getResourceName converts the stored id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
