/*
 * Binds the ticket screenshot layout to typed fields. inflate inflates the layout and passes its
 * root to bind. bind finds the multi-state view, pager, toolbar, back button and dot pager
 * indicator by id, and wraps them with the CoordinatorLayout root that getRoot returns.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.galrotro.android.dayofevent.ticketscreenshot.R;
import com.galrotro.android.ui.view.DotPagerIndicatorView;
import com.galrotro.android.ui.view.MultiStateView;

/** View binding of sg_event_tickets_screenshot_fragment.xml. */
public final class SgEventTicketsScreenshotFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final DotPagerIndicatorView pagerIndicator;

  private SgEventTicketsScreenshotFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull MultiStateView multiStateView, @NonNull ViewPager pager, @NonNull Toolbar toolbar, @NonNull ImageView backButton, @NonNull DotPagerIndicatorView pagerIndicator) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.pager = pager;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgEventTicketsScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgEventTicketsScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_event_tickets_screenshot_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgEventTicketsScreenshotFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in declaration order, starting with the multi-state view, and
    // findChildViewById searches the root's descendants. The first missing view breaks out with id
    // still set to it, so later views are not searched.
    missingId: {
      id = R.id.multi_state_view;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      DotPagerIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root and throws ClassCastException for any other root
      // type.
      return new SgEventTicketsScreenshotFragmentBinding((CoordinatorLayout) rootView, multiStateView, pager, toolbar, backButton, pagerIndicator);
    }
    // For a missing pager, the message gives its full resource name, package:id/pager. A
    // NullPointerException is thrown rather than a partial binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
