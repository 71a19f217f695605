/*
 * Binds the axs_tickets_e_tickets_barcode_list_item layout, whose FrameLayout root holds one
 * ImageView and two TextViews. Either inflate overload inflates the layout with attachToRoot
 * false, adds it to the parent only on request, and passes the root to bind. bind looks up the
 * three ids in order and returns a binding only if all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsTicketsETicketsBarcodeListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView axsETicketListItemBarcode;

  @NonNull
  public final TextView axsETicketListItemMissingDescription;

  @NonNull
  public final TextView axsETicketListItemMissingTitle;

  /**
   * Private so instances come only from bind, which has already checked all three views for null.
   */
  private AxsTicketsETicketsBarcodeListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView axsETicketListItemBarcode,
      @NonNull TextView axsETicketListItemMissingDescription,
      @NonNull TextView axsETicketListItemMissingTitle) {
    this.rootView = rootView;
    this.axsETicketListItemBarcode = axsETicketListItemBarcode;
    this.axsETicketListItemMissingDescription = axsETicketListItemMissingDescription;
    this.axsETicketListItemMissingTitle = axsETicketListItemMissingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsETicketsBarcodeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to build LayoutParams for the root. A true attachToParent needs a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static AxsTicketsETicketsBarcodeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root itself rather than the parent.
    View root = inflater.inflate(R.layout.axs_tickets_e_tickets_barcode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing view the root stays attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AxsTicketsETicketsBarcodeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Ids are checked in a fixed order. For example, if both
      // axsETicketListItemMissingDescription and axsETicketListItemMissingTitle are absent, the
      // message names the description, the first to fail.
      id = R.id.axsETicketListItemBarcode;
      ImageView axsETicketListItemBarcode = rootView.findViewById(id);
      if (axsETicketListItemBarcode == null) {
        break missingId;
      }

      id = R.id.axsETicketListItemMissingDescription;
      TextView axsETicketListItemMissingDescription = rootView.findViewById(id);
      if (axsETicketListItemMissingDescription == null) {
        break missingId;
      }

      id = R.id.axsETicketListItemMissingTitle;
      TextView axsETicketListItemMissingTitle = rootView.findViewById(id);
      if (axsETicketListItemMissingTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast runs only after all three lookups succeed, and
      // any other root type throws ClassCastException here.
      return new AxsTicketsETicketsBarcodeListItemBinding((FrameLayout) rootView,
          axsETicketListItemBarcode, axsETicketListItemMissingDescription,
          axsETicketListItemMissingTitle);
    }
    // getResourceName expands the int id to a package:id/entryName string, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
