/*
 * Binds the axs_notification_item layout, a ConstraintLayout root with a date TextView, an image
 * and a title TextView, so item code can fill them through typed fields. inflate builds the item
 * and attaches it only on request, then bind resolves the three children in a fixed order and
 * throws on the first one absent.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView axsListItemNotificationDate;

  @NonNull
  public final ImageView axsListItemNotificationImage;

  @NonNull
  public final TextView axsListItemNotificationTitle;

  private AxsNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView axsListItemNotificationDate,
      @NonNull ImageView axsListItemNotificationImage,
      @NonNull TextView axsListItemNotificationTitle) {
    this.rootView = rootView;
    this.axsListItemNotificationDate = axsListItemNotificationDate;
    this.axsListItemNotificationImage = axsListItemNotificationImage;
    this.axsListItemNotificationTitle = axsListItemNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach false lets it supply layout params while the item stays
    // detached unless attachToParent asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.axs_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsNotificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If, say, the date and image are present but the title is missing, id ends as
    // R.id.axsListItemNotificationTitle and that is the name reported.
    missingId: {
      id = R.id.axsListItemNotificationDate;
      // Assignment to TextView casts the found view, so a view with this ID of another type throws
      // ClassCastException instead of the missing-view error.
      TextView axsListItemNotificationDate = rootView.findViewById(id);
      if (axsListItemNotificationDate == null) {
        break missingId;
      }

      id = R.id.axsListItemNotificationImage;
      ImageView axsListItemNotificationImage = rootView.findViewById(id);
      if (axsListItemNotificationImage == null) {
        break missingId;
      }

      id = R.id.axsListItemNotificationTitle;
      TextView axsListItemNotificationTitle = rootView.findViewById(id);
      if (axsListItemNotificationTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; the cast requires a ConstraintLayout
      // root.
      return new AxsNotificationItemBinding((ConstraintLayout) rootView,
          axsListItemNotificationDate, axsListItemNotificationImage, axsListItemNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
