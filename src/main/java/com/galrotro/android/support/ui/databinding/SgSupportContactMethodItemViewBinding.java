/*
 * Ties the contact-method item layout to its one button. inflate loads the layout straight into
 * the given parent and then binds that parent, so the parent itself becomes the binding's root;
 * bind checks that the button exists under a root and builds the binding.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.support.ui.R;

/** View binding of sg_support_contact_method_item_view.xml. */
public final class SgSupportContactMethodItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonAction;

  private SgSupportContactMethodItemViewBinding(@NonNull View rootView, @NonNull Button buttonAction) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgSupportContactMethodItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs even though parent is marked non-null, so a null parent fails here with the
    // name "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_support_contact_method_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgSupportContactMethodItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_action;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      return new SgSupportContactMethodItemViewBinding(rootView, buttonAction);
    }
    // id still holds the lookup that failed, so the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
