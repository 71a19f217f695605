/*
 * Binds a layout whose views are merged straight into a caller's parent: inflate adds the layout's
 * children to that parent and binds the parent itself, so getRoot returns the parent rather than a
 * new view. bind looks up the six views in a fixed order and stops at the first one missing.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;

/** View binding of sg_brand_toolbar_header.xml. */
public final class SgBrandToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageNavigation;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView imageActionTwo;

  @NonNull
  public final View viewDivider;

  private SgBrandToolbarHeaderBinding(@NonNull View rootView, @NonNull ImageView imageNavigation, @NonNull TextView textTitle, @NonNull TextView textSubtitle, @NonNull ImageView imageAction, @NonNull ImageView imageActionTwo, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageNavigation = imageNavigation;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.imageAction = imageAction;
    this.imageActionTwo = imageActionTwo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the inflated views to parent and returns
    // parent, which is why the result is ignored and parent is bound.
    inflater.inflate(R.layout.sg_brand_toolbar_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandToolbarHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a break leaves the block with id still naming the missing
    // view, and the code after the block turns it into a resource name for the exception.
    int id;
    missingId: {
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

      id = R.id.image_action;
      ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.image_action_two;
      ImageView imageActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageActionTwo == null) {
        break missingId;
      }

      // viewDivider is fetched as a plain View, so any view class with that id satisfies it.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new SgBrandToolbarHeaderBinding(rootView, imageNavigation, textTitle, textSubtitle, imageAction, imageActionTwo, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
