/*
 * Binds the screen that collects details for sharing tickets: an event header, a ticket list, a
 * recipient email field with an add-from-contacts control, two step labels and a continue button,
 * all under a LinearLayout root. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each child by ID in a fixed order and returns a binding that holds them as
 * public final fields. If a child is missing, bind stops at the first one and throws with that
 * ID's resource name, so it never returns a partly filled binding.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSEventView;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsTicketsShareETicketsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout axsShareETicketsContent;

  @NonNull
  public final Button axsShareETicketsContinueBtn;

  @NonNull
  public final AXSEventView axsShareETicketsEvent;

  @NonNull
  public final RecyclerView axsShareETicketsList;

  @NonNull
  public final TextView axsShareETicketsRecipientAddFromContactsBtn;

  @NonNull
  public final TextInputLayout axsShareETicketsRecipientEmail;

  @NonNull
  public final TextView axsShareETicketsStepOne;

  @NonNull
  public final TextView axsShareETicketsStepTwo;

  private AxsTicketsShareETicketsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout axsShareETicketsContent, @NonNull Button axsShareETicketsContinueBtn,
      @NonNull AXSEventView axsShareETicketsEvent, @NonNull RecyclerView axsShareETicketsList,
      @NonNull TextView axsShareETicketsRecipientAddFromContactsBtn,
      @NonNull TextInputLayout axsShareETicketsRecipientEmail,
      @NonNull TextView axsShareETicketsStepOne, @NonNull TextView axsShareETicketsStepTwo) {
    this.rootView = rootView;
    this.axsShareETicketsContent = axsShareETicketsContent;
    this.axsShareETicketsContinueBtn = axsShareETicketsContinueBtn;
    this.axsShareETicketsEvent = axsShareETicketsEvent;
    this.axsShareETicketsList = axsShareETicketsList;
    this.axsShareETicketsRecipientAddFromContactsBtn = axsShareETicketsRecipientAddFromContactsBtn;
    this.axsShareETicketsRecipientEmail = axsShareETicketsRecipientEmail;
    this.axsShareETicketsStepOne = axsShareETicketsStepOne;
    this.axsShareETicketsStepTwo = axsShareETicketsStepTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsShareETicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsShareETicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a non-null parent. The parent then only
    // supplies layout params, and the attach step below decides whether the root is added.
    View root = inflater.inflate(R.layout.axs_tickets_share_e_tickets_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsShareETicketsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one exit for every failed lookup. For example, if the continue button
    // is absent, the content lookup has already passed, id holds the button's ID, and the
    // exception names that resource.
    missingId: {
      id = R.id.axsShareETicketsContent;
      LinearLayout axsShareETicketsContent = rootView.findViewById(id);
      if (axsShareETicketsContent == null) {
        break missingId;
      }

      id = R.id.axsShareETicketsContinueBtn;
      Button axsShareETicketsContinueBtn = rootView.findViewById(id);
      if (axsShareETicketsContinueBtn == null) {
        break missingId;
      }

      id = R.id.axsShareETicketsEvent;
      AXSEventView axsShareETicketsEvent = rootView.findViewById(id);
      if (axsShareETicketsEvent == null) {
        break missingId;
      }

      id = R.id.axsShareETicketsList;
      RecyclerView axsShareETicketsList = rootView.findViewById(id);
      if (axsShareETicketsList == null) {
        break missingId;
      }

      id = R.id.axsShareETicketsRecipientAddFromContactsBtn;
      TextView axsShareETicketsRecipientAddFromContactsBtn = rootView.findViewById(id);
      if (axsShareETicketsRecipientAddFromContactsBtn == null) {
        break missingId;
      }

      id = R.id.axsShareETicketsRecipientEmail;
      TextInputLayout axsShareETicketsRecipientEmail = rootView.findViewById(id);
      if (axsShareETicketsRecipientEmail == null) {
        break missingId;
      }

      id = R.id.axsShareETicketsStepOne;
      TextView axsShareETicketsStepOne = rootView.findViewById(id);
      if (axsShareETicketsStepOne == null) {
        break missingId;
      }

      id = R.id.axsShareETicketsStepTwo;
      TextView axsShareETicketsStepTwo = rootView.findViewById(id);
      if (axsShareETicketsStepTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed. A layout with
      // another root type would throw ClassCastException at this point instead.
      return new AxsTicketsShareETicketsFragmentBinding((LinearLayout) rootView,
          axsShareETicketsContent, axsShareETicketsContinueBtn, axsShareETicketsEvent,
          axsShareETicketsList, axsShareETicketsRecipientAddFromContactsBtn,
          axsShareETicketsRecipientEmail, axsShareETicketsStepOne, axsShareETicketsStepTwo);
    }
    // getResourceName returns the package, type and entry name, so the message identifies which
    // view is missing, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
