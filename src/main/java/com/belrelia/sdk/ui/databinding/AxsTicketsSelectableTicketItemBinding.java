/*
 * Collects the six required child views of the axs_tickets_selectable_ticket_item layout, rooted
 * in a FrameLayout, into final typed fields. inflate builds the view tree and passes its root to
 * bind. bind searches for each child by ID in a fixed order. It either returns a fully populated
 * instance through the private constructor or throws a NullPointerException naming the first ID
 * not found. The instance holds nothing beyond these references and the root.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout;

public final class AxsTicketsSelectableTicketItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView axsListItemSelectableSellTransferDate;

  /**
   * Typed as CheckBox, so callers can read or set its checked state without casting.
   */
  @NonNull
  public final CheckBox axsListItemSelectableTicketChecked;

  /**
   * Typed as plain View, so only View methods are available without a cast, and any view type at
   * this ID is accepted by bind.
   */
  @NonNull
  public final View axsListItemSelectableTicketFill;

  @NonNull
  public final TextView axsListItemSelectableTicketRow;

  @NonNull
  public final TextView axsListItemSelectableTicketSeat;

  @NonNull
  public final DoubleTextLayout axsListItemSelectableTicketSection;

  private AxsTicketsSelectableTicketItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView axsListItemSelectableSellTransferDate,
      @NonNull CheckBox axsListItemSelectableTicketChecked, @NonNull View axsListItemSelectableTicketFill,
      @NonNull TextView axsListItemSelectableTicketRow,
      @NonNull TextView axsListItemSelectableTicketSeat,
      @NonNull DoubleTextLayout axsListItemSelectableTicketSection) {
    this.rootView = rootView;
    this.axsListItemSelectableSellTransferDate = axsListItemSelectableSellTransferDate;
    this.axsListItemSelectableTicketChecked = axsListItemSelectableTicketChecked;
    this.axsListItemSelectableTicketFill = axsListItemSelectableTicketFill;
    this.axsListItemSelectableTicketRow = axsListItemSelectableTicketRow;
    this.axsListItemSelectableTicketSeat = axsListItemSelectableTicketSeat;
    this.axsListItemSelectableTicketSection = axsListItemSelectableTicketSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsSelectableTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsSelectableTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout parameters. Adding the root to it is done below
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.axs_tickets_selectable_ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsSelectableTicketItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was missing. Lookups run in field order: if both the row and the seat are absent, only the
    // row's ID is reported.
    missingId: {
      id = R.id.axsListItemSelectableSellTransferDate;
      TextView axsListItemSelectableSellTransferDate = rootView.findViewById(id);
      if (axsListItemSelectableSellTransferDate == null) {
        break missingId;
      }

      id = R.id.axsListItemSelectableTicketChecked;
      CheckBox axsListItemSelectableTicketChecked = rootView.findViewById(id);
      if (axsListItemSelectableTicketChecked == null) {
        break missingId;
      }

      id = R.id.axsListItemSelectableTicketFill;
      View axsListItemSelectableTicketFill = rootView.findViewById(id);
      if (axsListItemSelectableTicketFill == null) {
        break missingId;
      }

      id = R.id.axsListItemSelectableTicketRow;
      TextView axsListItemSelectableTicketRow = rootView.findViewById(id);
      if (axsListItemSelectableTicketRow == null) {
        break missingId;
      }

      id = R.id.axsListItemSelectableTicketSeat;
      TextView axsListItemSelectableTicketSeat = rootView.findViewById(id);
      if (axsListItemSelectableTicketSeat == null) {
        break missingId;
      }

      id = R.id.axsListItemSelectableTicketSection;
      // Java casts the found view to the declared type. If the view at this ID is not a
      // DoubleTextLayout, this assignment throws ClassCastException instead of breaking out.
      DoubleTextLayout axsListItemSelectableTicketSection = rootView.findViewById(id);
      if (axsListItemSelectableTicketSection == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout root and throws ClassCastException otherwise.
      return new AxsTicketsSelectableTicketItemBinding((FrameLayout) rootView,
          axsListItemSelectableSellTransferDate, axsListItemSelectableTicketChecked,
          axsListItemSelectableTicketFill, axsListItemSelectableTicketRow,
          axsListItemSelectableTicketSeat, axsListItemSelectableTicketSection);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message reads Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
