/*
 * A view binding for a map layout that is inflated into and attached to a supplied parent. inflate
 * makes the parent the binding's root, and bind looks up three required children by ID: a debug
 * overlay, an FPS text view and a map view. The first child that cannot be found aborts binding
 * with a NullPointerException naming its resource, so a returned binding always holds all three
 * views.
 */
package com.galrotro.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.maps.R;
import com.galrotro.maps.mapbox.hybrid.HybridMapDebugOverlayView;
import com.galrotro.maps.mapbox.view.FixedMotionEventMapView;

public final class ViewGalrotroMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HybridMapDebugOverlayView debugOverlay;

  @NonNull
  public final TextView fpsView;

  @NonNull
  public final FixedMotionEventMapView mapView;

  private ViewGalrotroMapBinding(@NonNull View rootView,
      @NonNull HybridMapDebugOverlayView debugOverlay, @NonNull TextView fpsView,
      @NonNull FixedMotionEventMapView mapView) {
    this.rootView = rootView;
    this.debugOverlay = debugOverlay;
    this.fpsView = fpsView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalrotroMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it and then serves as the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout to it, so the lookups
    // in bind search inside the parent.
    inflater.inflate(R.layout.view_galrotro_map, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGalrotroMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, so reaching the
    // return means all three views were found. Lookups run in a fixed order, so when several are
    // missing only debug_overlay is reported first.
    missingId: {
      id = R.id.debug_overlay;
      HybridMapDebugOverlayView debugOverlay = ViewBindings.findChildViewById(rootView, id);
      if (debugOverlay == null) {
        break missingId;
      }

      id = R.id.fps_view;
      TextView fpsView = ViewBindings.findChildViewById(rootView, id);
      if (fpsView == null) {
        break missingId;
      }

      id = R.id.map_view;
      FixedMotionEventMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new ViewGalrotroMapBinding((View) rootView,
          debugOverlay,
          fpsView,
          mapView);
    }
    // getResourceName gives the full "package:type/entry" form, so the message identifies exactly
    // which ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
