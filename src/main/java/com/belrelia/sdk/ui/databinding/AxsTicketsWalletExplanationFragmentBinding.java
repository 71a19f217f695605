/*
 * Binds the wallet explanation layout, whose root must be a LinearLayout, and exposes its banner,
 * continue button and progress bar as final fields. Callers either inflate through one of two
 * overloads or hand an existing view to bind. Both paths end in bind, which looks up the three
 * children by ID in a fixed order before any object is built.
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

public final class AxsTicketsWalletExplanationFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXSBanner axsWalletExplanationBanner;

  @NonNull
  public final Button axsWalletExplanationContinueBtn;

  @NonNull
  public final ProgressBar axsWalletExplanationProgress;

  private AxsTicketsWalletExplanationFragmentBinding(@NonNull LinearLayout rootView, @NonNull AXSBanner axsWalletExplanationBanner, @NonNull Button axsWalletExplanationContinueBtn, @NonNull ProgressBar axsWalletExplanationProgress) {
    this.rootView = rootView;
    this.axsWalletExplanationBanner = axsWalletExplanationBanner;
    this.axsWalletExplanationContinueBtn = axsWalletExplanationContinueBtn;
    this.axsWalletExplanationProgress = axsWalletExplanationProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsWalletExplanationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsWalletExplanationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_tickets_wallet_explanation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsWalletExplanationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks the banner, then the button, then the progress bar. The first null breaks out with id
    // naming that view, and getResourceName turns it into a package:id/name string for the
    // exception message.
    missingId: {
      id = R.id.axsWalletExplanationBanner;
      AXSBanner axsWalletExplanationBanner = rootView.findViewById(id);
      if (axsWalletExplanationBanner == null) {
        break missingId;
      }

      id = R.id.axsWalletExplanationContinueBtn;
      Button axsWalletExplanationContinueBtn = rootView.findViewById(id);
      if (axsWalletExplanationContinueBtn == null) {
        break missingId;
      }

      id = R.id.axsWalletExplanationProgress;
      ProgressBar axsWalletExplanationProgress = rootView.findViewById(id);
      if (axsWalletExplanationProgress == null) {
        break missingId;
      }

      // The cast is reached only after all three lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new AxsTicketsWalletExplanationFragmentBinding((LinearLayout) rootView, axsWalletExplanationBanner, axsWalletExplanationContinueBtn, axsWalletExplanationProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
