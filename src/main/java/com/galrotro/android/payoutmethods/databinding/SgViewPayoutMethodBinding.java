/*
 * View binding for one payout method item layout. inflate or bind resolves its six child views by
 * id into final fields under a FrameLayout root. Lookups run in field order, and the first missing
 * id ends bind with a NullPointerException naming it.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.payoutmethods.R;

/** View binding of sg_view_payout_method.xml. */
public final class SgViewPayoutMethodBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView payoutImage;

  @NonNull
  public final TextView payoutTitle;

  @NonNull
  public final TextView payoutBody;

  @NonNull
  public final ImageView editPayout;

  @NonNull
  public final View selectedBorder;

  @NonNull
  public final View disabledOverlay;

  /**
   * Private: instances come only from bind after every view has been found.
   */
  private SgViewPayoutMethodBinding(@NonNull FrameLayout rootView, @NonNull ImageView payoutImage, @NonNull TextView payoutTitle, @NonNull TextView payoutBody, @NonNull ImageView editPayout, @NonNull View selectedBorder, @NonNull View disabledOverlay) {
    this.rootView = rootView;
    this.payoutImage = payoutImage;
    this.payoutTitle = payoutTitle;
    this.payoutBody = payoutBody;
    this.editPayout = editPayout;
    this.selectedBorder = selectedBorder;
    this.disabledOverlay = disabledOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewPayoutMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML layout params of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewPayoutMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_view_payout_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewPayoutMethodBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out while id still holds the id just looked up, for the
    // message after the block.
    missingId: {
      id = R.id.payout_image;
      ImageView payoutImage = ViewBindings.findChildViewById(rootView, id);
      if (payoutImage == null) {
        break missingId;
      }

      id = R.id.payout_title;
      TextView payoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (payoutTitle == null) {
        break missingId;
      }

      id = R.id.payout_body;
      TextView payoutBody = ViewBindings.findChildViewById(rootView, id);
      if (payoutBody == null) {
        break missingId;
      }

      id = R.id.edit_payout;
      ImageView editPayout = ViewBindings.findChildViewById(rootView, id);
      if (editPayout == null) {
        break missingId;
      }

      id = R.id.selected_border;
      View selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      id = R.id.disabled_overlay;
      View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disabledOverlay == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new SgViewPayoutMethodBinding((FrameLayout) rootView, payoutImage, payoutTitle, payoutBody, editPayout, selectedBorder, disabledOverlay);
    }
    // getResourceName gives the full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
