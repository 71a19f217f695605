/*
 * Binds the two recipient name input fields of a layout that is inflated directly into a caller's
 * container instead of into a root of its own. inflate adds the layout's views to the given parent
 * and then passes that parent to bind. bind looks up both fields by ID and throws with the missing
 * view's resource name if either one is absent, so the parent becomes the binding's root.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsTicketsShareETicketNameIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout axsShareETicketsRecipientFirstName;

  @NonNull
  public final TextInputLayout axsShareETicketsRecipientLastName;

  private AxsTicketsShareETicketNameIncludeBinding(@NonNull View rootView,
      @NonNull TextInputLayout axsShareETicketsRecipientFirstName,
      @NonNull TextInputLayout axsShareETicketsRecipientLastName) {
    this.rootView = rootView;
    this.axsShareETicketsRecipientFirstName = axsShareETicketsRecipientFirstName;
    this.axsShareETicketsRecipientLastName = axsShareETicketsRecipientLastName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsShareETicketNameIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added into it, and without one there
    // would be no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.axs_tickets_share_e_ticket_name_include, parent);
    // The container is bound, not a view taken from the layout, so getRoot later returns the same
    // parent the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static AxsTicketsShareETicketNameIncludeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break from this block leaves id naming the first
    // view that was not found, and the code after the block turns that ID into a readable name.
    missingId: {
      id = R.id.axsShareETicketsRecipientFirstName;
      TextInputLayout axsShareETicketsRecipientFirstName = rootView.findViewById(id);
      if (axsShareETicketsRecipientFirstName == null) {
        break missingId;
      }

      id = R.id.axsShareETicketsRecipientLastName;
      TextInputLayout axsShareETicketsRecipientLastName = rootView.findViewById(id);
      if (axsShareETicketsRecipientLastName == null) {
        break missingId;
      }

      return new AxsTicketsShareETicketNameIncludeBinding(rootView,
          axsShareETicketsRecipientFirstName, axsShareETicketsRecipientLastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
