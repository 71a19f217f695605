/*
 * Binds the two text views of the option item layout. inflate adds the layout's views into the
 * parent and then binds the parent itself, so getRoot returns that parent rather than a new view.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.support.ui.R;

/** View binding of sg_contact_support_option_item_view.xml. */
public final class SgContactSupportOptionItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  private SgContactSupportOptionItemViewBinding(@NonNull View rootView, @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportOptionItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is attached to parent at once, so a null parent throws a NullPointerException
    // naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_contact_support_option_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgContactSupportOptionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block looks up each id in turn. The first one missing breaks out with id still
    // holding it, and the code after the block throws with that id's resource name. For example, a
    // layout without text_secondary fails with that name after text_primary was found.
    missingId: {
      id = R.id.text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      return new SgContactSupportOptionItemViewBinding(rootView, textPrimary, textSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
