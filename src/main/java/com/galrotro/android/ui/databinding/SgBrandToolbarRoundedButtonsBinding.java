/*
 * Binds a layout that is merged into a caller's parent instead of inflated on its own: inflate
 * fills the parent with the layout's views, then bind collects seven of them into final fields,
 * checking each in a fixed order, and getRoot hands back that same parent.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;

/** View binding of sg_brand_toolbar_rounded_buttons.xml. */
public final class SgBrandToolbarRoundedButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout navigationLayout;

  @NonNull
  public final View viewNavigation;

  @NonNull
  public final ImageView imageNavigation;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final View viewAction;

  @NonNull
  public final ImageView imageAction;

  private SgBrandToolbarRoundedButtonsBinding(@NonNull View rootView, @NonNull ConstraintLayout navigationLayout, @NonNull View viewNavigation, @NonNull ImageView imageNavigation, @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull View viewAction, @NonNull ImageView imageAction) {
    this.rootView = rootView;
    this.navigationLayout = navigationLayout;
    this.viewNavigation = viewNavigation;
    this.imageNavigation = imageNavigation;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.viewAction = viewAction;
    this.imageAction = imageAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandToolbarRoundedButtonsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent cannot take the merged views, so it is refused up front with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent, not the call's result, is what gets
    // bound.
    inflater.inflate(R.layout.sg_brand_toolbar_rounded_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandToolbarRoundedButtonsBinding bind(@NonNull View rootView) {
    // The labelled block serves as an early exit: a failed lookup breaks out with id still set,
    // and the lines after the block report that id by its resource name.
    int id;
    missingId: {
      id = R.id.navigation_layout;
      // The generic lookup is assigned to a ConstraintLayout, so a view with this id of another
      // class fails with ClassCastException instead of the missing-view message.
      ConstraintLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      View viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.image_navigation;
      ImageView imageNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imageNavigation == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.view_action;
      View viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.image_action;
      ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView stays uncast because a merged
      // layout's root is whatever parent the caller passed.
      return new SgBrandToolbarRoundedButtonsBinding(rootView, navigationLayout, viewNavigation, imageNavigation, textTitle, textSubtitle, viewAction, imageAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
