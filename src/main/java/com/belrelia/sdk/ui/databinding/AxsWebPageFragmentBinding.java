/*
 * Binds a web page layout whose FrameLayout root holds one WebView, exposed as axsWebPageWebView.
 * Inflate creates the view detached, adds it to the parent if asked, and passes it to bind. Bind
 * resolves the WebView before casting the root.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsWebPageFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView axsWebPageWebView;

  private AxsWebPageFragmentBinding(@NonNull FrameLayout rootView, @NonNull WebView axsWebPageWebView) {
    this.rootView = rootView;
    this.axsWebPageWebView = axsWebPageWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsWebPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static AxsWebPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_web_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsWebPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a missing WebView always reports the axsWebPageWebView ID. A
    // root other than a FrameLayout fails with ClassCastException after the lookup succeeds.
    missingId: {
      id = R.id.axsWebPageWebView;
      WebView axsWebPageWebView = rootView.findViewById(id);
      if (axsWebPageWebView == null) {
        break missingId;
      }

      return new AxsWebPageFragmentBinding((FrameLayout) rootView, axsWebPageWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
