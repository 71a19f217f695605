/*
 * Binds the tickets carousel fragment layout to typed fields. inflate inflates the layout and
 * passes its root to bind, which finds the event info and date texts, the tickets list and the
 * sell/send bar by id. The binding holds these views for the fragment, and getRoot returns the
 * ConstraintLayout root.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.dayofevent.ticketscarousel.R;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselSellSendBarView;

/** View binding of sg_tickets_carousel_fragment.xml. */
public final class SgTicketsCarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView recyclerTickets;

  @NonNull
  public final TicketsCarouselSellSendBarView viewSellSendBar;

  private SgTicketsCarouselFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventInfo, @NonNull TextView date, @NonNull RecyclerView recyclerTickets, @NonNull TicketsCarouselSellSendBarView viewSellSendBar) {
    this.rootView = rootView;
    this.eventInfo = eventInfo;
    this.date = date;
    this.recyclerTickets = recyclerTickets;
    this.viewSellSendBar = viewSellSendBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketsCarouselFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; the root is then
    // added by hand, and only when asked.
    View root = inflater.inflate(R.layout.sg_tickets_carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketsCarouselFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in order, and findChildViewById searches the root's descendants. The
    // first view not found breaks out of this block with id still holding its id, so the error
    // names exactly that view.
    missingId: {
      id = R.id.event_info;
      TextView eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recycler_tickets;
      RecyclerView recyclerTickets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTickets == null) {
        break missingId;
      }

      id = R.id.view_sell_send_bar;
      TicketsCarouselSellSendBarView viewSellSendBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSellSendBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type fails here with
      // a ClassCastException.
      return new SgTicketsCarouselFragmentBinding((ConstraintLayout) rootView, eventInfo, date, recyclerTickets, viewSellSendBar);
    }
    // getResourceName gives the full name for the message, e.g. package:id/date when the date view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
