/*
 * Holds typed references to the views of the phone verification layout. inflate inflates the
 * layout without attaching it, then adds it to the parent itself if asked. It passes the root to
 * bind, which looks up each required child by id and throws if one is missing.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.phoneverification.R;
import com.galrotro.android.ui.databinding.SgAppBarToolbarBinding;
import com.galrotro.msv2.MultiStateViewV2;

/** View binding of sg_fragment_phone_verification.xml. */
public final class SgFragmentPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SgAppBarToolbarBinding appBarLayout;

  @NonNull
  public final MultiStateViewV2 msv;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  private SgFragmentPhoneVerificationBinding(@NonNull CoordinatorLayout rootView, @NonNull SgAppBarToolbarBinding appBarLayout, @NonNull MultiStateViewV2 msv, @NonNull CoordinatorLayout layoutCoordinator) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.msv = msv;
    this.layoutCoordinator = layoutCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgFragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_fragment_phone_verification, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentPhoneVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the missing view's id, so the exception after
    // the block names the first view not found.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The app bar is an included layout, bound by its own binding class.
      SgAppBarToolbarBinding binding_appBarLayout = SgAppBarToolbarBinding.bind(appBarLayout);

      id = R.id.msv;
      MultiStateViewV2 msv = ViewBindings.findChildViewById(rootView, id);
      if (msv == null) {
        break missingId;
      }

      // The root itself serves as layoutCoordinator. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      return new SgFragmentPhoneVerificationBinding((CoordinatorLayout) rootView, binding_appBarLayout, msv, layoutCoordinator);
    }
    // The resource name gives a readable view id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
