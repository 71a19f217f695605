/*
 * Static setter for UserAvatarView's injected image loader; the private constructor keeps the
 * class from being instantiated.
 */
package com.galrotro.android.ui.view;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the injected fields of UserAvatarView.
 */
public final class UserAvatarView_MembersInjector {
  private UserAvatarView_MembersInjector() {
  }

  public static void injectImageLoader(UserAvatarView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

}
