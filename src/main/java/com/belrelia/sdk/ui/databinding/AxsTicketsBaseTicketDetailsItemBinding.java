/*
 * Binds one ticket-details item: a LinearLayout root and nineteen child views. These include plain
 * text views, an entrance-info group, a separator typed only as View, an AXSTicketView, a VIP
 * icon, and a digital-seat group with buttons, a progress bar and a barcode image. bind resolves
 * every ID in a fixed order and throws, naming the first ID it cannot find. Otherwise it hands all
 * nineteen views to the private constructor. Both inflate overloads route through bind, so an item
 * built either way has every field non-null.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSTicketView;

public final class AxsTicketsBaseTicketDetailsItemBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView axsTicketDetailsFanClubId;

  @NonNull
  public final TextView axsTicketDetailsItemEntranceInfo;

  @NonNull
  public final LinearLayout axsTicketDetailsItemEntranceInfoGroup;

  @NonNull
  public final TextView axsTicketDetailsItemEntranceInfoTitle;

  @NonNull
  public final TextView axsTicketDetailsItemListed;

  /**
   * Typed as plain View, so the layout may use any view class for this ID without breaking the
   * assignment in bind.
   */
  @NonNull
  public final View axsTicketDetailsItemListedSeparator;

  @NonNull
  public final TextView axsTicketDetailsItemNeighborghood;

  @NonNull
  public final TextView axsTicketDetailsItemPriceCode;

  @NonNull
  public final TextView axsTicketDetailsItemRefund;

  @NonNull
  public final TextView axsTicketDetailsItemSeatDescription;

  /**
   * AXSTicketView comes from the template package. findViewById's result is assigned to it
   * directly, so the layout must declare that class for this ID.
   */
  @NonNull
  public final AXSTicketView axsTicketDetailsItemTicketDetail;

  @NonNull
  public final LinearLayout axsTicketDetailsItemDigitalSeatGroup;

  @NonNull
  public final TextView axsTicketDetailsItemDigitalSeatTitle;

  @NonNull
  public final Button axsTicketDetailsItemDigitalSeatShowBtn;

  @NonNull
  public final ProgressBar axsTicketDetailsItemDigitalSeatProgress;

  @NonNull
  public final ImageView axsTicketDetailsItemDigitalSeatBarcode;

  @NonNull
  public final Button axsTicketDetailsItemDigitalSeatBarcodeShare;

  @NonNull
  public final TextView axsTicketDetailsItemDigitalSeatBarcodeDescription;

  /**
   * Declared last among the fields, but in the constructor and in bind the VIP icon comes right
   * after the ticket view. Only the parameter order matters when passing arguments.
   */
  @NonNull
  public final ImageView axsTicketDetailsItemVipIcon;

  /**
   * Parameters are positional and many share the type TextView. Swapping two TextView arguments at
   * the call in bind would compile and bind the wrong views.
   */
  private AxsTicketsBaseTicketDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView axsTicketDetailsFanClubId, @NonNull TextView axsTicketDetailsItemEntranceInfo, @NonNull LinearLayout axsTicketDetailsItemEntranceInfoGroup, @NonNull TextView axsTicketDetailsItemEntranceInfoTitle, @NonNull TextView axsTicketDetailsItemListed, @NonNull View axsTicketDetailsItemListedSeparator, @NonNull TextView axsTicketDetailsItemNeighborghood, @NonNull TextView axsTicketDetailsItemPriceCode, @NonNull TextView axsTicketDetailsItemRefund, @NonNull TextView axsTicketDetailsItemSeatDescription, @NonNull AXSTicketView axsTicketDetailsItemTicketDetail, @NonNull ImageView axsTicketDetailsItemVipIcon, @NonNull LinearLayout axsTicketDetailsItemDigitalSeatGroup, @NonNull TextView axsTicketDetailsItemDigitalSeatTitle, @NonNull Button axsTicketDetailsItemDigitalSeatShowBtn, @NonNull ProgressBar axsTicketDetailsItemDigitalSeatProgress, @NonNull ImageView axsTicketDetailsItemDigitalSeatBarcode, @NonNull Button axsTicketDetailsItemDigitalSeatBarcodeShare, @NonNull TextView axsTicketDetailsItemDigitalSeatBarcodeDescription) {
    this.rootView = rootView;
    // Each field is assigned once here and is final, so the binding keeps pointing at the same
    // views for as long as it lives. Binding a different tree means calling bind again.
    this.axsTicketDetailsFanClubId = axsTicketDetailsFanClubId;
    this.axsTicketDetailsItemEntranceInfo = axsTicketDetailsItemEntranceInfo;
    this.axsTicketDetailsItemEntranceInfoGroup = axsTicketDetailsItemEntranceInfoGroup;
    this.axsTicketDetailsItemEntranceInfoTitle = axsTicketDetailsItemEntranceInfoTitle;
    this.axsTicketDetailsItemListed = axsTicketDetailsItemListed;
    this.axsTicketDetailsItemListedSeparator = axsTicketDetailsItemListedSeparator;
    this.axsTicketDetailsItemNeighborghood = axsTicketDetailsItemNeighborghood;
    this.axsTicketDetailsItemPriceCode = axsTicketDetailsItemPriceCode;
    this.axsTicketDetailsItemRefund = axsTicketDetailsItemRefund;
    this.axsTicketDetailsItemSeatDescription = axsTicketDetailsItemSeatDescription;
    this.axsTicketDetailsItemTicketDetail = axsTicketDetailsItemTicketDetail;
    this.axsTicketDetailsItemVipIcon = axsTicketDetailsItemVipIcon;
    this.axsTicketDetailsItemDigitalSeatGroup = axsTicketDetailsItemDigitalSeatGroup;
    this.axsTicketDetailsItemDigitalSeatTitle = axsTicketDetailsItemDigitalSeatTitle;
    this.axsTicketDetailsItemDigitalSeatShowBtn = axsTicketDetailsItemDigitalSeatShowBtn;
    this.axsTicketDetailsItemDigitalSeatProgress = axsTicketDetailsItemDigitalSeatProgress;
    this.axsTicketDetailsItemDigitalSeatBarcode = axsTicketDetailsItemDigitalSeatBarcode;
    this.axsTicketDetailsItemDigitalSeatBarcodeShare = axsTicketDetailsItemDigitalSeatBarcodeShare;
    this.axsTicketDetailsItemDigitalSeatBarcodeDescription = axsTicketDetailsItemDigitalSeatBarcodeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received, so changes made through it
    // affect the inflated tree.
    return rootView;
  }

  @NonNull
  public static AxsTicketsBaseTicketDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsBaseTicketDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout parameters from it, and
    // keeps the returned view the item's own root.
    View root = inflater.inflate(R.layout.axs_tickets_base_ticket_details_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced without a check, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind is the only path to the constructor, so inflated and pre-existing trees are checked the
    // same way.
    return bind(root);
  }

  @NonNull
  public static AxsTicketsBaseTicketDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block lets every failed lookup share one exit: each check breaks out, and id
      // keeps the last value assigned.
      id = R.id.axsTicketDetailsFanClubId;
      TextView axsTicketDetailsFanClubId = rootView.findViewById(id);
      if (axsTicketDetailsFanClubId == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemEntranceInfo;
      TextView axsTicketDetailsItemEntranceInfo = rootView.findViewById(id);
      if (axsTicketDetailsItemEntranceInfo == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemEntranceInfoGroup;
      LinearLayout axsTicketDetailsItemEntranceInfoGroup = rootView.findViewById(id);
      if (axsTicketDetailsItemEntranceInfoGroup == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemEntranceInfoTitle;
      TextView axsTicketDetailsItemEntranceInfoTitle = rootView.findViewById(id);
      if (axsTicketDetailsItemEntranceInfoTitle == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemListed;
      TextView axsTicketDetailsItemListed = rootView.findViewById(id);
      if (axsTicketDetailsItemListed == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemListedSeparator;
      // A View-typed match always assigns, so only the absence of this ID, not its view class, can
      // fail here.
      View axsTicketDetailsItemListedSeparator = rootView.findViewById(id);
      if (axsTicketDetailsItemListedSeparator == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemNeighborghood;
      TextView axsTicketDetailsItemNeighborghood = rootView.findViewById(id);
      if (axsTicketDetailsItemNeighborghood == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemPriceCode;
      TextView axsTicketDetailsItemPriceCode = rootView.findViewById(id);
      if (axsTicketDetailsItemPriceCode == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemRefund;
      TextView axsTicketDetailsItemRefund = rootView.findViewById(id);
      if (axsTicketDetailsItemRefund == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemSeatDescription;
      TextView axsTicketDetailsItemSeatDescription = rootView.findViewById(id);
      if (axsTicketDetailsItemSeatDescription == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemTicketDetail;
      // A view of another type under this ID fails on this assignment with ClassCastException,
      // before the null check runs.
      AXSTicketView axsTicketDetailsItemTicketDetail = rootView.findViewById(id);
      if (axsTicketDetailsItemTicketDetail == null) {
        break missingId;
      }

      // The VIP icon is looked up twelfth. If both it and a digital-seat view are missing, the
      // message names the icon's ID.
      id = R.id.axsTicketDetailsItemVipIcon;
      ImageView axsTicketDetailsItemVipIcon = rootView.findViewById(id);
      if (axsTicketDetailsItemVipIcon == null) {
        break missingId;
      }

      // The remaining seven lookups, from here to the end, cover the digital-seat group and six
      // related views. Each is required like the earlier ones.
      id = R.id.axsTicketDetailsItemDigitalSeatGroup;
      LinearLayout axsTicketDetailsItemDigitalSeatGroup = rootView.findViewById(id);
      if (axsTicketDetailsItemDigitalSeatGroup == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemDigitalSeatTitle;
      TextView axsTicketDetailsItemDigitalSeatTitle = rootView.findViewById(id);
      if (axsTicketDetailsItemDigitalSeatTitle == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemDigitalSeatShowBtn;
      Button axsTicketDetailsItemDigitalSeatShowBtn = rootView.findViewById(id);
      if (axsTicketDetailsItemDigitalSeatShowBtn == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemDigitalSeatProgress;
      ProgressBar axsTicketDetailsItemDigitalSeatProgress = rootView.findViewById(id);
      if (axsTicketDetailsItemDigitalSeatProgress == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemDigitalSeatBarcode;
      ImageView axsTicketDetailsItemDigitalSeatBarcode = rootView.findViewById(id);
      if (axsTicketDetailsItemDigitalSeatBarcode == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemDigitalSeatBarcodeShare;
      Button axsTicketDetailsItemDigitalSeatBarcodeShare = rootView.findViewById(id);
      if (axsTicketDetailsItemDigitalSeatBarcodeShare == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsItemDigitalSeatBarcodeDescription;
      TextView axsTicketDetailsItemDigitalSeatBarcodeDescription = rootView.findViewById(id);
      if (axsTicketDetailsItemDigitalSeatBarcodeDescription == null) {
        break missingId;
      }

      // Example: for a complete layout all nineteen lookups pass and this call receives them in
      // constructor order, with the root cast to LinearLayout. A root of another type throws
      // ClassCastException.
      return new AxsTicketsBaseTicketDetailsItemBinding((LinearLayout) rootView, axsTicketDetailsFanClubId, axsTicketDetailsItemEntranceInfo, axsTicketDetailsItemEntranceInfoGroup, axsTicketDetailsItemEntranceInfoTitle, axsTicketDetailsItemListed, axsTicketDetailsItemListedSeparator, axsTicketDetailsItemNeighborghood, axsTicketDetailsItemPriceCode, axsTicketDetailsItemRefund, axsTicketDetailsItemSeatDescription, axsTicketDetailsItemTicketDetail, axsTicketDetailsItemVipIcon, axsTicketDetailsItemDigitalSeatGroup, axsTicketDetailsItemDigitalSeatTitle, axsTicketDetailsItemDigitalSeatShowBtn, axsTicketDetailsItemDigitalSeatProgress, axsTicketDetailsItemDigitalSeatBarcode, axsTicketDetailsItemDigitalSeatBarcodeShare, axsTicketDetailsItemDigitalSeatBarcodeDescription);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
