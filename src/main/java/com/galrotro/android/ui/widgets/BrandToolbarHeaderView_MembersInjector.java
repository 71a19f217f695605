/*
 * Holds one static setter that assigns the resources helper field of a BrandToolbarHeaderView; the
 * private constructor prevents instances.
 */
package com.galrotro.android.ui.widgets;

import com.galrotro.android.common.ResourcesHelper;

/**
 * Sets the injected fields of BrandToolbarHeaderView.
 */
public final class BrandToolbarHeaderView_MembersInjector {
  private BrandToolbarHeaderView_MembersInjector() {
  }

  public static void injectResourcesHelper(BrandToolbarHeaderView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

}
