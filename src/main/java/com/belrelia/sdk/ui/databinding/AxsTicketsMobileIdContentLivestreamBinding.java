/*
 * Binds the axs_tickets_mobile_id_content_livestream layout: a LinearLayout root with two
 * description TextViews, two Buttons and a custom AXSFlashUserInfo view. The inflate methods build
 * the tree and pass its root to bind, which looks up the five children by id in field order and
 * returns a binding only if all are present; a missing one ends in a NullPointerException carrying
 * its resource name.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSFlashUserInfo;

public final class AxsTicketsMobileIdContentLivestreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView axsMobileIdLivestreamDescription;

  @NonNull
  public final Button axsMobileIdLivestreamEnterBtn;

  @NonNull
  public final Button axsMobileIdLivestreamTransferBtn;

  @NonNull
  public final TextView axsMobileIdLivestreamTransferDescription;

  /**
   * Typed as the custom AXSFlashUserInfo, so bind also requires the view under this id to be of
   * that class; a view of another class with this id fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final AXSFlashUserInfo axsMobileIdLivestreamUserInfo;

  private AxsTicketsMobileIdContentLivestreamBinding(@NonNull LinearLayout rootView, @NonNull TextView axsMobileIdLivestreamDescription, @NonNull Button axsMobileIdLivestreamEnterBtn, @NonNull Button axsMobileIdLivestreamTransferBtn, @NonNull TextView axsMobileIdLivestreamTransferDescription, @NonNull AXSFlashUserInfo axsMobileIdLivestreamUserInfo) {
    this.rootView = rootView;
    this.axsMobileIdLivestreamDescription = axsMobileIdLivestreamDescription;
    this.axsMobileIdLivestreamEnterBtn = axsMobileIdLivestreamEnterBtn;
    this.axsMobileIdLivestreamTransferBtn = axsMobileIdLivestreamTransferBtn;
    this.axsMobileIdLivestreamTransferDescription = axsMobileIdLivestreamTransferDescription;
    this.axsMobileIdLivestreamUserInfo = axsMobileIdLivestreamUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsMobileIdContentLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsMobileIdContentLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added in the next
    // step, so parent must then be non-null.
    View root = inflater.inflate(R.layout.axs_tickets_mobile_id_content_livestream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsMobileIdContentLivestreamBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the failed view; with
    // both buttons missing, the enter button's id is reported since it is checked first.
    missingId: {
      id = R.id.axsMobileIdLivestreamDescription;
      TextView axsMobileIdLivestreamDescription = rootView.findViewById(id);
      if (axsMobileIdLivestreamDescription == null) {
        break missingId;
      }

      id = R.id.axsMobileIdLivestreamEnterBtn;
      Button axsMobileIdLivestreamEnterBtn = rootView.findViewById(id);
      if (axsMobileIdLivestreamEnterBtn == null) {
        break missingId;
      }

      id = R.id.axsMobileIdLivestreamTransferBtn;
      Button axsMobileIdLivestreamTransferBtn = rootView.findViewById(id);
      if (axsMobileIdLivestreamTransferBtn == null) {
        break missingId;
      }

      id = R.id.axsMobileIdLivestreamTransferDescription;
      TextView axsMobileIdLivestreamTransferDescription = rootView.findViewById(id);
      if (axsMobileIdLivestreamTransferDescription == null) {
        break missingId;
      }

      id = R.id.axsMobileIdLivestreamUserInfo;
      AXSFlashUserInfo axsMobileIdLivestreamUserInfo = rootView.findViewById(id);
      if (axsMobileIdLivestreamUserInfo == null) {
        break missingId;
      }

      // Only reached with all five views found; the root is cast to LinearLayout, so bind requires
      // that root type.
      return new AxsTicketsMobileIdContentLivestreamBinding((LinearLayout) rootView, axsMobileIdLivestreamDescription, axsMobileIdLivestreamEnterBtn, axsMobileIdLivestreamTransferBtn, axsMobileIdLivestreamTransferDescription, axsMobileIdLivestreamUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
