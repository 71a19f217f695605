/*
 * Binds the donations screen: a FrameLayout root with a banner, a confirm button, a progress bar
 * and a WebView. The inflate overloads build that layout and pass it to bind, which requires all
 * four IDs and throws naming the first missing one.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.template.AXSBanner;

public final class AxsTicketsDonationsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AXSBanner axsDonationsBanner;

  @NonNull
  public final Button axsDonationsConfirmBtn;

  @NonNull
  public final ProgressBar axsDonationsProgress;

  /**
   * Holds the WebView found in the layout. This class stores the reference and configures nothing
   * on it.
   */
  @NonNull
  public final WebView axsDonationsWebView;

  private AxsTicketsDonationsFragmentBinding(@NonNull FrameLayout rootView, @NonNull AXSBanner axsDonationsBanner, @NonNull Button axsDonationsConfirmBtn, @NonNull ProgressBar axsDonationsProgress, @NonNull WebView axsDonationsWebView) {
    this.rootView = rootView;
    this.axsDonationsBanner = axsDonationsBanner;
    this.axsDonationsConfirmBtn = axsDonationsConfirmBtn;
    this.axsDonationsProgress = axsDonationsProgress;
    this.axsDonationsWebView = axsDonationsWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsDonationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketsDonationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Keeping it false there means the returned
    // view is this layout's root even when the parent is attached below.
    View root = inflater.inflate(R.layout.axs_tickets_donations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsDonationsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.axsDonationsBanner;
      AXSBanner axsDonationsBanner = rootView.findViewById(id);
      if (axsDonationsBanner == null) {
        break missingId;
      }

      id = R.id.axsDonationsConfirmBtn;
      Button axsDonationsConfirmBtn = rootView.findViewById(id);
      if (axsDonationsConfirmBtn == null) {
        break missingId;
      }

      id = R.id.axsDonationsProgress;
      ProgressBar axsDonationsProgress = rootView.findViewById(id);
      if (axsDonationsProgress == null) {
        break missingId;
      }

      id = R.id.axsDonationsWebView;
      // Assignment to WebView relies on the layout declaring a WebView under this ID. A different
      // class fails with ClassCastException.
      WebView axsDonationsWebView = rootView.findViewById(id);
      if (axsDonationsWebView == null) {
        break missingId;
      }

      // Casting to FrameLayout matches getRoot's type; a layout with another root class fails
      // here.
      return new AxsTicketsDonationsFragmentBinding((FrameLayout) rootView, axsDonationsBanner, axsDonationsConfirmBtn, axsDonationsProgress, axsDonationsWebView);
    }
    // id still holds the ID of the lookup that broke out, for example axsDonationsProgress if only
    // the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
