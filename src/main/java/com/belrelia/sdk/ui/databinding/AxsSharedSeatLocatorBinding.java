/*
 * Binds the seat-locator layout: a LinearLayout root with eleven required children, namely two
 * images, eight text views and one AXSTicketView. inflate builds axs_shared_seat_locator and
 * delegates to bind, which walks the ids in a fixed order and constructs the binding only after
 * every lookup succeeds. If any child is absent, no binding is made and a NullPointerException
 * names the first missing id. Callers fill the exposed views; this class only holds references to
 * them in final fields.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSTicketView;

/**
 * Use the {@link #inflate} method to inflate and obtain an instance of AxsSharedSeatLocatorBinding
 * for use with view binding.
 */
public final class AxsSharedSeatLocatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView axsSeatLocatorBarcode;

  @NonNull
  public final TextView axsSeatLocatorDate;

  @NonNull
  public final TextView axsSeatLocatorDay;

  @NonNull
  public final TextView axsSeatLocatorNeighborhood;

  @NonNull
  public final TextView axsSeatLocatorPriceCode;

  @NonNull
  public final AXSTicketView axsSeatLocatorSeat;

  @NonNull
  public final TextView axsSeatLocatorSeatDescription;

  @NonNull
  public final TextView axsSeatLocatorSuite;

  @NonNull
  public final TextView axsSeatLocatorTime;

  @NonNull
  public final TextView axsSeatLocatorTitle;

  @NonNull
  public final ImageView axsSeatLocatorVipIcon;

  private AxsSharedSeatLocatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView axsSeatLocatorBarcode, @NonNull TextView axsSeatLocatorDate,
      @NonNull TextView axsSeatLocatorDay, @NonNull TextView axsSeatLocatorNeighborhood,
      @NonNull TextView axsSeatLocatorPriceCode, @NonNull AXSTicketView axsSeatLocatorSeat,
      @NonNull TextView axsSeatLocatorSeatDescription, @NonNull TextView axsSeatLocatorSuite,
      @NonNull TextView axsSeatLocatorTime, @NonNull TextView axsSeatLocatorTitle,
      @NonNull ImageView axsSeatLocatorVipIcon) {
    this.rootView = rootView;
    this.axsSeatLocatorBarcode = axsSeatLocatorBarcode;
    this.axsSeatLocatorDate = axsSeatLocatorDate;
    this.axsSeatLocatorDay = axsSeatLocatorDay;
    this.axsSeatLocatorNeighborhood = axsSeatLocatorNeighborhood;
    this.axsSeatLocatorPriceCode = axsSeatLocatorPriceCode;
    this.axsSeatLocatorSeat = axsSeatLocatorSeat;
    this.axsSeatLocatorSeatDescription = axsSeatLocatorSeatDescription;
    this.axsSeatLocatorSuite = axsSeatLocatorSuite;
    this.axsSeatLocatorTime = axsSeatLocatorTime;
    this.axsSeatLocatorTitle = axsSeatLocatorTitle;
    this.axsSeatLocatorVipIcon = axsSeatLocatorVipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsSharedSeatLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsSharedSeatLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent,
    // which bind needs in order to cast it to LinearLayout. parent still supplies layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.axs_shared_seat_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsSharedSeatLocatorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    // findViewById searches rootView and all its descendants, so a child nested at any depth
    // counts as present. The order of these eleven checks decides which id the error names when
    // several are absent.
    missingId: {
      id = R.id.axsSeatLocatorBarcode;
      ImageView axsSeatLocatorBarcode = rootView.findViewById(id);
      if (axsSeatLocatorBarcode == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorDate;
      TextView axsSeatLocatorDate = rootView.findViewById(id);
      if (axsSeatLocatorDate == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorDay;
      TextView axsSeatLocatorDay = rootView.findViewById(id);
      if (axsSeatLocatorDay == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorNeighborhood;
      TextView axsSeatLocatorNeighborhood = rootView.findViewById(id);
      if (axsSeatLocatorNeighborhood == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorPriceCode;
      TextView axsSeatLocatorPriceCode = rootView.findViewById(id);
      if (axsSeatLocatorPriceCode == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorSeat;
      // This is the same lookup as for the text views, but the generic return is cast to
      // AXSTicketView on assignment. A view of a different type under this id throws
      // ClassCastException rather than leaving the block.
      AXSTicketView axsSeatLocatorSeat = rootView.findViewById(id);
      if (axsSeatLocatorSeat == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorSeatDescription;
      TextView axsSeatLocatorSeatDescription = rootView.findViewById(id);
      if (axsSeatLocatorSeatDescription == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorSuite;
      TextView axsSeatLocatorSuite = rootView.findViewById(id);
      if (axsSeatLocatorSuite == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorTime;
      TextView axsSeatLocatorTime = rootView.findViewById(id);
      if (axsSeatLocatorTime == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorTitle;
      TextView axsSeatLocatorTitle = rootView.findViewById(id);
      if (axsSeatLocatorTitle == null) {
        break missingId;
      }

      id = R.id.axsSeatLocatorVipIcon;
      ImageView axsSeatLocatorVipIcon = rootView.findViewById(id);
      if (axsSeatLocatorVipIcon == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null, so every field of the binding is
      // set; the root is cast to LinearLayout.
      return new AxsSharedSeatLocatorBinding((LinearLayout) rootView, axsSeatLocatorBarcode,
          axsSeatLocatorDate, axsSeatLocatorDay, axsSeatLocatorNeighborhood, axsSeatLocatorPriceCode,
          axsSeatLocatorSeat, axsSeatLocatorSeatDescription, axsSeatLocatorSuite, axsSeatLocatorTime,
          axsSeatLocatorTitle, axsSeatLocatorVipIcon);
    }
    // Example: if the suite text is missing but the seven views checked before it exist, id holds
    // R.id.axsSeatLocatorSuite here. The message then ends with its resource name, of the form
    // package:id/axsSeatLocatorSuite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
