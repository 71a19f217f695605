/*
 * Binds the small include layout that holds the first-name and last-name TextInputLayouts. bind
 * looks up both ids under the given view and builds the binding only if both are found; otherwise
 * it throws a NullPointerException naming the missing one. The root is kept as a plain View, so
 * bind never casts it.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAuthSignupNamesIncludeBinding implements ViewBinding {
  /**
   * Because the type is a plain View, any root class the layout uses is accepted, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout axsSignUpFirstName;

  @NonNull
  public final TextInputLayout axsSignUpLastName;

  private AxsAuthSignupNamesIncludeBinding(@NonNull View rootView, @NonNull TextInputLayout axsSignUpFirstName, @NonNull TextInputLayout axsSignUpLastName) {
    this.rootView = rootView;
    this.axsSignUpFirstName = axsSignUpFirstName;
    this.axsSignUpLastName = axsSignUpLastName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthSignupNamesIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthSignupNamesIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_auth_signup_names_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthSignupNamesIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.axsSignUpFirstName;
      TextInputLayout axsSignUpFirstName = rootView.findViewById(id);
      if (axsSignUpFirstName == null) {
        break missingId;
      }

      id = R.id.axsSignUpLastName;
      TextInputLayout axsSignUpLastName = rootView.findViewById(id);
      if (axsSignUpLastName == null) {
        break missingId;
      }

      // Example: if axsSignUpFirstName is found but axsSignUpLastName is not, id holds the
      // last-name id when the block is left, and the message names it.
      return new AxsAuthSignupNamesIncludeBinding(rootView, axsSignUpFirstName, axsSignUpLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
