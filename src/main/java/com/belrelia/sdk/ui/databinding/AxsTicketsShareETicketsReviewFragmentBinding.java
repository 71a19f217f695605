/*
 * Binds the review step for sharing tickets: an order summary view, the ticket list, a recipient
 * display, a step label, a progress bar and a confirm button, under a LinearLayout root. inflate
 * builds the layout and hands its root to bind. bind resolves the six children by ID in order and
 * builds the binding from them. The first missing child ends the search and raises an exception
 * that names its resource.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class AxsTicketsShareETicketsReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button axsReviewShareConfirmBtn;

  @NonNull
  public final AXSOrderView axsReviewShareEventInfo;

  @NonNull
  public final TextView axsReviewShareEventStepLabel;

  @NonNull
  public final RecyclerView axsReviewShareList;

  @NonNull
  public final ProgressBar axsReviewShareProgress;

  @NonNull
  public final DoubleTextLayout axsReviewShareRecipient;

  private AxsTicketsShareETicketsReviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button axsReviewShareConfirmBtn, @NonNull AXSOrderView axsReviewShareEventInfo,
      @NonNull TextView axsReviewShareEventStepLabel, @NonNull RecyclerView axsReviewShareList,
      @NonNull ProgressBar axsReviewShareProgress,
      @NonNull DoubleTextLayout axsReviewShareRecipient) {
    this.rootView = rootView;
    this.axsReviewShareConfirmBtn = axsReviewShareConfirmBtn;
    this.axsReviewShareEventInfo = axsReviewShareEventInfo;
    this.axsReviewShareEventStepLabel = axsReviewShareEventStepLabel;
    this.axsReviewShareList = axsReviewShareList;
    this.axsReviewShareProgress = axsReviewShareProgress;
    this.axsReviewShareRecipient = axsReviewShareRecipient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsShareETicketsReviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which means the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsShareETicketsReviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately
    // below, so the caller keeps control of it.
    View root = inflater.inflate(R.layout.axs_tickets_share_e_tickets_review_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent on this path fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsShareETicketsReviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break, it therefore holds the ID that failed.
    // For example, if the progress bar is absent, the four earlier lookups have passed and the
    // error names the progress view.
    missingId: {
      id = R.id.axsReviewShareConfirmBtn;
      Button axsReviewShareConfirmBtn = rootView.findViewById(id);
      if (axsReviewShareConfirmBtn == null) {
        break missingId;
      }

      id = R.id.axsReviewShareEventInfo;
      AXSOrderView axsReviewShareEventInfo = rootView.findViewById(id);
      if (axsReviewShareEventInfo == null) {
        break missingId;
      }

      id = R.id.axsReviewShareEventStepLabel;
      TextView axsReviewShareEventStepLabel = rootView.findViewById(id);
      if (axsReviewShareEventStepLabel == null) {
        break missingId;
      }

      id = R.id.axsReviewShareList;
      RecyclerView axsReviewShareList = rootView.findViewById(id);
      if (axsReviewShareList == null) {
        break missingId;
      }

      id = R.id.axsReviewShareProgress;
      ProgressBar axsReviewShareProgress = rootView.findViewById(id);
      if (axsReviewShareProgress == null) {
        break missingId;
      }

      id = R.id.axsReviewShareRecipient;
      DoubleTextLayout axsReviewShareRecipient = rootView.findViewById(id);
      if (axsReviewShareRecipient == null) {
        break missingId;
      }

      // Every child is non-null here, which matches the @NonNull fields. The cast requires the
      // layout root to be a LinearLayout.
      return new AxsTicketsShareETicketsReviewFragmentBinding((LinearLayout) rootView,
          axsReviewShareConfirmBtn, axsReviewShareEventInfo, axsReviewShareEventStepLabel,
          axsReviewShareList, axsReviewShareProgress, axsReviewShareRecipient);
    }
    // Converts the numeric ID into its resource name so the exception message can say which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
