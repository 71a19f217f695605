/*
 * Gives typed access to the spinner selection row; inflate and bind work as a pair, the first
 * building the row and the second locating its text and drop-down image, with any absent view
 * ending in a NullPointerException naming its id.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;

/** View binding of sg_item_spinner_selection.xml. */
public final class SgItemSpinnerSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textItem;

  @NonNull
  public final ImageView imageDropDown;

  private SgItemSpinnerSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView textItem, @NonNull ImageView imageDropDown) {
    this.rootView = rootView;
    this.textItem = textItem;
    this.imageDropDown = imageDropDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgItemSpinnerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgItemSpinnerSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the row's layout params without
    // adding it; addView below does that only on request.
    View root = inflater.inflate(R.layout.sg_item_spinner_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgItemSpinnerSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.image_drop_down;
      ImageView imageDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropDown == null) {
        break missingId;
      }

      // Both lookups succeeded; the LinearLayout cast fails with ClassCastException if bind is
      // handed a root of another class.
      return new SgItemSpinnerSelectionBinding((LinearLayout) rootView, textItem, imageDropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
