/*
 * Binds a layout whose root is a LinearLayout and exposes only that root, since no child view is
 * named in this binding. The inflate overloads inflate it, attach it to the given parent when
 * asked and pass it to bind, which checks for null and casts the root.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

/**
 * Automatically generated source code
 */
public final class AxsTicketForm1099TipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AxsTicketForm1099TipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketForm1099TipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTicketForm1099TipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_ticket_form1099_tip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketForm1099TipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AxsTicketForm1099TipBinding((LinearLayout) rootView);
  }
}
