/*
 * Fills the three dependency fields of an EventTicketsImageBackgroundCustomTicketsNoParallaxView
 * from stored Providers, as a Dagger MembersInjector. The constructor or create keeps the
 * providers. Each injectMembers call then asks every provider for a value and hands it to a static
 * setter that writes straight into the view's field. The setters are public and static so another
 * injector can reuse them, as the parallax view's injector does.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> {
  /**
   * Providers are held rather than values, so get() runs at each injection and not once at
   * construction; what it returns depends on the binding behind it.
   */
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<SgImageLoader> imageLoaderProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider,
      Provider<SgImageLoader> imageLoaderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Same as calling the constructor; the arguments keep the same order.
   */
  public static MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> create(
      Provider<CrashReporter> crashReporterProvider,
      Provider<SgImageLoader> imageLoaderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector(crashReporterProvider, imageLoaderProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Fields are set in a fixed order: crash reporter, image loader, then scheduler factory. If a
   * provider's get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
    injectCrashReporter(instance, crashReporterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the view's field must be accessible from this package. No null
   * check is made on either argument.
   */
  public static void injectCrashReporter(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectImageLoader(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRxSchedulerFactory(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
