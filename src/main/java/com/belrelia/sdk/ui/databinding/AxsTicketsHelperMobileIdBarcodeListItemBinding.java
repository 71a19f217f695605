/*
 * Binds a list item under a FrameLayout root that shows a barcode image with a refresh button and
 * a refresh timer text. bind checks the three IDs in order and throws naming the first absent one.
 * The inflate overloads inflate the item layout and delegate to bind.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsTicketsHelperMobileIdBarcodeListItemBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot exposes it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView axsListItemUserMobileIdContentBarcode;

  @NonNull
  public final Button axsListItemUserMobileIdContentBarcodeRefreshBtn;

  @NonNull
  public final TextView axsListItemUserMobileIdContentBarcodeRefreshTimer;

  private AxsTicketsHelperMobileIdBarcodeListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView axsListItemUserMobileIdContentBarcode, @NonNull Button axsListItemUserMobileIdContentBarcodeRefreshBtn, @NonNull TextView axsListItemUserMobileIdContentBarcodeRefreshTimer) {
    this.rootView = rootView;
    this.axsListItemUserMobileIdContentBarcode = axsListItemUserMobileIdContentBarcode;
    this.axsListItemUserMobileIdContentBarcodeRefreshBtn = axsListItemUserMobileIdContentBarcodeRefreshBtn;
    this.axsListItemUserMobileIdContentBarcodeRefreshTimer = axsListItemUserMobileIdContentBarcodeRefreshTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsHelperMobileIdBarcodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsHelperMobileIdBarcodeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the item layout parameters from the parent
    // without adding it. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.axs_tickets_helper_mobile_id_barcode_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsHelperMobileIdBarcodeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.axsListItemUserMobileIdContentBarcode;
      // Lookups run barcode, refresh button, then timer. If several are absent, only the first in
      // this order is reported.
      ImageView axsListItemUserMobileIdContentBarcode = rootView.findViewById(id);
      if (axsListItemUserMobileIdContentBarcode == null) {
        break missingId;
      }

      id = R.id.axsListItemUserMobileIdContentBarcodeRefreshBtn;
      Button axsListItemUserMobileIdContentBarcodeRefreshBtn = rootView.findViewById(id);
      if (axsListItemUserMobileIdContentBarcodeRefreshBtn == null) {
        break missingId;
      }

      id = R.id.axsListItemUserMobileIdContentBarcodeRefreshTimer;
      TextView axsListItemUserMobileIdContentBarcodeRefreshTimer = rootView.findViewById(id);
      if (axsListItemUserMobileIdContentBarcodeRefreshTimer == null) {
        break missingId;
      }

      // The three found views are passed in constructor order. The root is cast to FrameLayout,
      // which throws if the layout root is another type.
      return new AxsTicketsHelperMobileIdBarcodeListItemBinding((FrameLayout) rootView, axsListItemUserMobileIdContentBarcode, axsListItemUserMobileIdContentBarcodeRefreshBtn, axsListItemUserMobileIdContentBarcodeRefreshTimer);
    }
    // getResourceName gives the readable name for id, which at this point belongs to the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
