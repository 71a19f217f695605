/*
 * Binds the banner widget layout: a LinearLayout root with an image button, a message TextView and
 * a text button. Callers reach the views through the three public fields after inflate or bind.
 * The constructor is private, so an instance exists only once bind has found all three.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsWidgetBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton axsBannerImageBtn;

  @NonNull
  public final TextView axsBannerMessage;

  @NonNull
  public final Button axsBannerTextBtn;

  private AxsWidgetBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton axsBannerImageBtn, @NonNull TextView axsBannerMessage, @NonNull Button axsBannerTextBtn) {
    this.rootView = rootView;
    this.axsBannerImageBtn = axsBannerImageBtn;
    this.axsBannerMessage = axsBannerMessage;
    this.axsBannerTextBtn = axsBannerTextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsWidgetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and added afterwards only when attachToParent is true.
   * That case needs a non-null parent, or addView throws.
   */
  @NonNull
  public static AxsWidgetBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_widget_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsWidgetBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image button, message, text button. If the message view is missing, the break
    // leaves id set to axsBannerMessage and the text button is never looked up.
    missingId: {
      id = R.id.axsBannerImageBtn;
      ImageButton axsBannerImageBtn = rootView.findViewById(id);
      if (axsBannerImageBtn == null) {
        break missingId;
      }

      id = R.id.axsBannerMessage;
      TextView axsBannerMessage = rootView.findViewById(id);
      if (axsBannerMessage == null) {
        break missingId;
      }

      id = R.id.axsBannerTextBtn;
      Button axsBannerTextBtn = rootView.findViewById(id);
      if (axsBannerTextBtn == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type shows up as ClassCastException only
      // when every child was found.
      return new AxsWidgetBannerBinding((LinearLayout) rootView, axsBannerImageBtn, axsBannerMessage, axsBannerTextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
