/*
 * Binds the four buttons of layout R.layout.axs_auth_sign_in_ways_dialog to typed fields under a
 * LinearLayout root. The flow from inflate to bind matches the other bindings: lookups run in a
 * fixed order, and the first missing ID is reported by name.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsAuthSignInWaysDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button axsSignInWayApple;

  @NonNull
  public final Button axsSignInWayBlizzard;

  @NonNull
  public final Button axsSignInWayFB;

  @NonNull
  public final Button axsSignInWayPlusId;

  /**
   * Reached only from bind, after all four buttons are known to be non-null.
   */
  private AxsAuthSignInWaysDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button axsSignInWayApple, @NonNull Button axsSignInWayBlizzard,
      @NonNull Button axsSignInWayFB, @NonNull Button axsSignInWayPlusId) {
    this.rootView = rootView;
    this.axsSignInWayApple = axsSignInWayApple;
    this.axsSignInWayBlizzard = axsSignInWayBlizzard;
    this.axsSignInWayFB = axsSignInWayFB;
    this.axsSignInWayPlusId = axsSignInWayPlusId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthSignInWaysDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthSignInWaysDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent. The
    // parent is added to by hand when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.axs_auth_sign_in_ways_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthSignInWaysDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // A missing button breaks out with id still set to its ID. For example, a layout lacking
    // axsSignInWayFB stops at the third check, and the exception names that ID.
    missingId: {
      id = R.id.axsSignInWayApple;
      Button axsSignInWayApple = (Button) rootView.findViewById(id);
      if (axsSignInWayApple == null) {
        break missingId;
      }

      id = R.id.axsSignInWayBlizzard;
      Button axsSignInWayBlizzard = (Button) rootView.findViewById(id);
      if (axsSignInWayBlizzard == null) {
        break missingId;
      }

      id = R.id.axsSignInWayFB;
      Button axsSignInWayFB = (Button) rootView.findViewById(id);
      if (axsSignInWayFB == null) {
        break missingId;
      }

      id = R.id.axsSignInWayPlusId;
      Button axsSignInWayPlusId = (Button) rootView.findViewById(id);
      if (axsSignInWayPlusId == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new AxsAuthSignInWaysDialogBinding((LinearLayout) rootView, axsSignInWayApple,
          axsSignInWayBlizzard, axsSignInWayFB, axsSignInWayPlusId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
