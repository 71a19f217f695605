/*
 * Binds a password-requirements layout that is inflated straight into a caller's container and
 * holds four text views. inflate adds the layout to parent and then binds parent itself, so
 * getRoot returns the container. bind can also run on any existing tree that contains the four
 * ids. A missing id ends bind with a NullPointerException naming that id.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsAuthPasswordRequirementsIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView axsPasswordRequirementLength;

  @NonNull
  public final TextView axsPasswordRequirementLowercase;

  @NonNull
  public final TextView axsPasswordRequirementNumber;

  @NonNull
  public final TextView axsPasswordRequirementUppercase;

  private AxsAuthPasswordRequirementsIncludeBinding(@NonNull View rootView,
      @NonNull TextView axsPasswordRequirementLength,
      @NonNull TextView axsPasswordRequirementLowercase,
      @NonNull TextView axsPasswordRequirementNumber,
      @NonNull TextView axsPasswordRequirementUppercase) {
    this.rootView = rootView;
    this.axsPasswordRequirementLength = axsPasswordRequirementLength;
    this.axsPasswordRequirementLowercase = axsPasswordRequirementLowercase;
    this.axsPasswordRequirementNumber = axsPasswordRequirementNumber;
    this.axsPasswordRequirementUppercase = axsPasswordRequirementUppercase;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthPasswordRequirementsIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent is rejected here with a message
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and the next call then finds
    // them as descendants of parent.
    inflater.inflate(R.layout.axs_auth_password_requirements_include, parent);
    return bind(parent);
  }

  @NonNull
  public static AxsAuthPasswordRequirementsIncludeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so the first missing view is reported. For example, if the
    // length and lowercase views exist but the number view does not, id holds
    // R.id.axsPasswordRequirementNumber at the break.
    missingId: {
      id = R.id.axsPasswordRequirementLength;
      TextView axsPasswordRequirementLength = rootView.findViewById(id);
      if (axsPasswordRequirementLength == null) {
        break missingId;
      }

      id = R.id.axsPasswordRequirementLowercase;
      TextView axsPasswordRequirementLowercase = rootView.findViewById(id);
      if (axsPasswordRequirementLowercase == null) {
        break missingId;
      }

      id = R.id.axsPasswordRequirementNumber;
      TextView axsPasswordRequirementNumber = rootView.findViewById(id);
      if (axsPasswordRequirementNumber == null) {
        break missingId;
      }

      id = R.id.axsPasswordRequirementUppercase;
      TextView axsPasswordRequirementUppercase = rootView.findViewById(id);
      if (axsPasswordRequirementUppercase == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any container passed to bind is
      // accepted.
      return new AxsAuthPasswordRequirementsIncludeBinding(rootView, axsPasswordRequirementLength,
          axsPasswordRequirementLowercase, axsPasswordRequirementNumber,
          axsPasswordRequirementUppercase);
    }
    // getResourceName converts the id kept from the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
