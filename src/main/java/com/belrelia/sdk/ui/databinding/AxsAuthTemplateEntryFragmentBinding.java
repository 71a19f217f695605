/*
 * Turns the entry-screen layout into a typed holder for its FrameLayout root and one nested loader
 * binding. Both inflate overloads end in bind, which finds the loader by ID before building the
 * object.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belrelia.sdk.ui.R;

public final class AxsAuthTemplateEntryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AxsTemplateSimpleLoadableScreenBinding axsAuthEntryLoader;

  private AxsAuthTemplateEntryFragmentBinding(@NonNull FrameLayout rootView, @NonNull AxsTemplateSimpleLoadableScreenBinding axsAuthEntryLoader) {
    this.rootView = rootView;
    this.axsAuthEntryLoader = axsAuthEntryLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAuthTemplateEntryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAuthTemplateEntryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.axs_auth_template_entry_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAuthTemplateEntryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.axsAuthEntryLoader;
      View axsAuthEntryLoader = rootView.findViewById(id);
      if (axsAuthEntryLoader == null) {
        break missingId;
      }
      // The loader view gets its own binding through that class's bind, and any exception that
      // call throws passes straight out of this method.
      AxsTemplateSimpleLoadableScreenBinding binding_axsAuthEntryLoader = AxsTemplateSimpleLoadableScreenBinding.bind(axsAuthEntryLoader);

      return new AxsAuthTemplateEntryFragmentBinding((FrameLayout) rootView, binding_axsAuthEntryLoader);
    }
    // Reached only through break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
