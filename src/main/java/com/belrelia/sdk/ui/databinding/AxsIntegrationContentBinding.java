/*
 * Binds the axs_integration_content layout, whose views are inflated straight into a
 * caller-supplied parent, so the binding's root is that parent. Only the two-argument inflate
 * exists, and bind then finds a toolbar, its group and its overlay by searching the parent.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsIntegrationContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar axsIntegrationToolbar;

  @NonNull
  public final FrameLayout axsIntegrationToolbarGroup;

  @NonNull
  public final FrameLayout axsIntegrationToolbarOverlay;

  private AxsIntegrationContentBinding(@NonNull View rootView,
      @NonNull Toolbar axsIntegrationToolbar, @NonNull FrameLayout axsIntegrationToolbarGroup,
      @NonNull FrameLayout axsIntegrationToolbarOverlay) {
    this.rootView = rootView;
    this.axsIntegrationToolbar = axsIntegrationToolbar;
    this.axsIntegrationToolbarGroup = axsIntegrationToolbarGroup;
    this.axsIntegrationToolbarOverlay = axsIntegrationToolbarOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsIntegrationContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here because the views are inflated into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent immediately, so there is no detached
    // variant.
    inflater.inflate(R.layout.axs_integration_content, parent);
    // bind searches the whole parent, so a view elsewhere in parent with one of these IDs, found
    // earlier in traversal, would be bound instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static AxsIntegrationContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.axsIntegrationToolbar;
      Toolbar axsIntegrationToolbar = rootView.findViewById(id);
      if (axsIntegrationToolbar == null) {
        break missingId;
      }

      id = R.id.axsIntegrationToolbarGroup;
      FrameLayout axsIntegrationToolbarGroup = rootView.findViewById(id);
      if (axsIntegrationToolbarGroup == null) {
        break missingId;
      }

      id = R.id.axsIntegrationToolbarOverlay;
      FrameLayout axsIntegrationToolbarOverlay = rootView.findViewById(id);
      if (axsIntegrationToolbarOverlay == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, so any parent type is accepted.
      return new AxsIntegrationContentBinding(rootView, axsIntegrationToolbar,
          axsIntegrationToolbarGroup, axsIntegrationToolbarOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
