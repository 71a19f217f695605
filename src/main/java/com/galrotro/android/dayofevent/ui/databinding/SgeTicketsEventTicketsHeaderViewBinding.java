/*
 * Binds the ticket header layout, whose root is a FrameLayout holding a large card background
 * view, a large card text view and a help button. inflate builds a fresh root from the layout,
 * adds it to a parent only when asked, and hands that root to bind. bind finds the three children
 * by ID and casts the root to FrameLayout. The one-argument inflate leaves the root detached.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ui.R;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;

/** View binding of sge_tickets_event_tickets_header_view.xml. */
public final class SgeTicketsEventTicketsHeaderViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot returns it without a cast; bind performs the cast once.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EventTicketsLargeCardBackgroundView largeCardBackgroundView;

  @NonNull
  public final EventTicketsLargeCardTextView largeCardTextView;

  @NonNull
  public final ImageView helpButton;

  private SgeTicketsEventTicketsHeaderViewBinding(@NonNull FrameLayout rootView, @NonNull EventTicketsLargeCardBackgroundView largeCardBackgroundView, @NonNull EventTicketsLargeCardTextView largeCardTextView, @NonNull ImageView helpButton) {
    this.rootView = rootView;
    this.largeCardBackgroundView = largeCardBackgroundView;
    this.largeCardTextView = largeCardTextView;
    this.helpButton = helpButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgeTicketsEventTicketsHeaderViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout
    // parameters, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.sge_tickets_event_tickets_header_view, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgeTicketsEventTicketsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view in the order
    // background, text, help button.
    missingId: {
      id = R.id.large_card_background_view;
      EventTicketsLargeCardBackgroundView largeCardBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (largeCardBackgroundView == null) {
        break missingId;
      }

      id = R.id.large_card_text_view;
      EventTicketsLargeCardTextView largeCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeCardTextView == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The cast assumes bind is given this layout's root; a root of any other view type fails
      // here with ClassCastException.
      return new SgeTicketsEventTicketsHeaderViewBinding((FrameLayout) rootView, largeCardBackgroundView, largeCardTextView, helpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
