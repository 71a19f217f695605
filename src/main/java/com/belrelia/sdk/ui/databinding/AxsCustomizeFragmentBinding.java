/*
 * Binds the axs_customize_fragment layout, whose InsetsFrameLayout root holds seven required child
 * views, and exposes each as a typed final field. Callers either inflate the layout through the
 * overloads or pass an existing tree to bind. bind looks the children up in a fixed order and
 * throws on the first absent one, so a constructed binding never holds a null field.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.widgets.InsetsFrameLayout;
import com.belrelia.sdk.ui.base.utils.widgets.RecyclerViewPagerIndicator;
import com.belrelia.sdk.ui.template.AXSBanner;
import com.belrelia.sdk.ui.template.AXSFlashUserInfo;
import com.belrelia.sdk.ui.template.mobileid.AXSMobileIdView;

public final class AxsCustomizeFragmentBinding implements ViewBinding {
  @NonNull
  private final InsetsFrameLayout rootView;

  @NonNull
  public final AXSBanner axsCustomizeBanner;

  @NonNull
  public final ImageView axsCustomizeCloseBtn;

  @NonNull
  public final AXSFlashUserInfo axsCustomizeInfo;

  @NonNull
  public final RecyclerViewPagerIndicator axsCustomizePagerIndicator;

  @NonNull
  public final InsetsFrameLayout axsCustomizeRoot;

  @NonNull
  public final View axsCustomizeToolbarDivider;

  @NonNull
  public final AXSMobileIdView axsCustomizeUserMobileId;

  private AxsCustomizeFragmentBinding(@NonNull InsetsFrameLayout rootView,
      @NonNull AXSBanner axsCustomizeBanner, @NonNull ImageView axsCustomizeCloseBtn,
      @NonNull AXSFlashUserInfo axsCustomizeInfo,
      @NonNull RecyclerViewPagerIndicator axsCustomizePagerIndicator,
      @NonNull InsetsFrameLayout axsCustomizeRoot, @NonNull View axsCustomizeToolbarDivider,
      @NonNull AXSMobileIdView axsCustomizeUserMobileId) {
    this.rootView = rootView;
    this.axsCustomizeBanner = axsCustomizeBanner;
    this.axsCustomizeCloseBtn = axsCustomizeCloseBtn;
    this.axsCustomizeInfo = axsCustomizeInfo;
    this.axsCustomizePagerIndicator = axsCustomizePagerIndicator;
    this.axsCustomizeRoot = axsCustomizeRoot;
    this.axsCustomizeToolbarDivider = axsCustomizeToolbarDivider;
    this.axsCustomizeUserMobileId = axsCustomizeUserMobileId;
  }

  @Override
  @NonNull
  public InsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxsCustomizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxsCustomizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; the tree is attached by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.axs_customize_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxsCustomizeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID being tried, so breaking out of this block leaves it pointing at the
    // first missing view; the lookup order therefore decides which view an error names.
    missingId: {
      id = R.id.axsCustomizeBanner;
      AXSBanner axsCustomizeBanner = rootView.findViewById(id);
      if (axsCustomizeBanner == null) {
        break missingId;
      }

      id = R.id.axsCustomizeCloseBtn;
      ImageView axsCustomizeCloseBtn = rootView.findViewById(id);
      if (axsCustomizeCloseBtn == null) {
        break missingId;
      }

      id = R.id.axsCustomizeInfo;
      AXSFlashUserInfo axsCustomizeInfo = rootView.findViewById(id);
      if (axsCustomizeInfo == null) {
        break missingId;
      }

      id = R.id.axsCustomizePagerIndicator;
      RecyclerViewPagerIndicator axsCustomizePagerIndicator = rootView.findViewById(id);
      if (axsCustomizePagerIndicator == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so if the layout root itself carries
      // this ID, this field and getRoot() refer to the same InsetsFrameLayout.
      id = R.id.axsCustomizeRoot;
      InsetsFrameLayout axsCustomizeRoot = rootView.findViewById(id);
      if (axsCustomizeRoot == null) {
        break missingId;
      }

      // Typed as plain View, so any view class in the layout satisfies this lookup.
      id = R.id.axsCustomizeToolbarDivider;
      View axsCustomizeToolbarDivider = rootView.findViewById(id);
      if (axsCustomizeToolbarDivider == null) {
        break missingId;
      }

      id = R.id.axsCustomizeUserMobileId;
      AXSMobileIdView axsCustomizeUserMobileId = rootView.findViewById(id);
      if (axsCustomizeUserMobileId == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be an
      // InsetsFrameLayout.
      return new AxsCustomizeFragmentBinding((InsetsFrameLayout) rootView, axsCustomizeBanner,
          axsCustomizeCloseBtn, axsCustomizeInfo, axsCustomizePagerIndicator, axsCustomizeRoot,
          axsCustomizeToolbarDivider, axsCustomizeUserMobileId);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the
    // NullPointerException message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
