/*
 * Binds the your-tickets layout: a banner, a SwipeRefreshLayout, a ViewPager2 orders list, a
 * refresh button, a status text and a pager indicator. inflate builds the tree and passes it to
 * bind. bind looks up the six views in a fixed order and stops at the first one missing. Only when
 * all six are found does it cast the root to LinearLayout and build the binding, so callers either
 * get every reference non-null or an exception.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator;
import com.belrelia.sdk.ui.template.AXSBanner;

public final class AxsWidgetYourTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AXSBanner axsYourTicketsBanner;

  /**
   * Pull-to-refresh is reached through this SwipeRefreshLayout. Its listener and refreshing state
   * are left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout axsYourTicketsContentGroup;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 axsYourTicketsOrdersList;

  @NonNull
  public final Button axsYourTicketsRefreshBtn;

  @NonNull
  public final TextView axsYourTicketsStatus;

  @NonNull
  public final RecyclerViewPagerIndicator axsYourTicketsViewPagerIndicator;

  private AxsWidgetYourTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull AXSBanner axsYourTicketsBanner,
      @NonNull SwipeRefreshLayout axsYourTicketsContentGroup,
      @NonNull ViewPager2 axsYourTicketsOrdersList, @NonNull Button axsYourTicketsRefreshBtn,
      @NonNull TextView axsYourTicketsStatus,
      @NonNull RecyclerViewPagerIndicator axsYourTicketsViewPagerIndicator) {
    this.rootView = rootView;
    this.axsYourTicketsBanner = axsYourTicketsBanner;
    this.axsYourTicketsContentGroup = axsYourTicketsContentGroup;
    this.axsYourTicketsOrdersList = axsYourTicketsOrdersList;
    this.axsYourTicketsRefreshBtn = axsYourTicketsRefreshBtn;
    this.axsYourTicketsStatus = axsYourTicketsStatus;
    this.axsYourTicketsViewPagerIndicator = axsYourTicketsViewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsWidgetYourTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsWidgetYourTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching waits for the attachToParent check so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.axs_widget_your_tickets, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsWidgetYourTicketsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // If the banner, content group and orders list are found but the refresh button is not, id
      // holds axsYourTicketsRefreshBtn when the block is left, and that name is reported.
      id = R.id.axsYourTicketsBanner;
      AXSBanner axsYourTicketsBanner = rootView.findViewById(id);
      if (axsYourTicketsBanner == null) {
        break missingId;
      }

      id = R.id.axsYourTicketsContentGroup;
      SwipeRefreshLayout axsYourTicketsContentGroup = rootView.findViewById(id);
      if (axsYourTicketsContentGroup == null) {
        break missingId;
      }

      id = R.id.axsYourTicketsOrdersList;
      ViewPager2 axsYourTicketsOrdersList = rootView.findViewById(id);
      if (axsYourTicketsOrdersList == null) {
        break missingId;
      }

      id = R.id.axsYourTicketsRefreshBtn;
      Button axsYourTicketsRefreshBtn = rootView.findViewById(id);
      if (axsYourTicketsRefreshBtn == null) {
        break missingId;
      }

      id = R.id.axsYourTicketsStatus;
      TextView axsYourTicketsStatus = rootView.findViewById(id);
      if (axsYourTicketsStatus == null) {
        break missingId;
      }

      id = R.id.axsYourTicketsViewPagerIndicator;
      // The view under this id must be a RecyclerViewPagerIndicator, or this assignment throws
      // ClassCastException.
      RecyclerViewPagerIndicator axsYourTicketsViewPagerIndicator = rootView.findViewById(id);
      if (axsYourTicketsViewPagerIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another type passes every lookup but fails this
      // cast.
      return new AxsWidgetYourTicketsBinding((LinearLayout) rootView, axsYourTicketsBanner,
          axsYourTicketsContentGroup, axsYourTicketsOrdersList, axsYourTicketsRefreshBtn,
          axsYourTicketsStatus, axsYourTicketsViewPagerIndicator);
    }
    // getResourceName turns the numeric id into a name such as package:id/axsYourTicketsStatus for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
