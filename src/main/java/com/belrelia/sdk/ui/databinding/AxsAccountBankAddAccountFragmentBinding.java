/*
 * Binds a layout to typed fields: a LinearLayout root holding TextInputLayouts, two
 * ExtendSpinners, a Button, a ProgressBar, a ScrollView and an error TextView. inflate expands
 * R.layout.axs_account_bank_add_account_fragment without attaching it, may add it to a parent, and
 * then hands the new root to bind. bind looks up each required child by ID in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that names it. Otherwise it
 * builds a holder whose final fields all point into that one view tree. The root has to be a
 * LinearLayout, because it serves as both getRoot and the content-root field.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class AxsAccountBankAddAccountFragmentBinding implements ViewBinding {
  /**
   * Same object as axsAddBankAccountContentRoot, because bind passes the one root view into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout axsAddBankAccountAccountNumber;

  @NonNull
  public final ExtendSpinner axsAddBankAccountAccountState;

  @NonNull
  public final ExtendSpinner axsAddBankAccountAccountType;

  @NonNull
  public final Button axsAddBankAccountAddBtn;

  @NonNull
  public final ProgressBar axsAddBankAccountAddProgress;

  @NonNull
  public final TextInputLayout axsAddBankAccountAddress1;

  @NonNull
  public final TextInputLayout axsAddBankAccountAddress2;

  @NonNull
  public final TextInputLayout axsAddBankAccountCity;

  @NonNull
  public final ScrollView axsAddBankAccountContentGroup;

  @NonNull
  public final LinearLayout axsAddBankAccountContentRoot;

  @NonNull
  public final TextView axsAddBankAccountError;

  @NonNull
  public final TextInputLayout axsAddBankAccountRoutingNumber;

  @NonNull
  public final TextInputLayout axsAddBankAccountZipCode;

  /**
   * Private, so an instance can only come from bind, and bind calls this only after every lookup
   * has returned a view.
   */
  private AxsAccountBankAddAccountFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout axsAddBankAccountAccountNumber,
      @NonNull ExtendSpinner axsAddBankAccountAccountState,
      @NonNull ExtendSpinner axsAddBankAccountAccountType, @NonNull Button axsAddBankAccountAddBtn,
      @NonNull ProgressBar axsAddBankAccountAddProgress,
      @NonNull TextInputLayout axsAddBankAccountAddress1,
      @NonNull TextInputLayout axsAddBankAccountAddress2,
      @NonNull TextInputLayout axsAddBankAccountCity,
      @NonNull ScrollView axsAddBankAccountContentGroup,
      @NonNull LinearLayout axsAddBankAccountContentRoot, @NonNull TextView axsAddBankAccountError,
      @NonNull TextInputLayout axsAddBankAccountRoutingNumber,
      @NonNull TextInputLayout axsAddBankAccountZipCode) {
    this.rootView = rootView;
    this.axsAddBankAccountAccountNumber = axsAddBankAccountAccountNumber;
    this.axsAddBankAccountAccountState = axsAddBankAccountAccountState;
    this.axsAddBankAccountAccountType = axsAddBankAccountAccountType;
    this.axsAddBankAccountAddBtn = axsAddBankAccountAddBtn;
    this.axsAddBankAccountAddProgress = axsAddBankAccountAddProgress;
    this.axsAddBankAccountAddress1 = axsAddBankAccountAddress1;
    this.axsAddBankAccountAddress2 = axsAddBankAccountAddress2;
    this.axsAddBankAccountCity = axsAddBankAccountCity;
    this.axsAddBankAccountContentGroup = axsAddBankAccountContentGroup;
    this.axsAddBankAccountContentRoot = axsAddBankAccountContentRoot;
    this.axsAddBankAccountError = axsAddBankAccountError;
    this.axsAddBankAccountRoutingNumber = axsAddBankAccountRoutingNumber;
    this.axsAddBankAccountZipCode = axsAddBankAccountZipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankAddAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountBankAddAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it. Passing false makes
    // inflate return the new root instead of parent, so bind searches the layout's own tree, and
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.axs_account_bank_add_account_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountBankAddAccountFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labelled block: any break skips the constructor call and falls to the error path below, with
    // id still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.axsAddBankAccountAccountNumber;
      // findViewById searches rootView and all its descendants. If the view with this ID has
      // another type, the cast throws ClassCastException, which is a different failure from a
      // missing view.
      TextInputLayout axsAddBankAccountAccountNumber = (TextInputLayout) rootView.findViewById(id);
      if (axsAddBankAccountAccountNumber == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountAccountState;
      ExtendSpinner axsAddBankAccountAccountState = (ExtendSpinner) rootView.findViewById(id);
      if (axsAddBankAccountAccountState == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountAccountType;
      ExtendSpinner axsAddBankAccountAccountType = (ExtendSpinner) rootView.findViewById(id);
      if (axsAddBankAccountAccountType == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountAddBtn;
      Button axsAddBankAccountAddBtn = (Button) rootView.findViewById(id);
      if (axsAddBankAccountAddBtn == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountAddProgress;
      ProgressBar axsAddBankAccountAddProgress = (ProgressBar) rootView.findViewById(id);
      if (axsAddBankAccountAddProgress == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountAddress1;
      TextInputLayout axsAddBankAccountAddress1 = (TextInputLayout) rootView.findViewById(id);
      if (axsAddBankAccountAddress1 == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountAddress2;
      TextInputLayout axsAddBankAccountAddress2 = (TextInputLayout) rootView.findViewById(id);
      if (axsAddBankAccountAddress2 == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountCity;
      TextInputLayout axsAddBankAccountCity = (TextInputLayout) rootView.findViewById(id);
      if (axsAddBankAccountCity == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountContentGroup;
      ScrollView axsAddBankAccountContentGroup = (ScrollView) rootView.findViewById(id);
      if (axsAddBankAccountContentGroup == null) {
        break missingId;
      }

      // This field gets no lookup because the content root is the root itself, so this cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout axsAddBankAccountContentRoot = (LinearLayout) rootView;

      id = R.id.axsAddBankAccountError;
      TextView axsAddBankAccountError = (TextView) rootView.findViewById(id);
      if (axsAddBankAccountError == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountRoutingNumber;
      TextInputLayout axsAddBankAccountRoutingNumber = (TextInputLayout) rootView.findViewById(id);
      if (axsAddBankAccountRoutingNumber == null) {
        break missingId;
      }

      id = R.id.axsAddBankAccountZipCode;
      TextInputLayout axsAddBankAccountZipCode = (TextInputLayout) rootView.findViewById(id);
      if (axsAddBankAccountZipCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view.
      return new AxsAccountBankAddAccountFragmentBinding((LinearLayout) rootView,
          axsAddBankAccountAccountNumber, axsAddBankAccountAccountState,
          axsAddBankAccountAccountType, axsAddBankAccountAddBtn, axsAddBankAccountAddProgress,
          axsAddBankAccountAddress1, axsAddBankAccountAddress2, axsAddBankAccountCity,
          axsAddBankAccountContentGroup, axsAddBankAccountContentRoot, axsAddBankAccountError,
          axsAddBankAccountRoutingNumber, axsAddBankAccountZipCode);
    }
    // Example: if every lookup before the city field succeeds but that one returns null, id is
    // R.id.axsAddBankAccountCity here and the message carries that ID's full resource name.
    // getResourceName throws Resources.NotFoundException if rootView's resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
