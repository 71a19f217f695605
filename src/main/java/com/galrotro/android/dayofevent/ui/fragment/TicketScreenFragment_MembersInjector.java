/*
 * Assigns an AuthLogoutController to the authController field of any TicketScreenFragment,
 * whatever its component type; the class is a static holder that cannot be instantiated.
 */
package com.galrotro.android.dayofevent.ui.fragment;

import com.galrotro.android.contract.AuthLogoutController;

/**
 * Sets the injected fields of TicketScreenFragment.
 */
public final class TicketScreenFragment_MembersInjector {
  private TicketScreenFragment_MembersInjector() {
  }

  public static void injectAuthController(TicketScreenFragment<?> instance, AuthLogoutController authController) {
    instance.authController = authController;
  }

}
