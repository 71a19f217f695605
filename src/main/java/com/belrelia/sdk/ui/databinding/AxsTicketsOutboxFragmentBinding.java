/*
 * Holds typed references to the views of the axs_tickets_outbox_fragment layout, so callers avoid
 * repeated lookups. Either inflate overload inflates that layout and hands the root to bind. bind
 * finds each required child by ID, wraps the shared-content child in its own binding, and builds
 * the instance through the private constructor. All references are final and fixed at
 * construction, alongside the root that getRoot returns.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.FormCardView;
import com.belrelia.sdk.ui.base.utils.widgets.InsetsFrameLayout;
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator;

public final class AxsTicketsOutboxFragmentBinding implements ViewBinding {
  @NonNull
  private final InsetsFrameLayout rootView;

  @NonNull
  public final RecyclerViewPagerIndicator axsOutboxBarcodeIndicator;

  @NonNull
  public final ViewPager2 axsOutboxBarcodeList;

  @NonNull
  public final FormCardView axsOutboxContent;

  @NonNull
  public final TextView axsOutboxLastUpdated;

  /**
   * Holds a nested binding built from the included child view rather than the view itself, so that
   * child's own views are reached through this object.
   */
  @NonNull
  public final AxsTicketsBaseTicketDetailsIncludeBinding axsOutboxSharedContent;

  private AxsTicketsOutboxFragmentBinding(@NonNull InsetsFrameLayout rootView,
      @NonNull RecyclerViewPagerIndicator axsOutboxBarcodeIndicator,
      @NonNull ViewPager2 axsOutboxBarcodeList, @NonNull FormCardView axsOutboxContent,
      @NonNull TextView axsOutboxLastUpdated,
      @NonNull AxsTicketsBaseTicketDetailsIncludeBinding axsOutboxSharedContent) {
    this.rootView = rootView;
    this.axsOutboxBarcodeIndicator = axsOutboxBarcodeIndicator;
    this.axsOutboxBarcodeList = axsOutboxBarcodeList;
    this.axsOutboxContent = axsOutboxContent;
    this.axsOutboxLastUpdated = axsOutboxLastUpdated;
    this.axsOutboxSharedContent = axsOutboxSharedContent;
  }

  @Override
  @NonNull
  public InsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsOutboxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout's root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsOutboxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here always defers attachment. The parent, when given, is used only to build
    // the root's layout parameters, and adding the root is left to the check below. A true
    // attachToParent needs a non-null parent, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.axs_tickets_outbox_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsOutboxFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it on the ID that
    // was not found. The code after the block turns that ID into the error message. Views are
    // checked in the fixed order below, so only the first missing one is reported.
    missingId: {
      id = R.id.axsOutboxBarcodeIndicator;
      RecyclerViewPagerIndicator axsOutboxBarcodeIndicator = rootView.findViewById(id);
      if (axsOutboxBarcodeIndicator == null) {
        break missingId;
      }

      id = R.id.axsOutboxBarcodeList;
      ViewPager2 axsOutboxBarcodeList = rootView.findViewById(id);
      if (axsOutboxBarcodeList == null) {
        break missingId;
      }

      id = R.id.axsOutboxContent;
      FormCardView axsOutboxContent = rootView.findViewById(id);
      if (axsOutboxContent == null) {
        break missingId;
      }

      id = R.id.axsOutboxLastUpdated;
      TextView axsOutboxLastUpdated = rootView.findViewById(id);
      if (axsOutboxLastUpdated == null) {
        break missingId;
      }

      // This child is looked up as a plain View because it is passed on to the nested binding's
      // bind rather than stored directly.
      id = R.id.axsOutboxSharedContent;
      View axsOutboxSharedContent = rootView.findViewById(id);
      if (axsOutboxSharedContent == null) {
        break missingId;
      }
      AxsTicketsBaseTicketDetailsIncludeBinding binding_axsOutboxSharedContent = AxsTicketsBaseTicketDetailsIncludeBinding.bind(axsOutboxSharedContent);

      // The cast assumes the inflated root is an InsetsFrameLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new AxsTicketsOutboxFragmentBinding((InsetsFrameLayout) rootView,
          axsOutboxBarcodeIndicator, axsOutboxBarcodeList, axsOutboxContent, axsOutboxLastUpdated,
          binding_axsOutboxSharedContent);
    }
    // Reached only through a break. getResourceName returns the ID in package:type/entry form, so
    // a missing barcode list yields a message ending in id/axsOutboxBarcodeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
