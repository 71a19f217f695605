/*
 * Binds the fifteen child views of layout R.layout.axs_auth_signin_fragment, under a FrameLayout
 * root, to typed fields for the sign-in screen. inflate builds the layout and passes its root to
 * bind, or a caller can bind an existing view directly. bind looks up every ID in a fixed order
 * and casts each result to its field's type. It constructs the object only when all fifteen are
 * found; the first absent ID ends the lookups with an exception naming that ID.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAuthSigninFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must really be a FrameLayout, since bind casts the root before
   * constructing.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXSBanner axsSignInBanner;

  @NonNull
  public final Button axsSignInBtn;

  @NonNull
  public final ImageView axsSignInCloseBtn;

  /**
   * Held as a LinearLayout, so the view with this ID must be one or a subclass of it, or the cast
   * in bind throws.
   */
  @NonNull
  public final LinearLayout axsSignInContent;

  @NonNull
  public final TextInputLayout axsSignInEmail;

  @NonNull
  public final TextView axsSignInError;

  @NonNull
  public final TextView axsSignInMoreWays;

  @NonNull
  public final TextInputLayout axsSignInPassword;

  @NonNull
  public final ProgressBar axsSignInProgress;

  @NonNull
  public final TextView axsSignInResetPassword;

  @NonNull
  public final TextView axsSignInSdkLabel;

  @NonNull
  public final ImageView axsSignInSdkLogo;

  @NonNull
  public final TextView axsSignInSdkVersion;

  @NonNull
  public final TextView axsSignInSignUp;

  /**
   * Typed as plain View, so any widget with this ID passes bind with no cast. It only needs to
   * exist.
   */
  @NonNull
  public final View axsSignInTouchBlocker;

  /**
   * Only bind calls this, after null checks on every argument. As a result, all fifteen fields are
   * non-null for the life of the instance.
   */
  private AxsAuthSigninFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AXSBanner axsSignInBanner, @NonNull Button axsSignInBtn,
      @NonNull ImageView axsSignInCloseBtn, @NonNull LinearLayout axsSignInContent,
      @NonNull TextInputLayout axsSignInEmail, @NonNull TextView axsSignInError,
      @NonNull TextView axsSignInMoreWays, @NonNull TextInputLayout axsSignInPassword,
      @NonNull ProgressBar axsSignInProgress, @NonNull TextView axsSignInResetPassword,
      @NonNull TextView axsSignInSdkLabel, @NonNull ImageView axsSignInSdkLogo,
      @NonNull TextView axsSignInSdkVersion, @NonNull TextView axsSignInSignUp,
      @NonNull View axsSignInTouchBlocker) {
    this.rootView = rootView;
    this.axsSignInBanner = axsSignInBanner;
    this.axsSignInBtn = axsSignInBtn;
    this.axsSignInCloseBtn = axsSignInCloseBtn;
    this.axsSignInContent = axsSignInContent;
    this.axsSignInEmail = axsSignInEmail;
    this.axsSignInError = axsSignInError;
    this.axsSignInMoreWays = axsSignInMoreWays;
    this.axsSignInPassword = axsSignInPassword;
    this.axsSignInProgress = axsSignInProgress;
    this.axsSignInResetPassword = axsSignInResetPassword;
    this.axsSignInSdkLabel = axsSignInSdkLabel;
    this.axsSignInSdkLogo = axsSignInSdkLogo;
    this.axsSignInSdkVersion = axsSignInSdkVersion;
    this.axsSignInSignUp = axsSignInSignUp;
    this.axsSignInTouchBlocker = axsSignInTouchBlocker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment. The root then has no
   * parent-derived layout params.
   */
  @NonNull
  public static AxsAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the FrameLayout root that bind casts. With
    // true, inflate would return the parent, and the cast could fail. A true attachToParent needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.axs_auth_signin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthSigninFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Each step writes id before its lookup, so a break carries the failing ID to the throw below.
    // For example, if the banner, button, close button and content are found but axsSignInEmail is
    // not, the loop stops at the fifth check. The exception then names axsSignInEmail, and later
    // views such as axsSignInPassword are never looked up.
    missingId: {
      id = R.id.axsSignInBanner;
      AXSBanner axsSignInBanner = (AXSBanner) rootView.findViewById(id);
      if (axsSignInBanner == null) {
        break missingId;
      }

      id = R.id.axsSignInBtn;
      Button axsSignInBtn = (Button) rootView.findViewById(id);
      if (axsSignInBtn == null) {
        break missingId;
      }

      id = R.id.axsSignInCloseBtn;
      ImageView axsSignInCloseBtn = (ImageView) rootView.findViewById(id);
      if (axsSignInCloseBtn == null) {
        break missingId;
      }

      id = R.id.axsSignInContent;
      LinearLayout axsSignInContent = (LinearLayout) rootView.findViewById(id);
      if (axsSignInContent == null) {
        break missingId;
      }

      id = R.id.axsSignInEmail;
      TextInputLayout axsSignInEmail = (TextInputLayout) rootView.findViewById(id);
      if (axsSignInEmail == null) {
        break missingId;
      }

      id = R.id.axsSignInError;
      TextView axsSignInError = (TextView) rootView.findViewById(id);
      if (axsSignInError == null) {
        break missingId;
      }

      id = R.id.axsSignInMoreWays;
      TextView axsSignInMoreWays = (TextView) rootView.findViewById(id);
      if (axsSignInMoreWays == null) {
        break missingId;
      }

      id = R.id.axsSignInPassword;
      TextInputLayout axsSignInPassword = (TextInputLayout) rootView.findViewById(id);
      if (axsSignInPassword == null) {
        break missingId;
      }

      id = R.id.axsSignInProgress;
      ProgressBar axsSignInProgress = (ProgressBar) rootView.findViewById(id);
      if (axsSignInProgress == null) {
        break missingId;
      }

      id = R.id.axsSignInResetPassword;
      TextView axsSignInResetPassword = (TextView) rootView.findViewById(id);
      if (axsSignInResetPassword == null) {
        break missingId;
      }

      id = R.id.axsSignInSdkLabel;
      TextView axsSignInSdkLabel = (TextView) rootView.findViewById(id);
      if (axsSignInSdkLabel == null) {
        break missingId;
      }

      id = R.id.axsSignInSdkLogo;
      ImageView axsSignInSdkLogo = (ImageView) rootView.findViewById(id);
      if (axsSignInSdkLogo == null) {
        break missingId;
      }

      id = R.id.axsSignInSdkVersion;
      TextView axsSignInSdkVersion = (TextView) rootView.findViewById(id);
      if (axsSignInSdkVersion == null) {
        break missingId;
      }

      id = R.id.axsSignInSignUp;
      TextView axsSignInSignUp = (TextView) rootView.findViewById(id);
      if (axsSignInSignUp == null) {
        break missingId;
      }

      id = R.id.axsSignInTouchBlocker;
      // No cast here, because the field is typed as View.
      View axsSignInTouchBlocker = rootView.findViewById(id);
      if (axsSignInTouchBlocker == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The FrameLayout cast of the root
      // is the last thing that can still fail.
      return new AxsAuthSigninFragmentBinding((FrameLayout) rootView, axsSignInBanner, axsSignInBtn,
          axsSignInCloseBtn, axsSignInContent, axsSignInEmail, axsSignInError, axsSignInMoreWays,
          axsSignInPassword, axsSignInProgress, axsSignInResetPassword, axsSignInSdkLabel,
          axsSignInSdkLogo, axsSignInSdkVersion, axsSignInSignUp, axsSignInTouchBlocker);
    }
    // Resolves the failing ID to its resource name for the message. The exception is a
    // NullPointerException, so callers catching that type will also catch this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
