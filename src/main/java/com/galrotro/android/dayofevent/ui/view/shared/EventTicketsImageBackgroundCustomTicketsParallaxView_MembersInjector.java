/*
 * Injects the parallax view, a subtype of the no-parallax view, with four dependencies. The three
 * inherited fields are written through the no-parallax injector's static setters, so both
 * injectors share one way of setting them. The fourth, a TranslationUpdater, is written by this
 * class's own setter. injectMembers sets the inherited three first, then the sensor updater.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sensor.TranslationUpdater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<SgImageLoader> imageLoaderProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  /**
   * This provider has no counterpart in the no-parallax injector; its value goes only to
   * sensorTranslationUpdater.
   */
  private final Provider<TranslationUpdater> sensorTranslationUpdaterProvider;

  public EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector(
      Provider<CrashReporter> crashReporterProvider,
      Provider<SgImageLoader> imageLoaderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.sensorTranslationUpdaterProvider = sensorTranslationUpdaterProvider;
  }

  public static MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> create(
      Provider<CrashReporter> crashReporterProvider,
      Provider<SgImageLoader> imageLoaderProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TranslationUpdater> sensorTranslationUpdaterProvider) {
    return new EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector(crashReporterProvider, imageLoaderProvider, rxSchedulerFactoryProvider, sensorTranslationUpdaterProvider);
  }

  @Override
  public void injectMembers(
      EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
    // The parallax instance is passed where a no-parallax view is expected, so the inherited
    // fields receive these values. This method does not call the other injector's injectMembers,
    // so a field added to the base view needs its own line here too.
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    // Set last, so if an earlier get() throws, this field is left unset.
    injectSensorTranslationUpdater(instance, sensorTranslationUpdaterProvider.get());
  }

  /**
   * A plain field write with no null check. It is public and static, so other code can set the
   * updater on an existing view.
   */
  public static void injectSensorTranslationUpdater(
      EventTicketsImageBackgroundCustomTicketsParallaxView instance,
      TranslationUpdater sensorTranslationUpdater) {
    instance.sensorTranslationUpdater = sensorTranslationUpdater;
  }
}
