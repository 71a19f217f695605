/*
 * Wraps the views of the account-about layout in one object, so callers reach them through typed
 * final fields instead of repeated lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind finds each required child by ID, binds the nested loader layout through
 * its own binding class, and calls the private constructor only when every view was found. A
 * missing view ends binding with a NullPointerException naming its resource, so a binding instance
 * never holds a null field. getRoot returns the top FrameLayout for a fragment or parent to
 * display.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout;

public final class AxsAccountAboutFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView axsAccountAboutAboutAxs;

  @NonNull
  public final DoubleTextLayout axsAccountAboutBuildVersion;

  @NonNull
  public final LinearLayout axsAccountAboutContentGroup;

  /**
   * Holds the binding of an included layout rather than a plain view, so that layout's children
   * are reached through this nested object.
   */
  @NonNull
  public final AxsTemplateSimpleLoadableScreenBinding axsAccountAboutLoader;

  @NonNull
  public final TextView axsAccountAboutOptOut;

  @NonNull
  public final TextView axsAccountAboutPatents;

  @NonNull
  public final TextView axsAccountAboutPrivacyPolicyTitle;

  @NonNull
  public final TextView axsAccountAboutPurchaseAgreementTitle;

  @NonNull
  public final TextView axsAccountAboutTermsConditions;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AxsAccountAboutFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView axsAccountAboutAboutAxs, @NonNull DoubleTextLayout axsAccountAboutBuildVersion,
      @NonNull LinearLayout axsAccountAboutContentGroup,
      @NonNull AxsTemplateSimpleLoadableScreenBinding axsAccountAboutLoader,
      @NonNull TextView axsAccountAboutOptOut, @NonNull TextView axsAccountAboutPatents,
      @NonNull TextView axsAccountAboutPrivacyPolicyTitle,
      @NonNull TextView axsAccountAboutPurchaseAgreementTitle,
      @NonNull TextView axsAccountAboutTermsConditions) {
    this.rootView = rootView;
    this.axsAccountAboutAboutAxs = axsAccountAboutAboutAxs;
    this.axsAccountAboutBuildVersion = axsAccountAboutBuildVersion;
    this.axsAccountAboutContentGroup = axsAccountAboutContentGroup;
    this.axsAccountAboutLoader = axsAccountAboutLoader;
    this.axsAccountAboutOptOut = axsAccountAboutOptOut;
    this.axsAccountAboutPatents = axsAccountAboutPatents;
    this.axsAccountAboutPrivacyPolicyTitle = axsAccountAboutPrivacyPolicyTitle;
    this.axsAccountAboutPurchaseAgreementTitle = axsAccountAboutPurchaseAgreementTitle;
    this.axsAccountAboutTermsConditions = axsAccountAboutTermsConditions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container, and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent still supplies layout parameters, and the call returns the
    // layout's own root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.axs_account_about_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountAboutFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    // IDs are checked in this fixed order, so when several views are missing, only the first one
    // in the sequence is reported.
    missingId: {
      id = R.id.axsAccountAboutAboutAxs;
      TextView axsAccountAboutAboutAxs = rootView.findViewById(id);
      if (axsAccountAboutAboutAxs == null) {
        break missingId;
      }

      id = R.id.axsAccountAboutBuildVersion;
      DoubleTextLayout axsAccountAboutBuildVersion = rootView.findViewById(id);
      if (axsAccountAboutBuildVersion == null) {
        break missingId;
      }

      id = R.id.axsAccountAboutContentGroup;
      LinearLayout axsAccountAboutContentGroup = rootView.findViewById(id);
      if (axsAccountAboutContentGroup == null) {
        break missingId;
      }

      id = R.id.axsAccountAboutLoader;
      View axsAccountAboutLoader = rootView.findViewById(id);
      if (axsAccountAboutLoader == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on the included view and can throw for its own
      // missing children before the remaining views here are checked.
      AxsTemplateSimpleLoadableScreenBinding binding_axsAccountAboutLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsAccountAboutLoader);

      id = R.id.axsAccountAboutOptOut;
      TextView axsAccountAboutOptOut = rootView.findViewById(id);
      if (axsAccountAboutOptOut == null) {
        break missingId;
      }

      id = R.id.axsAccountAboutPatents;
      TextView axsAccountAboutPatents = rootView.findViewById(id);
      if (axsAccountAboutPatents == null) {
        break missingId;
      }

      id = R.id.axsAccountAboutPrivacyPolicyTitle;
      TextView axsAccountAboutPrivacyPolicyTitle = rootView.findViewById(id);
      if (axsAccountAboutPrivacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.axsAccountAboutPurchaseAgreementTitle;
      TextView axsAccountAboutPurchaseAgreementTitle = rootView.findViewById(id);
      if (axsAccountAboutPurchaseAgreementTitle == null) {
        break missingId;
      }

      id = R.id.axsAccountAboutTermsConditions;
      TextView axsAccountAboutTermsConditions = rootView.findViewById(id);
      if (axsAccountAboutTermsConditions == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; a root of any other type
      // raises ClassCastException here.
      return new AxsAccountAboutFragmentBinding((FrameLayout) rootView,
          axsAccountAboutAboutAxs, axsAccountAboutBuildVersion, axsAccountAboutContentGroup,
          binding_axsAccountAboutLoader, axsAccountAboutOptOut, axsAccountAboutPatents,
          axsAccountAboutPrivacyPolicyTitle, axsAccountAboutPurchaseAgreementTitle,
          axsAccountAboutTermsConditions);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
