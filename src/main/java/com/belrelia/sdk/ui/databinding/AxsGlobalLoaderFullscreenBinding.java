/*
 * Binds the axs_global_loader_fullscreen layout, whose FrameLayout root is itself the only named
 * view, so the binding holds one object under two references.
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

public final class AxsGlobalLoaderFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout axsGlobalLoaderFullscreen;

  private AxsGlobalLoaderFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout axsGlobalLoaderFullscreen) {
    this.rootView = rootView;
    this.axsGlobalLoaderFullscreen = axsGlobalLoaderFullscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsGlobalLoaderFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsGlobalLoaderFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axs_global_loader_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsGlobalLoaderFullscreenBinding bind(@NonNull View rootView) {
    // Guards the null root explicitly, since no findViewById call would otherwise dereference it
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The named view is the layout root, so no lookup is needed: axsGlobalLoaderFullscreen and
    // getRoot() return the same FrameLayout, and a non-FrameLayout root fails this cast with
    // ClassCastException.
    FrameLayout axsGlobalLoaderFullscreen = (FrameLayout) rootView;

    return new AxsGlobalLoaderFullscreenBinding((FrameLayout) rootView, axsGlobalLoaderFullscreen);
  }
}
