/*
 * Binds the views of the custom-tickets background layout, an
 * EventTicketsImageBackgroundCustomTicketsParallaxView and an EventTicketsLargeCardTextView, so
 * callers reach them as typed fields. inflate adds the layout's views straight into the given
 * parent and then passes that parent to bind. As a result the parent itself becomes the binding's
 * root. bind looks up both children by ID and throws a NullPointerException naming the first one
 * it cannot find, so the layout and this class must keep the same IDs.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ui.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;

/** View binding of sge_tickets_event_tickets_background_custom_tickets_view.xml. */
public final class SgeTicketsEventTicketsBackgroundCustomTicketsViewBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the caller's parent, not a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EventTicketsImageBackgroundCustomTicketsParallaxView customTicketsImageView;

  @NonNull
  public final EventTicketsLargeCardTextView largeCardTextView;

  private SgeTicketsEventTicketsBackgroundCustomTicketsViewBinding(@NonNull View rootView, @NonNull EventTicketsImageBackgroundCustomTicketsParallaxView customTicketsImageView, @NonNull EventTicketsLargeCardTextView largeCardTextView) {
    this.rootView = rootView;
    this.customTicketsImageView = customTicketsImageView;
    this.largeCardTextView = largeCardTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsBackgroundCustomTicketsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a message
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sge_tickets_event_tickets_background_custom_tickets_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsEventTicketsBackgroundCustomTicketsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id on
    // the first view that was missing, and the message below names that resource.
    missingId: {
      id = R.id.custom_tickets_image_view;
      EventTicketsImageBackgroundCustomTicketsParallaxView customTicketsImageView = ViewBindings.findChildViewById(rootView, id);
      if (customTicketsImageView == null) {
        break missingId;
      }

      id = R.id.large_card_text_view;
      EventTicketsLargeCardTextView largeCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeCardTextView == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsBackgroundCustomTicketsViewBinding(rootView, customTicketsImageView, largeCardTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
