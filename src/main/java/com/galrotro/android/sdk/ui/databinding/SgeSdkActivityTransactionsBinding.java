/*
 * Binds the sge_sdk_activity_transactions layout and exposes its sg_fragment_container
 * FrameLayout, the same container id that BaseGalroTroActivity looks up in onBackPressed. The
 * one-argument inflate inflates with no parent. The three-argument inflate always inflates
 * unattached and adds the root to parent only when attachToParent is true. Both then call bind,
 * which requires the root to be a CoordinatorLayout.
 */
package com.galrotro.android.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.sdk.ui.R;

public final class SgeSdkActivityTransactionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout sgFragmentContainer;

  private SgeSdkActivityTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout sgFragmentContainer) {
    this.rootView = rootView;
    this.sgFragmentContainer = sgFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeSdkActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgeSdkActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; when a parent is given, it is
    // still used for layout params. The manual addView below then attaches the root only on
    // request.
    View root = inflater.inflate(R.layout.sge_sdk_activity_transactions, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgeSdkActivityTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sg_fragment_container;
      FrameLayout sgFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sgFragmentContainer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a
      // CoordinatorLayout.
      return new SgeSdkActivityTransactionsBinding((CoordinatorLayout) rootView,
          sgFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
