/*
 * Binds the twenty views of the axs_sell_add_card_fragment layout to final fields, covering the
 * address and card fields, the country and state spinners with their loaders, the banner, and the
 * save button with its progress bar. inflate builds the layout and passes the root to bind, which
 * looks up each view by id in a fixed order, stopping at the first one missing.
 * axsAddCreditCardContentRoot is not looked up; it is the root view itself, so it and getRoot
 * refer to one object. A returned binding always has every field set, and a missing view produces
 * a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are made only by bind, through the private constructor.
 */
public final class AxsSellAddCardFragmentBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the root to LinearLayout both for this field and for
   * axsAddCreditCardContentRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The address, city, name, number, security code and zip fields are TextInputLayout wrappers;
   * their text is reached through each wrapper's getEditText.
   */
  @NonNull
  public final TextInputLayout axsAddCreditCardAddress1;

  @NonNull
  public final TextInputLayout axsAddCreditCardAddress2;

  @NonNull
  public final AXSBanner axsAddCreditCardBanner;

  @NonNull
  public final TextInputLayout axsAddCreditCardCity;

  @NonNull
  public final ScrollView axsAddCreditCardContentGroup;

  /**
   * Set from the root itself in bind, so this is the same object as rootView and the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout axsAddCreditCardContentRoot;

  @NonNull
  public final FrameLayout axsAddCreditCardCountryGroup;

  @NonNull
  public final ProgressBar axsAddCreditCardCountryLoader;

  @NonNull
  public final ExtendSpinner axsAddCreditCardCountrySpinner;

  /**
   * Unlike the other card fields, the expiration date is a plain TextView, not a TextInputLayout.
   */
  @NonNull
  public final TextView axsAddCreditCardExpirationDate;

  @NonNull
  public final TextInputLayout axsAddCreditCardNameOnCard;

  @NonNull
  public final TextInputLayout axsAddCreditCardNumber;

  @NonNull
  public final Button axsAddCreditCardSaveBtn;

  @NonNull
  public final ProgressBar axsAddCreditCardSaveProgress;

  @NonNull
  public final TextInputLayout axsAddCreditCardSecurityCode;

  /**
   * axsAddCreditCardStateDataGroup and axsAddCreditCardStateGroup are separate views with separate
   * ids, of types FrameLayout and LinearLayout.
   */
  @NonNull
  public final FrameLayout axsAddCreditCardStateDataGroup;

  @NonNull
  public final LinearLayout axsAddCreditCardStateGroup;

  @NonNull
  public final ProgressBar axsAddCreditCardStateLoader;

  @NonNull
  public final ExtendSpinner axsAddCreditCardStateSpinner;

  @NonNull
  public final TextInputLayout axsAddCreditCardZip;

  private AxsSellAddCardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout axsAddCreditCardAddress1,
      @NonNull TextInputLayout axsAddCreditCardAddress2, @NonNull AXSBanner axsAddCreditCardBanner,
      @NonNull TextInputLayout axsAddCreditCardCity,
      @NonNull ScrollView axsAddCreditCardContentGroup,
      @NonNull LinearLayout axsAddCreditCardContentRoot,
      @NonNull FrameLayout axsAddCreditCardCountryGroup,
      @NonNull ProgressBar axsAddCreditCardCountryLoader,
      @NonNull ExtendSpinner axsAddCreditCardCountrySpinner,
      @NonNull TextView axsAddCreditCardExpirationDate,
      @NonNull TextInputLayout axsAddCreditCardNameOnCard,
      @NonNull TextInputLayout axsAddCreditCardNumber, @NonNull Button axsAddCreditCardSaveBtn,
      @NonNull ProgressBar axsAddCreditCardSaveProgress,
      @NonNull TextInputLayout axsAddCreditCardSecurityCode,
      @NonNull FrameLayout axsAddCreditCardStateDataGroup,
      @NonNull LinearLayout axsAddCreditCardStateGroup,
      @NonNull ProgressBar axsAddCreditCardStateLoader,
      @NonNull ExtendSpinner axsAddCreditCardStateSpinner,
      @NonNull TextInputLayout axsAddCreditCardZip) {
    this.rootView = rootView;
    this.axsAddCreditCardAddress1 = axsAddCreditCardAddress1;
    this.axsAddCreditCardAddress2 = axsAddCreditCardAddress2;
    this.axsAddCreditCardBanner = axsAddCreditCardBanner;
    this.axsAddCreditCardCity = axsAddCreditCardCity;
    this.axsAddCreditCardContentGroup = axsAddCreditCardContentGroup;
    this.axsAddCreditCardContentRoot = axsAddCreditCardContentRoot;
    this.axsAddCreditCardCountryGroup = axsAddCreditCardCountryGroup;
    this.axsAddCreditCardCountryLoader = axsAddCreditCardCountryLoader;
    this.axsAddCreditCardCountrySpinner = axsAddCreditCardCountrySpinner;
    this.axsAddCreditCardExpirationDate = axsAddCreditCardExpirationDate;
    this.axsAddCreditCardNameOnCard = axsAddCreditCardNameOnCard;
    this.axsAddCreditCardNumber = axsAddCreditCardNumber;
    this.axsAddCreditCardSaveBtn = axsAddCreditCardSaveBtn;
    this.axsAddCreditCardSaveProgress = axsAddCreditCardSaveProgress;
    this.axsAddCreditCardSecurityCode = axsAddCreditCardSecurityCode;
    this.axsAddCreditCardStateDataGroup = axsAddCreditCardStateDataGroup;
    this.axsAddCreditCardStateGroup = axsAddCreditCardStateGroup;
    this.axsAddCreditCardStateLoader = axsAddCreditCardStateLoader;
    this.axsAddCreditCardStateSpinner = axsAddCreditCardStateSpinner;
    this.axsAddCreditCardZip = axsAddCreditCardZip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsSellAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsSellAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // bind needs that root, and a non-null parent still lets the inflater create fitting layout
    // params.
    View root = inflater.inflate(R.layout.axs_sell_add_card_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsSellAddCardFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, leaving id set to
    // the view that could not be found.
    missingId: {
      // Lookups follow this order, so with several views missing, the first absent one in the
      // sequence is the one named.
      id = R.id.axsAddCreditCardAddress1;
      // findViewById searches rootView and its children; a view under this id that is not a
      // TextInputLayout throws ClassCastException on assignment instead of reaching the null
      // check.
      TextInputLayout axsAddCreditCardAddress1 = rootView.findViewById(id);
      if (axsAddCreditCardAddress1 == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardAddress2;
      TextInputLayout axsAddCreditCardAddress2 = rootView.findViewById(id);
      if (axsAddCreditCardAddress2 == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardBanner;
      AXSBanner axsAddCreditCardBanner = rootView.findViewById(id);
      if (axsAddCreditCardBanner == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardCity;
      TextInputLayout axsAddCreditCardCity = rootView.findViewById(id);
      if (axsAddCreditCardCity == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardContentGroup;
      ScrollView axsAddCreditCardContentGroup = rootView.findViewById(id);
      if (axsAddCreditCardContentGroup == null) {
        break missingId;
      }

      // This cast runs partway through the lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException, before any later missing id can be reported.
      LinearLayout axsAddCreditCardContentRoot = (LinearLayout) rootView;

      // id is reassigned only when a lookup is made, so the earlier assignment is still in place
      // at this point but is not read unless a lookup fails.
      id = R.id.axsAddCreditCardCountryGroup;
      FrameLayout axsAddCreditCardCountryGroup = rootView.findViewById(id);
      if (axsAddCreditCardCountryGroup == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardCountryLoader;
      ProgressBar axsAddCreditCardCountryLoader = rootView.findViewById(id);
      if (axsAddCreditCardCountryLoader == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardCountrySpinner;
      // The country and state spinners use the ExtendSpinner class, so a view under this id of
      // another class fails on assignment.
      ExtendSpinner axsAddCreditCardCountrySpinner = rootView.findViewById(id);
      if (axsAddCreditCardCountrySpinner == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardExpirationDate;
      TextView axsAddCreditCardExpirationDate = rootView.findViewById(id);
      if (axsAddCreditCardExpirationDate == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardNameOnCard;
      TextInputLayout axsAddCreditCardNameOnCard = rootView.findViewById(id);
      if (axsAddCreditCardNameOnCard == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardNumber;
      TextInputLayout axsAddCreditCardNumber = rootView.findViewById(id);
      if (axsAddCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardSaveBtn;
      Button axsAddCreditCardSaveBtn = rootView.findViewById(id);
      if (axsAddCreditCardSaveBtn == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardSaveProgress;
      ProgressBar axsAddCreditCardSaveProgress = rootView.findViewById(id);
      if (axsAddCreditCardSaveProgress == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardSecurityCode;
      TextInputLayout axsAddCreditCardSecurityCode = rootView.findViewById(id);
      if (axsAddCreditCardSecurityCode == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardStateDataGroup;
      FrameLayout axsAddCreditCardStateDataGroup = rootView.findViewById(id);
      if (axsAddCreditCardStateDataGroup == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardStateGroup;
      LinearLayout axsAddCreditCardStateGroup = rootView.findViewById(id);
      if (axsAddCreditCardStateGroup == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardStateLoader;
      ProgressBar axsAddCreditCardStateLoader = rootView.findViewById(id);
      if (axsAddCreditCardStateLoader == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardStateSpinner;
      ExtendSpinner axsAddCreditCardStateSpinner = rootView.findViewById(id);
      if (axsAddCreditCardStateSpinner == null) {
        break missingId;
      }

      id = R.id.axsAddCreditCardZip;
      TextInputLayout axsAddCreditCardZip = rootView.findViewById(id);
      if (axsAddCreditCardZip == null) {
        break missingId;
      }

      // Reached only once all nineteen lookups have passed; the root is passed twice, once as
      // rootView and once as axsAddCreditCardContentRoot.
      return new AxsSellAddCardFragmentBinding((LinearLayout) rootView, axsAddCreditCardAddress1,
          axsAddCreditCardAddress2, axsAddCreditCardBanner, axsAddCreditCardCity,
          axsAddCreditCardContentGroup, axsAddCreditCardContentRoot, axsAddCreditCardCountryGroup,
          axsAddCreditCardCountryLoader, axsAddCreditCardCountrySpinner,
          axsAddCreditCardExpirationDate, axsAddCreditCardNameOnCard, axsAddCreditCardNumber,
          axsAddCreditCardSaveBtn, axsAddCreditCardSaveProgress, axsAddCreditCardSecurityCode,
          axsAddCreditCardStateDataGroup, axsAddCreditCardStateGroup, axsAddCreditCardStateLoader,
          axsAddCreditCardStateSpinner, axsAddCreditCardZip);
    }
    // getResourceName gives the full "package:type/entry" name of the failing id, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because a missing view ends in this throw, callers either get a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
