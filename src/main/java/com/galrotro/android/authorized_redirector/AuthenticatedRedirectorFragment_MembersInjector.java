/*
 * Static helpers that hand each dependency to the redirector fragment through its matching public
 * setter, one method per setter. Each must run before the fragment reads the lateinit field that
 * setter fills, since reading an unset lateinit field throws.
 */
package com.galrotro.android.authorized_redirector;

import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

/**
 * Calls the redirector's injected setters.
 */
public final class AuthenticatedRedirectorFragment_MembersInjector {
  /**
   * The class holds only static methods, so it is never instantiated.
   */
  private AuthenticatedRedirectorFragment_MembersInjector() {
  }

  public static void injectSetRx2SchedulerFactory(AuthenticatedRedirectorFragment instance, RxSchedulerFactory2 rx2SchedulerFactory) {
    instance.setRx2SchedulerFactory(rx2SchedulerFactory);
  }

  public static void injectSetAnalytics(AuthenticatedRedirectorFragment instance, AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics analytics) {
    instance.setAnalytics(analytics);
  }

  public static void injectSetSingleUseTokenController(AuthenticatedRedirectorFragment instance, AuthSingleUseTokenController singleUseTokenController) {
    instance.setSingleUseTokenController(singleUseTokenController);
  }
}
