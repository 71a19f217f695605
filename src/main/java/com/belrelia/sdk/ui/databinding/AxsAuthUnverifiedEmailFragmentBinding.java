/*
 * Binds the unverified-email screen: a LinearLayout root holding a banner, three text views, two
 * progress bars, a text input layout, two buttons and two LinearLayout groups, all exposed as
 * final public fields. bind walks a fixed list of eleven IDs, looks each up under the root and
 * stops at the first that is absent. Only when every lookup succeeds is the private constructor
 * called. inflate builds the tree from the layout resource and then delegates to bind, so both
 * entry points share one failure path.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAuthUnverifiedEmailFragmentBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which the ViewBinding interface requires. The
   * typed children are public so callers can use them directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXSBanner axsUnverifiedEmailBanner;

  @NonNull
  public final LinearLayout axsUnverifiedEmailDescGroup;

  @NonNull
  public final TextView axsUnverifiedEmailPlainLabel;

  @NonNull
  public final ProgressBar axsUnverifiedEmailProgress;

  /**
   * Binds the TextInputLayout container itself. Its editable child, if any, is reached through the
   * container, for example via getEditText.
   */
  @NonNull
  public final TextInputLayout axsUnverifiedEmailResendEmail;

  @NonNull
  public final LinearLayout axsUnverifiedEmailResendGroup;

  @NonNull
  public final Button axsUnverifiedEmailResumedButton;

  @NonNull
  public final TextView axsUnverifiedEmailResumedLabel;

  @NonNull
  public final ProgressBar axsUnverifiedEmailResumedLoader;

  @NonNull
  public final Button axsUnverifiedEmailSendEmail;

  @NonNull
  public final TextView axsUnverifiedEmailUnrecognizedDeviceDesc;

  private AxsAuthUnverifiedEmailFragmentBinding(@NonNull LinearLayout rootView, @NonNull AXSBanner axsUnverifiedEmailBanner, @NonNull LinearLayout axsUnverifiedEmailDescGroup, @NonNull TextView axsUnverifiedEmailPlainLabel, @NonNull ProgressBar axsUnverifiedEmailProgress, @NonNull TextInputLayout axsUnverifiedEmailResendEmail, @NonNull LinearLayout axsUnverifiedEmailResendGroup, @NonNull Button axsUnverifiedEmailResumedButton, @NonNull TextView axsUnverifiedEmailResumedLabel, @NonNull ProgressBar axsUnverifiedEmailResumedLoader, @NonNull Button axsUnverifiedEmailSendEmail, @NonNull TextView axsUnverifiedEmailUnrecognizedDeviceDesc) {
    this.rootView = rootView;
    this.axsUnverifiedEmailBanner = axsUnverifiedEmailBanner;
    this.axsUnverifiedEmailDescGroup = axsUnverifiedEmailDescGroup;
    this.axsUnverifiedEmailPlainLabel = axsUnverifiedEmailPlainLabel;
    this.axsUnverifiedEmailProgress = axsUnverifiedEmailProgress;
    this.axsUnverifiedEmailResendEmail = axsUnverifiedEmailResendEmail;
    this.axsUnverifiedEmailResendGroup = axsUnverifiedEmailResendGroup;
    this.axsUnverifiedEmailResumedButton = axsUnverifiedEmailResumedButton;
    this.axsUnverifiedEmailResumedLabel = axsUnverifiedEmailResumedLabel;
    this.axsUnverifiedEmailResumedLoader = axsUnverifiedEmailResumedLoader;
    this.axsUnverifiedEmailSendEmail = axsUnverifiedEmailSendEmail;
    this.axsUnverifiedEmailUnrecognizedDeviceDesc = axsUnverifiedEmailUnrecognizedDeviceDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthUnverifiedEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with a null parent means the root gets no layout parameters from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthUnverifiedEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment, when requested, is done by addView after
    // inflation, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.axs_auth_unverified_email_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null, because nothing
      // checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthUnverifiedEmailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup, so that a break leaves it naming the exact view that
      // was missing.
      id = R.id.axsUnverifiedEmailBanner;
      // findViewById searches the root and its descendants. Its generic return type lets the
      // result be assigned to AXSBanner without a cast, so a view of another type under this ID
      // throws ClassCastException here.
      AXSBanner axsUnverifiedEmailBanner = rootView.findViewById(id);
      if (axsUnverifiedEmailBanner == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailDescGroup;
      LinearLayout axsUnverifiedEmailDescGroup = rootView.findViewById(id);
      if (axsUnverifiedEmailDescGroup == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailPlainLabel;
      TextView axsUnverifiedEmailPlainLabel = rootView.findViewById(id);
      if (axsUnverifiedEmailPlainLabel == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailProgress;
      ProgressBar axsUnverifiedEmailProgress = rootView.findViewById(id);
      if (axsUnverifiedEmailProgress == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailResendEmail;
      TextInputLayout axsUnverifiedEmailResendEmail = rootView.findViewById(id);
      if (axsUnverifiedEmailResendEmail == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailResendGroup;
      LinearLayout axsUnverifiedEmailResendGroup = rootView.findViewById(id);
      if (axsUnverifiedEmailResendGroup == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailResumedButton;
      Button axsUnverifiedEmailResumedButton = rootView.findViewById(id);
      if (axsUnverifiedEmailResumedButton == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailResumedLabel;
      TextView axsUnverifiedEmailResumedLabel = rootView.findViewById(id);
      if (axsUnverifiedEmailResumedLabel == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailResumedLoader;
      ProgressBar axsUnverifiedEmailResumedLoader = rootView.findViewById(id);
      if (axsUnverifiedEmailResumedLoader == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailSendEmail;
      Button axsUnverifiedEmailSendEmail = rootView.findViewById(id);
      if (axsUnverifiedEmailSendEmail == null) {
        break missingId;
      }

      id = R.id.axsUnverifiedEmailUnrecognizedDeviceDesc;
      TextView axsUnverifiedEmailUnrecognizedDeviceDesc = rootView.findViewById(id);
      if (axsUnverifiedEmailUnrecognizedDeviceDesc == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The argument order must match the
      // constructor's parameter order, and the cast requires the root to be a LinearLayout.
      return new AxsAuthUnverifiedEmailFragmentBinding((LinearLayout) rootView, axsUnverifiedEmailBanner, axsUnverifiedEmailDescGroup, axsUnverifiedEmailPlainLabel, axsUnverifiedEmailProgress, axsUnverifiedEmailResendEmail, axsUnverifiedEmailResendGroup, axsUnverifiedEmailResumedButton, axsUnverifiedEmailResumedLabel, axsUnverifiedEmailResumedLoader, axsUnverifiedEmailSendEmail, axsUnverifiedEmailUnrecognizedDeviceDesc);
    }
    // Example: if the view with ID axsUnverifiedEmailResendGroup is absent, the checks for the
    // first five views pass and the sixth breaks out. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it. It signals a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
