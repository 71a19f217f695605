/*
 * Binds the sign-up layout to fifteen fields: fourteen views and one nested binding for the
 * included loader. inflate loads the layout with attachment deferred and passes the root to bind.
 * bind looks up each id in order, wraps the loader's view in
 * AxsTemplateSimpleLoadableScreenBinding, casts the root to FrameLayout and calls the private
 * constructor. A null lookup leaves the labelled block and throws a NullPointerException naming
 * the missing id, so every view field of a built instance is non-null.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAuthSignupFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXSBanner axsSignUpBanner;

  @NonNull
  public final Button axsSignUpBtn;

  /**
   * There are two separate ScrollView fields with different ids. bind checks each one on its own,
   * so the layout must declare both.
   */
  @NonNull
  public final ScrollView axsSignUpContent;

  @NonNull
  public final ScrollView axsSignUpContentGroup;

  /**
   * TextInputLayout is the Material wrapper around the input, not the input itself; the entered
   * text is reached through its getEditText().
   */
  @NonNull
  public final TextInputLayout axsSignUpEmail;

  @NonNull
  public final LinearLayout axsSignUpGdprContainer;

  @NonNull
  public final AxsTemplateSimpleLoadableScreenBinding axsSignUpLoader;

  @NonNull
  public final TextInputLayout axsSignUpPassword;

  @NonNull
  public final TextView axsSignUpPrivacyPolicy;

  @NonNull
  public final ProgressBar axsSignUpProgress;

  @NonNull
  public final TextView axsSignUpSignIn;

  @NonNull
  public final CheckBox axsSignUpTermsCheckbox;

  @NonNull
  public final TextView axsSignUpTermsConditions;

  @NonNull
  public final LinearLayout axsSignUpTermsContainer;

  /**
   * Typed as a plain View, so any view class under this id is accepted, and its lookup can fail
   * only when the id is absent.
   */
  @NonNull
  public final View axsSignUpTouchBlocker;

  private AxsAuthSignupFragmentBinding(@NonNull FrameLayout rootView, @NonNull AXSBanner axsSignUpBanner, @NonNull Button axsSignUpBtn, @NonNull ScrollView axsSignUpContent, @NonNull ScrollView axsSignUpContentGroup, @NonNull TextInputLayout axsSignUpEmail, @NonNull LinearLayout axsSignUpGdprContainer, @NonNull AxsTemplateSimpleLoadableScreenBinding axsSignUpLoader, @NonNull TextInputLayout axsSignUpPassword, @NonNull TextView axsSignUpPrivacyPolicy, @NonNull ProgressBar axsSignUpProgress, @NonNull TextView axsSignUpSignIn, @NonNull CheckBox axsSignUpTermsCheckbox, @NonNull TextView axsSignUpTermsConditions, @NonNull LinearLayout axsSignUpTermsContainer, @NonNull View axsSignUpTouchBlocker) {
    this.rootView = rootView;
    this.axsSignUpBanner = axsSignUpBanner;
    this.axsSignUpBtn = axsSignUpBtn;
    this.axsSignUpContent = axsSignUpContent;
    this.axsSignUpContentGroup = axsSignUpContentGroup;
    this.axsSignUpEmail = axsSignUpEmail;
    this.axsSignUpGdprContainer = axsSignUpGdprContainer;
    this.axsSignUpLoader = axsSignUpLoader;
    this.axsSignUpPassword = axsSignUpPassword;
    this.axsSignUpPrivacyPolicy = axsSignUpPrivacyPolicy;
    this.axsSignUpProgress = axsSignUpProgress;
    this.axsSignUpSignIn = axsSignUpSignIn;
    this.axsSignUpTermsCheckbox = axsSignUpTermsCheckbox;
    this.axsSignUpTermsConditions = axsSignUpTermsConditions;
    this.axsSignUpTermsContainer = axsSignUpTermsContainer;
    this.axsSignUpTouchBlocker = axsSignUpTouchBlocker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthSignupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_auth_signup_fragment, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, which requires parent to be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthSignupFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and each one assigns id before searching so the error path can
      // name it.
      id = R.id.axsSignUpBanner;
      AXSBanner axsSignUpBanner = rootView.findViewById(id);
      if (axsSignUpBanner == null) {
        break missingId;
      }

      id = R.id.axsSignUpBtn;
      Button axsSignUpBtn = rootView.findViewById(id);
      if (axsSignUpBtn == null) {
        break missingId;
      }

      id = R.id.axsSignUpContent;
      ScrollView axsSignUpContent = rootView.findViewById(id);
      if (axsSignUpContent == null) {
        break missingId;
      }

      id = R.id.axsSignUpContentGroup;
      ScrollView axsSignUpContentGroup = rootView.findViewById(id);
      if (axsSignUpContentGroup == null) {
        break missingId;
      }

      id = R.id.axsSignUpEmail;
      TextInputLayout axsSignUpEmail = rootView.findViewById(id);
      if (axsSignUpEmail == null) {
        break missingId;
      }

      id = R.id.axsSignUpGdprContainer;
      LinearLayout axsSignUpGdprContainer = rootView.findViewById(id);
      if (axsSignUpGdprContainer == null) {
        break missingId;
      }

      // The loader is fetched as a plain View and only then wrapped. A null here breaks out before
      // the nested bind is attempted.
      id = R.id.axsSignUpLoader;
      View axsSignUpLoader = rootView.findViewById(id);
      if (axsSignUpLoader == null) {
        break missingId;
      }
      // Nothing catches what the nested bind throws. Such an exception leaves this method
      // directly, and the lookups from axsSignUpPassword onward are not reached.
      AxsTemplateSimpleLoadableScreenBinding binding_axsSignUpLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsSignUpLoader);

      id = R.id.axsSignUpPassword;
      TextInputLayout axsSignUpPassword = rootView.findViewById(id);
      if (axsSignUpPassword == null) {
        break missingId;
      }

      id = R.id.axsSignUpPrivacyPolicy;
      TextView axsSignUpPrivacyPolicy = rootView.findViewById(id);
      if (axsSignUpPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.axsSignUpProgress;
      ProgressBar axsSignUpProgress = rootView.findViewById(id);
      if (axsSignUpProgress == null) {
        break missingId;
      }

      id = R.id.axsSignUpSignIn;
      TextView axsSignUpSignIn = rootView.findViewById(id);
      if (axsSignUpSignIn == null) {
        break missingId;
      }

      // Example: if the layout puts this id on a TextView that is not a CheckBox, this assignment
      // throws ClassCastException instead of the missing-view exception, because the view does
      // exist.
      id = R.id.axsSignUpTermsCheckbox;
      CheckBox axsSignUpTermsCheckbox = rootView.findViewById(id);
      if (axsSignUpTermsCheckbox == null) {
        break missingId;
      }

      id = R.id.axsSignUpTermsConditions;
      TextView axsSignUpTermsConditions = rootView.findViewById(id);
      if (axsSignUpTermsConditions == null) {
        break missingId;
      }

      id = R.id.axsSignUpTermsContainer;
      LinearLayout axsSignUpTermsContainer = rootView.findViewById(id);
      if (axsSignUpTermsContainer == null) {
        break missingId;
      }

      id = R.id.axsSignUpTouchBlocker;
      View axsSignUpTouchBlocker = rootView.findViewById(id);
      if (axsSignUpTouchBlocker == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, with binding_axsSignUpLoader in the loader
      // slot. The FrameLayout cast applies only to the root and throws if the layout's top element
      // is another class.
      return new AxsAuthSignupFragmentBinding((FrameLayout) rootView, axsSignUpBanner, axsSignUpBtn, axsSignUpContent, axsSignUpContentGroup, axsSignUpEmail, axsSignUpGdprContainer, binding_axsSignUpLoader, axsSignUpPassword, axsSignUpPrivacyPolicy, axsSignUpProgress, axsSignUpSignIn, axsSignUpTermsCheckbox, axsSignUpTermsConditions, axsSignUpTermsContainer, axsSignUpTouchBlocker);
    }
    // This line is reached only through break, with id still set to the failed lookup. For
    // example, it holds the touch blocker's id if that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
