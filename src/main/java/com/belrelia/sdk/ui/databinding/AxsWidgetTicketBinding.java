/*
 * Binds the ticket details layout: section, row and seat text views, their labels, and two
 * ConstraintLayout groups. Unlike an inflate that returns a new root, inflate here adds the
 * layout's views into the given parent and then binds the parent itself, so the parent becomes the
 * root. bind looks up all nine views in a fixed order and throws as soon as one is missing, naming
 * it by resource name.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.ExtTextView;

public final class AxsWidgetTicketBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passes to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group only controls the visibility and elevation of the views it
   * references, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group axsTicketDetailsGAGroup;

  @NonNull
  public final Group axsTicketDetailsNormalGroup;

  @NonNull
  public final TextView axsTicketRow;

  @NonNull
  public final TextView axsTicketRowLabel;

  @NonNull
  public final TextView axsTicketSeat;

  @NonNull
  public final TextView axsTicketSeatLabel;

  /**
   * Declared as ExtTextView, so the view under this id must be that type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ExtTextView axsTicketSection;

  @NonNull
  public final TextView axsTicketSectionGA;

  @NonNull
  public final TextView axsTicketSectionLabel;

  private AxsWidgetTicketBinding(@NonNull View rootView, @NonNull Group axsTicketDetailsGAGroup,
      @NonNull Group axsTicketDetailsNormalGroup, @NonNull TextView axsTicketRow,
      @NonNull TextView axsTicketRowLabel, @NonNull TextView axsTicketSeat,
      @NonNull TextView axsTicketSeatLabel, @NonNull ExtTextView axsTicketSection,
      @NonNull TextView axsTicketSectionGA, @NonNull TextView axsTicketSectionLabel) {
    this.rootView = rootView;
    this.axsTicketDetailsGAGroup = axsTicketDetailsGAGroup;
    this.axsTicketDetailsNormalGroup = axsTicketDetailsNormalGroup;
    this.axsTicketRow = axsTicketRow;
    this.axsTicketRowLabel = axsTicketRowLabel;
    this.axsTicketSeat = axsTicketSeat;
    this.axsTicketSeatLabel = axsTicketSeatLabel;
    this.axsTicketSection = axsTicketSection;
    this.axsTicketSectionGA = axsTicketSectionGA;
    this.axsTicketSectionLabel = axsTicketSectionLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsWidgetTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException whose message names "parent", even when a
    // caller ignores the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent and
    // returns parent, so nothing is added by hand.
    inflater.inflate(R.layout.axs_widget_ticket, parent);
    // bind searches all of parent. If parent already holds another view with one of these ids, the
    // lookup may return that view instead.
    return bind(parent);
  }

  @NonNull
  public static AxsWidgetTicketBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // If the two groups and the row are found but the row label is not, id holds
      // axsTicketRowLabel when the block is left, and the exception names that view.
      id = R.id.axsTicketDetailsGAGroup;
      Group axsTicketDetailsGAGroup = rootView.findViewById(id);
      if (axsTicketDetailsGAGroup == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsNormalGroup;
      Group axsTicketDetailsNormalGroup = rootView.findViewById(id);
      if (axsTicketDetailsNormalGroup == null) {
        break missingId;
      }

      id = R.id.axsTicketRow;
      TextView axsTicketRow = rootView.findViewById(id);
      if (axsTicketRow == null) {
        break missingId;
      }

      id = R.id.axsTicketRowLabel;
      TextView axsTicketRowLabel = rootView.findViewById(id);
      if (axsTicketRowLabel == null) {
        break missingId;
      }

      id = R.id.axsTicketSeat;
      TextView axsTicketSeat = rootView.findViewById(id);
      if (axsTicketSeat == null) {
        break missingId;
      }

      id = R.id.axsTicketSeatLabel;
      TextView axsTicketSeatLabel = rootView.findViewById(id);
      if (axsTicketSeatLabel == null) {
        break missingId;
      }

      id = R.id.axsTicketSection;
      ExtTextView axsTicketSection = rootView.findViewById(id);
      if (axsTicketSection == null) {
        break missingId;
      }

      id = R.id.axsTicketSectionGA;
      TextView axsTicketSectionGA = rootView.findViewById(id);
      if (axsTicketSectionGA == null) {
        break missingId;
      }

      id = R.id.axsTicketSectionLabel;
      TextView axsTicketSectionLabel = rootView.findViewById(id);
      if (axsTicketSectionLabel == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new AxsWidgetTicketBinding(rootView, axsTicketDetailsGAGroup,
          axsTicketDetailsNormalGroup, axsTicketRow, axsTicketRowLabel, axsTicketSeat,
          axsTicketSeatLabel, axsTicketSection, axsTicketSectionGA, axsTicketSectionLabel);
    }
    // The message reads "Missing required view with ID: " followed by the resource name, which has
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
