/*
 * Gives typed access to the views of layout sg_view_galrotro_listing_dropdown_row: inflate adds
 * the layout to a parent and passes that parent to bind, which finds six required views by id and
 * builds the binding, or throws naming the first id it cannot find.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;

/** View binding of sg_view_galrotro_listing_dropdown_row.xml. */
public final class SgViewGalrotroListingDropdownRowBinding implements ViewBinding {
  /**
   * The view bind was given; after inflate it is the parent itself, so getRoot returns a view the
   * caller already had.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout innerConstraint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ToggleButton toggle;

  /**
   * Private, so only bind builds an instance, and only after every lookup found its view.
   */
  private SgViewGalrotroListingDropdownRowBinding(@NonNull View rootView, @NonNull ConstraintLayout innerConstraint, @NonNull ImageView icon, @NonNull TextView promptText, @NonNull TextView text, @NonNull ImageView chevron, @NonNull ToggleButton toggle) {
    this.rootView = rootView;
    this.innerConstraint = innerConstraint;
    this.icon = icon;
    this.promptText = promptText;
    this.text = text;
    this.chevron = chevron;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent, so its views become parent's children
   * and bind searches parent directly.
   */
  @NonNull
  public static SgViewGalrotroListingDropdownRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_view_galrotro_listing_dropdown_row, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewGalrotroListingDropdownRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out of this labelled block on failure, so the
    // code below still knows which view was missing; if icon is absent, id holds R.id.icon and the
    // message names it.
    missingId: {
      id = R.id.inner_constraint;
      ConstraintLayout innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.prompt_text;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.toggle;
      ToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new SgViewGalrotroListingDropdownRowBinding(rootView, innerConstraint, icon, promptText, text, chevron, toggle);
    }
    // getResourceName turns the int id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
