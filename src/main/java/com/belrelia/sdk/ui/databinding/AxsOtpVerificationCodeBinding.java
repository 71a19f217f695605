/*
 * Holds the eight views of the axs_otp_verification_code layout as final fields under a
 * LinearLayout root. inflate creates the layout and passes its root to bind, and bind can also be
 * called directly on an existing root. bind checks each view in order and throws on the first one
 * missing, naming it by resource name, so every binding it returns has all fields set.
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

/**
 * Only bind can construct this class, so a binding with a missing view never exists.
 */
public final class AxsOtpVerificationCodeBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXSBanner axsOtpVerificationCodeBanner;

  @NonNull
  public final Button axsOtpVerificationCodeContinueBtn;

  @NonNull
  public final TextView axsOtpVerificationCodeExplanation;

  /**
   * Holds the Material TextInputLayout wrapper, not the text field inside it; the entered text is
   * reached through its getEditText.
   */
  @NonNull
  public final TextInputLayout axsOtpVerificationCodeInput;

  @NonNull
  public final ProgressBar axsOtpVerificationCodeProgress;

  @NonNull
  public final TextView axsOtpVerificationCodeSendNewCodeBlocked;

  @NonNull
  public final TextView axsOtpVerificationCodeSendNewCodeBtn;

  @NonNull
  public final ProgressBar axsOtpVerificationCodeSendNewCodeProgress;

  private AxsOtpVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AXSBanner axsOtpVerificationCodeBanner,
      @NonNull Button axsOtpVerificationCodeContinueBtn,
      @NonNull TextView axsOtpVerificationCodeExplanation,
      @NonNull TextInputLayout axsOtpVerificationCodeInput,
      @NonNull ProgressBar axsOtpVerificationCodeProgress,
      @NonNull TextView axsOtpVerificationCodeSendNewCodeBlocked,
      @NonNull TextView axsOtpVerificationCodeSendNewCodeBtn,
      @NonNull ProgressBar axsOtpVerificationCodeSendNewCodeProgress) {
    this.rootView = rootView;
    this.axsOtpVerificationCodeBanner = axsOtpVerificationCodeBanner;
    this.axsOtpVerificationCodeContinueBtn = axsOtpVerificationCodeContinueBtn;
    this.axsOtpVerificationCodeExplanation = axsOtpVerificationCodeExplanation;
    this.axsOtpVerificationCodeInput = axsOtpVerificationCodeInput;
    this.axsOtpVerificationCodeProgress = axsOtpVerificationCodeProgress;
    this.axsOtpVerificationCodeSendNewCodeBlocked = axsOtpVerificationCodeSendNewCodeBlocked;
    this.axsOtpVerificationCodeSendNewCodeBtn = axsOtpVerificationCodeSendNewCodeBtn;
    this.axsOtpVerificationCodeSendNewCodeProgress = axsOtpVerificationCodeSendNewCodeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsOtpVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped until the caller places it
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsOtpVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind, while
    // a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.axs_otp_verification_code, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsOtpVerificationCodeBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past the return to the code after this block, with id naming the view
    // that failed.
    missingId: {
      // The banner is checked first, so when several views are absent the banner's id is the one
      // reported.
      id = R.id.axsOtpVerificationCodeBanner;
      AXSBanner axsOtpVerificationCodeBanner = rootView.findViewById(id);
      if (axsOtpVerificationCodeBanner == null) {
        break missingId;
      }

      id = R.id.axsOtpVerificationCodeContinueBtn;
      Button axsOtpVerificationCodeContinueBtn = rootView.findViewById(id);
      if (axsOtpVerificationCodeContinueBtn == null) {
        break missingId;
      }

      id = R.id.axsOtpVerificationCodeExplanation;
      TextView axsOtpVerificationCodeExplanation = rootView.findViewById(id);
      if (axsOtpVerificationCodeExplanation == null) {
        break missingId;
      }

      id = R.id.axsOtpVerificationCodeInput;
      // A view under this id that is not a TextInputLayout fails the assignment with
      // ClassCastException rather than the null check.
      TextInputLayout axsOtpVerificationCodeInput = rootView.findViewById(id);
      if (axsOtpVerificationCodeInput == null) {
        break missingId;
      }

      id = R.id.axsOtpVerificationCodeProgress;
      ProgressBar axsOtpVerificationCodeProgress = rootView.findViewById(id);
      if (axsOtpVerificationCodeProgress == null) {
        break missingId;
      }

      id = R.id.axsOtpVerificationCodeSendNewCodeBlocked;
      TextView axsOtpVerificationCodeSendNewCodeBlocked = rootView.findViewById(id);
      if (axsOtpVerificationCodeSendNewCodeBlocked == null) {
        break missingId;
      }

      id = R.id.axsOtpVerificationCodeSendNewCodeBtn;
      TextView axsOtpVerificationCodeSendNewCodeBtn = rootView.findViewById(id);
      if (axsOtpVerificationCodeSendNewCodeBtn == null) {
        break missingId;
      }

      id = R.id.axsOtpVerificationCodeSendNewCodeProgress;
      ProgressBar axsOtpVerificationCodeSendNewCodeProgress = rootView.findViewById(id);
      if (axsOtpVerificationCodeSendNewCodeProgress == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new AxsOtpVerificationCodeBinding((LinearLayout) rootView,
          axsOtpVerificationCodeBanner, axsOtpVerificationCodeContinueBtn,
          axsOtpVerificationCodeExplanation, axsOtpVerificationCodeInput,
          axsOtpVerificationCodeProgress, axsOtpVerificationCodeSendNewCodeBlocked,
          axsOtpVerificationCodeSendNewCodeBtn, axsOtpVerificationCodeSendNewCodeProgress);
    }
    // Turns the int id into its "package:type/entry" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
