/*
 * Wraps the root LinearLayout of the axs_sell_choose_card_add_list_item layout and exposes no
 * child views, so callers reach its content only through getRoot. Both inflate overloads build the
 * view and hand it to bind, which only checks the argument for null and casts it.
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
 * Use the {@link #inflate} method to inflate and obtain an instance of AxsSellChooseCardAddListItemBinding
 * for use with view binding.
 */
public final class AxsSellChooseCardAddListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AxsSellChooseCardAddListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsSellChooseCardAddListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsSellChooseCardAddListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while returning the
    // layout's own root instead of parent. Attachment, when requested, is done separately by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.axs_sell_choose_card_add_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsSellChooseCardAddListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AxsSellChooseCardAddListItemBinding((LinearLayout) rootView);
  }
}
