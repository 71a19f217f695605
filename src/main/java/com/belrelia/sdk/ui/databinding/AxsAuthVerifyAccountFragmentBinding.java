/*
 * Binds the verify-account screen, a LinearLayout root with a banner, a progress bar and two
 * buttons. bind looks up the four IDs in order and builds the object only if all are present.
 * Otherwise it throws with the name of the first missing ID. Both inflate overloads inflate the
 * layout and pass the result to bind.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;

public final class AxsAuthVerifyAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXSBanner axsVerifyAccountBanner;

  @NonNull
  public final Button axsVerifyAccountCloseBtn;

  @NonNull
  public final ProgressBar axsVerifyAccountProgress;

  @NonNull
  public final Button axsVerifyAccountSendEmail;

  private AxsAuthVerifyAccountFragmentBinding(@NonNull LinearLayout rootView, @NonNull AXSBanner axsVerifyAccountBanner, @NonNull Button axsVerifyAccountCloseBtn, @NonNull ProgressBar axsVerifyAccountProgress, @NonNull Button axsVerifyAccountSendEmail) {
    this.rootView = rootView;
    this.axsVerifyAccountBanner = axsVerifyAccountBanner;
    this.axsVerifyAccountCloseBtn = axsVerifyAccountCloseBtn;
    this.axsVerifyAccountProgress = axsVerifyAccountProgress;
    this.axsVerifyAccountSendEmail = axsVerifyAccountSendEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthVerifyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthVerifyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_auth_verify_account_fragment, parent, false);
    if (attachToParent) {
      // Adding the view manually after a non-attaching inflate means the root handed to bind is
      // always the layout's own root view, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthVerifyAccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.axsVerifyAccountBanner;
      // Assigning findViewById's generic result to AXSBanner relies on the layout declaring that
      // type for this ID. A different view type throws ClassCastException here.
      AXSBanner axsVerifyAccountBanner = rootView.findViewById(id);
      if (axsVerifyAccountBanner == null) {
        break missingId;
      }

      id = R.id.axsVerifyAccountCloseBtn;
      Button axsVerifyAccountCloseBtn = rootView.findViewById(id);
      if (axsVerifyAccountCloseBtn == null) {
        break missingId;
      }

      id = R.id.axsVerifyAccountProgress;
      ProgressBar axsVerifyAccountProgress = rootView.findViewById(id);
      if (axsVerifyAccountProgress == null) {
        break missingId;
      }

      id = R.id.axsVerifyAccountSendEmail;
      Button axsVerifyAccountSendEmail = rootView.findViewById(id);
      if (axsVerifyAccountSendEmail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new AxsAuthVerifyAccountFragmentBinding((LinearLayout) rootView, axsVerifyAccountBanner, axsVerifyAccountCloseBtn, axsVerifyAccountProgress, axsVerifyAccountSendEmail);
    }
    // With all four views present this line is never reached. Otherwise id holds the ID from the
    // step that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
