/*
 * Keeps typed references to the views of the axs_tickets_helper_mobile_id_user_info_fragment
 * layout: its LinearLayout root, a ViewPager2 and a ProgressBar. A caller either inflates the
 * layout through one of the inflate methods, which hand the new root to bind, or calls bind on a
 * root it already has. bind resolves both children by id and either returns a complete binding or
 * throws, so the public fields are never null.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.belrelia.sdk.ui.R;

public final class AxsTicketsHelperMobileIdUserInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 axsUserMobileIdBarcodePager;

  @NonNull
  public final ProgressBar axsUserMobileIdBarcodeReloadingProgress;

  private AxsTicketsHelperMobileIdUserInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 axsUserMobileIdBarcodePager, @NonNull ProgressBar axsUserMobileIdBarcodeReloadingProgress) {
    this.rootView = rootView;
    this.axsUserMobileIdBarcodePager = axsUserMobileIdBarcodePager;
    this.axsUserMobileIdBarcodeReloadingProgress = axsUserMobileIdBarcodeReloadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsHelperMobileIdUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsHelperMobileIdUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters suited to that container,
    // while attaching is left to the next step; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.axs_tickets_helper_mobile_id_user_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsHelperMobileIdUserInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the view that
    // was absent; the pager is checked first, so if both are missing only the pager is reported.
    missingId: {
      id = R.id.axsUserMobileIdBarcodePager;
      ViewPager2 axsUserMobileIdBarcodePager = rootView.findViewById(id);
      if (axsUserMobileIdBarcodePager == null) {
        break missingId;
      }

      id = R.id.axsUserMobileIdBarcodeReloadingProgress;
      ProgressBar axsUserMobileIdBarcodeReloadingProgress = rootView.findViewById(id);
      if (axsUserMobileIdBarcodeReloadingProgress == null) {
        break missingId;
      }

      return new AxsTicketsHelperMobileIdUserInfoFragmentBinding((LinearLayout) rootView, axsUserMobileIdBarcodePager, axsUserMobileIdBarcodeReloadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
