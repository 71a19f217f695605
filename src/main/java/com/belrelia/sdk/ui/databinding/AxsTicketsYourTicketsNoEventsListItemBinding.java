/*
 * Binds a list-item layout with a LinearLayout root that holds five TextViews and one Button, each
 * exposed as a public final field. Inflating and binding are split, so a caller can inflate the
 * layout fresh or wrap an item view it already has. Either way, bind walks the six IDs in a fixed
 * order and builds the binding only when all are present, so no field is null on a returned
 * object.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsTicketsYourTicketsNoEventsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView axsListItemYourTicketsNoEventsDescription;

  @NonNull
  public final TextView axsListItemYourTicketsNoEventsExplanation;

  @NonNull
  public final Button axsListItemYourTicketsNoEventsFixBtn;

  @NonNull
  public final TextView axsListItemYourTicketsNoEventsFixTitle;

  @NonNull
  public final TextView axsListItemYourTicketsNoEventsSubtitle;

  @NonNull
  public final TextView axsListItemYourTicketsNoEventsTitle;

  /**
   * Private, so bind is the only way to construct an instance and every field arrives already
   * checked.
   */
  private AxsTicketsYourTicketsNoEventsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView axsListItemYourTicketsNoEventsDescription, @NonNull TextView axsListItemYourTicketsNoEventsExplanation, @NonNull Button axsListItemYourTicketsNoEventsFixBtn, @NonNull TextView axsListItemYourTicketsNoEventsFixTitle, @NonNull TextView axsListItemYourTicketsNoEventsSubtitle, @NonNull TextView axsListItemYourTicketsNoEventsTitle) {
    this.rootView = rootView;
    this.axsListItemYourTicketsNoEventsDescription = axsListItemYourTicketsNoEventsDescription;
    this.axsListItemYourTicketsNoEventsExplanation = axsListItemYourTicketsNoEventsExplanation;
    this.axsListItemYourTicketsNoEventsFixBtn = axsListItemYourTicketsNoEventsFixBtn;
    this.axsListItemYourTicketsNoEventsFixTitle = axsListItemYourTicketsNoEventsFixTitle;
    this.axsListItemYourTicketsNoEventsSubtitle = axsListItemYourTicketsNoEventsSubtitle;
    this.axsListItemYourTicketsNoEventsTitle = axsListItemYourTicketsNoEventsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, giving a detached root whose layout parameters from the XML
   * are not applied for lack of a parent.
   */
  @NonNull
  public static AxsTicketsYourTicketsNoEventsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false builds layout parameters for that parent but leaves
   * attaching to the caller. Passing true calls addView on the parent, which throws a
   * NullPointerException if the parent is null.
   */
  @NonNull
  public static AxsTicketsYourTicketsNoEventsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_tickets_your_tickets_no_events_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsYourTicketsNoEventsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is description, explanation, fix button, fix title, subtitle, title. Each check
    // sets id first, so after a break it names exactly the view that was missing. If both the
    // subtitle and the title were absent, only the subtitle's ID would be reported, because the
    // walk stops at the first gap.
    missingId: {
      id = R.id.axsListItemYourTicketsNoEventsDescription;
      TextView axsListItemYourTicketsNoEventsDescription = rootView.findViewById(id);
      if (axsListItemYourTicketsNoEventsDescription == null) {
        break missingId;
      }

      id = R.id.axsListItemYourTicketsNoEventsExplanation;
      TextView axsListItemYourTicketsNoEventsExplanation = rootView.findViewById(id);
      if (axsListItemYourTicketsNoEventsExplanation == null) {
        break missingId;
      }

      id = R.id.axsListItemYourTicketsNoEventsFixBtn;
      Button axsListItemYourTicketsNoEventsFixBtn = rootView.findViewById(id);
      if (axsListItemYourTicketsNoEventsFixBtn == null) {
        break missingId;
      }

      id = R.id.axsListItemYourTicketsNoEventsFixTitle;
      TextView axsListItemYourTicketsNoEventsFixTitle = rootView.findViewById(id);
      if (axsListItemYourTicketsNoEventsFixTitle == null) {
        break missingId;
      }

      id = R.id.axsListItemYourTicketsNoEventsSubtitle;
      TextView axsListItemYourTicketsNoEventsSubtitle = rootView.findViewById(id);
      if (axsListItemYourTicketsNoEventsSubtitle == null) {
        break missingId;
      }

      id = R.id.axsListItemYourTicketsNoEventsTitle;
      TextView axsListItemYourTicketsNoEventsTitle = rootView.findViewById(id);
      if (axsListItemYourTicketsNoEventsTitle == null) {
        break missingId;
      }

      return new AxsTicketsYourTicketsNoEventsListItemBinding((LinearLayout) rootView, axsListItemYourTicketsNoEventsDescription, axsListItemYourTicketsNoEventsExplanation, axsListItemYourTicketsNoEventsFixBtn, axsListItemYourTicketsNoEventsFixTitle, axsListItemYourTicketsNoEventsSubtitle, axsListItemYourTicketsNoEventsTitle);
    }
    // getResourceName yields a string of the form
    // package:id/axsListItemYourTicketsNoEventsSubtitle, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
