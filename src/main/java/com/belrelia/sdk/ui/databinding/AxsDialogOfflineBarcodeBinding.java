/*
 * Binds the axs_dialog_offline_barcode layout, a LinearLayout root with five required child views
 * covering branding, an email line, a mobile ID view, a pager indicator and a timer text. inflate
 * creates the tree, optionally attaches it to a parent, then delegates to bind, which resolves
 * every child once so callers use typed final fields. A missing child aborts binding with a
 * NullPointerException naming that view.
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
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator;
import com.belrelia.sdk.ui.template.mobileid.AXSMobileIdView;

/**
 * Instances exist only through bind, so every field is non-null after construction.
 */
public final class AxsDialogOfflineBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView axsOfflineBarcodeBrandingBg;

  @NonNull
  public final TextView axsOfflineBarcodeEmail;

  @NonNull
  public final AXSMobileIdView axsOfflineBarcodeMobileIdView;

  @NonNull
  public final RecyclerViewPagerIndicator axsOfflineBarcodePagerIndicator;

  @NonNull
  public final TextView axsOfflineBarcodeTimer;

  private AxsDialogOfflineBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView axsOfflineBarcodeBrandingBg, @NonNull TextView axsOfflineBarcodeEmail,
      @NonNull AXSMobileIdView axsOfflineBarcodeMobileIdView,
      @NonNull RecyclerViewPagerIndicator axsOfflineBarcodePagerIndicator,
      @NonNull TextView axsOfflineBarcodeTimer) {
    this.rootView = rootView;
    this.axsOfflineBarcodeBrandingBg = axsOfflineBarcodeBrandingBg;
    this.axsOfflineBarcodeEmail = axsOfflineBarcodeEmail;
    this.axsOfflineBarcodeMobileIdView = axsOfflineBarcodeMobileIdView;
    this.axsOfflineBarcodePagerIndicator = axsOfflineBarcodePagerIndicator;
    this.axsOfflineBarcodeTimer = axsOfflineBarcodeTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsDialogOfflineBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsDialogOfflineBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only lends layout params; the tree is added
    // below, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.axs_dialog_offline_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsDialogOfflineBarcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to the view just tried; for example, if the email
    // TextView is absent, id equals R.id.axsOfflineBarcodeEmail and the later lookups never run.
    missingId: {
      id = R.id.axsOfflineBarcodeBrandingBg;
      ImageView axsOfflineBarcodeBrandingBg = rootView.findViewById(id);
      if (axsOfflineBarcodeBrandingBg == null) {
        break missingId;
      }

      id = R.id.axsOfflineBarcodeEmail;
      TextView axsOfflineBarcodeEmail = rootView.findViewById(id);
      if (axsOfflineBarcodeEmail == null) {
        break missingId;
      }

      // The lookup is assigned to the declared type, so a view with this ID that is not an
      // AXSMobileIdView fails with ClassCastException rather than the missing-view error.
      id = R.id.axsOfflineBarcodeMobileIdView;
      AXSMobileIdView axsOfflineBarcodeMobileIdView = rootView.findViewById(id);
      if (axsOfflineBarcodeMobileIdView == null) {
        break missingId;
      }

      id = R.id.axsOfflineBarcodePagerIndicator;
      RecyclerViewPagerIndicator axsOfflineBarcodePagerIndicator = rootView.findViewById(id);
      if (axsOfflineBarcodePagerIndicator == null) {
        break missingId;
      }

      id = R.id.axsOfflineBarcodeTimer;
      TextView axsOfflineBarcodeTimer = rootView.findViewById(id);
      if (axsOfflineBarcodeTimer == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout layout root.
      return new AxsDialogOfflineBarcodeBinding((LinearLayout) rootView, axsOfflineBarcodeBrandingBg,
          axsOfflineBarcodeEmail, axsOfflineBarcodeMobileIdView, axsOfflineBarcodePagerIndicator,
          axsOfflineBarcodeTimer);
    }
    // Only reached through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
