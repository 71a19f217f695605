/*
 * Binds the two name inputs of an included layout. inflate adds the layout's views straight into a
 * caller-supplied container and then binds against that container. bind can also be given any view
 * that already contains both inputs.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAccountInfoNameIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout axsAccountInfoFirstName;

  @NonNull
  public final TextInputLayout axsAccountInfoLastName;

  private AxsAccountInfoNameIncludeBinding(@NonNull View rootView,
      @NonNull TextInputLayout axsAccountInfoFirstName,
      @NonNull TextInputLayout axsAccountInfoLastName) {
    this.rootView = rootView;
    this.axsAccountInfoFirstName = axsAccountInfoFirstName;
    this.axsAccountInfoLastName = axsAccountInfoLastName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountInfoNameIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. bind
    // therefore searches parent, which may hold other children too, and getRoot returns parent
    // rather than a view from this layout.
    inflater.inflate(R.layout.axs_account_info_name_include, parent);
    return bind(parent);
  }

  @NonNull
  public static AxsAccountInfoNameIncludeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.axsAccountInfoFirstName;
      TextInputLayout axsAccountInfoFirstName = rootView.findViewById(id);
      if (axsAccountInfoFirstName == null) {
        break missingId;
      }

      id = R.id.axsAccountInfoLastName;
      TextInputLayout axsAccountInfoLastName = rootView.findViewById(id);
      if (axsAccountInfoLastName == null) {
        break missingId;
      }

      return new AxsAccountInfoNameIncludeBinding(rootView, axsAccountInfoFirstName,
          axsAccountInfoLastName);
    }
    // If the first-name input is missing, the break happens before the last-name lookup, so only
    // the first-name id is named even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
