/*
 * Holds direct references to the views of the axs_tickets_e_ticket_content_tickets layout, so
 * callers can reach them without repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind. A caller can also pass an already inflated root to bind directly. bind
 * resolves all twenty child ids under that root, and only when every one is found does it build an
 * instance through the private constructor. If any id is absent, no instance is built and a
 * NullPointerException naming the first missing id is thrown, so a returned binding never holds a
 * null field.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout;
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing this concrete class.
 */
public final class AxsTicketsETicketContentTicketsBinding implements ViewBinding {
  /**
   * The layout root, the same object handed to bind; it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing in this class connects this indicator to either ViewPager2 below; the binding only
   * holds the reference.
   */
  @NonNull
  public final RecyclerViewPagerIndicator axsETicketBarcodeIndicator;

  @NonNull
  public final ImageView axsETicketBrandingBg;

  @NonNull
  public final ImageView axsETicketBrandingLogo;

  @NonNull
  public final TextView axsETicketDeliveryDelayExplanation;

  @NonNull
  public final TextView axsETicketDonateMsg;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies that value to every view
   * it references, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group axsETicketDonationsGroup;

  @NonNull
  public final TextView axsETicketFAQs;

  @NonNull
  public final Button axsETicketIdDonateBtn;

  @NonNull
  public final TextView axsETicketLastUpdated;

  /**
   * A ConstraintLayout Barrier, which is not drawn and positions itself at the outermost edge of
   * the views it references, so constraints against it follow whichever of those views extends
   * furthest.
   */
  @NonNull
  public final Barrier axsETicketOperationsBarrier;

  @NonNull
  public final TextView axsETicketRefundDeadline;

  /**
   * Another Group, independent of axsETicketDonationsGroup; toggling one leaves the views of the
   * other untouched.
   */
  @NonNull
  public final Group axsETicketRefundGroup;

  /**
   * Typed as TextView, so any TextView subclass at this id, a Button included, satisfies bind.
   */
  @NonNull
  public final TextView axsETicketRefundRequestBtn;

  @NonNull
  public final DoubleTextLayout axsETicketSellBtn;

  @NonNull
  public final ProgressBar axsETicketSellBtnLoader;

  @NonNull
  public final Button axsETicketShareBtn;

  /**
   * One of two separate ViewPager2 instances; each needs its own adapter, and this class shares no
   * state between them.
   */
  @NonNull
  public final ViewPager2 axsETicketTicketDetailPager;

  @NonNull
  public final TextView axsETicketTitle;

  @NonNull
  public final TextView axsETicketUserName;

  @NonNull
  public final ViewPager2 axsETicketsBarcodeList;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private AxsTicketsETicketContentTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewPagerIndicator axsETicketBarcodeIndicator,
      @NonNull ImageView axsETicketBrandingBg, @NonNull ImageView axsETicketBrandingLogo,
      @NonNull TextView axsETicketDeliveryDelayExplanation, @NonNull TextView axsETicketDonateMsg,
      @NonNull Group axsETicketDonationsGroup, @NonNull TextView axsETicketFAQs,
      @NonNull Button axsETicketIdDonateBtn, @NonNull TextView axsETicketLastUpdated,
      @NonNull Barrier axsETicketOperationsBarrier,
      @NonNull TextView axsETicketRefundDeadline, @NonNull Group axsETicketRefundGroup,
      @NonNull TextView axsETicketRefundRequestBtn,
      @NonNull DoubleTextLayout axsETicketSellBtn,
      @NonNull ProgressBar axsETicketSellBtnLoader, @NonNull Button axsETicketShareBtn,
      @NonNull ViewPager2 axsETicketTicketDetailPager, @NonNull TextView axsETicketTitle,
      @NonNull TextView axsETicketUserName, @NonNull ViewPager2 axsETicketsBarcodeList) {
    this.rootView = rootView;
    this.axsETicketBarcodeIndicator = axsETicketBarcodeIndicator;
    this.axsETicketBrandingBg = axsETicketBrandingBg;
    this.axsETicketBrandingLogo = axsETicketBrandingLogo;
    this.axsETicketDeliveryDelayExplanation = axsETicketDeliveryDelayExplanation;
    this.axsETicketDonateMsg = axsETicketDonateMsg;
    this.axsETicketDonationsGroup = axsETicketDonationsGroup;
    this.axsETicketFAQs = axsETicketFAQs;
    this.axsETicketIdDonateBtn = axsETicketIdDonateBtn;
    this.axsETicketLastUpdated = axsETicketLastUpdated;
    this.axsETicketOperationsBarrier = axsETicketOperationsBarrier;
    this.axsETicketRefundDeadline = axsETicketRefundDeadline;
    this.axsETicketRefundGroup = axsETicketRefundGroup;
    this.axsETicketRefundRequestBtn = axsETicketRefundRequestBtn;
    this.axsETicketSellBtn = axsETicketSellBtn;
    this.axsETicketSellBtnLoader = axsETicketSellBtnLoader;
    this.axsETicketShareBtn = axsETicketShareBtn;
    this.axsETicketTicketDetailPager = axsETicketTicketDetailPager;
    this.axsETicketTitle = axsETicketTitle;
    this.axsETicketUserName = axsETicketUserName;
    this.axsETicketsBarcodeList = axsETicketsBarcodeList;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
   * the view gets default params when it is later added to a container.
   */
  @NonNull
  public static AxsTicketsETicketContentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build LayoutParams for the root that match that parent's
   * type. Attaching is done separately: inflation always uses attachToRoot false, and the root is
   * added by hand only when attachToParent is true. A true flag therefore needs a non-null parent,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static AxsTicketsETicketContentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.axs_tickets_e_ticket_content_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root is already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, since findViewById searches rootView
   * and all its descendants. rootView itself must be a ConstraintLayout, or the cast at the end
   * throws ClassCastException, and that happens only after all lookups have succeeded.
   */
  @NonNull
  public static AxsTicketsETicketContentTicketsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is reassigned before each one. For example, if
      // axsETicketBrandingBg and axsETicketTitle are both absent, the error names
      // axsETicketBrandingBg, the earlier of the two.
      id = R.id.axsETicketBarcodeIndicator;
      RecyclerViewPagerIndicator axsETicketBarcodeIndicator = rootView.findViewById(id);
      if (axsETicketBarcodeIndicator == null) {
        break missingId;
      }

      id = R.id.axsETicketBrandingBg;
      ImageView axsETicketBrandingBg = rootView.findViewById(id);
      if (axsETicketBrandingBg == null) {
        break missingId;
      }

      id = R.id.axsETicketBrandingLogo;
      ImageView axsETicketBrandingLogo = rootView.findViewById(id);
      if (axsETicketBrandingLogo == null) {
        break missingId;
      }

      id = R.id.axsETicketDeliveryDelayExplanation;
      TextView axsETicketDeliveryDelayExplanation = rootView.findViewById(id);
      if (axsETicketDeliveryDelayExplanation == null) {
        break missingId;
      }

      id = R.id.axsETicketDonateMsg;
      TextView axsETicketDonateMsg = rootView.findViewById(id);
      if (axsETicketDonateMsg == null) {
        break missingId;
      }

      id = R.id.axsETicketDonationsGroup;
      Group axsETicketDonationsGroup = rootView.findViewById(id);
      if (axsETicketDonationsGroup == null) {
        break missingId;
      }

      id = R.id.axsETicketFAQs;
      TextView axsETicketFAQs = rootView.findViewById(id);
      if (axsETicketFAQs == null) {
        break missingId;
      }

      id = R.id.axsETicketIdDonateBtn;
      Button axsETicketIdDonateBtn = rootView.findViewById(id);
      if (axsETicketIdDonateBtn == null) {
        break missingId;
      }

      id = R.id.axsETicketLastUpdated;
      TextView axsETicketLastUpdated = rootView.findViewById(id);
      if (axsETicketLastUpdated == null) {
        break missingId;
      }

      id = R.id.axsETicketOperationsBarrier;
      Barrier axsETicketOperationsBarrier = rootView.findViewById(id);
      if (axsETicketOperationsBarrier == null) {
        break missingId;
      }

      id = R.id.axsETicketRefundDeadline;
      TextView axsETicketRefundDeadline = rootView.findViewById(id);
      if (axsETicketRefundDeadline == null) {
        break missingId;
      }

      id = R.id.axsETicketRefundGroup;
      Group axsETicketRefundGroup = rootView.findViewById(id);
      if (axsETicketRefundGroup == null) {
        break missingId;
      }

      id = R.id.axsETicketRefundRequestBtn;
      TextView axsETicketRefundRequestBtn = rootView.findViewById(id);
      if (axsETicketRefundRequestBtn == null) {
        break missingId;
      }

      id = R.id.axsETicketSellBtn;
      DoubleTextLayout axsETicketSellBtn = rootView.findViewById(id);
      if (axsETicketSellBtn == null) {
        break missingId;
      }

      id = R.id.axsETicketSellBtnLoader;
      ProgressBar axsETicketSellBtnLoader = rootView.findViewById(id);
      if (axsETicketSellBtnLoader == null) {
        break missingId;
      }

      id = R.id.axsETicketShareBtn;
      Button axsETicketShareBtn = rootView.findViewById(id);
      if (axsETicketShareBtn == null) {
        break missingId;
      }

      id = R.id.axsETicketTicketDetailPager;
      ViewPager2 axsETicketTicketDetailPager = rootView.findViewById(id);
      if (axsETicketTicketDetailPager == null) {
        break missingId;
      }

      id = R.id.axsETicketTitle;
      TextView axsETicketTitle = rootView.findViewById(id);
      if (axsETicketTitle == null) {
        break missingId;
      }

      id = R.id.axsETicketUserName;
      TextView axsETicketUserName = rootView.findViewById(id);
      if (axsETicketUserName == null) {
        break missingId;
      }

      id = R.id.axsETicketsBarcodeList;
      ViewPager2 axsETicketsBarcodeList = rootView.findViewById(id);
      if (axsETicketsBarcodeList == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new AxsTicketsETicketContentTicketsBinding((ConstraintLayout) rootView,
          axsETicketBarcodeIndicator, axsETicketBrandingBg, axsETicketBrandingLogo,
          axsETicketDeliveryDelayExplanation, axsETicketDonateMsg, axsETicketDonationsGroup,
          axsETicketFAQs, axsETicketIdDonateBtn, axsETicketLastUpdated, axsETicketOperationsBarrier,
          axsETicketRefundDeadline, axsETicketRefundGroup, axsETicketRefundRequestBtn,
          axsETicketSellBtn, axsETicketSellBtnLoader, axsETicketShareBtn,
          axsETicketTicketDetailPager, axsETicketTitle, axsETicketUserName, axsETicketsBarcodeList);
    }
    // getResourceName turns the int id into its full resource name of the form
    // package:id/entryName, so the message names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
