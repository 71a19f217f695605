/*
 * Binds the spinner dropdown row, whose layout axs_template_spinner_list_item_dropdown is a single
 * TextView. bind exposes that same TextView twice, as the root and as axsListItemDropdownTitle, so
 * no child lookup is needed.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

/**
 * Use the {@link #inflate} method to inflate and obtain an instance of AxsTemplateSpinnerListItemDropdownBinding
 * for use with view binding.
 */
public final class AxsTemplateSpinnerListItemDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so changing its text changes the root; the two are
   * never different views.
   */
  @NonNull
  public final TextView axsListItemDropdownTitle;

  private AxsTemplateSpinnerListItemDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView axsListItemDropdownTitle) {
    this.rootView = rootView;
    this.axsListItemDropdownTitle = axsListItemDropdownTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTemplateSpinnerListItemDropdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTemplateSpinnerListItemDropdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_template_spinner_list_item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTemplateSpinnerListItemDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here: the title is the root itself, cast directly, so a root that
    // is not a TextView throws ClassCastException before the binding is built.
    TextView axsListItemDropdownTitle = (TextView) rootView;

    return new AxsTemplateSpinnerListItemDropdownBinding((TextView) rootView,
        axsListItemDropdownTitle);
  }
}
