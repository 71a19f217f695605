/*
 * Binds two TextInputLayouts from a layout that is inflated straight into an existing parent.
 * inflate requires a non-null parent, inflates the layout into it attached, and then binds against
 * the parent itself, so getRoot returns that parent rather than a view created here. bind finds
 * both inputs anywhere under the given view and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAccountBankAddAccountNamesIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout axsAddBankAccountFirstName;

  @NonNull
  public final TextInputLayout axsAddBankAccountLastName;

  private AxsAccountBankAddAccountNamesIncludeBinding(@NonNull View rootView,
      @NonNull TextInputLayout axsAddBankAccountFirstName,
      @NonNull TextInputLayout axsAddBankAccountLastName) {
    this.rootView = rootView;
    this.axsAddBankAccountFirstName = axsAddBankAccountFirstName;
    this.axsAddBankAccountLastName = axsAddBankAccountLastName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankAddAccountNamesIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // No parent-free overload exists, and a null parent is rejected here before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become parent's children. Its
    // return value is not needed because bind searches parent, and IDs should therefore be unique
    // within that whole subtree.
    inflater.inflate(R.layout.axs_account_bank_add_account_names_include, parent);
    return bind(parent);
  }

  @NonNull
  public static AxsAccountBankAddAccountNamesIncludeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.axsAddBankAccountFirstName;
      TextInputLayout axsAddBankAccountFirstName = (TextInputLayout) rootView.findViewById(id);
      if (axsAddBankAccountFirstName == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountLastName;
      TextInputLayout axsAddBankAccountLastName = (TextInputLayout) rootView.findViewById(id);
      if (axsAddBankAccountLastName == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as the root.
      return new AxsAccountBankAddAccountNamesIncludeBinding(rootView,
          axsAddBankAccountFirstName, axsAddBankAccountLastName);
    }
    // Reached by a break: if the first-name input is found but the last-name input is not, id is
    // R.id.axsAddBankAccountLastName and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
