/*
 * Binds the method step layout, whose root is a FrameLayout holding one EpoxyRecyclerView. inflate
 * never lets the inflater attach the root; it adds the root to the parent only when asked. bind
 * requires the recycler to be present.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.support.ui.R;

/** View binding of sg_contact_support_select_method_fragment.xml. */
public final class SgContactSupportSelectMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerActions;

  private SgContactSupportSelectMethodFragmentBinding(@NonNull FrameLayout rootView, @NonNull EpoxyRecyclerView recyclerActions) {
    this.rootView = rootView;
    this.recyclerActions = recyclerActions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgContactSupportSelectMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters aren't resolved against
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgContactSupportSelectMethodFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_contact_support_select_method_fragment, parent, false);
    // attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgContactSupportSelectMethodFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_actions;
      EpoxyRecyclerView recyclerActions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActions == null) {
        break missingId;
      }

      // The cast assumes the given view is this layout's FrameLayout root; any other view type
      // throws a ClassCastException.
      return new SgContactSupportSelectMethodFragmentBinding((FrameLayout) rootView, recyclerActions);
    }
    // Reached only when the recycler id isn't found; the exception reports that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
