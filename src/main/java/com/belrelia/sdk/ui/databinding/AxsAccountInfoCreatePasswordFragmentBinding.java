/*
 * Binds the create-password layout to typed fields: a banner, email, password and repeat inputs,
 * message and error texts, a save button and a progress bar. Either inflate overload builds the
 * view tree and passes its root to bind, which looks up every child by id and builds the instance
 * through the private constructor. Unlike the change-password binding, no field stands for the
 * root; it is reachable only through getRoot. The binding holds only final view references and
 * adds no behaviour of its own.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAccountInfoCreatePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AXSBanner axsCreatePasswordBanner;

  @NonNull
  public final TextInputLayout axsCreatePasswordEmail;

  @NonNull
  public final TextView axsCreatePasswordMessage;

  @NonNull
  public final TextInputLayout axsCreatePasswordPassword;

  @NonNull
  public final TextInputLayout axsCreatePasswordRepeat;

  @NonNull
  public final Button axsCreatePasswordSaveBtn;

  @NonNull
  public final TextView axsCreatePasswordSaveError;

  @NonNull
  public final ProgressBar axsCreatePasswordSaveProgress;

  /**
   * Several parameters share a type (three TextInputLayouts, two TextViews), so the positional
   * call in bind compiles even if two of them are swapped, and that would bind the wrong views.
   */
  private AxsAccountInfoCreatePasswordFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AXSBanner axsCreatePasswordBanner, @NonNull TextInputLayout axsCreatePasswordEmail,
      @NonNull TextView axsCreatePasswordMessage,
      @NonNull TextInputLayout axsCreatePasswordPassword,
      @NonNull TextInputLayout axsCreatePasswordRepeat, @NonNull Button axsCreatePasswordSaveBtn,
      @NonNull TextView axsCreatePasswordSaveError,
      @NonNull ProgressBar axsCreatePasswordSaveProgress) {
    this.rootView = rootView;
    this.axsCreatePasswordBanner = axsCreatePasswordBanner;
    this.axsCreatePasswordEmail = axsCreatePasswordEmail;
    this.axsCreatePasswordMessage = axsCreatePasswordMessage;
    this.axsCreatePasswordPassword = axsCreatePasswordPassword;
    this.axsCreatePasswordRepeat = axsCreatePasswordRepeat;
    this.axsCreatePasswordSaveBtn = axsCreatePasswordSaveBtn;
    this.axsCreatePasswordSaveError = axsCreatePasswordSaveError;
    this.axsCreatePasswordSaveProgress = axsCreatePasswordSaveProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountInfoCreatePasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountInfoCreatePasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent only for layout
    // parameters; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.axs_account_info_create_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountInfoCreatePasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so each child is found at any
      // depth. The lookup order decides which id a failure reports.
      id = R.id.axsCreatePasswordBanner;
      AXSBanner axsCreatePasswordBanner = rootView.findViewById(id);
      if (axsCreatePasswordBanner == null) {
        break missingId;
      }

      id = R.id.axsCreatePasswordEmail;
      TextInputLayout axsCreatePasswordEmail = rootView.findViewById(id);
      if (axsCreatePasswordEmail == null) {
        break missingId;
      }

      id = R.id.axsCreatePasswordMessage;
      TextView axsCreatePasswordMessage = rootView.findViewById(id);
      if (axsCreatePasswordMessage == null) {
        break missingId;
      }

      id = R.id.axsCreatePasswordPassword;
      TextInputLayout axsCreatePasswordPassword = rootView.findViewById(id);
      if (axsCreatePasswordPassword == null) {
        break missingId;
      }

      id = R.id.axsCreatePasswordRepeat;
      TextInputLayout axsCreatePasswordRepeat = rootView.findViewById(id);
      if (axsCreatePasswordRepeat == null) {
        break missingId;
      }

      id = R.id.axsCreatePasswordSaveBtn;
      Button axsCreatePasswordSaveBtn = rootView.findViewById(id);
      if (axsCreatePasswordSaveBtn == null) {
        break missingId;
      }

      // The error text is required like every other view here, so a layout without it fails to
      // bind even if nothing ever shows an error.
      id = R.id.axsCreatePasswordSaveError;
      TextView axsCreatePasswordSaveError = rootView.findViewById(id);
      if (axsCreatePasswordSaveError == null) {
        break missingId;
      }

      id = R.id.axsCreatePasswordSaveProgress;
      ProgressBar axsCreatePasswordSaveProgress = rootView.findViewById(id);
      if (axsCreatePasswordSaveProgress == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a non-ScrollView root with every
      // child present fails here with ClassCastException instead of the missing-view message.
      return new AxsAccountInfoCreatePasswordFragmentBinding((ScrollView) rootView,
          axsCreatePasswordBanner, axsCreatePasswordEmail, axsCreatePasswordMessage,
          axsCreatePasswordPassword, axsCreatePasswordRepeat, axsCreatePasswordSaveBtn,
          axsCreatePasswordSaveError, axsCreatePasswordSaveProgress);
    }
    // If both the error text and the progress bar are missing, the break happens at the error-text
    // lookup, id holds that value, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
