/*
 * Binds a layout whose root is a single TextView that is also exposed as axsListItemSelectedTitle,
 * so getRoot and the field return one object. Both inflate overloads funnel into bind, which
 * checks for null and casts the root instead of searching by id.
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
public final class AxsTemplateSpinnerListItemSelectedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView axsListItemSelectedTitle;

  private AxsTemplateSpinnerListItemSelectedBinding(@NonNull TextView rootView,
      @NonNull TextView axsListItemSelectedTitle) {
    this.rootView = rootView;
    this.axsListItemSelectedTitle = axsListItemSelectedTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTemplateSpinnerListItemSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTemplateSpinnerListItemSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_template_spinner_list_item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTemplateSpinnerListItemSelectedBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is still possible at runtime. It is
    // rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView, for example after the
    // layout's root element is changed to another widget.
    TextView axsListItemSelectedTitle = (TextView) rootView;

    return new AxsTemplateSpinnerListItemSelectedBinding((TextView) rootView,
        axsListItemSelectedTitle);
  }
}
