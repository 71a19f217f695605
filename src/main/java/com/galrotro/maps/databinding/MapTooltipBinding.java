/*
 * A view binding for a tooltip layout whose root is itself the only text view, so getRoot() and
 * tooltipLabel return the same widget. Both inflate overloads inflate the layout and delegate to
 * bind, which casts the root to the text-view type.
 */
package com.galrotro.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.maps.R;

public final class MapTooltipBinding implements ViewBinding {
  @NonNull
  private final GalroTroTextView rootView;

  @NonNull
  public final GalroTroTextView tooltipLabel;

  private MapTooltipBinding(@NonNull GalroTroTextView rootView,
      @NonNull GalroTroTextView tooltipLabel) {
    this.rootView = rootView;
    this.tooltipLabel = tooltipLabel;
  }

  @Override
  @NonNull
  public GalroTroTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root to a
   * view itself.
   */
  @NonNull
  public static MapTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which is what bind needs.
    // Attaching is then done by hand when requested, and a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.map_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTooltipBinding bind(@NonNull View rootView) {
    // The explicit check still runs despite @NonNull, because Java callers can pass null. Its
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a GalroTroTextView.
    GalroTroTextView tooltipLabel = (GalroTroTextView) rootView;

    // Both arguments are the same object, matching a layout that consists only of the label.
    return new MapTooltipBinding((GalroTroTextView) rootView, tooltipLabel);
  }
}
