/*
 * Binds a layout whose FrameLayout root holds a single AXSYourTicketsView, reached through the
 * public axsYourTicketsView field. Both inflate overloads create the view detached and hand it to
 * bind. The view is attached to the parent afterwards only when asked.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsTicketsYourTicketsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXSYourTicketsView axsYourTicketsView;

  private AxsTicketsYourTicketsFragmentBinding(@NonNull FrameLayout rootView, @NonNull AXSYourTicketsView axsYourTicketsView) {
    this.rootView = rootView;
    this.axsYourTicketsView = axsYourTicketsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsYourTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static AxsTicketsYourTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_tickets_your_tickets_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsYourTicketsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any failure reports this ID. The FrameLayout cast runs only after the
    // view is found and throws ClassCastException for any other root type.
    missingId: {
      id = R.id.axsYourTicketsView;
      AXSYourTicketsView axsYourTicketsView = rootView.findViewById(id);
      if (axsYourTicketsView == null) {
        break missingId;
      }

      return new AxsTicketsYourTicketsFragmentBinding((FrameLayout) rootView, axsYourTicketsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
