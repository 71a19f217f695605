/*
 * Gives typed access to the new-password layout. inflate builds the tree, optionally attaches it,
 * and passes the root to bind. bind looks up six views in field order: the banner, the confirm
 * button, the two password input layouts, the content group and the progress bar. A binding is
 * created only when every lookup succeeds. Otherwise a NullPointerException reports the first id
 * not found, so callers can rely on every field being non-null.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAuthNewPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXSBanner axsNewPasswordBanner;

  @NonNull
  public final Button axsNewPasswordConfirmBtn;

  @NonNull
  public final TextInputLayout axsNewPasswordConfirmPassword;

  @NonNull
  public final LinearLayout axsNewPasswordContentGroup;

  @NonNull
  public final TextInputLayout axsNewPasswordPassword;

  @NonNull
  public final ProgressBar axsNewPasswordProgress;

  private AxsAuthNewPasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AXSBanner axsNewPasswordBanner, @NonNull Button axsNewPasswordConfirmBtn,
      @NonNull TextInputLayout axsNewPasswordConfirmPassword,
      @NonNull LinearLayout axsNewPasswordContentGroup,
      @NonNull TextInputLayout axsNewPasswordPassword, @NonNull ProgressBar axsNewPasswordProgress) {
    this.rootView = rootView;
    this.axsNewPasswordBanner = axsNewPasswordBanner;
    this.axsNewPasswordConfirmBtn = axsNewPasswordConfirmBtn;
    this.axsNewPasswordConfirmPassword = axsNewPasswordConfirmPassword;
    this.axsNewPasswordContentGroup = axsNewPasswordContentGroup;
    this.axsNewPasswordPassword = axsNewPasswordPassword;
    this.axsNewPasswordProgress = axsNewPasswordProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthNewPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the returned root is detached and has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthNewPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, which leaves attaching to the addView call
    // below. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.axs_auth_new_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthNewPasswordFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // A break leaves the labeled block with id still holding the failed lookup. For example, if
    // axsNewPasswordContentGroup is missing, the first three lookups succeed and the thrown
    // message names R.id.axsNewPasswordContentGroup.
    missingId: {
      id = R.id.axsNewPasswordBanner;
      AXSBanner axsNewPasswordBanner = rootView.findViewById(id);
      if (axsNewPasswordBanner == null) {
        break missingId;
      }

      id = R.id.axsNewPasswordConfirmBtn;
      Button axsNewPasswordConfirmBtn = rootView.findViewById(id);
      if (axsNewPasswordConfirmBtn == null) {
        break missingId;
      }

      id = R.id.axsNewPasswordConfirmPassword;
      TextInputLayout axsNewPasswordConfirmPassword = rootView.findViewById(id);
      if (axsNewPasswordConfirmPassword == null) {
        break missingId;
      }

      id = R.id.axsNewPasswordContentGroup;
      LinearLayout axsNewPasswordContentGroup = rootView.findViewById(id);
      if (axsNewPasswordContentGroup == null) {
        break missingId;
      }

      id = R.id.axsNewPasswordPassword;
      TextInputLayout axsNewPasswordPassword = rootView.findViewById(id);
      if (axsNewPasswordPassword == null) {
        break missingId;
      }

      id = R.id.axsNewPasswordProgress;
      ProgressBar axsNewPasswordProgress = rootView.findViewById(id);
      if (axsNewPasswordProgress == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The root given to bind must be a
      // LinearLayout for the cast to succeed.
      return new AxsAuthNewPasswordFragmentBinding((LinearLayout) rootView, axsNewPasswordBanner,
          axsNewPasswordConfirmBtn, axsNewPasswordConfirmPassword, axsNewPasswordContentGroup,
          axsNewPasswordPassword, axsNewPasswordProgress);
    }
    // getResourceName maps the failed id to its resource name so the message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
