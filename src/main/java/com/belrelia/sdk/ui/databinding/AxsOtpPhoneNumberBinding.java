/*
 * Gives typed access to the eleven views of the axs_otp_phone_number layout, each held in a final
 * field, so callers need no further findViewById calls. Callers either call inflate, which builds
 * the layout and passes its root to bind, or call bind on a root they already have. bind looks up
 * each view in a fixed order and stops at the first one that is absent, naming it in a
 * NullPointerException. The root must be a LinearLayout, and getRoot hands back that same object.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.hbb20.CountryCodePicker;

/**
 * The constructor is private, so every instance comes from bind, and every field has already
 * passed a null check.
 */
public final class AxsOtpPhoneNumberBinding implements ViewBinding {
  /**
   * The top view of the layout; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this is set once in the constructor and never reassigned, so it
   * stays tied to the one view tree that was bound.
   */
  @NonNull
  public final CountryCodePicker axsOtpCountryCodePicker;

  @NonNull
  public final AXSBanner axsOtpPhoneNumberBanner;

  @NonNull
  public final FrameLayout axsOtpPhoneNumberButtons;

  @NonNull
  public final TextView axsOtpPhoneNumberExplanation;

  @NonNull
  public final EditText axsOtpPhoneNumberInput;

  @NonNull
  public final LinearLayout axsOtpPhoneNumberInputGroup;

  @NonNull
  public final ProgressBar axsOtpPhoneNumberProgress;

  @NonNull
  public final Button axsOtpPhoneNumberSendViaCallBtn;

  @NonNull
  public final Button axsOtpPhoneNumberSendViaSmsBtn;

  @NonNull
  public final TextView axsOtpPhoneNumberSwitchToCallBtn;

  @NonNull
  public final TextView axsOtpPhoneNumberSwitchToSmsBtn;

  private AxsOtpPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker axsOtpCountryCodePicker,
      @NonNull AXSBanner axsOtpPhoneNumberBanner, @NonNull FrameLayout axsOtpPhoneNumberButtons,
      @NonNull TextView axsOtpPhoneNumberExplanation, @NonNull EditText axsOtpPhoneNumberInput,
      @NonNull LinearLayout axsOtpPhoneNumberInputGroup,
      @NonNull ProgressBar axsOtpPhoneNumberProgress,
      @NonNull Button axsOtpPhoneNumberSendViaCallBtn,
      @NonNull Button axsOtpPhoneNumberSendViaSmsBtn,
      @NonNull TextView axsOtpPhoneNumberSwitchToCallBtn,
      @NonNull TextView axsOtpPhoneNumberSwitchToSmsBtn) {
    this.rootView = rootView;
    this.axsOtpCountryCodePicker = axsOtpCountryCodePicker;
    this.axsOtpPhoneNumberBanner = axsOtpPhoneNumberBanner;
    this.axsOtpPhoneNumberButtons = axsOtpPhoneNumberButtons;
    this.axsOtpPhoneNumberExplanation = axsOtpPhoneNumberExplanation;
    this.axsOtpPhoneNumberInput = axsOtpPhoneNumberInput;
    this.axsOtpPhoneNumberInputGroup = axsOtpPhoneNumberInputGroup;
    this.axsOtpPhoneNumberProgress = axsOtpPhoneNumberProgress;
    this.axsOtpPhoneNumberSendViaCallBtn = axsOtpPhoneNumberSendViaCallBtn;
    this.axsOtpPhoneNumberSendViaSmsBtn = axsOtpPhoneNumberSendViaSmsBtn;
    this.axsOtpPhoneNumberSwitchToCallBtn = axsOtpPhoneNumberSwitchToCallBtn;
    this.axsOtpPhoneNumberSwitchToSmsBtn = axsOtpPhoneNumberSwitchToSmsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsOtpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and the caller must
    // add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsOtpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; a non-null parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.axs_otp_phone_number, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsOtpPhoneNumberBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set to the lookup that failed.
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first, here the
      // country code picker, is reported.
      id = R.id.axsOtpCountryCodePicker;
      // findViewById searches rootView and its descendants; if a view under this id has another
      // class, assigning it here throws ClassCastException instead of reaching the null check.
      CountryCodePicker axsOtpCountryCodePicker = rootView.findViewById(id);
      if (axsOtpCountryCodePicker == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberBanner;
      AXSBanner axsOtpPhoneNumberBanner = rootView.findViewById(id);
      if (axsOtpPhoneNumberBanner == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberButtons;
      FrameLayout axsOtpPhoneNumberButtons = rootView.findViewById(id);
      if (axsOtpPhoneNumberButtons == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberExplanation;
      TextView axsOtpPhoneNumberExplanation = rootView.findViewById(id);
      if (axsOtpPhoneNumberExplanation == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberInput;
      EditText axsOtpPhoneNumberInput = rootView.findViewById(id);
      if (axsOtpPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberInputGroup;
      LinearLayout axsOtpPhoneNumberInputGroup = rootView.findViewById(id);
      if (axsOtpPhoneNumberInputGroup == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberProgress;
      ProgressBar axsOtpPhoneNumberProgress = rootView.findViewById(id);
      if (axsOtpPhoneNumberProgress == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberSendViaCallBtn;
      Button axsOtpPhoneNumberSendViaCallBtn = rootView.findViewById(id);
      if (axsOtpPhoneNumberSendViaCallBtn == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberSendViaSmsBtn;
      Button axsOtpPhoneNumberSendViaSmsBtn = rootView.findViewById(id);
      if (axsOtpPhoneNumberSendViaSmsBtn == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberSwitchToCallBtn;
      TextView axsOtpPhoneNumberSwitchToCallBtn = rootView.findViewById(id);
      if (axsOtpPhoneNumberSwitchToCallBtn == null) {
        break missingId;
      }

      id = R.id.axsOtpPhoneNumberSwitchToSmsBtn;
      TextView axsOtpPhoneNumberSwitchToSmsBtn = rootView.findViewById(id);
      if (axsOtpPhoneNumberSwitchToSmsBtn == null) {
        break missingId;
      }

      // This cast runs only after all eleven lookups succeed, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new AxsOtpPhoneNumberBinding((LinearLayout) rootView, axsOtpCountryCodePicker,
          axsOtpPhoneNumberBanner, axsOtpPhoneNumberButtons, axsOtpPhoneNumberExplanation,
          axsOtpPhoneNumberInput, axsOtpPhoneNumberInputGroup, axsOtpPhoneNumberProgress,
          axsOtpPhoneNumberSendViaCallBtn, axsOtpPhoneNumberSendViaSmsBtn,
          axsOtpPhoneNumberSwitchToCallBtn, axsOtpPhoneNumberSwitchToSmsBtn);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws here, so callers never get a partly filled
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
