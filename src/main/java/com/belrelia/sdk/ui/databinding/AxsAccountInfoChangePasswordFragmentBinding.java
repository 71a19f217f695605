/*
 * Binds the change-password layout to typed fields so callers reach its banner, two password
 * inputs, save button and progress bar without looking them up. Either inflate overload builds the
 * view tree and passes its root to bind. bind can also be given a root inflated elsewhere; it
 * finds each required child and creates the instance through the private constructor. The instance
 * keeps only these final view references, and the content field is the same scroll view that
 * getRoot returns.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAccountInfoChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AXSBanner axsChangePasswordBanner;

  @NonNull
  public final ScrollView axsChangePasswordContent;

  @NonNull
  public final TextInputLayout axsChangePasswordNew;

  @NonNull
  public final TextInputLayout axsChangePasswordRepeat;

  @NonNull
  public final Button axsChangePasswordSaveBtn;

  @NonNull
  public final ProgressBar axsChangePasswordSaveProgress;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private AxsAccountInfoChangePasswordFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AXSBanner axsChangePasswordBanner, @NonNull ScrollView axsChangePasswordContent,
      @NonNull TextInputLayout axsChangePasswordNew, @NonNull TextInputLayout axsChangePasswordRepeat,
      @NonNull Button axsChangePasswordSaveBtn, @NonNull ProgressBar axsChangePasswordSaveProgress) {
    this.rootView = rootView;
    this.axsChangePasswordBanner = axsChangePasswordBanner;
    this.axsChangePasswordContent = axsChangePasswordContent;
    this.axsChangePasswordNew = axsChangePasswordNew;
    this.axsChangePasswordRepeat = axsChangePasswordRepeat;
    this.axsChangePasswordSaveBtn = axsChangePasswordSaveBtn;
    this.axsChangePasswordSaveProgress = axsChangePasswordSaveProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached nowhere.
   */
  @NonNull
  public static AxsAccountInfoChangePasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountInfoChangePasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent only to create the
    // root's layout parameters; any attaching is done by the next step. If attachToParent is true,
    // parent must be non-null or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.axs_account_info_change_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountInfoChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.axsChangePasswordBanner;
      AXSBanner axsChangePasswordBanner = rootView.findViewById(id);
      if (axsChangePasswordBanner == null) {
        break missingId;
      }

      // The content field is the root itself, cast rather than looked up, so a root that is not a
      // ScrollView fails here with ClassCastException before any later lookup runs.
      ScrollView axsChangePasswordContent = (ScrollView) rootView;

      id = R.id.axsChangePasswordNew;
      TextInputLayout axsChangePasswordNew = rootView.findViewById(id);
      if (axsChangePasswordNew == null) {
        break missingId;
      }

      id = R.id.axsChangePasswordRepeat;
      TextInputLayout axsChangePasswordRepeat = rootView.findViewById(id);
      if (axsChangePasswordRepeat == null) {
        break missingId;
      }

      id = R.id.axsChangePasswordSaveBtn;
      Button axsChangePasswordSaveBtn = rootView.findViewById(id);
      if (axsChangePasswordSaveBtn == null) {
        break missingId;
      }

      id = R.id.axsChangePasswordSaveProgress;
      ProgressBar axsChangePasswordSaveProgress = rootView.findViewById(id);
      if (axsChangePasswordSaveProgress == null) {
        break missingId;
      }

      return new AxsAccountInfoChangePasswordFragmentBinding((ScrollView) rootView,
          axsChangePasswordBanner, axsChangePasswordContent, axsChangePasswordNew,
          axsChangePasswordRepeat, axsChangePasswordSaveBtn, axsChangePasswordSaveProgress);
    }
    // Only a break reaches this line, so id still holds the first lookup that returned null. If
    // both the new and repeat inputs are absent, the break happens at the new-password lookup and
    // only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
