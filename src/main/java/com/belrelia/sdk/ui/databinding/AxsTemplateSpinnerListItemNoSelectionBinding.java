/*
 * Wraps a layout whose root is a single TextView, so the root and its one named view are the same
 * object. Both inflate overloads end in bind, which only casts the root and does no lookup by id.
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
 * Automatically generated source code
 */
public final class AxsTemplateSpinnerListItemNoSelectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind passes one view for both constructor arguments.
   */
  @NonNull
  public final TextView axsListItemNoSelection;

  private AxsTemplateSpinnerListItemNoSelectionBinding(@NonNull TextView rootView,
      @NonNull TextView axsListItemNoSelection) {
    this.rootView = rootView;
    this.axsListItemNoSelection = axsListItemNoSelection;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTemplateSpinnerListItemNoSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTemplateSpinnerListItemNoSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the new view layout params from that parent without
    // attaching it. Attaching is done below, and then the parent must not be null.
    View root = inflater.inflate(R.layout.axs_template_spinner_list_item_no_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTemplateSpinnerListItemNoSelectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView axsListItemNoSelection = (TextView) rootView;

    return new AxsTemplateSpinnerListItemNoSelectionBinding((TextView) rootView,
        axsListItemNoSelection);
  }
}
