/*
 * Binds a layout whose root is an InsetsFrameLayout and keeps direct references to 26 child views,
 * so callers avoid repeated findViewById calls. The inflate overloads create the view tree and
 * hand it to bind, which looks up each child by id, stops at the first one not found and throws
 * naming it. Only when all are found does it call the private constructor. A binding therefore
 * either holds all 26 views or is never created.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.ExtTextView;
import com.belrelia.sdk.ui.base.utils.widgets.InsetsFrameLayout;
import com.belrelia.sdk.ui.template.AXSSafetyBadgesView;

/**
 * Automatically generated source code
 */
public final class AxsTicketsBaseTicketDetailsIncludeBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type. bind assumes the inflated root is an
   * InsetsFrameLayout and fails with ClassCastException otherwise.
   */
  @NonNull
  private final InsetsFrameLayout rootView;

  @NonNull
  public final ImageView axsTicketDetailsEventBackInfo;

  @NonNull
  public final TextView axsTicketDetailsEventInfoDate;

  @NonNull
  public final TextView axsTicketDetailsEventInfoDay;

  /**
   * Held as a WebView, so its content is set through WebView loading calls rather than setText.
   */
  @NonNull
  public final WebView axsTicketDetailsEventInfoDescription;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies to
   * the views it references within its ConstraintLayout.
   */
  @NonNull
  public final Group axsTicketDetailsEventInfoDescriptionGroup;

  /**
   * Declared only as View, so no widget-specific methods are available without a cast. bind checks
   * only that some view with this id exists.
   */
  @NonNull
  public final View axsTicketDetailsEventInfoDivider1;

  @NonNull
  public final ConstraintLayout axsTicketDetailsEventInfoGroup;

  @NonNull
  public final TextView axsTicketDetailsEventInfoLabel;

  /**
   * Typed as ImageButton, a subclass of ImageView. A plain ImageView at this id would fail the
   * cast on assignment in bind.
   */
  @NonNull
  public final ImageButton axsTicketDetailsEventInfoLocateBtn;

  @NonNull
  public final TextView axsTicketDetailsEventInfoLocation;

  @NonNull
  public final TextView axsTicketDetailsEventInfoPresentedBy;

  /**
   * A ScrollView may hold only one direct child, so content added in code must go into that child
   * rather than into the ScrollView itself.
   */
  @NonNull
  public final ScrollView axsTicketDetailsEventInfoScroll;

  @NonNull
  public final TextView axsTicketDetailsEventInfoSubTitle;

  @NonNull
  public final TextView axsTicketDetailsEventInfoTime;

  @NonNull
  public final TextView axsTicketDetailsEventInfoTitle;

  @NonNull
  public final LinearLayout axsTicketDetailsEventPolicyGroup;

  @NonNull
  public final TextView axsTicketDetailsEventRefundPolicy;

  @NonNull
  public final AXSSafetyBadgesView axsTicketDetailsEventSafetyBadges;

  @NonNull
  public final TextView axsTicketDetailsEventShippingPolicy;

  @NonNull
  public final TextView axsTicketDetailsEventTokushohoPolicy;

  @NonNull
  public final ImageView axsTicketDetailsImg;

  @NonNull
  public final FrameLayout axsTicketsDetailsContentAnchor;

  @NonNull
  public final ExtTextView axsTicketsDetailsEventShortInfoDate;

  @NonNull
  public final LinearLayout axsTicketsDetailsEventShortInfoGroup;

  @NonNull
  public final ExtTextView axsTicketsDetailsEventShortInfoTitle;

  @NonNull
  public final ImageView axsTicketsDetailsHomeButton;

  /**
   * Private, so instances come only from bind, which passes every argument after a successful
   * non-null lookup. The constructor does no checking of its own.
   */
  private AxsTicketsBaseTicketDetailsIncludeBinding(@NonNull InsetsFrameLayout rootView,
      @NonNull ImageView axsTicketDetailsEventBackInfo,
      @NonNull TextView axsTicketDetailsEventInfoDate,
      @NonNull TextView axsTicketDetailsEventInfoDay,
      @NonNull WebView axsTicketDetailsEventInfoDescription,
      @NonNull Group axsTicketDetailsEventInfoDescriptionGroup,
      @NonNull View axsTicketDetailsEventInfoDivider1,
      @NonNull ConstraintLayout axsTicketDetailsEventInfoGroup,
      @NonNull TextView axsTicketDetailsEventInfoLabel,
      @NonNull ImageButton axsTicketDetailsEventInfoLocateBtn,
      @NonNull TextView axsTicketDetailsEventInfoLocation,
      @NonNull TextView axsTicketDetailsEventInfoPresentedBy,
      @NonNull ScrollView axsTicketDetailsEventInfoScroll,
      @NonNull TextView axsTicketDetailsEventInfoSubTitle,
      @NonNull TextView axsTicketDetailsEventInfoTime,
      @NonNull TextView axsTicketDetailsEventInfoTitle,
      @NonNull LinearLayout axsTicketDetailsEventPolicyGroup,
      @NonNull TextView axsTicketDetailsEventRefundPolicy,
      @NonNull AXSSafetyBadgesView axsTicketDetailsEventSafetyBadges,
      @NonNull TextView axsTicketDetailsEventShippingPolicy,
      @NonNull TextView axsTicketDetailsEventTokushohoPolicy, @NonNull ImageView axsTicketDetailsImg,
      @NonNull FrameLayout axsTicketsDetailsContentAnchor,
      @NonNull ExtTextView axsTicketsDetailsEventShortInfoDate,
      @NonNull LinearLayout axsTicketsDetailsEventShortInfoGroup,
      @NonNull ExtTextView axsTicketsDetailsEventShortInfoTitle,
      @NonNull ImageView axsTicketsDetailsHomeButton) {
    // Only stores references; no view is copied or re-parented, so the fields point at the live
    // views inside rootView.
    this.rootView = rootView;
    this.axsTicketDetailsEventBackInfo = axsTicketDetailsEventBackInfo;
    this.axsTicketDetailsEventInfoDate = axsTicketDetailsEventInfoDate;
    this.axsTicketDetailsEventInfoDay = axsTicketDetailsEventInfoDay;
    this.axsTicketDetailsEventInfoDescription = axsTicketDetailsEventInfoDescription;
    this.axsTicketDetailsEventInfoDescriptionGroup = axsTicketDetailsEventInfoDescriptionGroup;
    this.axsTicketDetailsEventInfoDivider1 = axsTicketDetailsEventInfoDivider1;
    this.axsTicketDetailsEventInfoGroup = axsTicketDetailsEventInfoGroup;
    this.axsTicketDetailsEventInfoLabel = axsTicketDetailsEventInfoLabel;
    this.axsTicketDetailsEventInfoLocateBtn = axsTicketDetailsEventInfoLocateBtn;
    this.axsTicketDetailsEventInfoLocation = axsTicketDetailsEventInfoLocation;
    this.axsTicketDetailsEventInfoPresentedBy = axsTicketDetailsEventInfoPresentedBy;
    this.axsTicketDetailsEventInfoScroll = axsTicketDetailsEventInfoScroll;
    this.axsTicketDetailsEventInfoSubTitle = axsTicketDetailsEventInfoSubTitle;
    this.axsTicketDetailsEventInfoTime = axsTicketDetailsEventInfoTime;
    this.axsTicketDetailsEventInfoTitle = axsTicketDetailsEventInfoTitle;
    this.axsTicketDetailsEventPolicyGroup = axsTicketDetailsEventPolicyGroup;
    this.axsTicketDetailsEventRefundPolicy = axsTicketDetailsEventRefundPolicy;
    this.axsTicketDetailsEventSafetyBadges = axsTicketDetailsEventSafetyBadges;
    this.axsTicketDetailsEventShippingPolicy = axsTicketDetailsEventShippingPolicy;
    this.axsTicketDetailsEventTokushohoPolicy = axsTicketDetailsEventTokushohoPolicy;
    this.axsTicketDetailsImg = axsTicketDetailsImg;
    this.axsTicketsDetailsContentAnchor = axsTicketsDetailsContentAnchor;
    this.axsTicketsDetailsEventShortInfoDate = axsTicketsDetailsEventShortInfoDate;
    this.axsTicketsDetailsEventShortInfoGroup = axsTicketsDetailsEventShortInfoGroup;
    this.axsTicketsDetailsEventShortInfoTitle = axsTicketsDetailsEventShortInfoTitle;
    this.axsTicketsDetailsHomeButton = axsTicketsDetailsHomeButton;
  }

  /**
   * Returns the InsetsFrameLayout given to the constructor, the same object bind received, so
   * callers attach or inspect this view rather than a copy.
   */
  @Override
  @NonNull
  public InsetsFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached. The caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AxsTicketsBaseTicketDetailsIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsBaseTicketDetailsIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent instead of the new root, and
    // bind would search and cast the wrong view. Passing false still gives the tree layout params
    // from the parent and leaves attaching to the single addView below.
    View root = inflater.inflate(R.layout.axs_tickets_base_ticket_details_include, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then the parent must not be null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no explicit null check here; a null rootView throws NullPointerException at the first
   * findViewById call.
   */
  @NonNull
  public static AxsTicketsBaseTicketDetailsIncludeBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // after the block, with id still holding the id that failed. A full pass never reaches that
    // code because it returns inside the block.
    missingId: {
      id = R.id.axsTicketDetailsEventBackInfo;
      // findViewById searches rootView and its descendants, and its result is cast to the local's
      // type on assignment. A view with this id but another class therefore throws
      // ClassCastException instead of counting as missing.
      ImageView axsTicketDetailsEventBackInfo = rootView.findViewById(id);
      if (axsTicketDetailsEventBackInfo == null) {
        break missingId;
      }

      // Each step sets id before the lookup, so when a break happens id names exactly the view
      // just searched for.
      id = R.id.axsTicketDetailsEventInfoDate;
      TextView axsTicketDetailsEventInfoDate = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoDate == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoDay;
      TextView axsTicketDetailsEventInfoDay = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoDay == null) {
        break missingId;
      }

      // Example: suppose the back-info image and the date and day texts are found but no view has
      // the description id. The break here leaves id set to that description id, and the message
      // names it rather than any later missing view.
      id = R.id.axsTicketDetailsEventInfoDescription;
      WebView axsTicketDetailsEventInfoDescription = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoDescription == null) {
        break missingId;
      }

      // A Group is found by its id like any other view; bind does not check which views it
      // references.
      id = R.id.axsTicketDetailsEventInfoDescriptionGroup;
      Group axsTicketDetailsEventInfoDescriptionGroup = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoDescriptionGroup == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoDivider1;
      View axsTicketDetailsEventInfoDivider1 = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoDivider1 == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoGroup;
      ConstraintLayout axsTicketDetailsEventInfoGroup = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoGroup == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoLabel;
      TextView axsTicketDetailsEventInfoLabel = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoLabel == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoLocateBtn;
      ImageButton axsTicketDetailsEventInfoLocateBtn = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoLocateBtn == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoLocation;
      TextView axsTicketDetailsEventInfoLocation = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoLocation == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoPresentedBy;
      TextView axsTicketDetailsEventInfoPresentedBy = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoPresentedBy == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoScroll;
      ScrollView axsTicketDetailsEventInfoScroll = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoScroll == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoSubTitle;
      TextView axsTicketDetailsEventInfoSubTitle = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoSubTitle == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoTime;
      TextView axsTicketDetailsEventInfoTime = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoTime == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventInfoTitle;
      TextView axsTicketDetailsEventInfoTitle = rootView.findViewById(id);
      if (axsTicketDetailsEventInfoTitle == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventPolicyGroup;
      LinearLayout axsTicketDetailsEventPolicyGroup = rootView.findViewById(id);
      if (axsTicketDetailsEventPolicyGroup == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventRefundPolicy;
      TextView axsTicketDetailsEventRefundPolicy = rootView.findViewById(id);
      if (axsTicketDetailsEventRefundPolicy == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventSafetyBadges;
      AXSSafetyBadgesView axsTicketDetailsEventSafetyBadges = rootView.findViewById(id);
      if (axsTicketDetailsEventSafetyBadges == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventShippingPolicy;
      TextView axsTicketDetailsEventShippingPolicy = rootView.findViewById(id);
      if (axsTicketDetailsEventShippingPolicy == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsEventTokushohoPolicy;
      TextView axsTicketDetailsEventTokushohoPolicy = rootView.findViewById(id);
      if (axsTicketDetailsEventTokushohoPolicy == null) {
        break missingId;
      }

      id = R.id.axsTicketDetailsImg;
      ImageView axsTicketDetailsImg = rootView.findViewById(id);
      if (axsTicketDetailsImg == null) {
        break missingId;
      }

      id = R.id.axsTicketsDetailsContentAnchor;
      FrameLayout axsTicketsDetailsContentAnchor = rootView.findViewById(id);
      if (axsTicketsDetailsContentAnchor == null) {
        break missingId;
      }

      id = R.id.axsTicketsDetailsEventShortInfoDate;
      ExtTextView axsTicketsDetailsEventShortInfoDate = rootView.findViewById(id);
      if (axsTicketsDetailsEventShortInfoDate == null) {
        break missingId;
      }

      id = R.id.axsTicketsDetailsEventShortInfoGroup;
      LinearLayout axsTicketsDetailsEventShortInfoGroup = rootView.findViewById(id);
      if (axsTicketsDetailsEventShortInfoGroup == null) {
        break missingId;
      }

      id = R.id.axsTicketsDetailsEventShortInfoTitle;
      ExtTextView axsTicketsDetailsEventShortInfoTitle = rootView.findViewById(id);
      if (axsTicketsDetailsEventShortInfoTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 26 views were found, so every constructor
      // argument is non-null.
      id = R.id.axsTicketsDetailsHomeButton;
      ImageView axsTicketsDetailsHomeButton = rootView.findViewById(id);
      if (axsTicketsDetailsHomeButton == null) {
        break missingId;
      }

      // The root is cast to InsetsFrameLayout only after all lookups succeed, so a root of another
      // class throws ClassCastException here even when every child exists.
      return new AxsTicketsBaseTicketDetailsIncludeBinding((InsetsFrameLayout) rootView,
          axsTicketDetailsEventBackInfo, axsTicketDetailsEventInfoDate, axsTicketDetailsEventInfoDay,
          axsTicketDetailsEventInfoDescription, axsTicketDetailsEventInfoDescriptionGroup,
          axsTicketDetailsEventInfoDivider1, axsTicketDetailsEventInfoGroup,
          axsTicketDetailsEventInfoLabel, axsTicketDetailsEventInfoLocateBtn,
          axsTicketDetailsEventInfoLocation, axsTicketDetailsEventInfoPresentedBy,
          axsTicketDetailsEventInfoScroll, axsTicketDetailsEventInfoSubTitle,
          axsTicketDetailsEventInfoTime, axsTicketDetailsEventInfoTitle,
          axsTicketDetailsEventPolicyGroup, axsTicketDetailsEventRefundPolicy,
          axsTicketDetailsEventSafetyBadges, axsTicketDetailsEventShippingPolicy,
          axsTicketDetailsEventTokushohoPolicy, axsTicketDetailsImg, axsTicketsDetailsContentAnchor,
          axsTicketsDetailsEventShortInfoDate, axsTicketsDetailsEventShortInfoGroup,
          axsTicketsDetailsEventShortInfoTitle, axsTicketsDetailsHomeButton);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message shows the layout id's name instead of a number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
