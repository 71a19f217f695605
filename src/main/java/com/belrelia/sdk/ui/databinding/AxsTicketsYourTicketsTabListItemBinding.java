/*
 * Binds a layout whose root is itself a RecyclerView. The root and the
 * axsListItemYourTicketsTabList field therefore refer to one and the same object, and no child
 * lookup is done.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsTicketsYourTicketsTabListItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView axsListItemYourTicketsTabList;

  private AxsTicketsYourTicketsTabListItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView axsListItemYourTicketsTabList) {
    this.rootView = rootView;
    this.axsListItemYourTicketsTabList = axsListItemYourTicketsTabList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTicketsYourTicketsTabListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static AxsTicketsYourTicketsTabListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_tickets_your_tickets_tab_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTicketsYourTicketsTabListItemBinding bind(@NonNull View rootView) {
    // Takes the place of the missing-view path used elsewhere: a null argument fails at once with
    // the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RecyclerView throws ClassCastException here. The same cast object is
    // then stored as both the root and the field.
    RecyclerView axsListItemYourTicketsTabList = (RecyclerView) rootView;
    return new AxsTicketsYourTicketsTabListItemBinding((RecyclerView) rootView, axsListItemYourTicketsTabList);
  }
}
