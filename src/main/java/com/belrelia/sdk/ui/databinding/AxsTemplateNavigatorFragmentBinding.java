/*
 * Binds axs_template_navigator_fragment, whose whole layout is a single TextView that serves as
 * the root. bind only checks for a null argument and casts it, so there are no child ids to look
 * up and no missing-view error path.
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
 * Use the {@link #inflate} method to inflate and obtain an instance of AxsTemplateNavigatorFragmentBinding
 * for use with view binding.
 */
public final class AxsTemplateNavigatorFragmentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AxsTemplateNavigatorFragmentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTemplateNavigatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTemplateNavigatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_template_navigator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTemplateNavigatorFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts any view, but this cast throws ClassCastException unless it is a TextView. A
    // null rootView instead throws the NullPointerException with the message rootView above.
    return new AxsTemplateNavigatorFragmentBinding((TextView) rootView);
  }
}
