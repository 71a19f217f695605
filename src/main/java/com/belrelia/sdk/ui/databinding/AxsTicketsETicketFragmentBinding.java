/*
 * Binds the axs_tickets_e_ticket_fragment layout, whose root must be an InsetsFrameLayout, to
 * typed fields. Inflation and lookup follow the same path as the other bindings in this package.
 * inflate builds the view tree with attachToRoot false, adds it to a parent only when asked, and
 * hands the root to bind. bind looks up each required id under that root and throws a
 * NullPointerException naming the first absent one. The child axsETicketSharedContent is an
 * included layout, so it is exposed as a nested AxsTicketsBaseTicketDetailsIncludeBinding built
 * from that child, not as a plain view.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.BottomSheetNestedScrollView;
import com.belrelia.sdk.ui.base.utils.widgets.FormConstraintCardView;
import com.belrelia.sdk.ui.base.utils.widgets.InsetsFrameLayout;
import com.belrelia.sdk.ui.base.utils.widgets.LinkTextView;
import com.belrelia.sdk.ui.template.AXSBanner;

public final class AxsTicketsETicketFragmentBinding implements ViewBinding {
  @NonNull
  private final InsetsFrameLayout rootView;

  /**
   * Two separate AXSBanner fields with different ids; setting up one does not affect the other.
   */
  @NonNull
  public final AXSBanner axsETicketBanner;

  @NonNull
  public final FrameLayout axsETicketBottomSheet;

  @NonNull
  public final FormConstraintCardView axsETicketContent;

  @NonNull
  public final FormConstraintCardView axsETicketContentBack;

  @NonNull
  public final LinkTextView axsETicketContentBackContent;

  @NonNull
  public final BottomSheetNestedScrollView axsETicketContentContainer;

  @NonNull
  public final ImageView axsETicketContentFlipBack;

  /**
   * Typed as plain View, so a view of any class at this id is accepted.
   */
  @NonNull
  public final View axsETicketDetailTouchBlocker;

  @NonNull
  public final AXSBanner axsETicketOrderStatusBanner;

  @NonNull
  public final FrameLayout axsETicketRefundLoader;

  /**
   * A nested binding instead of a view, built by passing the view found at axsETicketSharedContent
   * to that class's bind.
   */
  @NonNull
  public final AxsTicketsBaseTicketDetailsIncludeBinding axsETicketSharedContent;

  /**
   * Private so instances come only from bind, after every argument has been checked for null and
   * the include has been bound.
   */
  private AxsTicketsETicketFragmentBinding(@NonNull InsetsFrameLayout rootView,
      @NonNull AXSBanner axsETicketBanner, @NonNull FrameLayout axsETicketBottomSheet,
      @NonNull FormConstraintCardView axsETicketContent,
      @NonNull FormConstraintCardView axsETicketContentBack,
      @NonNull LinkTextView axsETicketContentBackContent,
      @NonNull BottomSheetNestedScrollView axsETicketContentContainer,
      @NonNull ImageView axsETicketContentFlipBack, @NonNull View axsETicketDetailTouchBlocker,
      @NonNull AXSBanner axsETicketOrderStatusBanner, @NonNull FrameLayout axsETicketRefundLoader,
      @NonNull AxsTicketsBaseTicketDetailsIncludeBinding axsETicketSharedContent) {
    this.rootView = rootView;
    this.axsETicketBanner = axsETicketBanner;
    this.axsETicketBottomSheet = axsETicketBottomSheet;
    this.axsETicketContent = axsETicketContent;
    this.axsETicketContentBack = axsETicketContentBack;
    this.axsETicketContentBackContent = axsETicketContentBackContent;
    this.axsETicketContentContainer = axsETicketContentContainer;
    this.axsETicketContentFlipBack = axsETicketContentFlipBack;
    this.axsETicketDetailTouchBlocker = axsETicketDetailTouchBlocker;
    this.axsETicketOrderStatusBanner = axsETicketOrderStatusBanner;
    this.axsETicketRefundLoader = axsETicketRefundLoader;
    this.axsETicketSharedContent = axsETicketSharedContent;
  }

  /**
   * Narrows the View return type declared by ViewBinding to InsetsFrameLayout.
   */
  @Override
  @NonNull
  public InsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsETicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build LayoutParams for the root. When attachToParent is true, parent
   * must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static AxsTicketsETicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which is the view bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.axs_tickets_e_ticket_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its whole subtree. rootView must itself be an
   * InsetsFrameLayout, or the cast throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static AxsTicketsETicketFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The eleven ids are checked in this fixed order. For example, if axsETicketBanner and
      // axsETicketRefundLoader are both absent, the message names axsETicketBanner, because the
      // break happens at the first failure.
      id = R.id.axsETicketBanner;
      AXSBanner axsETicketBanner = rootView.findViewById(id);
      if (axsETicketBanner == null) {
        break missingId;
      }

      id = R.id.axsETicketBottomSheet;
      FrameLayout axsETicketBottomSheet = rootView.findViewById(id);
      if (axsETicketBottomSheet == null) {
        break missingId;
      }

      id = R.id.axsETicketContent;
      FormConstraintCardView axsETicketContent = rootView.findViewById(id);
      if (axsETicketContent == null) {
        break missingId;
      }

      id = R.id.axsETicketContentBack;
      FormConstraintCardView axsETicketContentBack = rootView.findViewById(id);
      if (axsETicketContentBack == null) {
        break missingId;
      }

      id = R.id.axsETicketContentBackContent;
      LinkTextView axsETicketContentBackContent = rootView.findViewById(id);
      if (axsETicketContentBackContent == null) {
        break missingId;
      }

      id = R.id.axsETicketContentContainer;
      BottomSheetNestedScrollView axsETicketContentContainer = rootView.findViewById(id);
      if (axsETicketContentContainer == null) {
        break missingId;
      }

      id = R.id.axsETicketContentFlipBack;
      ImageView axsETicketContentFlipBack = rootView.findViewById(id);
      if (axsETicketContentFlipBack == null) {
        break missingId;
      }

      id = R.id.axsETicketDetailTouchBlocker;
      View axsETicketDetailTouchBlocker = rootView.findViewById(id);
      if (axsETicketDetailTouchBlocker == null) {
        break missingId;
      }

      id = R.id.axsETicketOrderStatusBanner;
      AXSBanner axsETicketOrderStatusBanner = rootView.findViewById(id);
      if (axsETicketOrderStatusBanner == null) {
        break missingId;
      }

      id = R.id.axsETicketRefundLoader;
      FrameLayout axsETicketRefundLoader = rootView.findViewById(id);
      if (axsETicketRefundLoader == null) {
        break missingId;
      }

      // This null check covers only the include's own root; the views inside it are resolved by
      // the nested bind call that follows.
      id = R.id.axsETicketSharedContent;
      View axsETicketSharedContent = rootView.findViewById(id);
      if (axsETicketSharedContent == null) {
        break missingId;
      }
      // The nested bind runs before the outer instance exists, and nothing here catches its
      // exceptions, so any failure inside it propagates out of this bind unchanged.
      AxsTicketsBaseTicketDetailsIncludeBinding binding_axsETicketSharedContent = AxsTicketsBaseTicketDetailsIncludeBinding.bind(axsETicketSharedContent);

      return new AxsTicketsETicketFragmentBinding((InsetsFrameLayout) rootView, axsETicketBanner,
          axsETicketBottomSheet, axsETicketContent, axsETicketContentBack,
          axsETicketContentBackContent, axsETicketContentContainer, axsETicketContentFlipBack,
          axsETicketDetailTouchBlocker, axsETicketOrderStatusBanner, axsETicketRefundLoader,
          binding_axsETicketSharedContent);
    }
    // id still holds the last value assigned before the break, and getResourceName expands it to a
    // package:id/entryName string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
