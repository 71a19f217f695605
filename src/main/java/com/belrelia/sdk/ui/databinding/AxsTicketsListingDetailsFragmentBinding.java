/*
 * Gives typed access to the views of the axs_tickets_listing_details_fragment layout under its
 * FrameLayout root. inflate builds the view tree and passes its root to bind; bind looks up
 * twenty-nine children by id in a fixed order and builds the binding only when all are present.
 * One child, the loader, is not kept as a raw view but wrapped in an
 * AxsTemplateSimpleLoadableScreenBinding, so code reaches its inner views through that nested
 * binding. A missing id ends bind with a NullPointerException naming the resource, so no caller
 * ever holds a partly filled binding.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSEventView;

public final class AxsTicketsListingDetailsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to FrameLayout, so bind requires
   * a root of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView axsListingDetailsAdmissionTax;

  @NonNull
  public final LinearLayout axsListingDetailsAdmissionTaxGroup;

  @NonNull
  public final LinearLayout axsListingDetailsCardInfo;

  @NonNull
  public final TextView axsListingDetailsConnectionFee;

  @NonNull
  public final ScrollView axsListingDetailsContent;

  @NonNull
  public final Button axsListingDetailsCreditCardChangeBtn;

  @NonNull
  public final TextView axsListingDetailsCreditCardExpiration;

  @NonNull
  public final ImageView axsListingDetailsCreditCardImg;

  @NonNull
  public final TextView axsListingDetailsCreditCardName;

  /**
   * Declared with the custom AXSEventView type, so the view found under this id must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AXSEventView axsListingDetailsEventInfo;

  @NonNull
  public final TextView axsListingDetailsExpiration;

  @NonNull
  public final LinearLayout axsListingDetailsIRS;

  @NonNull
  public final TextView axsListingDetailsIRSLink;

  @NonNull
  public final Button axsListingDetailsListBtn;

  /**
   * Holds a nested binding, not a view: the view found under axsListingDetailsLoader is passed to
   * AxsTemplateSimpleLoadableScreenBinding.bind and only the result is stored, so the loader's
   * views are reached through this object.
   */
  @NonNull
  public final AxsTemplateSimpleLoadableScreenBinding axsListingDetailsLoader;

  @NonNull
  public final TextView axsListingDetailsMyPrice;

  @NonNull
  public final TextView axsListingDetailsNotes;

  @NonNull
  public final ProgressBar axsListingDetailsOperationProgress;

  @NonNull
  public final TextView axsListingDetailsQuantity;

  @NonNull
  public final Button axsListingDetailsRetractBtn;

  @NonNull
  public final TextView axsListingDetailsRow;

  @NonNull
  public final TextView axsListingDetailsSeat;

  @NonNull
  public final TextView axsListingDetailsSection;

  @NonNull
  public final TextView axsListingDetailsStatus;

  @NonNull
  public final TextView axsListingDetailsSubtotal;

  @NonNull
  public final TextView axsListingDetailsTaxOnFee;

  @NonNull
  public final LinearLayout axsListingDetailsTaxOnFeeGroup;

  @NonNull
  public final TextView axsListingDetailsTotalPrice;

  @NonNull
  public final TextView axsListingDetailsTransferringNote;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * returned a view; the constructor stores each reference as given.
   */
  private AxsTicketsListingDetailsFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView axsListingDetailsAdmissionTax, @NonNull LinearLayout axsListingDetailsAdmissionTaxGroup, @NonNull LinearLayout axsListingDetailsCardInfo, @NonNull TextView axsListingDetailsConnectionFee, @NonNull ScrollView axsListingDetailsContent, @NonNull Button axsListingDetailsCreditCardChangeBtn, @NonNull TextView axsListingDetailsCreditCardExpiration, @NonNull ImageView axsListingDetailsCreditCardImg, @NonNull TextView axsListingDetailsCreditCardName, @NonNull AXSEventView axsListingDetailsEventInfo, @NonNull TextView axsListingDetailsExpiration, @NonNull LinearLayout axsListingDetailsIRS, @NonNull TextView axsListingDetailsIRSLink, @NonNull Button axsListingDetailsListBtn, @NonNull AxsTemplateSimpleLoadableScreenBinding axsListingDetailsLoader, @NonNull TextView axsListingDetailsMyPrice, @NonNull TextView axsListingDetailsNotes, @NonNull ProgressBar axsListingDetailsOperationProgress, @NonNull TextView axsListingDetailsQuantity, @NonNull Button axsListingDetailsRetractBtn, @NonNull TextView axsListingDetailsRow, @NonNull TextView axsListingDetailsSeat, @NonNull TextView axsListingDetailsSection, @NonNull TextView axsListingDetailsStatus, @NonNull TextView axsListingDetailsSubtotal, @NonNull TextView axsListingDetailsTaxOnFee, @NonNull LinearLayout axsListingDetailsTaxOnFeeGroup, @NonNull TextView axsListingDetailsTotalPrice, @NonNull TextView axsListingDetailsTransferringNote) {
    this.rootView = rootView;
    this.axsListingDetailsAdmissionTax = axsListingDetailsAdmissionTax;
    this.axsListingDetailsAdmissionTaxGroup = axsListingDetailsAdmissionTaxGroup;
    this.axsListingDetailsCardInfo = axsListingDetailsCardInfo;
    this.axsListingDetailsConnectionFee = axsListingDetailsConnectionFee;
    this.axsListingDetailsContent = axsListingDetailsContent;
    this.axsListingDetailsCreditCardChangeBtn = axsListingDetailsCreditCardChangeBtn;
    this.axsListingDetailsCreditCardExpiration = axsListingDetailsCreditCardExpiration;
    this.axsListingDetailsCreditCardImg = axsListingDetailsCreditCardImg;
    this.axsListingDetailsCreditCardName = axsListingDetailsCreditCardName;
    this.axsListingDetailsEventInfo = axsListingDetailsEventInfo;
    this.axsListingDetailsExpiration = axsListingDetailsExpiration;
    this.axsListingDetailsIRS = axsListingDetailsIRS;
    this.axsListingDetailsIRSLink = axsListingDetailsIRSLink;
    this.axsListingDetailsListBtn = axsListingDetailsListBtn;
    this.axsListingDetailsLoader = axsListingDetailsLoader;
    this.axsListingDetailsMyPrice = axsListingDetailsMyPrice;
    this.axsListingDetailsNotes = axsListingDetailsNotes;
    this.axsListingDetailsOperationProgress = axsListingDetailsOperationProgress;
    this.axsListingDetailsQuantity = axsListingDetailsQuantity;
    this.axsListingDetailsRetractBtn = axsListingDetailsRetractBtn;
    this.axsListingDetailsRow = axsListingDetailsRow;
    this.axsListingDetailsSeat = axsListingDetailsSeat;
    this.axsListingDetailsSection = axsListingDetailsSection;
    this.axsListingDetailsStatus = axsListingDetailsStatus;
    this.axsListingDetailsSubtotal = axsListingDetailsSubtotal;
    this.axsListingDetailsTaxOnFee = axsListingDetailsTaxOnFee;
    this.axsListingDetailsTaxOnFeeGroup = axsListingDetailsTaxOnFeeGroup;
    this.axsListingDetailsTotalPrice = axsListingDetailsTotalPrice;
    this.axsListingDetailsTransferringNote = axsListingDetailsTransferringNote;
  }

  /**
   * Fulfils ViewBinding by returning the stored FrameLayout, the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsListingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsListingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachToRoot is false here so the addView
    // below decides attachment, and bind runs on the inflated root either way.
    View root = inflater.inflate(R.layout.axs_tickets_listing_details_fragment, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but this call needs it non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsListingDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, control leaves the labelled
    // block with id still set to that failed id, and the code after the block uses it for the
    // message.
    int id;
    missingId: {
      // Lookups follow the field order and the first null wins: if both
      // axsListingDetailsAdmissionTax and axsListingDetailsTransferringNote are absent, the break
      // happens here and the exception names only the admission tax id.
      id = R.id.axsListingDetailsAdmissionTax;
      TextView axsListingDetailsAdmissionTax = rootView.findViewById(id);
      if (axsListingDetailsAdmissionTax == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsAdmissionTaxGroup;
      LinearLayout axsListingDetailsAdmissionTaxGroup = rootView.findViewById(id);
      if (axsListingDetailsAdmissionTaxGroup == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsCardInfo;
      LinearLayout axsListingDetailsCardInfo = rootView.findViewById(id);
      if (axsListingDetailsCardInfo == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsConnectionFee;
      TextView axsListingDetailsConnectionFee = rootView.findViewById(id);
      if (axsListingDetailsConnectionFee == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so the views looked up here and
      // after are found at any depth of the tree, not only as direct children.
      id = R.id.axsListingDetailsContent;
      ScrollView axsListingDetailsContent = rootView.findViewById(id);
      if (axsListingDetailsContent == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsCreditCardChangeBtn;
      Button axsListingDetailsCreditCardChangeBtn = rootView.findViewById(id);
      if (axsListingDetailsCreditCardChangeBtn == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsCreditCardExpiration;
      TextView axsListingDetailsCreditCardExpiration = rootView.findViewById(id);
      if (axsListingDetailsCreditCardExpiration == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsCreditCardImg;
      ImageView axsListingDetailsCreditCardImg = rootView.findViewById(id);
      if (axsListingDetailsCreditCardImg == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsCreditCardName;
      TextView axsListingDetailsCreditCardName = rootView.findViewById(id);
      if (axsListingDetailsCreditCardName == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsEventInfo;
      // findViewById is generic, so the found view is cast to AXSEventView at this assignment; a
      // view with this id but another class throws ClassCastException here instead of being
      // reported as missing.
      AXSEventView axsListingDetailsEventInfo = rootView.findViewById(id);
      if (axsListingDetailsEventInfo == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsExpiration;
      TextView axsListingDetailsExpiration = rootView.findViewById(id);
      if (axsListingDetailsExpiration == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsIRS;
      LinearLayout axsListingDetailsIRS = rootView.findViewById(id);
      if (axsListingDetailsIRS == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsIRSLink;
      TextView axsListingDetailsIRSLink = rootView.findViewById(id);
      if (axsListingDetailsIRSLink == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsListBtn;
      Button axsListingDetailsListBtn = rootView.findViewById(id);
      if (axsListingDetailsListBtn == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsLoader;
      // Fetched as a plain View because only its presence is checked here; the typed access comes
      // from the nested binding built on the next line.
      View axsListingDetailsLoader = rootView.findViewById(id);
      if (axsListingDetailsLoader == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the sequence, so anything it throws surfaces before
      // the lookups for MyPrice through TransferringNote are made.
      AxsTemplateSimpleLoadableScreenBinding binding_axsListingDetailsLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsListingDetailsLoader);

      id = R.id.axsListingDetailsMyPrice;
      TextView axsListingDetailsMyPrice = rootView.findViewById(id);
      if (axsListingDetailsMyPrice == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsNotes;
      TextView axsListingDetailsNotes = rootView.findViewById(id);
      if (axsListingDetailsNotes == null) {
        break missingId;
      }

      // The progress bar is required like every other child; this binding has no optional views,
      // so a layout without this id cannot be bound.
      id = R.id.axsListingDetailsOperationProgress;
      ProgressBar axsListingDetailsOperationProgress = rootView.findViewById(id);
      if (axsListingDetailsOperationProgress == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsQuantity;
      TextView axsListingDetailsQuantity = rootView.findViewById(id);
      if (axsListingDetailsQuantity == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsRetractBtn;
      Button axsListingDetailsRetractBtn = rootView.findViewById(id);
      if (axsListingDetailsRetractBtn == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsRow;
      TextView axsListingDetailsRow = rootView.findViewById(id);
      if (axsListingDetailsRow == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsSeat;
      TextView axsListingDetailsSeat = rootView.findViewById(id);
      if (axsListingDetailsSeat == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsSection;
      TextView axsListingDetailsSection = rootView.findViewById(id);
      if (axsListingDetailsSection == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsStatus;
      TextView axsListingDetailsStatus = rootView.findViewById(id);
      if (axsListingDetailsStatus == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsSubtotal;
      TextView axsListingDetailsSubtotal = rootView.findViewById(id);
      if (axsListingDetailsSubtotal == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsTaxOnFee;
      TextView axsListingDetailsTaxOnFee = rootView.findViewById(id);
      if (axsListingDetailsTaxOnFee == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsTaxOnFeeGroup;
      LinearLayout axsListingDetailsTaxOnFeeGroup = rootView.findViewById(id);
      if (axsListingDetailsTaxOnFeeGroup == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsTotalPrice;
      TextView axsListingDetailsTotalPrice = rootView.findViewById(id);
      if (axsListingDetailsTotalPrice == null) {
        break missingId;
      }

      id = R.id.axsListingDetailsTransferringNote;
      TextView axsListingDetailsTransferringNote = rootView.findViewById(id);
      if (axsListingDetailsTransferringNote == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the raw loader view is replaced by
      // its nested binding in the argument list, and the root is cast to FrameLayout.
      return new AxsTicketsListingDetailsFragmentBinding((FrameLayout) rootView, axsListingDetailsAdmissionTax, axsListingDetailsAdmissionTaxGroup, axsListingDetailsCardInfo, axsListingDetailsConnectionFee, axsListingDetailsContent, axsListingDetailsCreditCardChangeBtn, axsListingDetailsCreditCardExpiration, axsListingDetailsCreditCardImg, axsListingDetailsCreditCardName, axsListingDetailsEventInfo, axsListingDetailsExpiration, axsListingDetailsIRS, axsListingDetailsIRSLink, axsListingDetailsListBtn, binding_axsListingDetailsLoader, axsListingDetailsMyPrice, axsListingDetailsNotes, axsListingDetailsOperationProgress, axsListingDetailsQuantity, axsListingDetailsRetractBtn, axsListingDetailsRow, axsListingDetailsSeat, axsListingDetailsSection, axsListingDetailsStatus, axsListingDetailsSubtotal, axsListingDetailsTaxOnFee, axsListingDetailsTaxOnFeeGroup, axsListingDetailsTotalPrice, axsListingDetailsTransferringNote);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // resource name, with package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout lacking any required id fails at bind
    // time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
