/*
 * Binds a layout to typed fields: a LinearLayout root holding three DoubleTextLayouts, an error
 * TextView, a ProgressBar and a Button. inflate expands
 * R.layout.axs_account_bank_review_transfer_balance_fragment unattached, may add it to parent, and
 * passes the new root to bind. bind resolves the six children by ID in a fixed order and throws a
 * NullPointerException naming the first one absent. Otherwise it returns a holder whose fields all
 * reference that one view tree. The root doubles as the content field, so it has to be a
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout;

public final class AxsAccountBankReviewTransferBalanceFragmentBinding implements ViewBinding {
  /**
   * Same object as axsReviewTransferBalanceContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleTextLayout axsReviewTransferBalanceAmount;

  @NonNull
  public final LinearLayout axsReviewTransferBalanceContent;

  @NonNull
  public final DoubleTextLayout axsReviewTransferBalanceDestination;

  @NonNull
  public final TextView axsReviewTransferBalanceError;

  @NonNull
  public final ProgressBar axsReviewTransferBalanceProgress;

  @NonNull
  public final DoubleTextLayout axsReviewTransferBalanceRemainingBalance;

  @NonNull
  public final Button axsReviewTransferBalanceTransferBtn;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private AxsAccountBankReviewTransferBalanceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleTextLayout axsReviewTransferBalanceAmount,
      @NonNull LinearLayout axsReviewTransferBalanceContent,
      @NonNull DoubleTextLayout axsReviewTransferBalanceDestination,
      @NonNull TextView axsReviewTransferBalanceError,
      @NonNull ProgressBar axsReviewTransferBalanceProgress,
      @NonNull DoubleTextLayout axsReviewTransferBalanceRemainingBalance,
      @NonNull Button axsReviewTransferBalanceTransferBtn) {
    this.rootView = rootView;
    this.axsReviewTransferBalanceAmount = axsReviewTransferBalanceAmount;
    this.axsReviewTransferBalanceContent = axsReviewTransferBalanceContent;
    this.axsReviewTransferBalanceDestination = axsReviewTransferBalanceDestination;
    this.axsReviewTransferBalanceError = axsReviewTransferBalanceError;
    this.axsReviewTransferBalanceProgress = axsReviewTransferBalanceProgress;
    this.axsReviewTransferBalanceRemainingBalance = axsReviewTransferBalanceRemainingBalance;
    this.axsReviewTransferBalanceTransferBtn = axsReviewTransferBalanceTransferBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountBankReviewTransferBalanceFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountBankReviewTransferBalanceFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent, so bind always receives the
    // layout's own root. Parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.axs_account_bank_review_transfer_balance_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountBankReviewTransferBalanceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the failed lookup and skips the return.
    missingId: {
      id = R.id.axsReviewTransferBalanceAmount;
      // findViewById searches the whole tree under rootView. A view of another type under this ID
      // throws ClassCastException instead of taking the missing path.
      DoubleTextLayout axsReviewTransferBalanceAmount = (DoubleTextLayout) rootView.findViewById(id);
      if (axsReviewTransferBalanceAmount == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout axsReviewTransferBalanceContent = (LinearLayout) rootView;

      id = R.id.axsReviewTransferBalanceDestination;
      DoubleTextLayout axsReviewTransferBalanceDestination = (DoubleTextLayout) rootView.findViewById(id);
      if (axsReviewTransferBalanceDestination == null) {
        break missingId;
      }

      id = R.id.axsReviewTransferBalanceError;
      TextView axsReviewTransferBalanceError = (TextView) rootView.findViewById(id);
      if (axsReviewTransferBalanceError == null) {
        break missingId;
      }

      id = R.id.axsReviewTransferBalanceProgress;
      ProgressBar axsReviewTransferBalanceProgress = (ProgressBar) rootView.findViewById(id);
      if (axsReviewTransferBalanceProgress == null) {
        break missingId;
      }

      id = R.id.axsReviewTransferBalanceRemainingBalance;
      DoubleTextLayout axsReviewTransferBalanceRemainingBalance = (DoubleTextLayout) rootView.findViewById(id);
      if (axsReviewTransferBalanceRemainingBalance == null) {
        break missingId;
      }

      id = R.id.axsReviewTransferBalanceTransferBtn;
      Button axsReviewTransferBalanceTransferBtn = (Button) rootView.findViewById(id);
      if (axsReviewTransferBalanceTransferBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new AxsAccountBankReviewTransferBalanceFragmentBinding((LinearLayout) rootView,
          axsReviewTransferBalanceAmount, axsReviewTransferBalanceContent,
          axsReviewTransferBalanceDestination, axsReviewTransferBalanceError,
          axsReviewTransferBalanceProgress, axsReviewTransferBalanceRemainingBalance,
          axsReviewTransferBalanceTransferBtn);
    }
    // Example: if the amount and destination views are found but the error TextView is not, id is
    // R.id.axsReviewTransferBalanceError and the exception message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
