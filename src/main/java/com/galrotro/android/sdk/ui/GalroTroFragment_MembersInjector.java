/*
 * Sets six dependencies on a GalroTroFragment, each read from its own provider. The create method
 * and the constructor only store the providers. injectMembers sets the logger first, through the
 * base fragment's injector, and then sets the five fields that GalroTroFragment declares itself.
 * Each static inject method writes one field directly and can be called on its own with a ready
 * value.
 */
package com.galrotro.android.sdk.ui;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a GalroTroFragment from providers. Each injectMembers call asks
 * every provider again.
 */
public final class GalroTroFragment_MembersInjector implements MembersInjector<GalroTroFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<GalroTroWorkManager> workManagerProvider;

  private final Provider<CustomTabsController> customTabsControllerProvider;

  private final Provider<AuthenticatedRedirector> authenticatedRedirectorProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public GalroTroFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<DayOfEventNavigator> navigatorProvider, Provider<GalroTroWorkManager> workManagerProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.workManagerProvider = workManagerProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.authenticatedRedirectorProvider = authenticatedRedirectorProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Returns the same injector the constructor would build, typed as the MembersInjector interface.
   */
  public static MembersInjector<GalroTroFragment> create(Provider<Logger> loggerProvider,
      Provider<DayOfEventNavigator> navigatorProvider, Provider<GalroTroWorkManager> workManagerProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<AuthenticatedRedirector> authenticatedRedirectorProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new GalroTroFragment_MembersInjector(loggerProvider, navigatorProvider, workManagerProvider, customTabsControllerProvider, authenticatedRedirectorProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(GalroTroFragment instance) {
    // The logger field is declared on the base fragment, so it is set through the base class
    // injector, ahead of the fields declared on GalroTroFragment.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Each value is assigned as the provider returns it, with no null check, so a provider that
    // yields null leaves that field null.
    injectNavigator(instance, navigatorProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
    injectAuthenticatedRedirector(instance, authenticatedRedirectorProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * GalroTroFragment is used here without an import, so it lives in this package. Its injected
   * fields must therefore be visible to the package, not private, for these direct assignments to
   * compile.
   */
  public static void injectNavigator(GalroTroFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectWorkManager(GalroTroFragment instance,
      GalroTroWorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectCustomTabsController(GalroTroFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectAuthenticatedRedirector(GalroTroFragment instance,
      AuthenticatedRedirector authenticatedRedirector) {
    instance.authenticatedRedirector = authenticatedRedirector;
  }

  public static void injectCrashReporter(GalroTroFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
