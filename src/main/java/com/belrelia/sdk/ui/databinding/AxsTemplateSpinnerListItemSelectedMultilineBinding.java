/*
 * Binds a layout whose root is a DoubleTextLayout, which getRoot and
 * axsListItemDropdownMultilineItem both expose as one object. The inflate overloads inflate that
 * layout, optionally attach it and then call bind. Bind checks the root for null and casts it
 * without any lookup by id.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout;

/**
 * Automatically generated source code
 */
public final class AxsTemplateSpinnerListItemSelectedMultilineBinding implements ViewBinding {
  @NonNull
  private final DoubleTextLayout rootView;

  /**
   * Shares its object with rootView. Its declared type is DoubleTextLayout, so callers reach that
   * widget's own methods without a cast.
   */
  @NonNull
  public final DoubleTextLayout axsListItemDropdownMultilineItem;

  private AxsTemplateSpinnerListItemSelectedMultilineBinding(
      @NonNull DoubleTextLayout rootView,
      @NonNull DoubleTextLayout axsListItemDropdownMultilineItem) {
    this.rootView = rootView;
    this.axsListItemDropdownMultilineItem = axsListItemDropdownMultilineItem;
  }

  @Override
  @NonNull
  public DoubleTextLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root element's
   * layout attributes are not applied. Use the three-argument overload when a container is known.
   */
  @NonNull
  public static AxsTemplateSpinnerListItemSelectedMultilineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTemplateSpinnerListItemSelectedMultilineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_template_spinner_list_item_selected_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTemplateSpinnerListItemSelectedMultilineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DoubleTextLayout axsListItemDropdownMultilineItem = (DoubleTextLayout) rootView;

    return new AxsTemplateSpinnerListItemSelectedMultilineBinding((DoubleTextLayout) rootView,
        axsListItemDropdownMultilineItem);
  }
}
