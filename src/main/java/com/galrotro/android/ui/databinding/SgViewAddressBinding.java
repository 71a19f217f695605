/*
 * Binds an address form merged into a caller's parent: inflate adds the form's views to that
 * parent and binds it, and bind pairs each input field with the layout wrapping it, from the two
 * street lines through city, state and postal code to country. Each pair is looked up wrapper
 * first, and the first missing view in that order aborts the bind with a NullPointerException
 * naming its id. getRoot is the parent the form was merged into.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of sg_view_address.xml. */
public final class SgViewAddressBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or bind, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Fields come in six pairs, a TextInputLayout ending in Wrap followed by its TextInputEditText,
   * in the order bind looks them up.
   */
  @NonNull
  public final TextInputLayout address1Wrap;

  @NonNull
  public final TextInputEditText address1;

  @NonNull
  public final TextInputLayout address2Wrap;

  @NonNull
  public final TextInputEditText address2;

  @NonNull
  public final TextInputLayout cityWrap;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout stateWrap;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputLayout postalCodeWrap;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextInputLayout countryWrap;

  @NonNull
  public final TextInputEditText country;

  private SgViewAddressBinding(@NonNull View rootView, @NonNull TextInputLayout address1Wrap, @NonNull TextInputEditText address1, @NonNull TextInputLayout address2Wrap, @NonNull TextInputEditText address2, @NonNull TextInputLayout cityWrap, @NonNull TextInputEditText city, @NonNull TextInputLayout stateWrap, @NonNull TextInputEditText state, @NonNull TextInputLayout postalCodeWrap, @NonNull TextInputEditText postalCode, @NonNull TextInputLayout countryWrap, @NonNull TextInputEditText country) {
    this.rootView = rootView;
    this.address1Wrap = address1Wrap;
    this.address1 = address1;
    this.address2Wrap = address2Wrap;
    this.address2 = address2;
    this.cityWrap = cityWrap;
    this.city = city;
    this.stateWrap = stateWrap;
    this.state = state;
    this.postalCodeWrap = postalCodeWrap;
    this.postalCode = postalCode;
    this.countryWrap = countryWrap;
    this.country = country;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewAddressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the annotation alone does not stop one and the
    // merged views need somewhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so its children gain the form's views and parent is what
    // bind searches.
    inflater.inflate(R.layout.sg_view_address, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewAddressBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so the message built after the block names exactly
    // the view that stopped the bind.
    int id;
    missingId: {
      // A wrapper is checked before its field, so if both are absent the error names the wrapper.
      id = R.id.address1_wrap;
      TextInputLayout address1Wrap = ViewBindings.findChildViewById(rootView, id);
      if (address1Wrap == null) {
        break missingId;
      }

      id = R.id.address1;
      TextInputEditText address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2_wrap;
      TextInputLayout address2Wrap = ViewBindings.findChildViewById(rootView, id);
      if (address2Wrap == null) {
        break missingId;
      }

      id = R.id.address2;
      TextInputEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.city_wrap;
      TextInputLayout cityWrap = ViewBindings.findChildViewById(rootView, id);
      if (cityWrap == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.state_wrap;
      TextInputLayout stateWrap = ViewBindings.findChildViewById(rootView, id);
      if (stateWrap == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.postal_code_wrap;
      TextInputLayout postalCodeWrap = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeWrap == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.country_wrap;
      TextInputLayout countryWrap = ViewBindings.findChildViewById(rootView, id);
      if (countryWrap == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      // All twelve views were found; they pass to the constructor in the same pair order as the
      // fields.
      return new SgViewAddressBinding(rootView, address1Wrap, address1, address2Wrap, address2, cityWrap, city, stateWrap, state, postalCodeWrap, postalCode, countryWrap, country);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
