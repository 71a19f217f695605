/*
 * Gives typed access to the RecyclerView inside the badge page layout. inflate creates the view
 * tree and passes it to bind. bind looks the list up by id and fails at once with the missing id's
 * resource name if it is absent.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsWidgetSafetyBadgesListItemBadgePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView axsSafetyBadgesPageItemList;

  private AxsWidgetSafetyBadgesListItemBadgePageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView axsSafetyBadgesPageItemList) {
    this.rootView = rootView;
    this.axsSafetyBadgesPageItemList = axsSafetyBadgesPageItemList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsWidgetSafetyBadgesListItemBadgePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsWidgetSafetyBadgesListItemBadgePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here, so the root is not attached before
    // addView runs.
    View root = inflater.inflate(R.layout.axs_widget_safety_badges_list_item_badge_page, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsWidgetSafetyBadgesListItemBadgePageBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.axsSafetyBadgesPageItemList;
      // findViewById searches rootView and all of its descendants, so the list may sit at any
      // depth under the root.
      RecyclerView axsSafetyBadgesPageItemList = rootView.findViewById(id);
      if (axsSafetyBadgesPageItemList == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new AxsWidgetSafetyBadgesListItemBadgePageBinding((FrameLayout) rootView,
          axsSafetyBadgesPageItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
