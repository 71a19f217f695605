/*
 * Binds the loading and error template: a ConstraintLayout root with a constraint Group, a header
 * text, a message text, a progress bar and a reload button. inflate builds
 * axs_template_simple_loadable_screen and passes it to bind. bind is also called by
 * AxsSellChooseCardFragmentBinding.bind on an existing child view of that screen. All five
 * children must be present or bind throws, so any host layout that includes this template inherits
 * that requirement.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

/**
 * Use the {@link #inflate} method to inflate and obtain an instance of AxsTemplateSimpleLoadableScreenBinding
 * for use with view binding.
 */
public final class AxsTemplateSimpleLoadableScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting it on
   * this one field shows or hides that whole set together. Which views it lists is defined in the
   * layout.
   */
  @NonNull
  public final Group axsLoadableScreenErrorGroup;

  @NonNull
  public final TextView axsLoadableScreenMessageHeader;

  @NonNull
  public final TextView axsLoadableScreenMessageText;

  @NonNull
  public final ProgressBar axsLoadableScreenProgress;

  @NonNull
  public final Button axsLoadableScreenReloadBtn;

  private AxsTemplateSimpleLoadableScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group axsLoadableScreenErrorGroup, @NonNull TextView axsLoadableScreenMessageHeader,
      @NonNull TextView axsLoadableScreenMessageText,
      @NonNull ProgressBar axsLoadableScreenProgress, @NonNull Button axsLoadableScreenReloadBtn) {
    this.rootView = rootView;
    this.axsLoadableScreenErrorGroup = axsLoadableScreenErrorGroup;
    this.axsLoadableScreenMessageHeader = axsLoadableScreenMessageHeader;
    this.axsLoadableScreenMessageText = axsLoadableScreenMessageText;
    this.axsLoadableScreenProgress = axsLoadableScreenProgress;
    this.axsLoadableScreenReloadBtn = axsLoadableScreenReloadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsTemplateSimpleLoadableScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsTemplateSimpleLoadableScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root rather than parent because attachToRoot is false; bind then casts
    // that root to ConstraintLayout. Attaching through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.axs_template_simple_loadable_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsTemplateSimpleLoadableScreenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error.
    int id;
    // When called from AxsSellChooseCardFragmentBinding, rootView is the included loader view and
    // these lookups search only inside it. Matching ids elsewhere in the outer screen do not
    // satisfy them.
    missingId: {
      id = R.id.axsLoadableScreenErrorGroup;
      Group axsLoadableScreenErrorGroup = rootView.findViewById(id);
      if (axsLoadableScreenErrorGroup == null) {
        break missingId;
      }

      id = R.id.axsLoadableScreenMessageHeader;
      TextView axsLoadableScreenMessageHeader = rootView.findViewById(id);
      if (axsLoadableScreenMessageHeader == null) {
        break missingId;
      }

      id = R.id.axsLoadableScreenMessageText;
      TextView axsLoadableScreenMessageText = rootView.findViewById(id);
      if (axsLoadableScreenMessageText == null) {
        break missingId;
      }

      id = R.id.axsLoadableScreenProgress;
      ProgressBar axsLoadableScreenProgress = rootView.findViewById(id);
      if (axsLoadableScreenProgress == null) {
        break missingId;
      }

      id = R.id.axsLoadableScreenReloadBtn;
      Button axsLoadableScreenReloadBtn = rootView.findViewById(id);
      if (axsLoadableScreenReloadBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a view of another type would throw ClassCastException
      // here even with all five children found.
      return new AxsTemplateSimpleLoadableScreenBinding((ConstraintLayout) rootView,
          axsLoadableScreenErrorGroup, axsLoadableScreenMessageHeader, axsLoadableScreenMessageText,
          axsLoadableScreenProgress, axsLoadableScreenReloadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
