/*
 * Gives typed access to the seventeen child views of the
 * axs_tickets_transfer_flash_tickets_fragment layout and its FrameLayout root, among them three
 * buttons, a ScrollView, a RecyclerView, three TextInputLayout fields, a progress bar, an
 * ExtendSpinner and two HtmlTextViews. A caller inflates the layout, which passes the new root to
 * bind, or binds an existing root directly. bind resolves each child by id in field order, stops
 * at the first absent one and throws a NullPointerException carrying its resource name, so a
 * returned binding always has every field set.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner;
import com.belrelia.sdk.ui.base.utils.widgets.HtmlTextView;
import com.belrelia.sdk.ui.template.AXSEventView;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsTicketsTransferFlashTicketsFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, stored after a cast, so bind requires a FrameLayout root; getRoot
   * returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button axsTransferFlashTicketsClearBtn;

  @NonNull
  public final ScrollView axsTransferFlashTicketsContent;

  @NonNull
  public final Button axsTransferFlashTicketsContinueBtn;

  @NonNull
  public final AXSEventView axsTransferFlashTicketsEvent;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView axsTransferFlashTicketsList;

  @NonNull
  public final LinearLayout axsTransferFlashTicketsListGroup;

  @NonNull
  public final LinearLayout axsTransferFlashTicketsRecentTransferredContactGroup;

  @NonNull
  public final ProgressBar axsTransferFlashTicketsRecentTransferredContactLoader;

  /**
   * bind requires the view under this id to be an ExtendSpinner or a subclass, otherwise the
   * assignment there throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ExtendSpinner axsTransferFlashTicketsRecentTransferredContactSpinner;

  @NonNull
  public final Button axsTransferFlashTicketsRecipientAddFromContactsBtn;

  /**
   * The TextInputLayout containers are stored, not their inner edit fields, so entered text is
   * reached through each layout's own accessors such as getEditText.
   */
  @NonNull
  public final TextInputLayout axsTransferFlashTicketsRecipientConfirmEmail;

  @NonNull
  public final TextInputLayout axsTransferFlashTicketsRecipientEmail;

  @NonNull
  public final LinearLayout axsTransferFlashTicketsRecipientGroup;

  @NonNull
  public final TextInputLayout axsTransferFlashTicketsRecipientMessage;

  /**
   * Both step views use the custom HtmlTextView type while the step one description is a plain
   * TextView; bind casts each found view to its declared type.
   */
  @NonNull
  public final HtmlTextView axsTransferFlashTicketsStepOne;

  @NonNull
  public final TextView axsTransferFlashTicketsStepOneDescription;

  @NonNull
  public final HtmlTextView axsTransferFlashTicketsStepTwo;

  private AxsTicketsTransferFlashTicketsFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button axsTransferFlashTicketsClearBtn, @NonNull ScrollView axsTransferFlashTicketsContent, @NonNull Button axsTransferFlashTicketsContinueBtn, @NonNull AXSEventView axsTransferFlashTicketsEvent, @NonNull RecyclerView axsTransferFlashTicketsList, @NonNull LinearLayout axsTransferFlashTicketsListGroup, @NonNull LinearLayout axsTransferFlashTicketsRecentTransferredContactGroup, @NonNull ProgressBar axsTransferFlashTicketsRecentTransferredContactLoader, @NonNull ExtendSpinner axsTransferFlashTicketsRecentTransferredContactSpinner, @NonNull Button axsTransferFlashTicketsRecipientAddFromContactsBtn, @NonNull TextInputLayout axsTransferFlashTicketsRecipientConfirmEmail, @NonNull TextInputLayout axsTransferFlashTicketsRecipientEmail, @NonNull LinearLayout axsTransferFlashTicketsRecipientGroup, @NonNull TextInputLayout axsTransferFlashTicketsRecipientMessage, @NonNull HtmlTextView axsTransferFlashTicketsStepOne, @NonNull TextView axsTransferFlashTicketsStepOneDescription, @NonNull HtmlTextView axsTransferFlashTicketsStepTwo) {
    this.rootView = rootView;
    this.axsTransferFlashTicketsClearBtn = axsTransferFlashTicketsClearBtn;
    this.axsTransferFlashTicketsContent = axsTransferFlashTicketsContent;
    this.axsTransferFlashTicketsContinueBtn = axsTransferFlashTicketsContinueBtn;
    this.axsTransferFlashTicketsEvent = axsTransferFlashTicketsEvent;
    this.axsTransferFlashTicketsList = axsTransferFlashTicketsList;
    this.axsTransferFlashTicketsListGroup = axsTransferFlashTicketsListGroup;
    this.axsTransferFlashTicketsRecentTransferredContactGroup = axsTransferFlashTicketsRecentTransferredContactGroup;
    this.axsTransferFlashTicketsRecentTransferredContactLoader = axsTransferFlashTicketsRecentTransferredContactLoader;
    this.axsTransferFlashTicketsRecentTransferredContactSpinner = axsTransferFlashTicketsRecentTransferredContactSpinner;
    this.axsTransferFlashTicketsRecipientAddFromContactsBtn = axsTransferFlashTicketsRecipientAddFromContactsBtn;
    this.axsTransferFlashTicketsRecipientConfirmEmail = axsTransferFlashTicketsRecipientConfirmEmail;
    this.axsTransferFlashTicketsRecipientEmail = axsTransferFlashTicketsRecipientEmail;
    this.axsTransferFlashTicketsRecipientGroup = axsTransferFlashTicketsRecipientGroup;
    this.axsTransferFlashTicketsRecipientMessage = axsTransferFlashTicketsRecipientMessage;
    this.axsTransferFlashTicketsStepOne = axsTransferFlashTicketsStepOne;
    this.axsTransferFlashTicketsStepOneDescription = axsTransferFlashTicketsStepOneDescription;
    this.axsTransferFlashTicketsStepTwo = axsTransferFlashTicketsStepTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsTransferFlashTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsTransferFlashTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters; attachment happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.axs_tickets_transfer_flash_tickets_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, since findViewById searches the root and its
    // descendants regardless of where the root lives.
    return bind(root);
  }

  @NonNull
  public static AxsTicketsTransferFlashTicketsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to that lookup's id; the code after the
    // block is reached only that way, since success returns from inside.
    missingId: {
      id = R.id.axsTransferFlashTicketsClearBtn;
      Button axsTransferFlashTicketsClearBtn = rootView.findViewById(id);
      if (axsTransferFlashTicketsClearBtn == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsContent;
      ScrollView axsTransferFlashTicketsContent = rootView.findViewById(id);
      if (axsTransferFlashTicketsContent == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsContinueBtn;
      Button axsTransferFlashTicketsContinueBtn = rootView.findViewById(id);
      if (axsTransferFlashTicketsContinueBtn == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsEvent;
      AXSEventView axsTransferFlashTicketsEvent = rootView.findViewById(id);
      if (axsTransferFlashTicketsEvent == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsList;
      RecyclerView axsTransferFlashTicketsList = rootView.findViewById(id);
      if (axsTransferFlashTicketsList == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsListGroup;
      LinearLayout axsTransferFlashTicketsListGroup = rootView.findViewById(id);
      if (axsTransferFlashTicketsListGroup == null) {
        break missingId;
      }

      // The three recent-contact views are looked up one after another; if the group is absent,
      // its id is reported and the loader and spinner are never searched.
      id = R.id.axsTransferFlashTicketsRecentTransferredContactGroup;
      LinearLayout axsTransferFlashTicketsRecentTransferredContactGroup = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecentTransferredContactGroup == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsRecentTransferredContactLoader;
      ProgressBar axsTransferFlashTicketsRecentTransferredContactLoader = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecentTransferredContactLoader == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsRecentTransferredContactSpinner;
      ExtendSpinner axsTransferFlashTicketsRecentTransferredContactSpinner = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecentTransferredContactSpinner == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsRecipientAddFromContactsBtn;
      Button axsTransferFlashTicketsRecipientAddFromContactsBtn = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecipientAddFromContactsBtn == null) {
        break missingId;
      }

      // The confirm-email field comes before the email field in this order, so if both are missing
      // the message names the confirm-email id.
      id = R.id.axsTransferFlashTicketsRecipientConfirmEmail;
      TextInputLayout axsTransferFlashTicketsRecipientConfirmEmail = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecipientConfirmEmail == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsRecipientEmail;
      TextInputLayout axsTransferFlashTicketsRecipientEmail = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecipientEmail == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsRecipientGroup;
      LinearLayout axsTransferFlashTicketsRecipientGroup = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecipientGroup == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsRecipientMessage;
      TextInputLayout axsTransferFlashTicketsRecipientMessage = rootView.findViewById(id);
      if (axsTransferFlashTicketsRecipientMessage == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsStepOne;
      HtmlTextView axsTransferFlashTicketsStepOne = rootView.findViewById(id);
      if (axsTransferFlashTicketsStepOne == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsStepOneDescription;
      TextView axsTransferFlashTicketsStepOneDescription = rootView.findViewById(id);
      if (axsTransferFlashTicketsStepOneDescription == null) {
        break missingId;
      }

      id = R.id.axsTransferFlashTicketsStepTwo;
      HtmlTextView axsTransferFlashTicketsStepTwo = rootView.findViewById(id);
      if (axsTransferFlashTicketsStepTwo == null) {
        break missingId;
      }

      // Every lookup succeeded; arguments follow the constructor's parameter order, and the root
      // is cast to FrameLayout.
      return new AxsTicketsTransferFlashTicketsFragmentBinding((FrameLayout) rootView, axsTransferFlashTicketsClearBtn, axsTransferFlashTicketsContent, axsTransferFlashTicketsContinueBtn, axsTransferFlashTicketsEvent, axsTransferFlashTicketsList, axsTransferFlashTicketsListGroup, axsTransferFlashTicketsRecentTransferredContactGroup, axsTransferFlashTicketsRecentTransferredContactLoader, axsTransferFlashTicketsRecentTransferredContactSpinner, axsTransferFlashTicketsRecipientAddFromContactsBtn, axsTransferFlashTicketsRecipientConfirmEmail, axsTransferFlashTicketsRecipientEmail, axsTransferFlashTicketsRecipientGroup, axsTransferFlashTicketsRecipientMessage, axsTransferFlashTicketsStepOne, axsTransferFlashTicketsStepOneDescription, axsTransferFlashTicketsStepTwo);
    }
    // getResourceName maps the stored id to the full resource name, which is appended to the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning a binding with a null field; callers see the failure at
    // bind time rather than at first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
