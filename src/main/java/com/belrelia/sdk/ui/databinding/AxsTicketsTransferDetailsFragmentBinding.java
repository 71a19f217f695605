/*
 * Binds the transfer details screen: an order summary, a ticket list, a recipient display,
 * message, pending and step labels, a progress bar, and confirm and recall buttons inside a button
 * group, under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * resolves ten children by ID and takes the content field from the root itself rather than from a
 * lookup. The first missing ID stops binding and throws with that ID's resource name.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout;
import com.belrelia.sdk.ui.template.AXSOrderView;

public final class AxsTicketsTransferDetailsFragmentBinding implements ViewBinding {
  /**
   * The same object is also stored in axsTransferDetailsContent, so the two fields always refer to
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout axsTransferDetailsButtonsGroup;

  @NonNull
  public final Button axsTransferDetailsConfirmBtn;

  /**
   * Set from the root by a cast, not found by ID. Changing this field's properties therefore
   * changes the root.
   */
  @NonNull
  public final LinearLayout axsTransferDetailsContent;

  @NonNull
  public final AXSOrderView axsTransferDetailsEventInfo;

  @NonNull
  public final RecyclerView axsTransferDetailsList;

  @NonNull
  public final TextView axsTransferDetailsMessage;

  @NonNull
  public final TextView axsTransferDetailsPending;

  @NonNull
  public final ProgressBar axsTransferDetailsProgress;

  @NonNull
  public final Button axsTransferDetailsRecallBtn;

  @NonNull
  public final DoubleTextLayout axsTransferDetailsRecipient;

  @NonNull
  public final TextView axsTransferDetailsStepThree;

  private AxsTicketsTransferDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout axsTransferDetailsButtonsGroup,
      @NonNull Button axsTransferDetailsConfirmBtn,
      @NonNull LinearLayout axsTransferDetailsContent,
      @NonNull AXSOrderView axsTransferDetailsEventInfo,
      @NonNull RecyclerView axsTransferDetailsList, @NonNull TextView axsTransferDetailsMessage,
      @NonNull TextView axsTransferDetailsPending, @NonNull ProgressBar axsTransferDetailsProgress,
      @NonNull Button axsTransferDetailsRecallBtn,
      @NonNull DoubleTextLayout axsTransferDetailsRecipient,
      @NonNull TextView axsTransferDetailsStepThree) {
    this.rootView = rootView;
    this.axsTransferDetailsButtonsGroup = axsTransferDetailsButtonsGroup;
    this.axsTransferDetailsConfirmBtn = axsTransferDetailsConfirmBtn;
    this.axsTransferDetailsContent = axsTransferDetailsContent;
    this.axsTransferDetailsEventInfo = axsTransferDetailsEventInfo;
    this.axsTransferDetailsList = axsTransferDetailsList;
    this.axsTransferDetailsMessage = axsTransferDetailsMessage;
    this.axsTransferDetailsPending = axsTransferDetailsPending;
    this.axsTransferDetailsProgress = axsTransferDetailsProgress;
    this.axsTransferDetailsRecallBtn = axsTransferDetailsRecallBtn;
    this.axsTransferDetailsRecipient = axsTransferDetailsRecipient;
    this.axsTransferDetailsStepThree = axsTransferDetailsStepThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsTransferDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsTransferDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent only provides layout params,
    // and the check below performs the attach.
    View root = inflater.inflate(R.layout.axs_tickets_transfer_details_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsTransferDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A break therefore leaves id set to the failing view's ID. For
    // example, if the recall button is missing, seven lookups have passed and the exception names
    // the recall button.
    missingId: {
      id = R.id.axsTransferDetailsButtonsGroup;
      FrameLayout axsTransferDetailsButtonsGroup = rootView.findViewById(id);
      if (axsTransferDetailsButtonsGroup == null) {
        break missingId;
      }

      id = R.id.axsTransferDetailsConfirmBtn;
      Button axsTransferDetailsConfirmBtn = rootView.findViewById(id);
      if (axsTransferDetailsConfirmBtn == null) {
        break missingId;
      }

      // The content view is the layout's root itself
      LinearLayout axsTransferDetailsContent = (LinearLayout) rootView;

      // The root has already been cast for the content field. A root of any other type throws
      // ClassCastException before the lookups from here on run.
      id = R.id.axsTransferDetailsEventInfo;
      AXSOrderView axsTransferDetailsEventInfo = rootView.findViewById(id);
      if (axsTransferDetailsEventInfo == null) {
        break missingId;
      }

      id = R.id.axsTransferDetailsList;
      RecyclerView axsTransferDetailsList = rootView.findViewById(id);
      if (axsTransferDetailsList == null) {
        break missingId;
      }

      id = R.id.axsTransferDetailsMessage;
      TextView axsTransferDetailsMessage = rootView.findViewById(id);
      if (axsTransferDetailsMessage == null) {
        break missingId;
      }

      id = R.id.axsTransferDetailsPending;
      TextView axsTransferDetailsPending = rootView.findViewById(id);
      if (axsTransferDetailsPending == null) {
        break missingId;
      }

      id = R.id.axsTransferDetailsProgress;
      ProgressBar axsTransferDetailsProgress = rootView.findViewById(id);
      if (axsTransferDetailsProgress == null) {
        break missingId;
      }

      id = R.id.axsTransferDetailsRecallBtn;
      Button axsTransferDetailsRecallBtn = rootView.findViewById(id);
      if (axsTransferDetailsRecallBtn == null) {
        break missingId;
      }

      id = R.id.axsTransferDetailsRecipient;
      DoubleTextLayout axsTransferDetailsRecipient = rootView.findViewById(id);
      if (axsTransferDetailsRecipient == null) {
        break missingId;
      }

      id = R.id.axsTransferDetailsStepThree;
      TextView axsTransferDetailsStepThree = rootView.findViewById(id);
      if (axsTransferDetailsStepThree == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as the content field.
      return new AxsTicketsTransferDetailsFragmentBinding((LinearLayout) rootView,
          axsTransferDetailsButtonsGroup, axsTransferDetailsConfirmBtn, axsTransferDetailsContent,
          axsTransferDetailsEventInfo, axsTransferDetailsList, axsTransferDetailsMessage,
          axsTransferDetailsPending, axsTransferDetailsProgress, axsTransferDetailsRecallBtn,
          axsTransferDetailsRecipient, axsTransferDetailsStepThree);
    }
    // Looks up the resource name for the failed ID so the error message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
