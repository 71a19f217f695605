/*
 * Gives typed access to the views of the forgot-password layout. inflate builds the view tree and
 * hands its root to bind, which finds five views by id and stores them in final fields of a new
 * binding. Callers can either inflate a new tree or call bind on a tree that already exists, and
 * both paths end in the same lookup. bind throws before it creates any binding if a view is
 * missing, so a returned binding never holds a null field.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAuthForgotPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXSBanner axsForgotPasswordBanner;

  @NonNull
  public final TextInputLayout axsForgotPasswordEmail;

  @NonNull
  public final ProgressBar axsForgotPasswordProgress;

  @NonNull
  public final Button axsForgotPasswordResetBtn;

  @NonNull
  public final View axsForgotPasswordTouchBlocker;

  private AxsAuthForgotPasswordFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AXSBanner axsForgotPasswordBanner, @NonNull TextInputLayout axsForgotPasswordEmail,
      @NonNull ProgressBar axsForgotPasswordProgress, @NonNull Button axsForgotPasswordResetBtn,
      @NonNull View axsForgotPasswordTouchBlocker) {
    this.rootView = rootView;
    this.axsForgotPasswordBanner = axsForgotPasswordBanner;
    this.axsForgotPasswordEmail = axsForgotPasswordEmail;
    this.axsForgotPasswordProgress = axsForgotPasswordProgress;
    this.axsForgotPasswordResetBtn = axsForgotPasswordResetBtn;
    this.axsForgotPasswordTouchBlocker = axsForgotPasswordTouchBlocker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that match
    // the parent without adding the view. Attaching is done separately below, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.axs_auth_forgot_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthForgotPasswordFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so the first missing view is the one reported. For example, if
    // the banner is found but the email field is not, id still holds R.id.axsForgotPasswordEmail
    // when the block is left.
    missingId: {
      id = R.id.axsForgotPasswordBanner;
      AXSBanner axsForgotPasswordBanner = rootView.findViewById(id);
      if (axsForgotPasswordBanner == null) {
        break missingId;
      }

      id = R.id.axsForgotPasswordEmail;
      TextInputLayout axsForgotPasswordEmail = rootView.findViewById(id);
      if (axsForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.axsForgotPasswordProgress;
      ProgressBar axsForgotPasswordProgress = rootView.findViewById(id);
      if (axsForgotPasswordProgress == null) {
        break missingId;
      }

      id = R.id.axsForgotPasswordResetBtn;
      Button axsForgotPasswordResetBtn = rootView.findViewById(id);
      if (axsForgotPasswordResetBtn == null) {
        break missingId;
      }

      id = R.id.axsForgotPasswordTouchBlocker;
      View axsForgotPasswordTouchBlocker = rootView.findViewById(id);
      if (axsForgotPasswordTouchBlocker == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The cast requires the view
      // passed to bind to be a FrameLayout, and any other type fails with ClassCastException.
      return new AxsAuthForgotPasswordFragmentBinding((FrameLayout) rootView, axsForgotPasswordBanner,
          axsForgotPasswordEmail, axsForgotPasswordProgress, axsForgotPasswordResetBtn,
          axsForgotPasswordTouchBlocker);
    }
    // getResourceName turns the id kept from the failed step into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
