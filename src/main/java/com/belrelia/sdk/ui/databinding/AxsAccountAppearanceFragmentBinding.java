/*
 * Wraps the appearance layout's three radio buttons and its save button in typed final fields for
 * the screen that uses them. inflate builds the layout and hands its root to bind. bind looks up
 * all four views by ID in a fixed order and constructs the binding only when each one was found.
 * Otherwise it throws a NullPointerException naming the first missing resource. getRoot exposes
 * the top LinearLayout.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsAccountAppearanceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton axsAppearanceAuto;

  @NonNull
  public final RadioButton axsAppearanceDark;

  @NonNull
  public final RadioButton axsAppearanceLight;

  @NonNull
  public final Button axsAppearanceSave;

  private AxsAccountAppearanceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton axsAppearanceAuto, @NonNull RadioButton axsAppearanceDark,
      @NonNull RadioButton axsAppearanceLight, @NonNull Button axsAppearanceSave) {
    this.rootView = rootView;
    this.axsAppearanceAuto = axsAppearanceAuto;
    this.axsAppearanceDark = axsAppearanceDark;
    this.axsAppearanceLight = axsAppearanceLight;
    this.axsAppearanceSave = axsAppearanceSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsAccountAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsAccountAppearanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still using parent for
    // layout parameters. The root is attached below only when attachToParent is true, and that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.axs_account_appearance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsAccountAppearanceFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.axsAppearanceAuto;
      RadioButton axsAppearanceAuto = rootView.findViewById(id);
      if (axsAppearanceAuto == null) {
        break missingId;
      }

      id = R.id.axsAppearanceDark;
      RadioButton axsAppearanceDark = rootView.findViewById(id);
      if (axsAppearanceDark == null) {
        break missingId;
      }

      id = R.id.axsAppearanceLight;
      RadioButton axsAppearanceLight = rootView.findViewById(id);
      if (axsAppearanceLight == null) {
        break missingId;
      }

      id = R.id.axsAppearanceSave;
      Button axsAppearanceSave = rootView.findViewById(id);
      if (axsAppearanceSave == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new AxsAccountAppearanceFragmentBinding((LinearLayout) rootView, axsAppearanceAuto,
          axsAppearanceDark, axsAppearanceLight, axsAppearanceSave);
    }
    // id still holds the ID of the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
