/*
 * Wraps the names layout in a binding object that holds its root and two TextInputLayout fields
 * for a recipient's first and last name. Both inflate overloads lead to bind, which finds each
 * child by ID. If any child is absent, bind throws a NullPointerException naming that ID, so a
 * caller gets a binding with every field set or no binding at all.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the names layout from the view that includes it, which is kept as the root.
 */
public final class AxsTicketsTransferFlashTicketsNamesIncludeBinding implements ViewBinding {
  /**
   * Held as a plain View with no cast, so bind accepts a root of any view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout axsTransferFlashTicketsRecipientFirstName;

  @NonNull
  public final TextInputLayout axsTransferFlashTicketsRecipientLastName;

  private AxsTicketsTransferFlashTicketsNamesIncludeBinding(@NonNull View rootView, @NonNull TextInputLayout axsTransferFlashTicketsRecipientFirstName, @NonNull TextInputLayout axsTransferFlashTicketsRecipientLastName) {
    this.rootView = rootView;
    this.axsTransferFlashTicketsRecipientFirstName = axsTransferFlashTicketsRecipientFirstName;
    this.axsTransferFlashTicketsRecipientLastName = axsTransferFlashTicketsRecipientLastName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters from the XML have no parent to be
   * resolved against and the view stays detached.
   */
  @NonNull
  public static AxsTicketsTransferFlashTicketsNamesIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build layout parameters, and attaching is done by
   * addView here. Passing attachToParent true with a null parent therefore throws a
   * NullPointerException.
   */
  @NonNull
  public static AxsTicketsTransferFlashTicketsNamesIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_tickets_transfer_flash_tickets_names_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsTransferFlashTicketsNamesIncludeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first name, then last name. The labeled break leaves id holding the ID that
    // failed, so a missing last-name view puts the last-name ID in the message.
    missingId: {
      id = R.id.axsTransferFlashTicketsRecipientFirstName;
      TextInputLayout axsTransferFlashTicketsRecipientFirstName = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecipientFirstName == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsRecipientLastName;
      TextInputLayout axsTransferFlashTicketsRecipientLastName = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecipientLastName == null) {
        break missingId;
      }

      return new AxsTicketsTransferFlashTicketsNamesIncludeBinding(rootView, axsTransferFlashTicketsRecipientFirstName, axsTransferFlashTicketsRecipientLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
