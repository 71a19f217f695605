/*
 * Binds a GDPR consent layout that can only be inflated into an existing container. inflate adds
 * the layout's views to parent and then binds parent itself, so getRoot returns the container
 * rather than a view of the layout. bind finds the checkbox and the link text view by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView;

public final class AxsAuthIncludeGdprBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox axsGdprAcceptedCheckbox;

  @NonNull
  public final LinkTextView axsGdprDescription;

  private AxsAuthIncludeGdprBinding(@NonNull View rootView,
      @NonNull CheckBox axsGdprAcceptedCheckbox, @NonNull LinkTextView axsGdprDescription) {
    this.rootView = rootView;
    this.axsGdprAcceptedCheckbox = axsGdprAcceptedCheckbox;
    this.axsGdprDescription = axsGdprDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthIncludeGdprBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check fails fast with a
    // message that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Binding parent afterwards works
    // because findViewById also searches descendants.
    inflater.inflate(R.layout.axs_auth_include_gdpr, parent);
    return bind(parent);
  }

  @NonNull
  public static AxsAuthIncludeGdprBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.axsGdprAcceptedCheckbox;
      CheckBox axsGdprAcceptedCheckbox = rootView.findViewById(id);
      if (axsGdprAcceptedCheckbox == null) {
        break missingId;
      }

      id = R.id.axsGdprDescription;
      LinkTextView axsGdprDescription = rootView.findViewById(id);
      if (axsGdprDescription == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so bind accepts any container type.
      return new AxsAuthIncludeGdprBinding(rootView, axsGdprAcceptedCheckbox, axsGdprDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
