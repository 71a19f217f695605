/*
 * Binds one row of the order list: a LinearLayout root and four TextViews for the event date,
 * event title, title and venue title. inflate loads the row layout, and bind looks up the four ids
 * in a fixed order. The binding is built only when all four are present. The first missing id
 * stops the search, and its resource name goes into a NullPointerException.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

/**
 * Instances come only from bind, so every field is non-null.
 */
public final class AxsAccountOrderHistoryOrderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView axsListItemOrderHistoryEventDate;

  @NonNull
  public final TextView axsListItemOrderHistoryEventTitle;

  @NonNull
  public final TextView axsListItemOrderHistoryTitle;

  @NonNull
  public final TextView axsListItemOrderHistoryVenueTitle;

  private AxsAccountOrderHistoryOrderListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView axsListItemOrderHistoryEventDate, @NonNull TextView axsListItemOrderHistoryEventTitle, @NonNull TextView axsListItemOrderHistoryTitle, @NonNull TextView axsListItemOrderHistoryVenueTitle) {
    this.rootView = rootView;
    this.axsListItemOrderHistoryEventDate = axsListItemOrderHistoryEventDate;
    this.axsListItemOrderHistoryEventTitle = axsListItemOrderHistoryEventTitle;
    this.axsListItemOrderHistoryTitle = axsListItemOrderHistoryTitle;
    this.axsListItemOrderHistoryVenueTitle = axsListItemOrderHistoryVenueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountOrderHistoryOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout parameters from that parent
   * without adding it. Placing the row is left to whoever owns the parent.
   */
  @NonNull
  public static AxsAccountOrderHistoryOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_account_order_history_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountOrderHistoryOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All four lookups expect a TextView. Each one sets id first, so a failed lookup is reported
      // under its own name.
      id = R.id.axsListItemOrderHistoryEventDate;
      TextView axsListItemOrderHistoryEventDate = rootView.findViewById(id);
      if (axsListItemOrderHistoryEventDate == null) {
        break missingId;
      }

      id = R.id.axsListItemOrderHistoryEventTitle;
      TextView axsListItemOrderHistoryEventTitle = rootView.findViewById(id);
      if (axsListItemOrderHistoryEventTitle == null) {
        break missingId;
      }

      id = R.id.axsListItemOrderHistoryTitle;
      TextView axsListItemOrderHistoryTitle = rootView.findViewById(id);
      if (axsListItemOrderHistoryTitle == null) {
        break missingId;
      }

      id = R.id.axsListItemOrderHistoryVenueTitle;
      TextView axsListItemOrderHistoryVenueTitle = rootView.findViewById(id);
      if (axsListItemOrderHistoryVenueTitle == null) {
        break missingId;
      }

      // Argument order matters here. All four views are TextViews, so swapping two would compile
      // but put, for example, the venue title where the event date belongs.
      return new AxsAccountOrderHistoryOrderListItemBinding((LinearLayout) rootView, axsListItemOrderHistoryEventDate, axsListItemOrderHistoryEventTitle, axsListItemOrderHistoryTitle, axsListItemOrderHistoryVenueTitle);
    }
    // Example: without axsListItemOrderHistoryTitle, the date and event title are found and the
    // third lookup breaks out. The message then names that id, not the venue title that follows
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
