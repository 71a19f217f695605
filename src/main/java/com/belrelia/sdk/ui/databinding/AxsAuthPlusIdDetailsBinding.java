/*
 * Binds the views of layout R.layout.axs_auth_plus_id_details to typed fields, so callers reach
 * the form's seventeen child views without repeated lookups. A caller gets an instance from
 * inflate, which builds the layout and passes its root to bind, or from bind directly on a view
 * that is already inflated. bind looks up each child ID in a fixed order and casts it to its
 * declared widget type. It builds the object only when every lookup succeeds; otherwise it throws
 * an exception naming the first ID it could not find. An instance holds nothing beyond these
 * references and the root.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each instance is tied to one inflated view tree, and its fields point into that tree. Reusing an
 * instance after the tree is replaced leaves it pointing at the old views.
 */
public final class AxsAuthPlusIdDetailsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, already cast to LinearLayout there. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsAddress1;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsAddress2;

  @NonNull
  public final AXSBanner axsAuthPlusIdDetailsBanner;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsBirthday;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsCity;

  @NonNull
  public final Button axsAuthPlusIdDetailsContinue;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsCountry;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsFirstName;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsFirstNameAlt;

  /**
   * Both spinners are cast to ExtendSpinner in bind. If the layout declares a different type for
   * either ID, bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ExtendSpinner axsAuthPlusIdDetailsGender;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsLastName;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsLastNameAlt;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsPhoneNumber1;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsPhoneNumber2;

  @NonNull
  public final ExtendSpinner axsAuthPlusIdDetailsPrefecture;

  @NonNull
  public final ProgressBar axsAuthPlusIdDetailsProgress;

  @NonNull
  public final TextInputLayout axsAuthPlusIdDetailsZipcode;

  /**
   * Private, so bind is the only way to build an instance. Because bind checks every argument for
   * null first, every field here is non-null.
   */
  private AxsAuthPlusIdDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout axsAuthPlusIdDetailsAddress1,
      @NonNull TextInputLayout axsAuthPlusIdDetailsAddress2,
      @NonNull AXSBanner axsAuthPlusIdDetailsBanner,
      @NonNull TextInputLayout axsAuthPlusIdDetailsBirthday,
      @NonNull TextInputLayout axsAuthPlusIdDetailsCity, @NonNull Button axsAuthPlusIdDetailsContinue,
      @NonNull TextInputLayout axsAuthPlusIdDetailsCountry,
      @NonNull TextInputLayout axsAuthPlusIdDetailsFirstName,
      @NonNull TextInputLayout axsAuthPlusIdDetailsFirstNameAlt,
      @NonNull ExtendSpinner axsAuthPlusIdDetailsGender,
      @NonNull TextInputLayout axsAuthPlusIdDetailsLastName,
      @NonNull TextInputLayout axsAuthPlusIdDetailsLastNameAlt,
      @NonNull TextInputLayout axsAuthPlusIdDetailsPhoneNumber1,
      @NonNull TextInputLayout axsAuthPlusIdDetailsPhoneNumber2,
      @NonNull ExtendSpinner axsAuthPlusIdDetailsPrefecture,
      @NonNull ProgressBar axsAuthPlusIdDetailsProgress,
      @NonNull TextInputLayout axsAuthPlusIdDetailsZipcode) {
    this.rootView = rootView;
    this.axsAuthPlusIdDetailsAddress1 = axsAuthPlusIdDetailsAddress1;
    this.axsAuthPlusIdDetailsAddress2 = axsAuthPlusIdDetailsAddress2;
    this.axsAuthPlusIdDetailsBanner = axsAuthPlusIdDetailsBanner;
    this.axsAuthPlusIdDetailsBirthday = axsAuthPlusIdDetailsBirthday;
    this.axsAuthPlusIdDetailsCity = axsAuthPlusIdDetailsCity;
    this.axsAuthPlusIdDetailsContinue = axsAuthPlusIdDetailsContinue;
    this.axsAuthPlusIdDetailsCountry = axsAuthPlusIdDetailsCountry;
    this.axsAuthPlusIdDetailsFirstName = axsAuthPlusIdDetailsFirstName;
    this.axsAuthPlusIdDetailsFirstNameAlt = axsAuthPlusIdDetailsFirstNameAlt;
    this.axsAuthPlusIdDetailsGender = axsAuthPlusIdDetailsGender;
    this.axsAuthPlusIdDetailsLastName = axsAuthPlusIdDetailsLastName;
    this.axsAuthPlusIdDetailsLastNameAlt = axsAuthPlusIdDetailsLastNameAlt;
    this.axsAuthPlusIdDetailsPhoneNumber1 = axsAuthPlusIdDetailsPhoneNumber1;
    this.axsAuthPlusIdDetailsPhoneNumber2 = axsAuthPlusIdDetailsPhoneNumber2;
    this.axsAuthPlusIdDetailsPrefecture = axsAuthPlusIdDetailsPrefecture;
    this.axsAuthPlusIdDetailsProgress = axsAuthPlusIdDetailsProgress;
    this.axsAuthPlusIdDetailsZipcode = axsAuthPlusIdDetailsZipcode;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static AxsAuthPlusIdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthPlusIdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root instead of the
    // parent, which is the view bind needs. Passing the parent still lets the inflater build
    // layout params that fit it.
    View root = inflater.inflate(R.layout.axs_auth_plus_id_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added only after inflation, so bind runs on the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthPlusIdDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id holding the ID
    // that failed and skips the return, falling through to the throw. For example, if Address1 and
    // Address2 are found but the banner is not, control breaks at the banner check with id equal
    // to R.id.axsAuthPlusIdDetailsBanner. Only the first missing ID in this order is ever
    // reported.
    missingId: {
      id = R.id.axsAuthPlusIdDetailsAddress1;
      TextInputLayout axsAuthPlusIdDetailsAddress1 = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsAddress1 == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsAddress2;
      TextInputLayout axsAuthPlusIdDetailsAddress2 = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsAddress2 == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsBanner;
      AXSBanner axsAuthPlusIdDetailsBanner = (AXSBanner) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsBanner == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsBirthday;
      TextInputLayout axsAuthPlusIdDetailsBirthday = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsBirthday == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsCity;
      TextInputLayout axsAuthPlusIdDetailsCity = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsCity == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsContinue;
      Button axsAuthPlusIdDetailsContinue = (Button) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsContinue == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsCountry;
      TextInputLayout axsAuthPlusIdDetailsCountry = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsCountry == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsFirstName;
      TextInputLayout axsAuthPlusIdDetailsFirstName = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsFirstName == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsFirstNameAlt;
      TextInputLayout axsAuthPlusIdDetailsFirstNameAlt = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsFirstNameAlt == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsGender;
      ExtendSpinner axsAuthPlusIdDetailsGender = (ExtendSpinner) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsGender == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsLastName;
      TextInputLayout axsAuthPlusIdDetailsLastName = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsLastName == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsLastNameAlt;
      TextInputLayout axsAuthPlusIdDetailsLastNameAlt = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsLastNameAlt == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsPhoneNumber1;
      TextInputLayout axsAuthPlusIdDetailsPhoneNumber1 = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsPhoneNumber2;
      TextInputLayout axsAuthPlusIdDetailsPhoneNumber2 = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsPhoneNumber2 == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsPrefecture;
      ExtendSpinner axsAuthPlusIdDetailsPrefecture = (ExtendSpinner) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsPrefecture == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsProgress;
      ProgressBar axsAuthPlusIdDetailsProgress = (ProgressBar) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsProgress == null) {
        break missingId;
      }

      id = R.id.axsAuthPlusIdDetailsZipcode;
      TextInputLayout axsAuthPlusIdDetailsZipcode = (TextInputLayout) rootView.findViewById(id);
      if (axsAuthPlusIdDetailsZipcode == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout. A root of any other type throws
      // ClassCastException here, even when all seventeen children were found.
      return new AxsAuthPlusIdDetailsBinding((LinearLayout) rootView,
          axsAuthPlusIdDetailsAddress1, axsAuthPlusIdDetailsAddress2, axsAuthPlusIdDetailsBanner,
          axsAuthPlusIdDetailsBirthday, axsAuthPlusIdDetailsCity, axsAuthPlusIdDetailsContinue,
          axsAuthPlusIdDetailsCountry, axsAuthPlusIdDetailsFirstName,
          axsAuthPlusIdDetailsFirstNameAlt, axsAuthPlusIdDetailsGender,
          axsAuthPlusIdDetailsLastName, axsAuthPlusIdDetailsLastNameAlt,
          axsAuthPlusIdDetailsPhoneNumber1, axsAuthPlusIdDetailsPhoneNumber2,
          axsAuthPlusIdDetailsPrefecture, axsAuthPlusIdDetailsProgress,
          axsAuthPlusIdDetailsZipcode);
    }
    // Turns the numeric ID into its resource name, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
