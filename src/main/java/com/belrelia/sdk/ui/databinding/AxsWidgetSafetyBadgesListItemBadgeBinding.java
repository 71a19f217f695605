/*
 * Wraps the badge list item layout so callers get typed references to its image and title instead
 * of repeated lookups. inflate builds the view tree and hands it to bind. bind finds both views by
 * id and stores them with the root, and it throws if either is absent. A caller with a view
 * inflated some other way can call bind directly.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsWidgetSafetyBadgesListItemBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView axsSafetyBadgesItemImage;

  @NonNull
  public final TextView axsSafetyBadgesItemTitle;

  private AxsWidgetSafetyBadgesListItemBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView axsSafetyBadgesItemImage, @NonNull TextView axsSafetyBadgesItemTitle) {
    this.rootView = rootView;
    this.axsSafetyBadgesItemImage = axsSafetyBadgesItemImage;
    this.axsSafetyBadgesItemTitle = axsSafetyBadgesItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsWidgetSafetyBadgesListItemBadgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsWidgetSafetyBadgesListItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that container, while false
    // leaves attaching to the addView call below.
    View root = inflater.inflate(R.layout.axs_widget_safety_badges_list_item_badge, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsWidgetSafetyBadgesListItemBadgeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so if the image is found but the title is not, id still
      // names the title when the block is left.
      id = R.id.axsSafetyBadgesItemImage;
      ImageView axsSafetyBadgesItemImage = rootView.findViewById(id);
      if (axsSafetyBadgesItemImage == null) {
        break missingId;
      }

      id = R.id.axsSafetyBadgesItemTitle;
      TextView axsSafetyBadgesItemTitle = rootView.findViewById(id);
      if (axsSafetyBadgesItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since any other view type fails this cast with
      // ClassCastException.
      return new AxsWidgetSafetyBadgesListItemBadgeBinding((LinearLayout) rootView,
          axsSafetyBadgesItemImage, axsSafetyBadgesItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
