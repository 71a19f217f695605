/*
 * Holds typed references to the eleven child views of the membership card header layout, so each
 * view is found once instead of on every use. inflate adds the layout's views directly into the
 * given parent and then binds that parent, so the parent itself becomes the root. bind looks up
 * each view by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. An instance is built only when every view is found.
 */
package com.galrotro.android.dayofevent.membershipcards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.membershipcards.R;

/** View binding of sg_view_membership_card_header.xml. */
public final class SgViewMembershipCardHeaderBinding implements ViewBinding {
  /**
   * The view the lookups ran against; after inflate this is the caller's parent, not a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View labelUnderlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout barcodeContainer;

  /**
   * The rectangle and square barcode views are both required: bind fails if either is absent, and
   * it makes no choice between them.
   */
  @NonNull
  public final EventTicketsBarcodeRectangleView barcodeRectangle;

  @NonNull
  public final EventTicketsBarcodeSquareView barcodeSquare;

  @NonNull
  public final TextView ticketText;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private SgViewMembershipCardHeaderBinding(@NonNull View rootView, @NonNull ImageView backgroundImage, @NonNull ImageView logo, @NonNull View labelUnderlay, @NonNull TextView title, @NonNull FrameLayout barcodeContainer, @NonNull EventTicketsBarcodeRectangleView barcodeRectangle, @NonNull EventTicketsBarcodeSquareView barcodeSquare, @NonNull TextView ticketText, @NonNull TextView memberName, @NonNull TextView memberId, @NonNull View divider) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.logo = logo;
    this.labelUnderlay = labelUnderlay;
    this.title = title;
    this.barcodeContainer = barcodeContainer;
    this.barcodeRectangle = barcodeRectangle;
    this.barcodeSquare = barcodeSquare;
    this.ticketText = ticketText;
    this.memberName = memberName;
    this.memberId = memberId;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewMembershipCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a Java caller from passing null, so this check turns a
    // null parent into a NullPointerException that names the parameter before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent attaches the inflated views to it, so the returned view is not needed; bind
    // then searches parent for the header's ids.
    inflater.inflate(R.layout.sg_view_membership_card_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewMembershipCardHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id that
    // failed, which the message below reports.
    int id;
    // Every lookup breaks out of this block on null, and the block ends only by returning, so the
    // code after it runs only when some view is absent.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.label_underlay;
      View labelUnderlay = ViewBindings.findChildViewById(rootView, id);
      if (labelUnderlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.barcode_container;
      FrameLayout barcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.barcode_rectangle;
      EventTicketsBarcodeRectangleView barcodeRectangle = ViewBindings.findChildViewById(rootView, id);
      if (barcodeRectangle == null) {
        break missingId;
      }

      id = R.id.barcode_square;
      EventTicketsBarcodeSquareView barcodeSquare = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSquare == null) {
        break missingId;
      }

      id = R.id.ticket_text;
      TextView ticketText = ViewBindings.findChildViewById(rootView, id);
      if (ticketText == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_id;
      TextView memberId = ViewBindings.findChildViewById(rootView, id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SgViewMembershipCardHeaderBinding(rootView, backgroundImage, logo, labelUnderlay, title, barcodeContainer, barcodeRectangle, barcodeSquare, ticketText, memberName, memberId, divider);
    }
    // Example: if the layout has no member_name view, the eight lookups before it succeed and id
    // is left as R.id.member_name. The exception names that resource, and the views after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
