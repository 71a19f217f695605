/*
 * Binds the GDPR agreement layout. inflate builds the tree and passes its root to bind, which
 * finds six views by id and returns a binding that holds them. The loader view is not stored as a
 * plain view. It is wrapped by AxsTemplateSimpleLoadableScreenBinding.bind, so callers reach the
 * loader's children through a nested binding. If a view is missing, bind stops with a
 * NullPointerException naming that id, and no partial binding is returned.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;

public final class AxsAuthGdprAgreementFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXSBanner axsGdprAgreementBanner;

  @NonNull
  public final LinearLayout axsGdprAgreementContent;

  /**
   * This field is a nested binding built during bind from the view found under
   * R.id.axsGdprAgreementLoader, not the view itself.
   */
  @NonNull
  public final AxsTemplateSimpleLoadableScreenBinding axsGdprAgreementLoader;

  @NonNull
  public final ProgressBar axsGdprAgreementProgress;

  @NonNull
  public final Button axsGdprAgreementSignUpBtn;

  @NonNull
  public final View axsGdprAgreementTouchBlocker;

  private AxsAuthGdprAgreementFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AXSBanner axsGdprAgreementBanner, @NonNull LinearLayout axsGdprAgreementContent,
      @NonNull AxsTemplateSimpleLoadableScreenBinding axsGdprAgreementLoader,
      @NonNull ProgressBar axsGdprAgreementProgress, @NonNull Button axsGdprAgreementSignUpBtn,
      @NonNull View axsGdprAgreementTouchBlocker) {
    this.rootView = rootView;
    this.axsGdprAgreementBanner = axsGdprAgreementBanner;
    this.axsGdprAgreementContent = axsGdprAgreementContent;
    this.axsGdprAgreementLoader = axsGdprAgreementLoader;
    this.axsGdprAgreementProgress = axsGdprAgreementProgress;
    this.axsGdprAgreementSignUpBtn = axsGdprAgreementSignUpBtn;
    this.axsGdprAgreementTouchBlocker = axsGdprAgreementTouchBlocker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthGdprAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the new root stays detached and has no layout
    // parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthGdprAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. Attaching
    // happens below, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.axs_auth_gdpr_agreement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthGdprAgreementFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores its id before the lookup, so a break reports the exact view that was
    // missing. For example, if the banner and content are found but the loader is not, the message
    // names R.id.axsGdprAgreementLoader.
    missingId: {
      id = R.id.axsGdprAgreementBanner;
      AXSBanner axsGdprAgreementBanner = rootView.findViewById(id);
      if (axsGdprAgreementBanner == null) {
        break missingId;
      }

      id = R.id.axsGdprAgreementContent;
      LinearLayout axsGdprAgreementContent = rootView.findViewById(id);
      if (axsGdprAgreementContent == null) {
        break missingId;
      }

      id = R.id.axsGdprAgreementLoader;
      View axsGdprAgreementLoader = rootView.findViewById(id);
      if (axsGdprAgreementLoader == null) {
        break missingId;
      }
      // Here the loader view is checked only for existence, and then the nested bind runs on it.
      // Because this happens before the last three lookups, any failure inside the nested bind
      // shows up ahead of a missing progress bar, button or touch blocker.
      AxsTemplateSimpleLoadableScreenBinding binding_axsGdprAgreementLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsGdprAgreementLoader);

      id = R.id.axsGdprAgreementProgress;
      ProgressBar axsGdprAgreementProgress = rootView.findViewById(id);
      if (axsGdprAgreementProgress == null) {
        break missingId;
      }

      id = R.id.axsGdprAgreementSignUpBtn;
      Button axsGdprAgreementSignUpBtn = rootView.findViewById(id);
      if (axsGdprAgreementSignUpBtn == null) {
        break missingId;
      }

      id = R.id.axsGdprAgreementTouchBlocker;
      View axsGdprAgreementTouchBlocker = rootView.findViewById(id);
      if (axsGdprAgreementTouchBlocker == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast needs the root given to bind to be a
      // FrameLayout.
      return new AxsAuthGdprAgreementFragmentBinding((FrameLayout) rootView, axsGdprAgreementBanner,
          axsGdprAgreementContent, binding_axsGdprAgreementLoader, axsGdprAgreementProgress,
          axsGdprAgreementSignUpBtn, axsGdprAgreementTouchBlocker);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
