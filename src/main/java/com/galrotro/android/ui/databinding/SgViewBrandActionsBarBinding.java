/*
 * Binds a bar layout merged into a caller's parent: a navigation icon and three action icons, each
 * paired with a background view. inflate puts the bar's views into the parent and binds that
 * parent, and bind collects the eight views background first, then icon, failing on the first
 * absent id with a NullPointerException naming it.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;

/** View binding of sg_view_brand_actions_bar.xml. */
public final class SgViewBrandActionsBarBinding implements ViewBinding {
  /**
   * The caller's parent, returned by getRoot, since a merged layout brings no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewIconBackgroundNavigation;

  @NonNull
  public final ImageView imageNavigation;

  @NonNull
  public final View viewIconBackgroundOne;

  @NonNull
  public final ImageView imageActionOne;

  @NonNull
  public final View viewIconBackgroundTwo;

  @NonNull
  public final ImageView imageActionTwo;

  @NonNull
  public final View viewIconBackgroundThree;

  @NonNull
  public final ImageView imageActionThree;

  private SgViewBrandActionsBarBinding(@NonNull View rootView, @NonNull View viewIconBackgroundNavigation, @NonNull ImageView imageNavigation, @NonNull View viewIconBackgroundOne, @NonNull ImageView imageActionOne, @NonNull View viewIconBackgroundTwo, @NonNull ImageView imageActionTwo, @NonNull View viewIconBackgroundThree, @NonNull ImageView imageActionThree) {
    this.rootView = rootView;
    this.viewIconBackgroundNavigation = viewIconBackgroundNavigation;
    this.imageNavigation = imageNavigation;
    this.viewIconBackgroundOne = viewIconBackgroundOne;
    this.imageActionOne = imageActionOne;
    this.viewIconBackgroundTwo = viewIconBackgroundTwo;
    this.imageActionTwo = imageActionTwo;
    this.viewIconBackgroundThree = viewIconBackgroundThree;
    this.imageActionThree = imageActionThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewBrandActionsBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, as there is nothing for the merged views to join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent with the two-argument call attaches the views there, so parent is
    // passed on to bind.
    inflater.inflate(R.layout.sg_view_brand_actions_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewBrandActionsBarBinding bind(@NonNull View rootView) {
    // id is updated before every lookup and read only after the labelled block, where it
    // identifies the failed lookup.
    int id;
    missingId: {
      // The four background views are fetched as plain View, so their ids may sit on any view
      // class; the four icons must be ImageView or the assignment throws ClassCastException.
      id = R.id.view_icon_background_navigation;
      View viewIconBackgroundNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBackgroundNavigation == null) {
        break missingId;
      }

      id = R.id.image_navigation;
      ImageView imageNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imageNavigation == null) {
        break missingId;
      }

      id = R.id.view_icon_background_one;
      View viewIconBackgroundOne = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBackgroundOne == null) {
        break missingId;
      }

      id = R.id.image_action_one;
      ImageView imageActionOne = ViewBindings.findChildViewById(rootView, id);
      if (imageActionOne == null) {
        break missingId;
      }

      id = R.id.view_icon_background_two;
      View viewIconBackgroundTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBackgroundTwo == null) {
        break missingId;
      }

      id = R.id.image_action_two;
      ImageView imageActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageActionTwo == null) {
        break missingId;
      }

      id = R.id.view_icon_background_three;
      View viewIconBackgroundThree = ViewBindings.findChildViewById(rootView, id);
      if (viewIconBackgroundThree == null) {
        break missingId;
      }

      id = R.id.image_action_three;
      ImageView imageActionThree = ViewBindings.findChildViewById(rootView, id);
      if (imageActionThree == null) {
        break missingId;
      }

      // Arguments follow the lookup order, each background just before its icon, matching the
      // constructor's parameters.
      return new SgViewBrandActionsBarBinding(rootView, viewIconBackgroundNavigation, imageNavigation, viewIconBackgroundOne, imageActionOne, viewIconBackgroundTwo, imageActionTwo, viewIconBackgroundThree, imageActionThree);
    }
    // Only a break from the block reaches here; the resource name of the last id tried goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
