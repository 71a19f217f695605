/*
 * Binds the large card background layout: an EventTicketsImageBackgroundView plus primary and
 * secondary logo images. inflate puts the layout's views straight into the given parent and binds
 * that parent. So the parent is the root that getRoot returns. bind fetches the three children by
 * ID in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ui.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;

/** View binding of sge_tickets_event_tickets_large_card_background_view.xml. */
public final class SgeTicketsEventTicketsLargeCardBackgroundViewBinding implements ViewBinding {
  /**
   * No new root view is made on the inflate path; this is the caller's parent, or the view passed
   * to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EventTicketsImageBackgroundView viewBackground;

  @NonNull
  public final ImageView imageLogoPrimary;

  @NonNull
  public final ImageView imageLogoSecondary;

  private SgeTicketsEventTicketsLargeCardBackgroundViewBinding(@NonNull View rootView, @NonNull EventTicketsImageBackgroundView viewBackground, @NonNull ImageView imageLogoPrimary, @NonNull ImageView imageLogoSecondary) {
    this.rootView = rootView;
    this.viewBackground = viewBackground;
    this.imageLogoPrimary = imageLogoPrimary;
    this.imageLogoSecondary = imageLogoSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsLargeCardBackgroundViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so the null case is checked by hand and reported with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(int, ViewGroup) attaches to a non-null parent, which is why the parent, not the
    // returned view, goes to bind.
    inflater.inflate(R.layout.sge_tickets_event_tickets_large_card_background_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsLargeCardBackgroundViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if image_logo_primary is absent, id still holds that ID at the break and the
    // message names it, even though view_background was found.
    missingId: {
      id = R.id.view_background;
      EventTicketsImageBackgroundView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.image_logo_primary;
      ImageView imageLogoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoPrimary == null) {
        break missingId;
      }

      id = R.id.image_logo_secondary;
      ImageView imageLogoSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoSecondary == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsLargeCardBackgroundViewBinding(rootView, viewBackground, imageLogoPrimary, imageLogoSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
