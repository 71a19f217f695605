/*
 * Binds the account-info layout, whose root is a LinearLayout, to typed fields for its banner,
 * scroll content and groups, email and zip-code inputs, phone-number text, two buttons or
 * button-like texts, two progress bars and a save error text. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each of the thirteen views in a fixed order
 * and builds the instance through the private constructor. A missing view aborts binding with an
 * exception naming its id. After construction the binding holds only final references and does
 * nothing else.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class AxsAccountInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXSBanner axsAccountInfoBanner;

  @NonNull
  public final TextView axsAccountInfoChangePassword;

  @NonNull
  public final ScrollView axsAccountInfoContent;

  @NonNull
  public final LinearLayout axsAccountInfoContentGroup;

  @NonNull
  public final TextInputLayout axsAccountInfoEmail;

  @NonNull
  public final TextView axsAccountInfoFacebookBtn;

  @NonNull
  public final ProgressBar axsAccountInfoFacebookProgress;

  @NonNull
  public final TextView axsAccountInfoPhoneNumber;

  @NonNull
  public final LinearLayout axsAccountInfoPhoneNumberGroup;

  @NonNull
  public final Button axsAccountInfoSaveBtn;

  @NonNull
  public final TextView axsAccountInfoSaveError;

  @NonNull
  public final ProgressBar axsAccountInfoSaveProgress;

  @NonNull
  public final TextInputLayout axsAccountInfoZipCode;

  /**
   * Every argument is positional, and the parameters include several that share a type (TextViews,
   * LinearLayouts, ProgressBars, TextInputLayouts), so reordering arguments in the call from bind
   * can still compile while binding the wrong views.
   */
  private AxsAccountInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AXSBanner axsAccountInfoBanner, @NonNull TextView axsAccountInfoChangePassword,
      @NonNull ScrollView axsAccountInfoContent,
      @NonNull LinearLayout axsAccountInfoContentGroup,
      @NonNull TextInputLayout axsAccountInfoEmail, @NonNull TextView axsAccountInfoFacebookBtn,
      @NonNull ProgressBar axsAccountInfoFacebookProgress,
      @NonNull TextView axsAccountInfoPhoneNumber,
      @NonNull LinearLayout axsAccountInfoPhoneNumberGroup, @NonNull Button axsAccountInfoSaveBtn,
      @NonNull TextView axsAccountInfoSaveError, @NonNull ProgressBar axsAccountInfoSaveProgress,
      @NonNull TextInputLayout axsAccountInfoZipCode) {
    this.rootView = rootView;
    this.axsAccountInfoBanner = axsAccountInfoBanner;
    this.axsAccountInfoChangePassword = axsAccountInfoChangePassword;
    this.axsAccountInfoContent = axsAccountInfoContent;
    this.axsAccountInfoContentGroup = axsAccountInfoContentGroup;
    this.axsAccountInfoEmail = axsAccountInfoEmail;
    this.axsAccountInfoFacebookBtn = axsAccountInfoFacebookBtn;
    this.axsAccountInfoFacebookProgress = axsAccountInfoFacebookProgress;
    this.axsAccountInfoPhoneNumber = axsAccountInfoPhoneNumber;
    this.axsAccountInfoPhoneNumberGroup = axsAccountInfoPhoneNumberGroup;
    this.axsAccountInfoSaveBtn = axsAccountInfoSaveBtn;
    this.axsAccountInfoSaveError = axsAccountInfoSaveError;
    this.axsAccountInfoSaveProgress = axsAccountInfoSaveProgress;
    this.axsAccountInfoZipCode = axsAccountInfoZipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static AxsAccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent only to build the
    // root's layout parameters; attaching is left to the next step. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.axs_account_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches rootView and its whole subtree, so children nested inside the scroll
      // view or the groups are still found.
      id = R.id.axsAccountInfoBanner;
      AXSBanner axsAccountInfoBanner = rootView.findViewById(id);
      if (axsAccountInfoBanner == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoChangePassword;
      TextView axsAccountInfoChangePassword = rootView.findViewById(id);
      if (axsAccountInfoChangePassword == null) {
        break missingId;
      }

      // Here the scroll view is a child located by id, unlike the change-password binding, whose
      // root is the scroll view itself.
      id = R.id.axsAccountInfoContent;
      ScrollView axsAccountInfoContent = rootView.findViewById(id);
      if (axsAccountInfoContent == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoContentGroup;
      LinearLayout axsAccountInfoContentGroup = rootView.findViewById(id);
      if (axsAccountInfoContentGroup == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoEmail;
      TextInputLayout axsAccountInfoEmail = rootView.findViewById(id);
      if (axsAccountInfoEmail == null) {
        break missingId;
      }

      // findViewById is generic, so the assignment inserts a cast. A view of another type under
      // this id fails with ClassCastException rather than with the missing-view message.
      id = R.id.axsAccountInfoFacebookBtn;
      TextView axsAccountInfoFacebookBtn = rootView.findViewById(id);
      if (axsAccountInfoFacebookBtn == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoFacebookProgress;
      ProgressBar axsAccountInfoFacebookProgress = rootView.findViewById(id);
      if (axsAccountInfoFacebookProgress == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoPhoneNumber;
      TextView axsAccountInfoPhoneNumber = rootView.findViewById(id);
      if (axsAccountInfoPhoneNumber == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoPhoneNumberGroup;
      LinearLayout axsAccountInfoPhoneNumberGroup = rootView.findViewById(id);
      if (axsAccountInfoPhoneNumberGroup == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoSaveBtn;
      Button axsAccountInfoSaveBtn = rootView.findViewById(id);
      if (axsAccountInfoSaveBtn == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoSaveError;
      TextView axsAccountInfoSaveError = rootView.findViewById(id);
      if (axsAccountInfoSaveError == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoSaveProgress;
      ProgressBar axsAccountInfoSaveProgress = rootView.findViewById(id);
      if (axsAccountInfoSaveProgress == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoZipCode;
      TextInputLayout axsAccountInfoZipCode = rootView.findViewById(id);
      if (axsAccountInfoZipCode == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups have succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new AxsAccountInfoFragmentBinding((LinearLayout) rootView, axsAccountInfoBanner,
          axsAccountInfoChangePassword, axsAccountInfoContent, axsAccountInfoContentGroup,
          axsAccountInfoEmail, axsAccountInfoFacebookBtn, axsAccountInfoFacebookProgress,
          axsAccountInfoPhoneNumber, axsAccountInfoPhoneNumberGroup, axsAccountInfoSaveBtn,
          axsAccountInfoSaveError, axsAccountInfoSaveProgress, axsAccountInfoZipCode);
    }
    // Only a break reaches this line, so id names the first failed lookup. If the email input and
    // the zip-code input are both absent, the break comes at the email lookup and the message
    // names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
