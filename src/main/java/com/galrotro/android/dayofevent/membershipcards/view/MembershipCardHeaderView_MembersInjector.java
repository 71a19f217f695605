/*
 * Static setters that write an image loader and a resources helper into a membership card header
 * view's fields. Each setter assigns one field and nothing else, so the order of the two calls
 * does not matter.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the injected fields of MembershipCardHeaderView.
 */
public final class MembershipCardHeaderView_MembersInjector {
  private MembershipCardHeaderView_MembersInjector() {
  }

  public static void injectImageLoader(MembershipCardHeaderView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectResourcesHelper(MembershipCardHeaderView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

}
