/*
 * Binds the partner sign-in layout, which has a single looked-up view: a button. inflate builds
 * the tree and hands its root to bind, which finds the button and casts the root to LinearLayout.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsAuthPartnerSignInFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button axsPartnerSignInBtn;

  private AxsAuthPartnerSignInFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button axsPartnerSignInBtn) {
    this.rootView = rootView;
    this.axsPartnerSignInBtn = axsPartnerSignInBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthPartnerSignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthPartnerSignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens in the next step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.axs_auth_partner_sign_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthPartnerSignInFragmentBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is needed, and a missing button throws directly.
    int id = R.id.axsPartnerSignInBtn;
    Button axsPartnerSignInBtn = rootView.findViewById(id);
    if (axsPartnerSignInBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new AxsAuthPartnerSignInFragmentBinding((LinearLayout) rootView, axsPartnerSignInBtn);
  }
}
